/*
 * Collects shared Kotlin extension helpers for the shop module: permission requests with
 * explanation dialogs, singleton accessors, chainable BaseViewHolder setters for list rows,
 * converters between network beans and UI beans, and a login gate for click actions. Most
 * BaseViewHolder helpers look up a view by id, change one property and return the holder, so
 * several calls can be chained in an adapter's convert step. The Fragment and FragmentActivity
 * permission entry points both pass into one private builder step, so dialogs and the result
 * callback behave the same for either host. Several helpers catch exceptions and print them only
 * in debug builds.
 */
package com.syvedex.shop.content

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.headerIsNull
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.setAalpha
import com.syvedex.base.http.client.HttpClientFactory
import com.syvedex.base.http.client.HttpClientManager
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.other.NumView
import com.syvedex.base.widget.other.SwipeMenuView
import com.syvedex.shop.R
import com.syvedex.shop.dialog.PermissionReasonDialog
import com.syvedex.shop.http.FileApi
import com.syvedex.shop.http.URL
import com.syvedex.shop.pay.PayManager
import com.syvedex.shop.user.UserTypeManager
import com.syvedex.shop.util.ElseUtil
import java.io.File

/**
 * 简易授权框，带解释说明
 */
fun Fragment.permissionsInfo(pemission: Array<String>, content: String, downBtnStr: String? = null, cancelBtnStr: String? = null, block: (Boolean) -> Unit) {
    // Passes requireContext() so the reason dialogs use the fragment's context; this throws if the
    // fragment is not attached.
    PermissionX.init(this)
        .permissions(*pemission)
        .req(requireContext(), content, downBtnStr, cancelBtnStr, block)
}

/**
 * Activity variant of the same flow; the activity itself serves as the dialog context.
 */
fun FragmentActivity.permissionsInfo(pemission: Array<String>, content: String, downBtnStr: String? = null, cancelBtnStr: String? = null, block: (Boolean) -> Unit) {
    PermissionX.init(this)
        .permissions(*pemission)
        .req(this, content, downBtnStr, cancelBtnStr, block)
}

/**
 * Shows the caller's explanation dialog before the system prompt, and shows a fixed dialog leading
 * to app settings when PermissionX forwards there. Only the all-granted flag reaches block; the
 * granted and denied lists are dropped, so a partial grant reports false.
 */
private fun PermissionBuilder.req(context: Context, content: String, downBtnStr: String? = null, cancelBtnStr: String? = null, block: (Boolean) -> Unit) {
    this.explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            val dialog = PermissionReasonDialog(context, deniedList, content, downBtnStr, cancelBtnStr)
            scope.showRequestReasonDialog(dialog)
        }
        .onForwardToSettings { scope, deniedList ->
            val dialog = PermissionReasonDialog(context, deniedList, getStringById(R.string.permission_to_setting_content), getStringById(R.string.permission_to_setting_down), getStringById(R.string.permission_to_setting_cancel))
            scope.showForwardToSettingsDialog(dialog)
        }
        .request { allGranted, _, _ ->
            block(allGranted)
        }
}

/**
 * Read through a getter, so every access calls getInstance() again rather than keeping a reference
 * here.
 */
val utm: UserTypeManager
    get() = UserTypeManager.getInstance()

/**
 * 调取支付
 */
val payManager: PayManager
    get() = PayManager.instance

/**
 * The getter always returns false.
 */
val needH5: Boolean
    get() = false

/**
 * 文件上传模块
 */
val fileApi: FileApi
    get() = HttpClientManager.instance
        .setHttpClientImpl(HttpClientFactory.instance.getHttpClient())
        .createRetrofitApi(URL.ROOT_URL, FileApi::class.java, true, true, isDebug())

fun BaseViewHolder.setBoxChecked(id: Int, isChecked: Boolean): BaseViewHolder {
    this.getView<CheckBox>(id).isChecked = isChecked
    return this
}

fun BaseViewHolder.setRootAlpha(id: Int, alpha: Int): BaseViewHolder {
    this.getView<View>(id).setAalpha(alpha)
    return this
}

/**
 * The last item of a group gets the bottom shape and every other item the center shape, so a group
 * of three gets center, center, bottom.
 */
fun BaseViewHolder.setShopTypeBg(id: Int, isLast: Boolean): BaseViewHolder {
    if (isLast) {
        this.getView<View>(id).setBackgroundResource(R.drawable.item_car_bottom_shape)
    } else {
        this.getView<View>(id).setBackgroundResource(R.drawable.item_car_center_shape)
    }
    return this
}

/**
 * Sets min and max before the current count; returns the NumView rather than the holder, so it
 * ends a chain and lets the caller attach listeners.
 */
fun BaseViewHolder.setNumView(id: Int, item: CarBean): NumView {
    val numView = this.getView<NumView>(id)
    numView.setMinNum(item.sMinCount)
    numView.setMaxNum(item.sMaxCount)
    numView.setValue(item.sCount)
    return numView
}

/**
 * 针对积分兑换商的数量设置
 */
fun BaseViewHolder.setNumViewForExchange(id: Int, item: ExchangeShopItemBean): NumView {
    val numView = this.getView<NumView>(id)
    numView.setMinNum(item.minNum)
    numView.setMaxNum(item.count)
    numView.setValue(item.value)
    numView.setTime(100)
    // The maximum is the item's available count, and both limit messages embed the same numbers,
    // so count 5 gives 最多领取5份.
    numView.setMaxNumStr("最多领取${item.count}份")
    numView.setMinNumStr("最少领取${item.minNum}份")
    return numView
}

/**
 * Turns swipe-to-delete on or off for this row's SwipeMenuView.
 */
fun BaseViewHolder.canDelete(id: Int, canDelete: Boolean): BaseViewHolder {
    getView<SwipeMenuView>(id).swipeEnable = canDelete
    return this
}

fun BaseViewHolder.setImageData(id: Int, path: String?, roundingRadius: Int = 0): BaseViewHolder {
    this.getView<ImageView>(id).setImageData(path, roundingRadius)
    return this
}

/**
 * Passes image_error_shape for both drawable arguments of ImageLoad.loadImage; path is Any? here,
 * while the holder variant only passes String?.
 */
fun ImageView.setImageData(path: Any?, roundingRadius: Int = 0){
    ImageLoad.loadImage(
        this,
        path,
        roundingRadius,
        R.drawable.image_error_shape,
        R.drawable.image_error_shape
    )
}

fun BaseViewHolder.setSelectedState(id: Int, isSelected: Boolean): BaseViewHolder {
    this.getView<View>(id).isSelected = isSelected
    return this
}

fun BaseViewHolder.setTextStyle(id: Int, isBold: Boolean): BaseViewHolder {
    this.getView<TextView>(id).setTextStyle(isBold)
    return this
}

/**
 * The currency symbol defaults to ￥ and is passed with the price to ElseUtil.formatMoney, which
 * builds the shown text.
 */
fun BaseViewHolder.setPrice(id: Int, price: Double, priceFH:String? = "￥"): BaseViewHolder {
    this.getView<TextView>(id).text = ElseUtil.formatMoney(price, priceFH)
    return this
}

fun BaseViewHolder.setTextAndLine(id: Int, value: String): BaseViewHolder {
    val textView = this.getView<TextView>(id)
    textView.text = value
    // This adds strikethrough to the paint while keeping its other flags.
    textView.paint.flags = textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
    return this
}

fun BaseViewHolder.setHtmlTextForPurchase(id: Int, lab: String, value: String, color: String = "#808080"): BaseViewHolder {
    this.getView<TextView>(id).setHtmlTextForPurchase(lab, value, color)
    return this
}

/**
 * 对字符串进行html的渲染处理
 */
fun TextView.setHtmlTextForPurchase(lab: String, value: String, color: String = "#808080") {
    // lab keeps the default text color and only value is wrapped in the font color; both are
    // inserted into the markup unescaped, so any tags inside them are parsed as HTML too.
    this.text = Html.fromHtml("$lab<font color='$color'>$value</font>")
}

fun TextView.setTextStyle(isBold: Boolean) {
    this.typeface = if (isBold) {
        Typeface.defaultFromStyle(Typeface.BOLD)
    } else {
        Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}

fun TextView.setClassifyVPTextBySelected(isSelected: Boolean) {
    this.setTextStyle(isSelected)
    this.isSelected = isSelected
    // Selected text becomes bold at 16sp and unselected text normal at 12sp, and the view's
    // selected state is set as well.
    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSelected) 16f else 12f)
}

fun <T> BaseQuickAdapter<T, BaseViewHolder>?.setNullState(stateView: View?) {
    try {
        // Adds stateView as a header only when headerIsNull() reports true; any exception,
        // including one from stateView!! when it is null, is caught and printed only in debug
        // builds.
        if (this.headerIsNull() && this != null) {
            this.addHeaderView(stateView!!)
        }
    } catch (e: Exception) {
        if (isDebug()) {
            e.printStackTrace()
        }
    }
}

fun <T> BaseQuickAdapter<T, BaseViewHolder>?.resetState(stateView: View?) {
    try {
        // Mirror of setNullState: removes the header only when headerIsNull() reports false, and
        // failures are swallowed the same way.
        if (!this.headerIsNull() && this != null) {
            this.removeHeaderView(stateView!!)
        }
    } catch (e: Exception) {
        if (isDebug()) {
            e.printStackTrace()
        }
    }
}

/**
 * A null array yields an empty list; each string becomes one SkuTagBean in the same order.
 */
fun Array<String>?.formatSkuTagBean(): List<SkuTagBean> {
    val list = ArrayList<SkuTagBean>()
    this?.forEach {
        list.add(SkuTagBean(it))
    }
    return list
}

fun ShopInfoEmpBean?.formatBannerBean(): List<BannerNetBean> {
    val list = ArrayList<BannerNetBean>()
    // product_cover is split on commas, so "a.jpg,b.jpg" gives two banners; a null bean, goods or
    // cover yields an empty list.
    this?.goods?.product_cover?.split(",")?.forEach {
        list.add(BannerNetBean(ad_file = it))
    }
    return list
}

fun ShopInfoEmpBean?.formatPicInfoArrayData(): List<PicInfoBean> {
    val list = ArrayList<PicInfoBean>()
    // Same split as formatBannerBean, but each entry becomes a PicInfoBean of picType 0.
    this?.goods?.product_cover?.split(",")?.forEach {
        list.add(PicInfoBean(it, picType = 0))
    }
    return list
}

fun List<OrderNumNetBean>?.formatOrderNumBean(): OrderNumBean {
    val orderNumBean = OrderNumBean()
    // Each known status string fills one counter; unknown statuses are ignored, and if a status
    // appears twice the later count wins. Counters with no matching status keep OrderNumBean's
    // defaults.
    this?.forEach {
        if (it.status == "waitPay") {
            orderNumBean.noPay = it.count
        }
        if (it.status == "waitDelivery") {
            orderNumBean.noFH = it.count
        }
        if (it.status == "finish") {
            orderNumBean.down = it.count
        }
        if (it.status == "waitReceive") {
            orderNumBean.noSH = it.count
        }
    }
    return orderNumBean
}

fun List<FileRespBean>?.formatPicList(picType: Int): List<PicInfoBean> {
    val list = ArrayList<PicInfoBean>()
    this?.forEach {
        val bean = PicInfoBean(picType = picType)
        // picType 0 keeps img_url as a path, 3 wraps it as a file Uri and 2 as a File; any other
        // value throws, but only when the list has at least one element, since a null or empty
        // list never enters the loop.
        when (picType) {
            0 -> {
                bean.picPath = it.img_url
            }
            3 -> {
                bean.picUri = Uri.fromFile(File(it.img_url))
            }
            2 -> {
                bean.picFile = File(it.img_url)
            }
            else -> {
                throw IllegalArgumentException("picType error")
            }
        }
        list.add(bean)
    }
    return list
}

fun List<PicInfoBean>?.formatPicListForPurchase(): List<FileRespBean> {
    val list = ArrayList<FileRespBean>()
    this?.forEach {
        // Only picPath is copied, so beans filled through picUri or picFile in formatPicList come
        // back without that data.
        list.add(FileRespBean(img_url = it.picPath))
    }
    return list
}

fun Any?.loginClick(block: () -> Unit) {
    loginClick(null, block)
}

/**
 * 登陆点击执行方法，自带跳转方案
 */
fun Any?.loginClick(map: ArrayMap<String, Any>?, block: () -> Unit) {
    // Resolves a Context from the receiver, checked in the order Context, Fragment, View; any
    // other receiver, including null, throws before login is checked.
    val context = when (this) {
        is Context -> {
            this
        }
        is Fragment -> {
            requireContext()
        }
        is View -> {
            this.context
        }
        else -> {
            throw IllegalArgumentException("loginClick only in Context/Fragemnt/View use")
        }
    }
    // When logged in the action runs at once; otherwise the one-key login page opens with map
    // passed along and block is not run.
    if (utm.isLogin()) {
        block()
    } else {
        utm.jumpToOneKeyLoginPage(context, map)
    }
}

/**
 * The findViewById result is used directly, so an id absent from this view's tree fails when the
 * listener is set.
 */
fun View.findClick(@IdRes id: Int, block: (View) -> Unit) {
    this.findViewById<View>(id).setOnClickListener {
        block(it)
    }
}

/**
 * 拉起微信客服
 */
fun Context.openWechatService(errorBlock: (Context) -> Unit) {
    try {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // The chat request is sent only when the installed client's reported API level reaches
        // this threshold; below it, errorBlock receives this context instead.
        if (api.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID" //企业ID
            req.url =
                "https://work.weixin.qq.com/kfid/YOUR_KF_ID" //客服URL
            api.sendReq(req)
        } else {
            L.e("不支持拉起客服会话，直接拨打电话")
            errorBlock(this)
        }
    } catch (e: Exception) {
        if (isDebug()) {
            e.printStackTrace()
        }
        // Any failure while creating the API or sending the request also falls back to errorBlock.
        errorBlock(this)
    }
}

fun String?.checkUrl(flag: String): Boolean {
    try {
        if (this.isNull()) {
            return false
        }
        val check1 = this!!.substring(0, 4)
        return flag == check1
    } catch (e: Exception) {
        if (isDebug()) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * 在view渲染成功后执行外部方法逻辑
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.ok(block: T.() -> Unit) {
    // post defers block until the view's message queue runs it; T is cast unchecked, so it must
    // match the real view type or block fails when it uses a member of T.
    post {
        block(this as T)
    }
}

/**
 * 抽出tab监听重复代码
 */
fun TabLayout?.onChangeListener(change: (TabLayout.Tab) -> Unit) {
    // Only selection is forwarded; unselecting or reselecting the current tab calls nothing, and a
    // null TabLayout gets no listener.
    this?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            change(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    })
}
