package com.syvedex.shop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.start.SplashActivity
import com.syvedex.shop.view.start.StartActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: launches the app from its launcher under Robolectric against the
 * stand-in server, agrees to the privacy policy, lets the countdown run, and shows where the app
 * arrived (the screen's texts, and a screenshot in target/app-start.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : ShopTest() {

    @Test
    fun start() {
        println("stand-in server: ${server.url}")
        launch(SplashActivity::class.java)
        val start = follow(StartActivity::class.java).get()
        settle()
        (start.supportFragmentManager.findFragmentByTag("PrivacyDialog") as DialogFragment?)
            ?.requireView()?.findViewById<TextView>(R.id.dialog_privacy_downTxt)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val main = follow(MainActivity::class.java).get()
        settle(3000)
        val root = main.window.decorView
        println("arrived at ${main.javaClass.simpleName}: ${texts(root)}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/app-start.png")
    }
}
