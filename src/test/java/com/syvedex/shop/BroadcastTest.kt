/*
 * Checks how the main screen reacts to the shop's broadcast action. From either known sender,
 * showMain true switches back to the home tab and the first pager page, while showMain false
 * leaves the current tab alone. An unknown sender with showMain true shows an error dialog and
 * does not switch tabs.
 */
package com.syvedex.shop

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test

class BroadcastTest : ShopTest() {

    /** What another app sends to the shop's main screen. */
    private fun send(from: String, showMain: Boolean) {
        // The intent carries the sender id and the showMain flag as extras; settle lets the
        // registered receiver run before the asserts.
        app.sendBroadcast(Intent("com.syvedex.shop_smbr_action").putExtra("from", from).putExtra("showMain", showMain))
        settle()
    }

    @Test
    fun partnerAppsBringBackTheHomeTab() {
        val main = startMain().get()
        for (from in listOf("zxzx", "zxzx_fc")) {
            tab(main, R.id.menu_main_classify)
            send(from, showMain = false)
            assertEquals(R.id.menu_main_classify, main.selectedTab())
            send(from, showMain = true)
            // Both the pager page and the bottom navigation selection are checked, because the
            // switch has to move both of them.
            assertEquals(0, main.v<ViewPager>(R.id.main_vp).currentItem)
            assertEquals(R.id.menu_main_home, main.selectedTab())
        }
    }

    @Test
    fun unknownSenderGetsTheErrorDialog() {
        val main = startMain().get()
        tab(main, R.id.menu_main_classify)
        send("other", showMain = true)
        assertEquals("非法的跳转类型，请检查！", answerDialog())
        assertEquals(R.id.menu_main_classify, main.selectedTab())
    }
}
