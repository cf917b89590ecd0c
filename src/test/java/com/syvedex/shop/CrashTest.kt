/*
 * Checks that an uncaught exception, passed to the app's default handler, starts CrashActivity,
 * whose log dialog shows the exception and copies it to the clipboard, and whose restart button
 * starts MainActivity. The handler is set JVM-wide and also ends the process. The test therefore
 * clears any earlier handler, runs the app's startup again so it installs its own, and runs each
 * call that ends the process inside withoutExit.
 */
package com.syvedex.shop

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.syvedex.base.crash.CrashActivity
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

/** An uncaught exception in a screen opens the crash page (CustomActivityOnCrash → CrashActivity). */
class CrashTest : ShopTest() {

    /** The crash handler ends the process after starting the crash page; a test JVM must survive that. */
    private fun <T> withoutExit(block: () -> T): T {
        // Saves the current manager, so the finally block can restore it for later tests.
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other check, so that only exit is blocked.
            override fun checkPermission(perm: Permission) {}
            // System.exit then throws SecurityException and unwinds like an exception instead of
            // stopping the JVM.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            return block()
        } finally {
            System.setSecurityManager(old)
        }
    }

    @Test
    fun uncaughtExceptionOpensCrashPageWithCopyAndRestart() {
        // the handler is JVM-wide and outlives earlier tests' apps: start this app as a fresh process
        Thread.setDefaultUncaughtExceptionHandler(null)
        app.onCreate()
        PrivacyImpl.instance.setPrivacy()
        PrivacyImpl.instance.init(app)
        launch(MainActivity::class.java)
        withoutExit {
            // Swallows the SecurityException from the blocked exit.
            runCatching {
                Thread.getDefaultUncaughtExceptionHandler()!!
                    .uncaughtException(Thread.currentThread(), IllegalStateException("boom in a screen"))
            }
        }
        // Builds CrashActivity from the intent the handler started, so it receives that intent's
        // extras.
        val crash = Robolectric.buildActivity(CrashActivity::class.java, shadowOf(app).nextStartedActivity.also {
            assertEquals(CrashActivity::class.java.name, it.component!!.className)
        }).setup().get()

        crash.findViewById<android.view.View>(com.syvedex.base.R.id.crash_log).performClick()
        val log = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(log.findViewById<android.widget.TextView>(android.R.id.message)!!.text.contains("boom in a screen"))
        // The log dialog's negative button copies the log; the clipboard check below depends on
        // that.
        log.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(50)
        val clip = crash.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.contains("boom in a screen"))

        // Restart also ends the process, so it runs under withoutExit as well.
        withoutExit { runCatching { crash.findViewById<android.view.View>(com.syvedex.base.R.id.crash_cq).performClick() } }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
