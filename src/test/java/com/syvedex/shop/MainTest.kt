/*
 * Drives the main screen under Robolectric against the test server. Each test opens MainActivity
 * through openMain, taps items on the bottom navigation bar, and then checks the pager page, the
 * selected item and the next screen followed. Which items are allowed depends on login state, on a
 * purchase application and on the app version and cart lines the server reports. Tests that change
 * shared server state (version, download file, applications, cart lines) put it back in a finally
 * block, so later tests see the seeded defaults.
 */
package com.syvedex.shop

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvedex.base.widget.basic.MyViewPager
import com.syvedex.server.CartLine
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.home.purchase.PurachaseCarry2Activity
import com.syvedex.shop.view.home.purchase.PurachaseCarryActivity
import com.syvedex.shop.view.my.login.LoginActivity
import com.syvedex.shop.view.my.login.OneKeyLoginActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class MainTest : ShopTest() {

    /**
     * Tapping the bar before the pager has its adapter would leave no page to move to, so openMain
     * waits for the adapter and settles before returning the activity.
     */
    private fun openMain(): MainActivity {
        val main = launch(MainActivity::class.java).get()
        waitUntil { pager(main).adapter != null }
        settle()
        return main
    }

    private fun pager(main: MainActivity) = main.findViewById<MyViewPager>(R.id.main_vp)
    private fun bar(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.main_bnv)

    /**
     * Setting selectedItemId goes through the bar's own selection listener, as a user tap would;
     * settle lets the pager and any started screen catch up before the caller checks them.
     */
    private fun tap(main: MainActivity, itemId: Int) {
        bar(main).selectedItemId = itemId
        settle()
    }

    /** FileProvider keeps the roots it found first for the whole JVM; each test has its own files folder. */
    private fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Null when no update dialog was shown, which is the case with the server's default version.
     */
    private fun updateDialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("AppNewDialog") as DialogFragment?

    @Test
    fun tabsSwitchAndLoggedOutUserIsAskedToLogIn() {
        val main = openMain()
        assertNull(updateDialog(main))
        tap(main, R.id.menu_main_classify)
        assertEquals(1, pager(main).currentItem)
        // For a logged-out user the cart, My and purchase items are each refused. The pager stays
        // on page 1, the selection goes back to the classify item, and the one-key login screen is
        // followed by the password login screen.
        for (item in listOf(R.id.menu_main_car, R.id.menu_main_my, R.id.menu_main_jtjc)) {
            tap(main, item)
            assertEquals(1, pager(main).currentItem)
            assertEquals(R.id.menu_main_classify, bar(main).selectedItemId)
            follow(OneKeyLoginActivity::class.java)
            follow(LoginActivity::class.java)
        }
        tap(main, R.id.menu_main_home)
        assertEquals(0, pager(main).currentItem)
    }

    @Test
    fun loggedInUserReachesCartMyAndPurchase() {
        oneKeyLogIn()
        val main = openMain()
        tap(main, R.id.menu_main_car)
        assertEquals(2, pager(main).currentItem)
        tap(main, R.id.menu_main_my)
        assertEquals(3, pager(main).currentItem)
        // For an ordinary logged-in user, the purchase item neither moves the pager off the My
        // page nor changes the selection; it only opens the second purchase screen.
        tap(main, R.id.menu_main_jtjc)
        assertEquals(3, pager(main).currentItem)
        assertEquals(R.id.menu_main_my, bar(main).selectedItemId)
        follow(PurachaseCarry2Activity::class.java)
    }

    @Test
    fun bigBUserGetsTheDirectPurchasePage() {
        val user = server.userByPhone(PHONE)!!
        // A purchase application with status "1" for this user makes the purchase item open the
        // direct purchase page; the entry is removed in finally so other tests keep the default.
        server.misc.applies[user.id] = mutableMapOf("status" to "1", "company_name" to user.ent_name)
        try {
            oneKeyLogIn()
            val main = openMain()
            tap(main, R.id.menu_main_jtjc)
            // For that user the purchase item leaves the pager on page 0.
            assertEquals(0, pager(main).currentItem)
            follow(PurachaseCarryActivity::class.java)
        } finally {
            server.misc.applies.remove(user.id)
        }
    }

    @Test
    fun backGoesHomeThenAsksBeforeExiting() {
        val main = openMain()
        tap(main, R.id.menu_main_classify)
        // The first back press from a non-home tab only returns to home and leaves the activity
        // running.
        main.onBackPressed()
        settle()
        assertEquals(0, pager(main).currentItem)
        assertEquals(R.id.menu_main_home, bar(main).selectedItemId)
        assertFalse(main.isFinishing)

        // The second back press, already on home, asks before exiting. The negative button keeps
        // the activity; the positive button on the next ask finishes it.
        main.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(main.isFinishing)

        main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun newerVersionIsDownloadedWithProgressAndHandedToInstaller() {
        // Raising the server's version above the default 152 makes the app show its update dialog
        // on start.
        server.misc.appVersion.version_code = "153"
        server.misc.appVersion.version_number = "1.5.3"
        forgetFileProviderRoots()
        try {
            val main = openMain()
            val dialog = updateDialog(main)!!
            val view = dialog.requireView()
            assertEquals("V1.5.3", view.findViewById<TextView>(R.id.dialog_app_new_versionTxt).text.toString())
            val progress = view.findViewById<TextView>(R.id.dialog_app_new_updateTxt)
            view.findViewById<TextView>(R.id.dialog_app_new_Btn).performClick()
            // The download runs in the background, so the test waits for the view intent that
            // hands the package to the installer; by then the progress text must read 100%.
            waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            assertEquals("100%", progress.text.toString())
            val install = shadowOf(app).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            // The intent's data is a FileProvider URI whose last segment is the file name; the
            // file lies under other/ in the external files folder and must match the server's
            // bytes exactly.
            val apk = File(app.getExternalFilesDir(null), "other/" + install.data!!.lastPathSegment)
            assertArrayEquals(server.misc.files[server.misc.appVersion.file]!!.bytes, apk.readBytes())
            // Handing the package to the installer also finishes the main screen.
            assertTrue(main.isFinishing)
        } finally {
            server.misc.appVersion.version_code = "152"
            server.misc.appVersion.version_number = "1.5.2"
        }
    }

    @Test
    fun failedDownloadOffersRetry() {
        val file = server.misc.appVersion.file
        server.misc.appVersion.version_code = "153"
        // gone.apk has no entry in the server's files, so the first download fails and the retry
        // button appears.
        server.misc.appVersion.file = "gone.apk"
        forgetFileProviderRoots()
        try {
            val main = openMain()
            val view = updateDialog(main)!!.requireView()
            view.findViewById<TextView>(R.id.dialog_app_new_Btn).performClick()
            val retry = view.findViewById<TextView>(R.id.dialog_app_new_reStart)
            waitUntil { retry.isShown }
            server.misc.appVersion.file = file
            // the dialog keeps the address it was given: the retry fails again until that file exists
            server.misc.files["gone.apk"] = server.misc.files[file]!!
            // The retry now finds the copied bytes and ends in the same installer hand-off as a
            // successful download.
            retry.performClick()
            waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        } finally {
            server.misc.appVersion.version_code = "152"
            server.misc.appVersion.file = file
            server.misc.files.remove("gone.apk")
        }
    }

    @Test
    fun cartBadgeShowsTheServerCountForALoggedInUser() {
        val user = server.userByPhone(PHONE)!!
        // Two lines with quantities 2 and 1: the badge must read 2, the number of lines, not 3,
        // the sum of the quantities.
        server.shop.carts += CartLine(server.nextId(), user.id, "1001", "5001", 2)
        server.shop.carts += CartLine(server.nextId(), user.id, "1004", "5005", 1)
        try {
            val guest = openMain()
            // A guest gets no badge at all, not a badge reading 0.
            assertNull(bar(guest).getBadge(R.id.menu_main_car))
            oneKeyLogIn()
            val main = openMain()
            waitUntil { bar(main).getBadge(R.id.menu_main_car) != null }
            assertEquals(2, bar(main).getBadge(R.id.menu_main_car)!!.number)

            server.shop.carts.removeAll { it.userId == user.id }
            // Posting the event makes the app fetch the cart again; with no lines left the badge
            // is removed rather than set to 0.
            EventBus.getDefault().post(CarDataAgainEB(true))
            waitUntil { bar(main).getBadge(R.id.menu_main_car) == null }
        } finally {
            server.shop.carts.removeAll { it.userId == user.id }
        }
    }
}
