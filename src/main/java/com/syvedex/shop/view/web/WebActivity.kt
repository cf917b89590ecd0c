/*
 * Web page screen. Callers start it through jump with a title and an address, which arrive as
 * intent extras and are loaded into the WebView. The two client objects drive a progress bar and
 * the pull-to-refresh state from page events. The page can call serviceJump through the injected
 * JavaScript object to open web addresses in another app. Back presses walk the page history
 * first. onDestroy tears down the WebView and clears both clients, so nothing may use them
 * afterwards.
 */
package com.syvedex.shop.view.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.collection.ArrayMap
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.property
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityWebBinding

class WebActivity : ShopVBActivity<ActivityWebBinding, WebViewModel>() {

    companion object {

        // 注入给 JavaScript 的对象名
        private const val JS_NATIVE_NAME = "Android"

        const val XY = "https://app.mall.example/recruit/#/service"
        const val SVIP_XY = "https://cdn.mall.example/mall-applet/myview/svip/html/vipServiceAgreement.html"
        const val GZ = "https://cdn.mall.example/mallRuler/mallRule.html"
        const val ZC = "https://cdn.mall.example/shop_service.html"

        /**
         * @param context
         * @param title
         * @param loadUrl
         */
        fun jump(context : Context, title: String, loadUrl: String) {
            // The keys name and url must match the extras that initView reads.
            val param = ArrayMap<String, Any>()
            param["name"] = title
            param["url"] = loadUrl
            jumpActivity(context, WebActivity::class.java, param)
        }

    }

    private var title: String = ""
    private var loadUrl: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        val name = intent?.getStringExtra("name")
        // A missing title and an empty title both become an empty bar title; a missing url becomes
        // an empty address.
        title = if (name.isNullOrEmpty()) {
            ""
        } else {
            name
        }
        loadUrl = intent?.getStringExtra("url") ?: ""
        setBarTitle(title)
        L.e("chromium","h5 url ---> $loadUrl")
        // Registered before initWebView loads the page, so the Android object is there from the
        // first load.
        vb.webView.addJavascriptInterface(this, JS_NATIVE_NAME)
        initWebView()

    }

    private fun initWebView() {
        vb.webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            builtInZoomControls = true
            domStorageEnabled = true
            setAppCacheEnabled(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            useWideViewPort = true
            loadWithOverviewMode = true
            savePassword = false
            displayZoomControls = false
            setSupportZoom(true)
        }
        // The non-null assertion depends on the field still being set; it is only cleared in
        // onDestroy.
        vb.webView.webViewClient = webViewClient!!
        vb.webView.webChromeClient = webChromeClient
        vb.webView.loadUrl(loadUrl)
        // Pull-to-refresh is enabled only while the listener reports 0 and disabled for any other
        // value.
        vb.webView.webViewScrollListener = {
            vb.webViewRefreshLayout.isEnabled = it == 0
        }
        // A refresh reloads the page; the spinner is turned off again in onPageFinished or
        // onReceivedError.
        vb.webViewRefreshLayout.property {
            vb.webView.reload()
        }
    }

    /**
     * Property initializers run when the activity object is built, so this client exists before
     * initView uses it.
     */
    private var webViewClient: WebViewClient? = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            vb.webViewProgressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            vb.webViewProgressBar.visibility = View.GONE
            vb.webViewRefreshLayout.isRefreshing = false
        }

        // This callback also fires for failed sub-resources, so the toast can appear while the
        // main page still loads.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?,error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            vb.webViewProgressBar.visibility = View.GONE
            showToast(R.string.netWorkError1)
            vb.webViewRefreshLayout.isRefreshing = false
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 证书无效时拒绝加载
            handler?.cancel()
        }

    }

    private var webChromeClient: WebChromeClient? = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress runs from 0 to 100 and is set on every report, whether or not the bar is
            // visible.
            vb.webViewProgressBar.progress = newProgress
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onResume() {
        super.onResume()
        vb.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        vb.webView.onPause()
    }

    override fun onDestroy() {
        // Torn down before super.onDestroy while the binding is still usable; destroy comes last
        // because the WebView cannot be used after it.
        vb.webView.run {
            this.removeAllViews()
            this.tag = null
            this.clearHistory()
            this.destroy()
        }
        webViewClient = null
        webChromeClient = null
        super.onDestroy()
    }

    override fun bindObserver() {
    }

    /**
     * Finishes at once, skipping the page history that onBackPressed walks.
     */
    override fun back() {
        this.finish()
    }

    override fun onBackPressed() {
        if (vb.webView.canGoBack()) {
            vb.webView.goBack()
        } else {
            this.finish()
        }
    }

    @JavascriptInterface
    fun serviceJump(url: String, isDowload: Boolean) {
        // JavaScript interface methods run on a WebView background thread, so the work is posted
        // to the UI thread before an activity is started.
        runOnUiThread {
            // Only web addresses are handed on; any other scheme from the page is ignored.
            val uri = Uri.parse(url)
            if (uri.scheme !in setOf("http", "https")) return@runOnUiThread
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                L.e("chromium", "no app can open ---> $url")
            }
        }
    }
}
