/*
 * startPay packs the URL and type into a map for jumpActivity, and initView reads them back under
 * the same keys and loads the URL in a hidden WebView. payWebViewClient hands any non-http scheme
 * to the system and sets payAppOpened. The next onResume then posts ZXH5PayResult and finishes.
 * onDestroy stops and destroys the WebView before releasing it.
 */
package com.syvedex.shop.view.car

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.ZXH5PayResult
import com.syvedex.shop.databinding.ActivityShopPayInterceptBinding

/**
 * H5支付拦截页：在不可见的WebView里加载支付链接（微信H5支付需带Referer），
 * 拦截到 weixin:// 等App链接后拉起对应App；从App返回后通知 [ShopWebActivity] 查询支付结果并关闭。
 */
class ShopPayInterceptActivity :
    ShopVBActivity<ActivityShopPayInterceptBinding, ShopPayInterceptActivity.ShopPayInterceptViewModel>() {
    class ShopPayInterceptViewModel : BaseViewModel()

    companion object {
        /** 微信H5支付 */
        const val TYPE_WECHAT = 1

        /**
         * @param url  支付链接
         * @param type 支付类型：1 微信H5支付
         */
        fun startPay(context: Context, url: String, type: Int) {
            val map = ArrayMap<String, Any>()
            // The keys payUrl and payType must match the ones initView reads.
            map["payUrl"] = url
            map["payType"] = type
            context.jumpActivity(ShopPayInterceptActivity::class.java, map)
        }
    }

    private var webView: WebView? = null

    /** 已拉起支付App，返回本页时即结束 */
    private var payAppOpened = false

    override fun getBarState() = false

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("payUrl") ?: ""
        // A missing type defaults to TYPE_WECHAT, so the Referer branch runs unless the caller
        // passes another type.
        val type = intent.getIntExtra("payType", TYPE_WECHAT)
        L.e("chromium", "支付拦截 ---> type:$type url:$url")

        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = payWebViewClient
        }
        // The 1x1 size keeps the page out of sight while it loads inside the layout.
        vb.spiPayInterceptRootView.addView(webView, LinearLayout.LayoutParams(1, 1))

        if (type == TYPE_WECHAT) {
            // 微信H5支付校验Referer，取链接里的 redirect_url（商户域名）
            val referer = Uri.parse(url).getQueryParameter("redirect_url")
            // For a URL whose query has redirect_url=X, the page loads with the header Referer: X.
            // Without that parameter it loads with no extra headers.
            if (referer.isNullOrEmpty()) webView?.loadUrl(url)
            else webView?.loadUrl(url, hashMapOf("Referer" to referer))
        } else {
            webView?.loadUrl(url)
        }
    }

    private val payWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString() ?: return false
            // Returning false lets the WebView follow ordinary web pages and redirects itself;
            // only other schemes reach the app launch below.
            if (url.startsWith("http://") || url.startsWith("https://")) return false
            // weixin://wap/pay 等：交给支付App
            L.e("chromium", "支付拦截 ---> 拉起App $url")
            try {
                // If no app can handle the scheme, startActivity throws. The catch shows the toast
                // and closes the page without setting payAppOpened.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                payAppOpened = true
            } catch (e: Exception) {
                showToast("微信未安装或微信版本过低！请先下载最新版本微信！")
                finish()
            }
            // Returning true stops the WebView from loading the custom scheme itself, whether the
            // launch succeeded or failed.
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the page first appears, but the flag is still false then. Only a
        // return after a successful launch posts the event.
        if (payAppOpened) {
            // 从支付App返回：让商城页弹出支付结果确认
            EBUtil.postEvent(ZXH5PayResult())
            finish()
        }
    }

    override fun bindObserver() {
    }

    override fun onDestroy() {
        webView?.apply {
            stopLoading()
            destroy()
        }
        webView = null
        super.onDestroy()
    }
}
