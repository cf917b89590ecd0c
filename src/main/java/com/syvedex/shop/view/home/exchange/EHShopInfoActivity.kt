/*
 * Shows the detail page for one exchange goods item. The companion's info starts the activity with
 * the goods id under "ehGoodsId", and initView reads it back and asks the view model to load the
 * item. Before that request, initView sizes the banner and configures the WebView. When
 * shopInfoSuccess delivers the result, setData does the rest: it checks the SKU list, builds the
 * banner, shows the cheapest SKU price, fills the text rows and loads the HTML introduction.
 * onDestroy tears down the WebView and app web storage before the base class runs.
 */
package com.syvedex.shop.view.home.exchange

import android.content.Context
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.widget.ImageView
import androidx.collection.ArrayMap
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.show
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.adapter.BannerAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.formatBannerBean
import com.syvedex.shop.databinding.ActivityEhShopInfoBinding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.home.exchange.EHShopInfoViewModel
import org.jsoup.Jsoup

class EHShopInfoActivity : ShopVBActivity<ActivityEhShopInfoBinding, EHShopInfoViewModel>() {

    private var bannerAdapter: BannerAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("商品详情")
        initAll()
        // The key must match the one written by the companion's info.
        val ehGoodsId = intent.getStringExtra("ehGoodsId")
        vm?.getInfo(ehGoodsId)
    }

    override fun bindObserver() {
        // setData is the only place the views get filled, so nothing shows until the view model
        // posts here.
        vm?.shopInfoSuccess?.changeUI(this) {
            setData(it)
        }
    }

    private fun setBannerData(infoBean: ShopInfoEmpBean?) {
        // A fresh adapter is built on each call. The banner does not auto-loop and always opens on
        // the first image.
        bannerAdapter = BannerAdapter(ImageView.ScaleType.CENTER_CROP)
        bannerAdapter?.setNewBannerData(infoBean.formatBannerBean())
        vb.ehsiBanner
            .isAutoLoop(false)
            .setIndicator(vb.ehsiBannerIndicator, false)
            .setCurrentItem(0)
            .setAdapter(bannerAdapter)
    }

    private fun setData(emp: ShopInfoEmpBean?) {
        val addedBean = emp?.goods
        val detailList = addedBean?.detailList
        // With no SKUs there is no price to show, so the page closes before any view is touched.
        if (detailList == null || detailList.isEmpty()) {
            showToast("该商品丢失SKU数据，暂时无法查看！")
            finish()
            return
        }
        setBannerData(emp)
        // 取最低价的SKU，优先使用折扣价
        var minIndex = -1
        var minPrice = -1.0
        // Each SKU's price is its discount price when present, else its original price. For
        // example, SKUs (original 120, no discount), (discount 95), (original 100) give prices
        // 120, 95, 100. That leaves minIndex 1 and minPrice 95.
        detailList.forEachIndexed { i, it ->
            val price = if (it.discount_price.isNull()) it.original_price._toDouble() else it.discount_price._toDouble()
            if (minPrice == -1.0) {
                minPrice = price
                minIndex = i
            } else if (price < minPrice) {
                minPrice = price
                minIndex = i
            }
        }

        if (minIndex == -1) minIndex = 0
        val item = detailList[minIndex]
        // If the chosen price is still negative, it is taken again from the chosen SKU by the same
        // discount-over-original rule.
        minPrice = if (minPrice < 0) {
            if (item.discount_price.isNull()) item.original_price._toDouble()
            else item.discount_price._toDouble()
        } else {
            minPrice
        }
        // Only "0" shows a number. Any other value hides ehsiFh and shows the negotiate-by-phone
        // text instead of a price.
        if (item.telephone_bargain == "0") {
            vb.ehsiFh.show()
            vb.ehsiPriceTxt.text = ElseUtil.formatMoney(minPrice, null)
        } else {
            vb.ehsiFh.hidden()
            vb.ehsiPriceTxt.text = "电议"
        }

        vb.ehsiNameTxt.text = addedBean?.product_name
        vb.ehsiPpnameTxt.text = addedBean?.added?.brand

        val province = addedBean?.added?.province ?: ""
        val city = addedBean?.added?.city ?: ""
        val area = addedBean?.added?.area ?: ""
        // Missing parts become empty strings, so the address never shows "null".
        vb.ehsiAddressTxt.text = String.format("%s%s%s", province, city, area)
        // The material and mark rows are shown only when their text is non-null per isNull.
        vb.ehsiMaterialLayout.autoSet(!addedBean?.added?.goods_material.isNull())
        vb.ehsiMaterialTxt.text = addedBean?.added?.goods_material
        vb.ehsiMarkLayout.autoSet(!addedBean?.added?.mark.isNull())
        vb.ehsiMarkTxt.text = addedBean?.added?.mark
        val htmlContent = addedBean?.introduce ?: ""
        val doc = Jsoup.parse(htmlContent)
        val es = doc.select("img")
        val size = es.size
        // Each img gets its style attribute overwritten, so images shrink to the WebView width
        // instead of forcing horizontal scrolling.
        for (i in 0 until size) {
            val element = es[i]
            element.attr("style", "max-width: 100%;")
        }
        val newHtmlContent = doc.toString()
        L.i("格式化后的html --->>> $newHtmlContent")
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        vb.ehsiWebView.loadDataWithBaseURL(
            null,
            newHtmlContent, "text/html", "utf-8", null
        )
    }

    private fun initAll() {
        val size = getDdisplay()
        // The banner height is the first value from getDdisplay(). This is set before any data
        // arrives.
        vb.ehsiBannerLayout.layoutParams = ConsecutiveScrollerLayout.LayoutParams(
            ConsecutiveScrollerLayout.LayoutParams.MATCH_PARENT,
            size[0]
        )
        initWeb()
    }

    private fun initWeb() {
        val webSetting = vb.ehsiWebView.settings
        webSetting.setSupportZoom(true) //是否支持缩放
        webSetting.builtInZoomControls = true //是否显示缩放工具栏
        webSetting.useWideViewPort = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.loadWithOverviewMode = true
        webSetting.javaScriptEnabled = false
        webSetting.allowFileAccess = false //禁止访问文件
        webSetting.builtInZoomControls = false
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webview中缓存
        webSetting.javaScriptCanOpenWindowsAutomatically = false //不允许通过JS打开新窗口
        webSetting.domStorageEnabled = true //开启DOM storage API 功能
        webSetting.pluginState = WebSettings.PluginState.ON //支持插件
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW //允许混合内容
        webSetting.defaultTextEncodingName = "utf-8"//设置编码格式
        webSetting.loadsImagesAutomatically = true // 支持自动加载图片
    }

    override fun onDestroy() {
        //清理资源
        val webView = vb.ehsiWebView
        // The WebView is destroyed before super.onDestroy.
        webView.removeAllViews()
        webView.tag = null
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        webView.destroy()
        //清除localStorage  数据
        WebStorage.getInstance().deleteAllData()
        L.i("chromium", "WebView clearCache clearHistory success")
        super.onDestroy()
    }

    companion object {
        /**
         * Use this to open the page; it stores the id under the key that initView reads.
         */
        fun info(context: Context, goodsId: String) {
            val map = ArrayMap<String, Any>()
            map["ehGoodsId"] = goodsId
            context.jumpActivity(EHShopInfoActivity::class.java, map)
        }
    }
}
