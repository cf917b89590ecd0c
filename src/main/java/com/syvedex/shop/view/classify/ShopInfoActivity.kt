/*
 * Shows one product's detail page. It gets a goods id and supplier id either from intent extras or
 * from a deep-link Uri, asks the view model for the product and the supplier's service, and draws
 * the page when shopInfoSuccess fires. setInfoData takes the cheapest SKU to set the price, the
 * discount banner and the telephone-bargain layout, and loads the HTML introduction into a
 * WebView. Buttons behind loginClick open the SKU, telephone, share and QiyuHelp pages. A
 * confirmed SKU goes to addToCar or buyNow depending on isAddCar. Downloaded pictures come back
 * through picDowloadSuccess, which either copies the file to the album or builds a share poster
 * with SavePicHelp.
 */
package com.syvedex.shop.view.classify

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.syvedex.base.common.appManager
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.dialog.PicInfoDialog
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.checkFragmentByTag
import com.syvedex.base.extend.click
import com.syvedex.base.extend.ddisplay
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.showTipDialogByAny
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend._toDouble
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.R
import com.syvedex.shop.adapter.BannerAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.ShareShowBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopShareBean
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.copyToAlbum
import com.syvedex.shop.content.formatBannerBean
import com.syvedex.shop.content.formatPicInfoArrayData
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.content.svipTag
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivityShopInfoBinding
import com.syvedex.shop.dialog.ShareDialog
import com.syvedex.shop.dialog.SkuDialog
import com.syvedex.shop.dialog.TelDialog
import com.syvedex.shop.http.URL
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.util.SavePicHelp
import com.syvedex.shop.util.ShareHelp
import com.syvedex.shop.view.car.ConfirmOrderActivity
import com.syvedex.shop.viewmodel.classify.ShopInfoViewModel
import com.syvedex.shop.qiyu.QiyuHelp
import java.io.File
import org.jsoup.Jsoup

/**
 * desc : 商品详情
 *
 */
class ShopInfoActivity : ShopVBActivity<ActivityShopInfoBinding, ShopInfoViewModel>() {

    /**
     * Last product delivered by the view model. It is null until the first load, and most click
     * handlers check it and its goods id before doing anything.
     */
    var shopInfoBean: ShopInfoEmpBean? = null

    /**
     * Rebuilt on every setBannerData call. showShareDialog uses the ad_file of its first item as
     * the share picture.
     */
    private var bannerAdapter: BannerAdapter? = null

    /**
     * Filled from shopInfoBean the first time a banner picture is tapped. It is reset to null on
     * each product load, so a new load never shows the previous product's pictures.
     */
    private var bannerPicList: List<PicInfoBean>? = null

    /**
     * Price printed on the share poster. It holds the cheapest SKU price when the product can be
     * bought, and -0.0 when it is telephone-bargain only.
     */
    private var shopPrice = 0.0

    /**
     * Decides what confirming the SKU dialog does: true adds to the cart, false buys now. Both
     * buttons set it just before calling showSkuDialog.
     */
    var isAddCar = true

    /**
     * Comes from the "type" extra and stays -1 for deep links. Only the value 0 turns on zoom,
     * wide viewport and JavaScript in initWeb.
     */
    private var type = -1

    /**
     * Read from the extras or the deep-link query, then passed to getInfo.
     */
    private var goodsId: String? = ""

    /**
     * Passed to getShopService. A deep link without it is rejected by initUri.
     */
    private var supplierId: String? = ""

    /**
     * Counts the product loads finished by setInfoData. onResume asks for the cart count only once
     * this is above zero.
     */
    private var index = 0

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("商品详情")

        val infoUri = intent.data
        // A launch with no data Uri is an in-app launch through info(), so the ids come from
        // extras.
        if (infoUri == null) {
            goodsId = intent.getStringExtra("goodsId")
            supplierId = intent.getStringExtra("supplierId")
            type = intent.getIntExtra("type", -1)
            L.i("ShopInfoActivity --- type --->>> $type")
        } else {
            // initUri has already shown a dialog that finishes the screen, so stop here without
            // wiring views or requesting data.
            if (!initUri(infoUri)) return
        }

        // Views and WebView settings must be ready before the results of the requests below reach
        // setInfoData.
        initAll()

        // Both requests run on their own. Their results arrive through the observers set in
        // bindObserver.
        vm?.getInfo(goodsId)
        vm?.getShopService(supplierId)
    }

    override fun bindObserver() {
        // With no view model, no observers are registered and the page never fills.
        val vm = vm ?: return
        vm.shopInfoSuccess.changeUI(this) { bean -> setInfoData(bean) }

        vm.carCountSuccess.changeUI(this) { carCount ->
            val detailList = shopInfoBean?.goods?.detailList
            // The badge is only updated once a product with SKUs has loaded. A null or zero count
            // hides it.
            if (detailList.isNullOrEmpty()) return@changeUI
            if (carCount != null && carCount > 0) {
                vb.shopInfoCarCountTxt.show()
                vb.shopInfoCarCountTxt.text = carCount.toString()
            } else {
                vb.shopInfoCarCountTxt.hidden()
            }
        }

        vm.addToCarSuccess.changeUI(this) {
            "加入购物车成功！".showToast()
            // After a successful add, the badge is refreshed and CarDataAgainEB is posted so other
            // listeners reload their cart data.
            vm.getCarCount()
            EBUtil.postEvent(CarDataAgainEB(true))
        }

        // The chosen items are stored with appManager before the confirm-order screen is opened.
        vm.buyNowSuccess.changeUI(this) { sendList ->
            appManager.putTempValue(sendList)
            ConfirmOrderActivity.comfirmOrder(this)
        }

        vm.picDowloadSuccess.changeUI(this) {
            // first is the downloaded file path; second is the mode given to dowloadPic. The
            // banner dialog passes 0 and the share dialog passes 1.
            val savePath = it?.first
            // Mode 0 saves the picture as it is. Any other mode, or a null pair, goes to the
            // poster branch with the path as given (null for a null pair).
            if (it != null && it.second == 0) {
                // 直接保存至相册
                val file = File(savePath!!)
                // The album copy gets a fresh name from MyFileUtil.getFileName(".png").
                file.copyToAlbum(this, MyFileUtil.getFileName(".png"), null)
                "图片已保存至相册".showToast()
            } else {
                // 生成分享图片
                saveBitmaptoPhoto(savePath)
            }
        }

    }

    /**
     * Fills the page from one product. The banner is rebuilt first, and the rest runs only when
     * the product has at least one SKU.
     */
    @SuppressLint("SetTextI18n")
    private fun setInfoData(shopInfoBean: ShopInfoEmpBean?) {

        this.shopInfoBean = shopInfoBean

        setBannerData()

        // Without SKUs there is no price to show, and the get(index) below would fail, so the
        // screen closes.
        if (shopInfoBean?.goods?.detailList.isNullOrEmpty()){
            "该商品丢失SKU数据，暂时无法查看！".showToast()
            this@ShopInfoActivity.finish()
            return
        }

        // -1.0 means "not set yet". Each SKU's price is its discount price, or its original price
        // when there is none, and the lowest wins. Example: SKUs (original 100, no discount) and
        // (original 120, discount 80) give 100 then 80, so minSkuPrice is 80 and index is 1. This
        // local index hides the field of the same name.
        var minSkuPrice = -1.0000
        var index = -1
        shopInfoBean?.goods?.detailList?.forEachIndexed { ind, skuInfoBean ->
            val skuPrice = if (skuInfoBean.discount_price.isNull()) {
                skuInfoBean.original_price._toDouble()
            } else {
                skuInfoBean.discount_price._toDouble()
            }
            if (minSkuPrice == -1.0000 || skuPrice < minSkuPrice) {
                minSkuPrice = skuPrice
                index = ind
            }
        }
        // Fallback so the SKU lookup below always has a valid position.
        if (index == -1) {
            index = 0
        }

        val skuInfoBean = shopInfoBean?.goods?.detailList?.get(index)

        // If minSkuPrice is still negative, the price is worked out again from the chosen SKU in
        // the same way.
        val sPrice =
            if (minSkuPrice >= 0) minSkuPrice else {
                if (skuInfoBean?.discount_price.isNull()) {
                    skuInfoBean?.original_price._toDouble()
                } else {
                    skuInfoBean?.discount_price._toDouble()
                }
            }

        // Only the exact string "0" counts as buyable. Any other value, null included, takes the
        // telephone branch that hides prices.
        val canBuy = skuInfoBean?.telephone_bargain == "0"

        if (canBuy) {

            shopPrice = sPrice

            vb.shopInfoFh.show()
            vb.shopInfoPriceTxt.show()
            vb.shopInfoTelUsBtn.hidden()
            vb.shopInfoDyTxt.hidden()
            vb.shopInfoPriceTxt.text = ElseUtil.formatMoney(sPrice, null)

            // The original price is always struck through, but it is only visible when a discount
            // price exists.
            vb.shopInfoOPriceTxt.text = ElseUtil.formatMoney(skuInfoBean?.original_price._toDouble())
            vb.shopInfoOPriceTxt.paint.flags = vb.shopInfoOPriceTxt.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //添加删除线
            vb.shopInfoOPriceTxt.autoSet(!skuInfoBean?.discount_price.isNull())

            val skuCount = shopInfoBean?.goods?.detailList?.size ?: 1

            // Shown only when there is more than one SKU, since the price shown is the lowest of
            // them.
            vb.shopInfoQiTxt.autoSet(skuCount > 1)

            val tails = skuInfoBean?.tails
            // The discount banner needs all three times. If any is missing, the banner and its
            // frame picture are hidden.
            if (tails != null && !tails.start_time.isNull() && !tails.end_time.isNull() && !tails.now_time.isNull()) {
                // With no discount price the literal "4" is used. Otherwise it is discount divided
                // by original, times ten, with one decimal. Example: 80 / 100 = 0.8, which gives
                // "8.0".
                val zk = if (skuInfoBean?.discount_price.isNull()) "4"
                else {
                    val depositNum =
                        skuInfoBean?.discount_price._toDouble() / skuInfoBean?.original_price._toDouble()
                    val tmpZk = StringUtil.doubleFro2(depositNum * 10, "0.0")

                    L.i("商品折扣 ===>>>  $depositNum   <--->  $tmpZk")

                    tmpZk
                }

                // checkTimeBTimeForShopInfo picks between a running sale, which shows its end date
                // and days left, and one that has not started, which shows its start time.
                if (ElseUtil.checkTimeBTimeForShopInfo(tails.start_time, tails.end_time, tails.now_time)) {
                    // 活动正在打折
                    vb.shopInfoZxTxt.text = String.format(
                        "%s折起 截止至%s 仅剩%d天",
                        zk,
                        ElseUtil.getZkRealTime(tails.end_time),
                        ElseUtil.getDayTimeForShopInfo(tails.now_time, tails.end_time )
                    )
                } else {
                    // 活动还未开始
                    vb.shopInfoZxTxt.text = String.format("%s折起 %s开始", zk, tails.start_time)
                }

                vb.shopInfoZkPic.show()
                ImageLoad.loadImage(vb.shopInfoZkPic, tails.icon_frame)

                vb.shopInfoZkLayout.show()
            } else {
                vb.shopInfoZkLayout.hidden()
                vb.shopInfoZkPic.hidden()
            }
        } else {
            // -0.0 tells the poster this product has no public price.
            shopPrice = -0.00

            vb.shopInfoZkLayout.hidden()
            vb.shopInfoZkPic.hidden()
            vb.shopInfoFh.hidden()
            vb.shopInfoPriceTxt.hidden()
            vb.shopInfoQiTxt.hidden()
            vb.shopInfoOPriceTxt.hidden()
            vb.shopInfoDyTxt.show()

            vb.shopInfoTelUsBtn.show()

            vb.shopInfoCarPic.show()
        }

        vb.shopInfoNameTxt.svipTag(shopInfoBean?.goods?.product_name, shopInfoBean?.goods?.isVipSupplier == "1")

        val brand = shopInfoBean?.goods?.added?.brand
        vb.shopInfoPpnameTxt.text = brand

        val proviList = shopInfoBean?.goods?.added?.province
        val cityList = shopInfoBean?.goods?.added?.city
        val areaList = shopInfoBean?.goods?.added?.area

        // Province, city and area are joined with no separator.
        val shopAddress = String.format("%s%s%s", proviList, cityList, areaList)
        vb.shopInfoAddressTxt.text = shopAddress

        vb.shopInfoMaterialLayout.autoSet(!shopInfoBean?.goods?.added?.goods_material.isNull())
        vb.shopInfoMaterialTxt.text = shopInfoBean?.goods?.added?.goods_material

        vb.shopInfoMarkLayout.autoSet(!shopInfoBean?.goods?.added?.mark.isNull())
        vb.shopInfoMarkTxt.text = shopInfoBean?.goods?.added?.mark

        vb.shopInfoYfTxt.show()

        val desc = shopInfoBean?.goods?.introduce ?: ""

        val textFormat = StringBuilder()

        // Jsoup turns the introduction into a full HTML document. Every img gets its style set to
        // max-width 100%, so wide pictures fit the WebView; any style they already had is
        // replaced.
        val doc = Jsoup.parse(desc)
        val elements = doc.select("img")
        for (element in elements) {
            element.attr("style", "max-width: 100%;")
        }

        textFormat.append(doc.toString())

        L.i("格式化后的html --->>> $textFormat")

        // The HTML is loaded as a string with no base URL, as UTF-8.
        vb.shopInfoWebView.loadDataWithBaseURL(null, "$textFormat", "text/html", "utf-8",null)

        // Increments the field, not the local index above. This marks that one load has finished.
        this.index++

    }

    /**
     * A new adapter is made on each load. Auto-loop is off and the banner starts at the first
     * picture. Tapping a picture opens the picture dialog at that position.
     */
    private fun setBannerData() {
        bannerPicList = null
        bannerAdapter = BannerAdapter(ImageView.ScaleType.CENTER_CROP)
        bannerAdapter?.setNewBannerData(shopInfoBean.formatBannerBean())
        bannerAdapter?.setOnBannerListener { _, position -> showSaveBannerPicDialog(position) }

        vb.shopInfoBanner.isAutoLoop(false)
            .setIndicator(vb.shopInfoBannerIndicator, false)
            .setCurrentItem(0)
            .setAdapter(bannerAdapter)
    }

    private fun showSaveBannerPicDialog(position: Int) {
        // The picture list is built only when first needed, and after each reload.
        if (bannerPicList.isNullOrEmpty()) {
            bannerPicList = shopInfoBean.formatPicInfoArrayData()
        }

        val dialog = PicInfoDialog.newInstance(
            bannerPicList!!,
            position,
            true
        )
        // Tapping a picture in the dialog downloads it with mode 0, so picDowloadSuccess saves it
        // straight to the album.
        dialog.setDialogChildClickListener { _, any ->
            val bannerPic = any as? PicInfoBean
            vm?.dowloadPic(bannerPic?.picPath, 0)
        }
        dialog.show(supportFragmentManager, "PicInfoDialog")
    }

    private fun setImages(desc: String) {
        val doc = Jsoup.parse(desc)
        val elements = doc.select("img")
        for (element in elements) {
            val url = element.attr("src")
            val iv = ImageView(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            iv.layoutParams = params
            ImageLoad.loadImage(iv, url)
        }

    }

    // sku选择弹窗
    @SuppressLint("InflateParams")
    fun showSkuDialog() {
        // Before the product arrives, the tap is only logged, with no toast.
        if (shopInfoBean == null || shopInfoBean?.goods?.id.isNull()) {
            L.e("数据加载中，请稍后...")
            return
        }
        val dialog = SkuDialog.newInstance(
            shopInfoBean?.goods
        )
        // The dialog result is sent to addToCar or buyNow depending on isAddCar, which was set by
        // whichever button opened the dialog.
        dialog.setDialogChildClickListener { _, any ->
            val resultBean = any as SkuSelectResultBean
            if (isAddCar) {
                vm?.addToCar(resultBean, shopInfoBean)
            } else {
                vm?.buyNow(resultBean, shopInfoBean)
            }
        }
        dialog.show(supportFragmentManager, "SkuDialog")
    }

    // 电话弹窗
    @SuppressLint("InflateParams")
    fun showTelDialog() {
        if (shopInfoBean == null || shopInfoBean?.goods?.id.isNull()) {
            "数据加载中，请稍后...".showToast()
            return
        }

        // Called with the same tag that is used to show the dialog below.
        checkFragmentByTag("DialogTel")

        val dialog = TelDialog.newInstance(
            shopInfoBean?.goods?.id?:"",
            shopInfoBean?.goods?.product_name?:""
        )
        // The chosen TelBean is passed to telForAddToCar.
        dialog.setDialogChildClickListener { _, o ->
            vm?.telForAddToCar(o as TelBean)
        }
        dialog.show(supportFragmentManager, "DialogTel")
    }

    fun showShareDialog() {
        // Null when the banner is empty. The share bean then gets an empty picture path.
        val picPath = bannerAdapter?.getItem(0)?.ad_file
        // The share link carries the current goods id. The same link is printed on the poster in
        // saveBitmaptoPhoto.
        val webPath = URL.ROOT_URL3 + "goodsdetail?businessId=26359&goodsId=" + shopInfoBean?.goods?.id
        val shareBean = ShopShareBean(
            shopInfoBean?.goods?.product_name?:"", "消防应急专业领域电商购物平台",
            webPath, picPath?:"",
            shopInfoBean?.goods?.id?:"",
            "/pages/goods-detail/goods-detail?goodId=" + shopInfoBean?.goods?.id + "&type=share&from=app"
        )
        val dialog = ShareDialog.newInstance(
            shareBean,
            ShareShowBean(showCopyUrl = true, showSharePic = true),
            true
        )
        // Any child click in the share dialog downloads the first banner picture with mode 1,
        // which leads to a poster.
        dialog.setDialogChildClickListener { _, _ ->
            vm?.dowloadPic(picPath, 1)
        }
        dialog.show(supportFragmentManager, "ShareDialog")
    }

    private fun initAll() {
        // The banner height is taken from ddisplay[0]; its width fills the parent.
        val sw = ddisplay[0]

        vb.shopInfoBannerLayout.layoutParams =
            ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sw)

        // After the login check, opens the main page through utm with the value 2.
        vb.shopInfoCarPic.click {
            loginClick { utm.jumpToMainPage(this@ShopInfoActivity, 2) }
        }

        vb.shopInfoServiceLayout.click {
            // Service and share taps are ignored until the product and its goods id are loaded.
            if (shopInfoBean == null || shopInfoBean?.goods?.id.isNull()) {
                L.e("数据加载中，请稍后...")
                return@click
            }
            loginClick {
                QiyuHelp.openPage(
                    this@ShopInfoActivity,
                    "ShopInfoActivity",
                    "商品详情",
                    shopInfoBean = shopInfoBean
                )
            }
        }
        vb.shopInfoShareLayout.click {
            if (shopInfoBean == null || shopInfoBean?.goods?.id.isNull()) {
                L.e("数据加载中，请稍后...")
                return@click
            }
            loginClick { showShareDialog() }
        }
        // The cart and buy buttons only set isAddCar and open the same SKU dialog.
        vb.shopInfoAddCarTxt.click {
            loginClick {
                isAddCar = true
                showSkuDialog()
            }
        }

        vb.shopInfoBuyTxt.isSelected = true
        vb.shopInfoBuyTxt.click {
            loginClick {
                isAddCar = false
                showSkuDialog()
            }
        }

        vb.shopInfoTelUsBtn.click {
            loginClick {
                showTelDialog()
            }
        }

        initWeb()

    }

    private fun initWeb() {
        vb.shopInfoWebView.apply {
            val webSettings = settings

            // Zoom, wide viewport, overview mode and JavaScript apply only when type is 0.
            if (type == 0) {
                webSettings.setSupportZoom(true); //支持缩放
                //设置出现缩放工具
                webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件

                webSettings.useWideViewPort = true //扩大比例的缩放
                webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                webSettings.loadWithOverviewMode = true //自适应屏幕
                webSettings.javaScriptEnabled = true

            }
            // 允许 WebView 使用 File 协议
            webSettings.allowFileAccess = true
            // This runs after the type-0 block, so built-in zoom controls end up off for every
            // type.
            webSettings.builtInZoomControls = false
            // Caching is off, so the HTML and its images are fetched again on every load.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.domStorageEnabled = true
            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webSettings.defaultTextEncodingName = "utf-8"
            webSettings.loadsImagesAutomatically = true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only a valid deep link reloads the page. A new intent without a data Uri changes
        // nothing.
        val infoUri = intent?.data
        if (infoUri != null && initUri(infoUri)) {
            vm?.getInfo(goodsId)
            vm?.getShopService(supplierId)
        }
    }

    /**
     * Reads and checks a deep link. The two ids are stored before checking. Returns true only when
     * "from" is one of three known values and both ids are present.
     */
    private fun initUri(infoUri: Uri): Boolean {
        val fromApp = infoUri.getQueryParameter("from")
        goodsId = infoUri.getQueryParameter("goodsId")
        supplierId = infoUri.getQueryParameter("supplierId")

        when (fromApp) {
            "zxzx" -> L.i("ShopInfoActivity --- 通过外部App【示例应用一】跳转")
            "zxzx_fc" -> L.i("ShopInfoActivity --- 通过外部App【示例应用二】跳转")
            "zxzx_qq" -> L.i("ShopInfoActivity --- 通过外部App【示例应用三】跳转")
            else -> {
                val dialog = SystemDialog(this, cancelable = false)
                dialog.showDialog1({ finish() }, "非法的跳转类型，请检查！","关闭")
                return false
            }
        }

        // Missing ids get the same kind of closing dialog, with a different message.
        if (goodsId.isNull() || supplierId.isNull()) {
            val dialog = SystemDialog(this, cancelable = false)
            dialog.showDialog1({ finish() }, "非法的参数类型，请检查！","关闭")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart badge when returning to the page, but only after a product has
        // loaded.
        if (index > 0) {
            vm?.getCarCount()
        }
    }

    override fun onDestroy() {
        // Releases the poster helper, then clears and destroys the WebView before super.onDestroy.
        savePicHelp?.clear()
        val webView = vb.shopInfoWebView

        webView.removeAllViews()

        webView.tag = null

        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()

        //销毁WebView
        webView.destroy()
        // Deletes all web storage kept by the WebStorage singleton, not only this page's.
        WebStorage.getInstance().deleteAllData()

        L.e("chromium", "WebView clearCache clearHistory success")

        super.onDestroy()
    }

    /**
     * Created on first use and reused. Its listener is replaced on every call.
     */
    private var savePicHelp: SavePicHelp? = null
    private fun saveBitmaptoPhoto(imgPath: String?) {
        if (savePicHelp == null) {
            savePicHelp = SavePicHelp(this)
        }

        val shareUrl = URL.ROOT_URL3 + "goodsdetail?businessId=26359&goodsId=" + shopInfoBean?.goods?.id
        // The listener dismisses the loading dialog. It reports success only when both the code
        // and the Uri are present, and then offers to share.
        savePicHelp?.saveShopInfoListener = { code, uri  ->
            dissmissDialog()
            if (!code.isNull() && uri != null) {
                "保存成功".showToast()
                showSaveSuccessDialog(code!!, uri)
            } else {
                "保存失败，请稍后再试".showToast()
            }
        }

        // The poster is built from the downloaded picture, shopPrice, the product name and the
        // share link. An unloaded product gives empty strings.
        savePicHelp?.saveShopInfoPic(
            imgPath?:"",
            shopPrice,
            shopInfoBean?.goods?.product_name?:"",
            shareUrl
        )
    }

    /**
     * The share button shares the poster and then closes the dialog; the close button only
     * dismisses it.
     */
    @SuppressLint("InflateParams")
    private fun showSaveSuccessDialog(picPath: String, uri: Uri) {
        this.showTipDialogByAny(
            R.layout.dialog_save_pic_share,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
        ) { bindView, dialog ->
            bindView.findViewById<View>(R.id.dialog_save_pic_btn).click {
                sharePic(picPath, uri)
                dialog?.dismiss()
            }
            bindView.findViewById<View>(R.id.dialog_save_pic_close).click {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Sends one image share to the Wechat platform through ShareSDK. The image is decoded from
     * path with BitmapFactory.decodeFile, which returns null when the file cannot be decoded. The
     * listener only logs success.
     */
    fun sharePic(path: String?, uri: Uri?) {
        L.i("sharePic path ---> $path")
        L.i("sharePic uri ---> $uri")

        val sp = Platform.ShareParams()
        sp.title = "我是标题"
        sp.text = "我是内容"
        sp.setShareType(Platform.SHARE_IMAGE)
        sp.url = "https://www.qq.com"
        sp.imageData = BitmapFactory.decodeFile(path)
        val weChatFriend = ShareSDK.getPlatform(Wechat.NAME)
        weChatFriend.setPlatformActionListener(object : ShareHelp.ShopShareListener() {
            override fun shareSuccess(plat: Platform, code: Int, map: HashMap<String, Any?>) {
                L.i("分享成功")
            }
        })
        weChatFriend.share(sp)
    }

    companion object {
        /**
         * Opens this screen with the same extra keys that initView reads. supplierId defaults to
         * "26116" and type to -1 when the caller leaves them out.
         */
        fun info(context: Context, goodsId: String, supplierId: String = "26116", type: Int = -1) {
            val map = ArrayMap<String, Any>()
            map["goodsId"] = goodsId
            map["supplierId"] = supplierId
            map["type"] = type
            context.jumpActivity(ShopInfoActivity::class.java, map)
        }
    }

}
