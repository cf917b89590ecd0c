/*
 * Shows a shop web page inside a WebView and connects it to the native app. jump packs the start
 * options into extras, and initView reads them, configures the WebView, copies the app's login
 * cookies into the WebView and then loads the URL. The WebViewClient catches payment URLs and
 * hands them to the payment apps, and the DownloadListener routes contract downloads to the view
 * model. Page script calls the @JavascriptInterface methods, and native events reach the page
 * through callJS. Payment results arrive over EventBus and open delayed confirm dialogs, and web
 * cookies and storage are wiped once when the page is left, tracked by clearedWebViewCookie.
 */
package com.syvedex.shop.view.car

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.collection.ArrayMap
import androidx.core.content.FileProvider

import com.alipay.sdk.app.PayTask
import com.syvedex.base.common.appManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getNBHeight
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.has
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNetworkConnected
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.pemissions
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.cookie.CookieManager
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.AndroidBug5947Workaround
import com.syvedex.base.util.sys.KeyBoardHelper
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.NBHelper
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.H5ShopInfoEB
import com.syvedex.shop.content.ShareShowBean
import com.syvedex.shop.content.ShopShareBean
import com.syvedex.shop.content.ZXH5PayResult
import com.syvedex.shop.content.needH5
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivityShopWebBinding
import com.syvedex.shop.dialog.ShareDialog
import com.syvedex.shop.http.ShopCookie
import com.syvedex.shop.http.URL
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.micro.StationActivity
import com.syvedex.shop.view.web.WebURL
import com.syvedex.shop.viewmodel.car.ShopWebViewModel

import java.io.File

import okhttp3.Cookie

import org.greenrobot.eventbus.Subscribe

/**
 * vb is the view binding that holds webView, the back button and the state views, and vm is the
 * ShopWebViewModel used for contract downloads.
 */
class ShopWebActivity : ShopVBActivity<ActivityShopWebBinding, ShopWebViewModel>() {

    companion object {

        /**
         * Default delay for the two pay-confirm dialogs when a caller passes no delay; onPayResult
         * passes the event's own delayTime instead.
         */
        private const val DELAY_MILLIS = 1500L
        /**
         * Used as the Referer value in wechatPayHeader and appended as redirect_url to WeChat pay
         * URLs that lack one.
         */
        private const val ZX_WECHAT_SAFETY_URL = "http://m.mall.example"

        /**
         * @param shopUrl 带HTTP前缀的URL
         * @param title 标题
         * @param isT 是否调用为T页面
         */
        fun jump(
            context: Context,
            shopUrl: String,
            title: String = "商城",
            isT: Boolean = false,
            pageState: String = "0",
            needCookie: Boolean = true
        ) {
            // These keys must match the extras that initView reads. A pageState of "5" enables the
            // share menu item, and needCookie false skips copying the app cookies into the
            // WebView.
            val map = ArrayMap<String, Any>()
            map["shopUrl"] = shopUrl
            map["title"] = title
            map["isT"] = isT
            map["pageState"] = pageState
            map["needCookie"] = needCookie

            context.jumpActivity(ShopWebActivity::class.java, map)
        }

    }

    /**
     * Set by toOrderListPage after it wipes cookies and storage, so onDestroy does not wipe them a
     * second time.
     */
    private var clearedWebViewCookie = false

    /**
     * 导航栏高度相关
     *
     */
    private var navigationHeight = 0

    /**
     * Created in initWeb and released in onDestroy, as is keyBoardHelper below.
     */
    private var nbHelper: NBHelper? = null

    private var keyBoardHelper: KeyBoardHelper? = null

    /**
     * Rebuilt on every read, so it follows the current value of URL.ROOT_URL3.
     */
    private val ZX_PAY_ALIPAY_URL: String
        get() = URL.ROOT_URL3 + "vip-pay?isApp=1"

    private val wechatPayHeader by lazy {

        hashMapOf <String, String> (Pair("Referer", ZX_WECHAT_SAFETY_URL))
    }

    /**
     * 加载连接
     *
     */
    private var loadUrl = ""

    /**
     * Set from the pageState extra. Only "5" affects behaviour in this class: it shows and enables
     * the share action.
     */
    private var pageState = "0"

    /**
     * 展示商品海报
     *
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_promotional, menu)
        val item = menu?.findItem(R.id.menu_pro_share)
        // The item is hidden unless pageState is "5". onMenuItemClick checks the same value again
        // before opening the dialog.
        item?.isVisible = pageState == "5"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_pro_share) {
            if (pageState == "5") {
                showShareTuDialog()
            }
        }
        return super.onMenuItemClick(item)
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title")
        // Falls back to "商城" whenever isNull flags the extra, so the !! only runs on a value that
        // isNull let through.
        setBarTitle(if (title.isNull()) "商城" else title!!)

        val params = vb.webBackPic.layoutParams as FrameLayout.LayoutParams
        // Pushes the floating back button below the status bar, because in the T layout it
        // overlays the page instead of sitting in the title bar.
        params.topMargin = getStatusBarHeight()
        vb.webBackPic.layoutParams = params

        vb.webBackPic.click { back() }

        val isT = intent.getBooleanExtra("isT", false)
        // The floating back button and the title bar get opposite flags, so the page starts in one
        // layout or the other. checkPageNeedT recomputes this later from the current URL.
        vb.webBackPic.autoSet(isT)
        barLayout?.autoSet(!isT)

        AndroidBug5947Workaround.assistActivity(this, false)

        // A missing extra gives an empty URL. A missing pageState gives "0", so the share item
        // stays hidden.
        loadUrl = intent.getStringExtra("shopUrl") ?: ""
        pageState = intent.getStringExtra("pageState") ?: "0"
        L.e("chromium", "loadUrl ---> $loadUrl")

        // The loading dialog is dismissed by onPageFinished or onReceivedError.
        showViewDialog(null, true)

        /**
         * 配置WebView
         */
        initWeb()
        // Storage is wiped before the cookies are copied, and initOther runs last because it
        // starts the load, so the first request already carries the app's cookies.
        WebStorage.getInstance().deleteAllData()
        if (intent.getBooleanExtra("needCookie", true)) {
            initWebViewCookie()
        }
        initOther()
    }

    override fun bindObserver() {
        // Receives the path of the downloaded contract from downSalesContract; a null value would
        // throw at the !!.
        vm?.dowloadSuccess?.changeUI(this) {
            showDowloadSuccessDialog(it!!)
        }
    }

    /**
     * 设置导航栏高度
     *
     */
    private fun initWebViewNavigationBar() {
        // The guard measures the height only once, so later show events reuse the stored height.
        if (navigationHeight <= 0) {
            navigationHeight = getNBHeight()
            vb.webBar.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, navigationHeight)
        }
    }

    /**
     * 配置WebView
     */
    private fun initWeb() {
        // When the navigation bar appears, the webBar spacer is sized and shown and the page gets
        // the height through androidTabHeight. When the bar hides, the spacer hides and the page
        // gets "0".
        nbHelper = NBHelper(this).apply {
            setShowNavigation {
                initWebViewNavigationBar()
                vb.webBar.show()

                /**
                 * 调用JS 统一方法 androidTabHeight
                 */
                callJS("androidTabHeight", it.toString())
            }
            setHiddenNavigation {
                vb.webBar.hidden()

                /**
                 * 调用JS 统一方法 androidTabHeight
                 */
                callJS("androidTabHeight", "0")
            }
        }

        // Keyboard changes are reported to the page as keyboardState "1" for open and "2" for
        // closed.
        keyBoardHelper = KeyBoardHelper(this).apply {
            isOpen = {

                /**
                 * 调用JS 统一方法 keyboardState
                 */
                callJS("keyboardState", "1")
            }
            isClose = {

                /**
                 * 调用JS 统一方法 keyboardState
                 */
                callJS("keyboardState", "2")
            }
        }

        val webSettings: WebSettings = vb.webView.settings
        webSettings.javaScriptEnabled = true
        // Exposes every @JavascriptInterface method of this activity to page script under the name
        // zxzx. The methods below form the page-to-app API.
        vb.webView.addJavascriptInterface(this, "zxzx")
        webSettings.allowFileAccess = false
        webSettings.builtInZoomControls = false //隐藏缩放按钮
        // The page is always fetched from the network, never served from the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.domStorageEnabled = true
        webSettings.pluginState = WebSettings.PluginState.ON

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP subresources. The setting only exists from
            // Lollipop on.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.loadsImagesAutomatically = true
    }

    private fun initWebViewCookie() {
        try {

            // Cookies are read only when the app's cookie jar is a ShopCookie, and only those that
            // match loadUrl.
            val cookieJar = CookieManager.instance.cookie
            var cookies: List<Cookie>? = null
            if (cookieJar is ShopCookie) {
                cookies = cookieJar.get(loadUrl)
            }
            if (cookies != null && cookies.size > 0) {
                val cm = android.webkit.CookieManager.getInstance()

                cm.setAcceptCookie(true)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cm.setAcceptThirdPartyCookies(vb.webView, true)
                }

                for (cookie in cookies) {
                    L.e("chromium", "webView设置Cookie ---> $cookie")
                    // Each cookie is set as its own string against loadUrl; for example, two
                    // cookies in the jar lead to two setCookie calls for the same URL. flush then
                    // writes them to storage before the page loads.
                    cm.setCookie(loadUrl, cookie.toString())
                }
                cm.flush()
            } else {
                // No matching cookies, usually because no user is logged in, so the page loads
                // without a session.
                L.e("chromium", "未登录或WebView对Cookie的支持失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            L.e("chromium", "WebView对Cookie的支持失败")
        }
    }

    private fun initOther() {

        /**
         * 错误界面
         */
        vb.webStateView.setEmptyState()
        vb.webStateView.setRefreshClick {
            // Tests the original loadUrl, not the current page. For a contract download URL the
            // WebView steps back instead of reloading.
            if (has(loadUrl, "zxOrder/downSalesContract")) {
                L.e("chromium", "webView加载失败 重新加载 是合同下载url，拦截直接返回上一个页面")
                vb.webView.goBack()
            } else {
                // Shows the loading dialog again; onPageFinished or onReceivedError dismisses it.
                showViewDialog(null, false)
                vb.webView.reload()
            }
        }

        vb.webView.setDownloadListener(downloadListener)
        // The listener and clients are attached before loadUrl so the very first navigation
        // already passes through the interception logic. The !! relies on webViewClient only
        // becoming null in onDestroy.
        vb.webView.webViewClient = webViewClient!!
        vb.webView.webChromeClient = webChromeClient
        vb.webView.loadUrl(loadUrl)
    }

    private fun checkPageNeedT() {
        // A URL containing "appSpecialPage" switches to the layout with the floating back button
        // and no title bar.
        val isT = has(vb.webView.url, "appSpecialPage")
        vb.webBackPic.autoSet(isT)
        barLayout?.autoSet(!isT)
    }

    override fun onBackPressed() {
        /**
         * 返回上一层 按app返回方式走
         *
         */
        if (vb.webView.canGoBack()) {
            // Going back from the bank remittance page leaves the web history and opens a fresh
            // order list page instead.
            if (has(vb.webView.url, "remittance")) {
                L.e("chromium", "在银行汇款页面返回，直接跳转新页面并加载订单列表！")
                toOrderListPage()
            } else {
                vb.webView.goBack()
                // The 500 ms delay gives goBack time to change webView.url before the layout is
                // recomputed. Pending runs are cancelled in onDestroy.
                hander?.postDelayed({

                    L.e("chromium", "goBack ---> ${vb.webView.url}")

                    checkPageNeedT()
                }, 500)
            }
        } else {
            finish()
        }
    }

    /**
     * 去app 指定订单列表页面
     *
     */
    fun toOrderListPage(status: Int = 4, tag: Int = 0) {
        showViewDialog("处理中...", false)
        /**
         * 1.清理H5 Cookie
         * 2.直接加载指定订单状态的列表页面
         */
        val cookieManager = android.webkit.CookieManager.getInstance()

        // Wipes all WebView cookies and storage before the new instance starts. That instance uses
        // the default needCookie true, so it copies the app's cookies again.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        WebStorage.getInstance().deleteAllData()
        L.e("chromium", "WebView clearCache clearHistory success")

        clearedWebViewCookie = true
        // After one second the loading dialog is closed, a new ShopWebActivity opens
        // WebURL.getOrderUrl with the defaults 4 and 0 unless a caller passes others, and this
        // screen closes without an animation.
        hander?.postDelayed( {
            dissmissDialog()
            ShopWebActivity.jump(this, WebURL.getOrderUrl(status, tag))

            /**
             * 无动画关闭
             *
             */
            overridePendingTransition(0, 0)

            finish()
        }, 1000)
    }

    override fun onDestroy() {

        // Drops delayed back checks, pay dialogs and order-page jumps so none of them run against
        // a destroyed activity.
        hander?.let {
            it.removeCallbacksAndMessages(null)
            L.e("chromium", "removeCallbacksAndMessages success")
        }

        // Views, cache, history and form data are cleared first, and destroy comes last because
        // the WebView cannot be used after it.
        vb.webView.removeAllViews()
        vb.webView.tag = null
        vb.webView.clearCache(true)
        vb.webView.clearHistory()
        vb.webView.clearFormData()

        vb.webView.destroy()
        // Skips the cookie and storage wipe when toOrderListPage already did it.
        if (clearedWebViewCookie) {
            L.e("chromium", "WebView 已清理过Cookie")
        } else {
            val cookieManager = android.webkit.CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            WebStorage.getInstance().deleteAllData()
            L.e("chromium", "WebView clearCache clearHistory success")
        }

        // Clears the activity's references to the listener and clients. callPayResultForOrder and
        // callPayResultForCar reach their defaults only through these nullable fields in the sense
        // that the clients were the path to them.
        downloadListener = null
        webViewClient = null
        webChromeClient = null

        L.e("chromium", "onDestroy ------->>>")

        nbHelper?.onDestory()
        keyBoardHelper?.onDestroy()
        super.onDestroy()
    }

    /**
     * Posts onto the main looper, so delayed work runs on the UI thread.
     */
    private val hander: Handler? by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Only the URL is passed on; user agent, content disposition, MIME type and length are
     * ignored.
     */
    private var downloadListener: DownloadListener? = DownloadListener { url, _, _, _, _ -> checkDownload(url) }

    private var webViewClient: WebViewClient? = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Turns image loading back on in case it was switched off while the page loaded.
            if (!vb.webView.settings.loadsImagesAutomatically) {
                vb.webView.settings.loadsImagesAutomatically = true
            }
            L.e("chromium", "onPageFinished ------->>> $url")

            dissmissDialog()
            // The error layout follows connectivity: it is shown when offline and hidden when
            // online. onReceivedError applies the same rule.
            if (isNetworkConnected()) {
                vb.webStateLayout.hidden()
            } else {
                vb.webStateLayout.show()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            L.e("chromium", "onPageStarted ------->>> $url")
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            dissmissDialog()
            if (!isNetworkConnected()) {
                vb.webStateLayout.show()
            } else {
                vb.webStateLayout.hidden()
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 证书校验失败时不继续加载
            handler?.cancel()
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            // Logging happens only in debug builds and separates the app's own hosts from
            // third-party resources.
            if (isDebug()) {
                if (has(url, URL.ROOT_URL) || has(url, URL.ROOT_URL2) || has(url, URL.ROOT_URL3)) {
                    L.e("chromium", "onLoadResource ------->>> $url")
                } else {
                    L.i("chromium", "非Natvie所需资源 onLoadResource ------->>> $url")
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            // Before Lollipop the request URL cannot be read, so the user gets a toast and the URL
            // becomes an empty string, which no startsWith or contains test below matches.
            val url = let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    request?.url.toString()
                } else {
                    showToast("当前手机系统版本过低，支付失败！")
                    ""
                }
            }

            L.e("chromium", "shouldOverrideUrlLoading --- $url")

            // Any URL that mentions alipay comes first. It needs the Alipay app installed, scheme
            // URLs open that app directly, and web pay URLs go to the SDK interceptor. This branch
            // always returns true, so the WebView never navigates on its own here.
            if (has(url, "alipays") || has(url, "alipay")
                || url.startsWith("alipays:") || url.startsWith("alipay")) {
                // 支付宝支付

                if (!checkAliPayInstalled()) {
                    showToast("支付宝未安装或支付宝版本过低！请先下载最新版本支付宝！")
                    return true
                }

                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        L.e("chromium", "支付宝支付 ---> 跳转支付宝App")
                        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("支付宝未安装或支付宝版本过低！请先下载最新版本支付宝！")
                    }
                    return true
                }

                // When the interceptor takes the URL, the SDK runs the payment and reports back
                // through the callback. Otherwise the URL is loaded into this WebView by hand.
                val result: Boolean = checkAliPayResult(url, this@ShopWebActivity,
                    {
                        //returnUrl
                        L.e("chromium", "returnUrl--->$it")
                    },
                    {
                        //isSuccess
                    })
                //如果result = true ，说明url 拦截成功，并使用接入方自己的逻辑接管处理，not 继续走sdk流程
                //如果result = false，说明url拦截失败，或者url没有拦截， 继续走sdk内部流程

                L.e("chromium", "支付宝支付 payInterceptorWithUrl 返回 ---> $result")

                if (!result) {
                    //手动 loadUrl
                    view?.loadUrl(url)
                    L.e("chromium", "支付宝支付 ---> 加载支付url " + url)
                }

                return true
            } else if (url.startsWith("weixin://wap/pay")) {
                // Opens the WeChat app for wap pay and then calls onPayResult directly with a
                // default result, so the confirm dialog is scheduled right away. If no app can
                // open the URL, the toast shows and onPayResult is not called.
                try {
                    L.e("chromium", "微信支付 ---> 跳转微信")

                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))

                    onPayResult(ZXH5PayResult())

                } catch (e: Exception) {
                    showToast("微信未安装或微信版本过低！请先下载最新版本微信！")
                    if (isDebug())
                        e.printStackTrace()
                }
                return true
            } else if (url.contains("wx.tenpay.com/cgi-bin")) {
                // A pay URL without redirect_url gets one appended; for example, a URL ending
                // "?prepay_id=a" becomes "?prepay_id=a&redirect_url=" followed by the safety URL.
                // The same rule picks the URL passed to ShopPayInterceptActivity.
                if (!has(url, "redirect_url"))
                    L.e("chromium", "微信支付 ---> 加载微信支付url " + "$url&redirect_url=${ZX_WECHAT_SAFETY_URL}")
                else
                    L.e("chromium", "微信支付 ---> 加载微信支付url $url")

                ShopPayInterceptActivity.startPay(this@ShopWebActivity,
                    if (has(url, "redirect_url")) url else "$url&redirect_url=${ZX_WECHAT_SAFETY_URL}",
                    1)
                return true
            }

            // Returning false lets the WebView load every URL that none of the payment branches
            // matched.
            return false
        }
    }

    /**
     * An empty subclass, so the WebView gets the default chrome behaviour.
     */
    private var webChromeClient: WebChromeClient? = object : WebChromeClient() {}

    internal var orderNo = ""
    internal var contractUrl = ""

    private fun showShareTuDialog() {
        // The activity URL with isApp=3 is percent-encoded so it can sit as one url query value
        // inside the mini-program path.
        val encodeUri = Uri.encode("https://m.mall.example/activity/downPayment" + "?isApp=3")
        L.i("兔年 定金活动 encodeUri ---> $encodeUri")
        val miniPath = "/pages/web-view/web-view?url=$encodeUri&isShare=1&type=share&from=app"
        val bean = ShopShareBean(
            "兔年限量订金活动", "订金膨胀双倍支付",
            "https://m.mall.example/activity/downPayment",
            "https://cdn.mall.example/ic_tu_activity.png",
            wxSmallAppUrl = miniPath
        )
        // Only the plain WeChat option is offered; the moments and share-picture options are
        // turned off.
        ShareDialog.newInstance(
            bean,
            ShareShowBean(showWechatQuan = false, showWechat = true, showSharePic = false),
            true
        ).show(supportFragmentManager, "ShareDialog")
    }

    private fun showDowloadSuccessDialog(fileName: String) {
        SystemDialog(this).showDialog2(
            {
                L.e("chromium", "打开合同")
                // The authority packageName plus ".FileProvider" must match a provider declared in
                // the manifest, and the read grant lets the viewer app open the file.
                val intent = Intent("android.intent.action.VIEW", FileProvider.getUriForFile(this, "$packageName.FileProvider", File(fileName)))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Checking for a handler first avoids an ActivityNotFoundException when no
                // document viewer is installed.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    showToast("无法打开合同，无可用的文档阅读器应用！")
                }
            },
            {

            },
            "合同已下载，是否立即打开？", "打开", "取消"
        )
    }

    /**
     * ### 合同下载 拦截 交给 Native 处理
     *
     */
    private fun checkDownload(url: String) {

        L.e("chromium", "Download ------->>> $url")
        // Contract URLs are handled natively. After storage permission, the view model downloads
        // by the orderId query value, or an empty string when it is missing, and the result comes
        // back through dowloadSuccess. All other downloads go to an external app through a VIEW
        // intent.
        if (has(url, "zxOrder/downSalesContract")) {
            L.e("chromium", "--->>> 示例商城合同下载 直接拦截 交给 Native处理 <<<---")
            pemissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                vm?.downSalesContract(Uri.parse(url).getQueryParameter("orderId") ?: "")
            }
        } else {
            val uri: Uri = Uri.parse(url)
            startActivity(Intent("android.intent.action.VIEW", uri))
        }
    }

    /**
     * H5调用APP方法
     *
     */
    /**
     * 获取导航栏高度
     * 当前始终向H5返回 "0"
     *
     */
    @JavascriptInterface
    fun getNavigationBarHeight(): String {
        // JavascriptInterface methods run on a WebView thread rather than the UI thread, so this
        // and the other bridge methods post their UI work with runOnUiThread.
        runOnUiThread {
            checkPageNeedT()
        }
        // Gives the navigation bar height when the bar is shown and "0" otherwise. The value only
        // feeds the debug toast and the log.
        val viewHeight: String = nbHelper?.let {
            if (it.isShowNavigation) {
                nbHelper?.getNVHeight().toString()
            } else {
                "0"
            }
        } ?: "0"
        if (isDebug())
            showToast("app ---> $viewHeight")
        L.e("chromium", "getNavigationBarHeight ---> $viewHeight")

        return "0"
    }

    @Suppress("unused")
    @JavascriptInterface
    fun callService(telNo: String) {
        L.e("chromium", "callService ---> $telNo")
        runOnUiThread {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. A device with no dialer is caught and logged.
            val phoneIntent = Intent("android.intent.action.DIAL")
            phoneIntent.data = Uri.parse("tel:$telNo")
            try {
                startActivity(phoneIntent)
            } catch (e: ActivityNotFoundException) {
                L.e("chromium", "no app can open ---> tel:$telNo")
            }
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun toAppLogin(type: String) {
        L.e("chromium", "toAppLogin ---> 来源： $type")
        runOnUiThread {
            // A login request while already logged in is treated as an expired session: the user
            // is logged out and the page closes. Otherwise the login page opens with
            // h5ShopInfoPage set.
            if (utm.isLogin()) {
                L.e("chromium", "已经登录情况下，cookie或登录时间已过期，重新登录")
                UserContent.loginOut(this, true, true)
                finish()
            } else {
                // For example, type "goodsdetail" sets h5ShopInfoPage to true, and any type
                // without "goodsdetail" or "商品详情" sets it to false.
                val h5ShopInfoPage = has(type, "goodsdetail") || has(type, "商品详情")
                L.e("chromium", "h5ShopInfoPage ---> $h5ShopInfoPage")
                val map = getMap()
                map.put("h5ShopInfoPage", h5ShopInfoPage)
                utm.jumpToOneKeyLoginPage(this, map)
            }
        }
    }

    /**
     * 跳转购物车
     *
     */
    @Suppress("unused")
    @JavascriptInterface
    fun toAppCar() {
        L.e("chromium", "toAppCar ---> ")
        runOnUiThread {

            /**
             * 直接跳转
             *
             */
            utm.jumpToMainPage(this, 6)
        }
    }

    /**
     * 订单已生成
     *
     */
    @Suppress("unused")
    @JavascriptInterface
    fun orderSuccess() {
        L.e("chromium", "orderSuccess ---> H5订单已生成，刷新App购物车！")
        runOnUiThread {

            if (isDebug())
                showToast("H5订单已生成，Native 自动刷新购物车！")

            // Lets cart screens subscribed to CarDataAgainEB reload after the page created an
            // order.
            EBUtil.postEvent(CarDataAgainEB(true))
        }
    }

    /**
     * fCids 一级分类，多个id,隔开
     * sCids 二级分类，多个id,隔开
     * tCids 三级分类，多个id,隔开
     *
     */
    @Suppress("unused")
    @JavascriptInterface
    fun toClassifyPage(fCids: String, sCids: String, tCids: String) {
        L.e("chromium", "toClassifyPage ---> fCids:$fCids - sCids:$sCids - tCids-$tCids")
        // The three id lists go through appManager's temporary value rather than the intent, and
        // they are stored before the jump is posted.
        appManager.putTempValue(Triple(fCids, sCids, tCids))
        runOnUiThread {

            /**
             * 直接跳转
             *
             */
            utm.jumpToMainPage(this, 8)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun toBrandPage(brandId: String) {
        L.e("chromium", "toBrandPage ---> brandId:$brandId")
        // Hands over the brand id the same way toClassifyPage hands over its ids.
        appManager.putTempValue(brandId)
        runOnUiThread {

            /**
             * 直接跳转
             *
             */
            utm.jumpToMainPage(this, 9)
        }
    }

    /**
     * 跳转商品详情
     *
     */
    @Suppress("unused")
    @JavascriptInterface
    fun toShopInfoPage(supplierId: String, goodsId: String) {
        L.e("chromium", "toShopInfoPage ---> goodsId:$goodsId --- supplierId:${supplierId}")
        runOnUiThread {
            // needH5 decides whether the product detail opens in this WebView or in the native
            // ShopInfoActivity.
            if (needH5) {
                /**
                 * 直接加载H5
                 *
                 */
                vb.webView.loadUrl(WebURL.getShopInfoUrl(goodsId, supplierId))
            } else {
                ShopInfoActivity.info(this, goodsId, supplierId)
            }
        }
    }

    /**
     * 跳转微站页面
     *
     */
    @Suppress("unused")
    @JavascriptInterface
    fun toMicroStationPage() {
        L.e("chromium", "toMicroStationPage  ---> ")
        runOnUiThread {
            jumpActivity(StationActivity::class.java)
        }
    }

    /**
     * 跳转支付
     *
     */
    @Suppress("unused")
    @JavascriptInterface
    fun startPay(payType: String, orderNo: String) {
        L.e("chromium", "H5 调用原生 发起 支付 --->>> ")
        runOnUiThread {
            // Only forwards to startToPay on the UI thread.
            startToPay(payType, orderNo)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun toActivityDownPayment(goodsId: Int) {
        runOnUiThread {
            // Only the goods id is passed, converted to a string.
            ShopInfoActivity.info(this, goodsId.toString())
        }
    }

    private fun startToPay(payType: String, orderNo: String) {
        // Both known types only log the order number, and any other payType does nothing.
        when (payType) {
            "alipay_wap" -> {
                L.e("chromium", "支付宝支付：$orderNo")
                //支付宝支付
            }
            "wx_wap" -> {
                L.e("chromium", "微信支付：$orderNo")
                //微信支付
            }
        }
    }

    @Subscribe
    fun onPayResult(bean: ZXH5PayResult) {

        // Chooses a dialog from the current page. Order list or detail reloads on "已付款", and the
        // checkout page goes to the order list with either button. Any other page gets no dialog.
        val webUrl = vb.webView.url
        L.e("chromium", "支付结果 当前WebView加载的url ---> $webUrl")

        if (has(webUrl, "orderListCenter") || has(webUrl, "orderListDetail")) {
            //全部订单列表界面、订单详情界面
            L.e("chromium", "已在订单列表、订单详情页面，已延迟${bean.delayTime}ms后弹窗！")

            callPayResultForOrder(bean.delayTime)
        } else if (has(webUrl, "checkOrder")) {
            //购物车订单结算界面
            L.e("chromium", "已在购物车结算页面，已延迟${bean.delayTime}ms后弹窗！")
            callPayResultForCar(bean.delayTime)
        } else {
            L.e("chromium", "不在订单列表、订单详情页面、购物车结算页面，不需要进行任何操作")
        }
    }

    private fun callPayResultForOrder(delayMillis: Long = DELAY_MILLIS) {
        hander?.postDelayed( {
            // cancelOutside false makes the user pick a button. "已付款" reloads the page so it shows
            // the new order state, and "取消" does nothing.
            SystemDialog(this, cancelOutside = false).showDialog2(
                {
                    vb.webView.reload()
                },
                {

                },
                "订单是否已完成付款？", "已付款", "取消"
            )
        }, delayMillis)
    }

    private fun callPayResultForCar(delayMillis: Long = DELAY_MILLIS) {
        hander?.postDelayed({
            // Both buttons lead to toOrderListPage, which leaves the checkout page whatever the
            // answer.
            SystemDialog(this, cancelOutside = false).showDialog2(
                {
                    toOrderListPage()
                },
                {
                    toOrderListPage()
                },
                "订单是否已完成付款？", "已付款", "取消"
            )
        }, delayMillis)
    }

    @Subscribe
    fun onShopInfoLogin(eb: H5ShopInfoEB) {
        L.e("chromium", "商品详情 H5 页面调用 原生登录方法，原生需要将WebView重新设置Cookei")
        // Copies the fresh login cookies into the WebView, then reloads so the page sees the new
        // session.
        initWebViewCookie()
        vb.webView.reload()
    }

    /**
     * ### JS 统一方法
     *
     * @param jsMethodName（带上 Java 参数名称，如：不带JS参数 --- javascript:androidCancel(), 带参数 --- javascript:androidCancel(message)）
     * @param jsNeedValue （带 Java 参数值，如：不带JS参数 --- “”, 带参数 --- messageValue）
     *
     */
    private fun callJS(jsMethodName: String?, jsNeedValue: String = "") {

        // For a name that isNull does not flag, callJS("keyboardState", "1") builds
        // "javascript:keyboardState('1')". The value is placed inside single quotes as it is.
        val callStr = if (jsMethodName.isNull()) {
            "javascript:$jsMethodName()"
        } else {
            "javascript:$jsMethodName('$jsNeedValue')"
        }

        L.e("chromium", "Android调用JS方法 --->$callStr")

        // The callback gets the script's return value as a JSON string, and here it is only
        // logged.
        vb.webView.evaluateJavascript(callStr) {
            L.e("chromium", "callJS ---> $it")
        }
    }

    /**
     * 检测支付宝 是否安装并支持 scheme
     *
     * @return true 为 支持调用
     */
    private fun checkAliPayInstalled(): Boolean {
        try {
            val uri = Uri.parse("alipays://platformapi/startApp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A null component means no installed app handles the alipays scheme. Any exception
            // also counts as not installed.
            val componentName = intent.resolveActivity(packageManager)
            return componentName != null
        } catch (e: Exception) {
            if (isDebug()) {
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * 检测支付宝支付结果
     *
     * @param url 拦截的url
     * @param activity 启动容器
     * @return 如果return true则拦截并由使用方接管url；如果return false交给sdk继续处理url。
     */
    private fun checkAliPayResult(
        url: String,
        activity: Activity,
        returnBlock: (String) -> Unit,
        payResultBlock: (Boolean) -> Unit
    ): Boolean {
        // The SDK's result for whether it took over the URL is returned unchanged. Its callback
        // passes a non-empty returnUrl to returnBlock and tells payResultBlock whether resultCode
        // equals "9000".
        val alipayTask = PayTask(activity)
        return alipayTask.payInterceptorWithUrl(url, true) { h5PayResultModel ->
            val returnUrl = h5PayResultModel.returnUrl
            val resultCode = h5PayResultModel.resultCode

            L.i("chromium", "支付宝支付结果：returnUrl--->$returnUrl resultCode--->$resultCode")

            if (!returnUrl.isNull()) returnBlock.invoke(returnUrl)
            payResultBlock.invoke(resultCode == "9000")
            //9000 订单支付成功 8000 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态 5000 重复请求 4000 订单支付失败
            //6001 用户中途取消 6002 网络连接出错 6004 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
        }
    }

}
