package com.syvedex.shop

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.syvedex.base.common.appManager
import com.syvedex.shop.content.utm
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.car.ShopPayInterceptActivity
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.SearchActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.micro.StationActivity
import com.syvedex.shop.view.my.other.SetActivity
import com.syvedex.shop.view.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * Unlike the other tests, nothing here clears the server between steps. Each test signs in or
 * reuses the session, then drives one page.
 */
class WebTest : ShopTest() {

    /**
     * Returns and removes the next started intent, or null when none is queued, so successive
     * calls see starts in order.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** Search → the purchase-offers menu: the H5 shop page on the server. */
    private fun shopPage(): ShopWebActivity {
        val search = launch(SearchActivity::class.java).get()
        settle()
        search.onMenuItemClick(RoboMenuItem(R.id.menu_search_buy))
        waitStarted(ShopWebActivity::class.java)
        return follow(ShopWebActivity::class.java).get().also { settle() }
    }

    private fun web(a: android.app.Activity) = shadowOf(a.findViewById<WebView>(R.id.webView))

    @Test
    fun shopPageLoadsWithSessionAndBridgeOpensScreens() {
        login()
        val page = shopPage()
        val url = server.url + "offerList?isApp=2"
        assertEquals(url, web(page).lastLoadedUrl)
        // The page carries the app's session as a cookie on its own URL.
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(url).contains("zxzx_session="))
        // the page the server serves for it
        assertTrue(java.net.URL(url).readText().contains("offerList"))
        // the zxzx bridge as the page calls it
        assertEquals("0", page.getNavigationBarHeight())
        page.toAppCar()
        // Main-screen jumps carry their target in JUMP_MAIN (6, 8 and 9 here). The classify and
        // brand jumps also pass their arguments through appManager's temp value.
        assertEquals(6, started().getIntExtra("JUMP_MAIN", -1))
        page.toClassifyPage("1", "11", "111")
        assertEquals(8, started().getIntExtra("JUMP_MAIN", -1))
        assertEquals(Triple("1", "11", "111"), appManager.getTempValue())
        page.toBrandPage("2")
        assertEquals(9, started().getIntExtra("JUMP_MAIN", -1))
        assertEquals("2", appManager.getTempValue())
        // Only the second argument becomes the goodsId extra.
        page.toShopInfoPage("26359", "1001")
        started().let {
            assertEquals(ShopInfoActivity::class.java.name, it.component!!.className)
            assertEquals("1001", it.getStringExtra("goodsId"))
        }
        page.toMicroStationPage()
        assertEquals(StationActivity::class.java.name, started().component!!.className)
        page.callService("400-000-0000")
        // The service number goes out as a tel: URI on an ACTION_DIAL intent.
        started().let { assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:400-000-0000"), it.action to it.data) }
        // an order made in the page: the app's cart reloads
        val heard = CartReloads().also { org.greenrobot.eventbus.EventBus.getDefault().register(it) }
        page.orderSuccess()
        settle()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(heard)
        assertEquals(1, heard.count)
    }

    class CartReloads {
        var count = 0

        @org.greenrobot.eventbus.Subscribe
        fun on(e: com.syvedex.shop.content.CarDataAgainEB) {
            count++
        }
    }

    @Test
    fun loginBridgeOpensSignInOrSignsOutAnExpiredSession() {
        // not signed in: a page from the home header; the page asks the app to sign in
        com.syvedex.shop.privacy.PrivacyImpl.instance.setPrivacy()
        val main = launch(MainActivity::class.java).get()
        settle()
        // The header link opens its page even when signed out.
        main.findViewById<View>(R.id.home_headerPic1_txt1).performClick()
        waitStarted(ShopWebActivity::class.java)
        val home = follow(ShopWebActivity::class.java).get()
        assertEquals("https://m.shop-app.example/microFireHouse?isApp=2", web(home).lastLoadedUrl)
        // While signed out, the login bridge starts a screen whose class name contains Login.
        home.toAppLogin("goodsdetail")
        settle()
        assertTrue(started().component!!.className.contains("Login"))
        // signed in but the page's session ran out: the app signs out and the page closes
        login()
        val page = shopPage()
        page.toAppLogin("goodsdetail")
        settle()
        assertFalse(utm.isLogin())
        assertTrue(page.isFinishing)
    }

    @Test
    fun payLinksGoToPayInterceptAndBack() {
        login()
        val page = shopPage()
        val client = web(page).webViewClient
        val tenpay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1&package=1"
        // The shop page's client claims the WeChat cashier link and opens the intercept screen
        // instead of loading it.
        assertTrue(client.shouldOverrideUrlLoading(page.findViewById(R.id.webView), request(tenpay)))
        waitStarted(ShopPayInterceptActivity::class.java)
        val ic = follow(ShopPayInterceptActivity::class.java)
        val intercept = ic.get()
        val root = intercept.findViewById<android.view.ViewGroup>(R.id.spi_payInterceptRootView)
        // The intercept screen adds exactly one WebView to its root; single() fails otherwise.
        val payWeb = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<WebView>().single()
        // The cashier link is loaded with redirect_url appended, and that same address is sent as
        // the Referer header.
        assertEquals("$tenpay&redirect_url=http://m.mall.example", shadowOf(payWeb).lastLoadedUrl)
        assertEquals("http://m.mall.example", shadowOf(payWeb).lastAdditionalHttpHeaders["Referer"])
        // the cashier hands over to WeChat; back from it, the intercept page closes
        assertTrue(shadowOf(payWeb).webViewClient.shouldOverrideUrlLoading(payWeb, request("weixin://wap/pay?prepayid=wx1")))
        assertEquals("weixin://wap/pay?prepayid=wx1", started().dataString)
        // Pausing and resuming mimics leaving for WeChat and coming back, after which the
        // intercept screen finishes.
        ic.pause().resume()
        assertTrue(intercept.isFinishing)
        // an Alipay cashier with no Alipay on the device
        assertTrue(client.shouldOverrideUrlLoading(page.findViewById(R.id.webView), request("https://mclient.alipay.com/cashier/mobilepay.htm?id=1")))
        assertEquals("支付宝未安装或支付宝版本过低！请先下载最新版本支付宝！", lastToast())
    }

    /**
     * A minimal main-frame GET request with a user gesture and no headers, which is what
     * shouldOverrideUrlLoading is given here.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun contractDownloadsAndShareMenu() {
        login()
        accountHolds(listOf(beijing()))
        // Pays for an order of goods 5001 from the cart, so the contract download has a real order
        // id.
        submitToPay(confirmOrderFromCart("5001" to 1).get())
        val order = lastOrder()!!
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The page is built with pageState "5", the state whose menu offers sharing below.
        val page = Robolectric.buildActivity(
            ShopWebActivity::class.java,
            Intent(app, ShopWebActivity::class.java).putExtra("shopUrl", server.url + "orderListDetail?isApp=2").putExtra("pageState", "5")
        ).setup().get()
        settle()
        // The download listener is called directly with this order's contract address and a PDF
        // mime type, as the WebView would call it for a download link.
        web(page).downloadListener.onDownloadStart(server.url + "company/zxOrder/downSalesContract?orderId=" + order.id, "", "", "application/pdf", 0)
        // a loading dialog may show first: wait for the one that offers to open the file
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("合同已下载，是否立即打开？") } == true }
        // a reader that opens shared files takes it through the app's file provider
        val reader = ComponentName("com.example.reader", "com.example.reader.ViewActivity")
        // A reader registered for ACTION_VIEW on content URIs lets the open intent resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(reader)
        shadowOf(app.packageManager).addIntentFilterForActivity(reader, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        // Clearing the queue makes the next started() return the open intent rather than earlier
        // starts.
        shadowOf(app).clearNextStartedActivities()
        tapInDialog("打开")
        started().let {
            assertEquals("content", it.data?.scheme)
            // The file goes out as a content URI with read permission granted.
            assertTrue(it.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        }
        // share (page state 5)
        page.onMenuItemClick(RoboMenuItem(R.id.menu_pro_share))
        settle()
        assertTrue(page.supportFragmentManager.findFragmentByTag("ShareDialog") != null)
    }

    @Test
    fun agreementPagesAndServiceJump() {
        login()
        val set = launch(SetActivity::class.java).get()
        set.findViewById<View>(R.id.set_xyLayout).performClick()
        waitStarted(WebActivity::class.java)
        var page = follow(WebActivity::class.java).get()
        assertEquals("https://app.shop.example/recruit/#/service", web(page).lastLoadedUrl)
        assertTrue(texts(page.window.decorView).contains("用户协议"))
        // settle(700) comes before a second direct performClick, which skips tap()'s pause.
        settle(700)
        set.findViewById<View>(R.id.set_ptgzLayout).performClick()
        waitStarted(WebActivity::class.java)
        page = follow(WebActivity::class.java).get()
        assertEquals("https://cdn.shop.example/mallRuler/mallRule.html", web(page).lastLoadedUrl)
        // Android.serviceJump as the page calls it
        page.serviceJump("https://cdn.shop.example/rules.pdf", true)
        // An https address is handed unchanged to an ACTION_VIEW intent.
        started().let { assertEquals(Intent.ACTION_VIEW to "https://cdn.shop.example/rules.pdf", it.action to it.dataString) }
        // an address that is not a web address is not handed on
        page.serviceJump("file:///data/data/${app.packageName}/shared_prefs/shop.xml", true)
        // A file address is refused, so no intent is started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
