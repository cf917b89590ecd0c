package com.syvedex.shop

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.syvedex.base.common.appManager
import com.syvedex.base.http.client.HttpClientFactory
import com.syvedex.server.ShopServer
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app's tests: the stand-in server runs in-process and the app's test-server setting
 * (shop.test.url) points at it; helpers start screens and wait for the app's background work.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ShopTest {

    companion object {
        val server: ShopServer by lazy {
            ShopServer.start().also { System.setProperty("shop.test.url", it.url) }
        }
    }

    val app: ShopApplication get() = RuntimeEnvironment.getApplication() as ShopApplication

    @Before
    fun startServer() {
        server
        // A new process: Retrofit APIs are cached with the cookie jar of the app instance that
        // built them, and app singletons outlive a test
        HttpClientFactory.instance.getHttpClient().clearAllApi()
        appManager.errorLoginTime = 0
        // each test has its own file folders; FileProvider keeps the folders it saw first
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Runs the main looper and lets network/IO work finish until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Lets pending work settle for a while (no condition to wait on). */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> launch(clazz: Class<T>, intent: android.content.Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(clazz, intent).setup()

    /** The activity the app started last, started for real. */
    fun <T : Activity> follow(clazz: Class<T>): ActivityController<T> {
        val next = shadowOf(app).nextStartedActivity
        check(next?.component?.className == clazz.name) { "expected ${clazz.name}, got ${next?.component}" }
        return Robolectric.buildActivity(clazz, next).setup()
    }

    /** All texts shown in a view tree. */
    fun texts(view: View): List<String> = if (!view.isShown) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }
}
