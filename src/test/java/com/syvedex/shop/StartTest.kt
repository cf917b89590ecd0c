/*
 * Covers the launch path from SplashActivity to StartActivity to MainActivity, and how the privacy
 * agreement shapes it. On a first launch, StartActivity shows the dialog tagged PrivacyDialog.
 * Agreeing records the choice and starts a countdown to MainActivity, while refusing closes the
 * screen. Once agreement is stored, later launches skip the dialog, and a tap on the countdown
 * opens MainActivity at once.
 */
package com.syvedex.shop

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.start.SplashActivity
import com.syvedex.shop.view.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : ShopTest() {

    /**
     * Returns null when no dialog fragment with that tag is attached.
     */
    private fun privacyDialog(start: StartActivity) =
        start.supportFragmentManager.findFragmentByTag("PrivacyDialog") as DialogFragment?

    @Test
    fun firstLaunchAgreeCountsDownToMain() {
        launch(SplashActivity::class.java)
        val start = follow(StartActivity::class.java).get()
        settle()
        val dialog = privacyDialog(start)!!
        dialog.requireView().findViewById<TextView>(R.id.dialog_privacy_downTxt).performClick()
        settle()
        assertTrue(PrivacyImpl.instance.agreePrivacy())
        val count = start.findViewById<TextView>(R.id.start_countTxt)
        // The countdown text is a prefix, one digit, then S.
        assertTrue(count.text.toString(), count.text.matches(Regex("跳过\\dS")))
        // Advancing five seconds of looper time runs the countdown out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        follow(MainActivity::class.java)
        // the start screen closes behind it, so back leaves the app
        assertTrue(start.isFinishing)
    }

    @Test
    fun firstLaunchDisagreeCloses() {
        launch(SplashActivity::class.java)
        val start = follow(StartActivity::class.java).get()
        settle()
        privacyDialog(start)!!.requireView().findViewById<TextView>(R.id.dialog_privacy_cancelTxt).performClick()
        settle()
        assertFalse(PrivacyImpl.instance.agreePrivacy())
        assertTrue(start.isFinishing)
    }

    @Test
    fun laterLaunchSkipsDialogAndCountdownTapGoesToMain() {
        // Storing agreement up front makes this launch behave as a later one.
        PrivacyImpl.instance.setPrivacy()
        launch(SplashActivity::class.java)
        val start = follow(StartActivity::class.java).get()
        settle()
        assertEquals(null, privacyDialog(start))
        start.findViewById<TextView>(R.id.start_countTxt).performClick()
        follow(MainActivity::class.java)
    }
}
