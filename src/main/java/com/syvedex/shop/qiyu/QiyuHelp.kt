/*
 * Wraps the Unicorn customer-service SDK. init registers the SDK with handlers for events, message
 * clicks, quick entries and notifications, then pushes the logged-in user's id, name and phone.
 * openPage pushes the user again, builds a consult source with an optional product card and three
 * quick-entry buttons, and opens the service screen. A notification tap that reaches MainActivity
 * is recognised by an intent extra and reopens that screen. The activity's intent is then replaced
 * so that the tap is not handled twice.
 */
package com.syvedex.shop.qiyu

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.QuickEntry
import com.qiyukf.unicorn.api.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.SDKEvents
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.utm
import com.syvedex.shop.http.URL
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.util.ElseUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * 七鱼客服：初始化、登录用户同步、打开客服页面、登出
 *
 */
object QiyuHelp {

    private const val APP_KEY = "YOUR_QIYU_APP_KEY"

    private const val SERVICE_TITLE = "在线客服"

    /** 客服消息通知点击后带回 MainActivity 的标记 */
    const val EXTRA_NOTIFY_CONTENT = Unicorn.EXTRA_NOTIFY_CONTENT

    /**
     * 初始化客服并同步已登录用户，登录成功后再次调用以更新用户
     */
    fun init(context: Context) {
        // The image loader gets the application context when one is available, so it does not hold
        // the calling activity.
        Unicorn.init(context, APP_KEY, options(), MyUnicornImageLoader(context.applicationContext ?: context))
        setUserInfo()
    }

    private fun options() = YSFOptions().apply {
        sdkEvents = SDKEvents().apply { eventProcessFactory = MyEventProcessFactory() }
        onMessageItemClickListener = MyOnMessageItemClickListener()
        quickEntryListener = MyQuickEntryListener()
        // 客服消息通知点击后进入首页
        statusBarNotificationConfig = StatusBarNotificationConfig().apply { notificationEntrance = MainActivity::class.java }
    }

    /**
     * 游客不设置用户信息
     */
    private fun setUserInfo() {
        if (!utm.isLogin()) return
        val userInfo = YSFUserInfo().apply {
            userId = UserContent.userId
            // Extra user fields are built as a JSON array string of key/value objects, here the
            // real name and the mobile phone.
            data = JSONArray()
                .put(JSONObject().put("key", "real_name").put("value", UserContent.getUserName()))
                .put(JSONObject().put("key", "mobile_phone").put("value", UserContent.getUserPhone(false)))
                .toString()
        }
        L.i("七鱼 setUserInfo ---> ${Unicorn.setUserInfo(userInfo)}")
    }

    /**
     * 打开客服页面
     * @param pageName  来源页面
     * @param pageTitle 来源页面标题
     * @param shopInfoBean 商品详情页咨询时带上商品卡片
     */
    fun openPage(context: Context, pageName: String, pageTitle: String, shopInfoBean: ShopInfoEmpBean? = null) {
        // The user is pushed on every open, so a login that happened after init is reflected in
        // the chat.
        setUserInfo()
        val source = ConsultSource(pageName, pageTitle, null)
        // Only a consult from a product page adds a card. It carries the title, the origin
        // province and city, the cover picture, a web detail link built from the goods id, and
        // that id as extra data.
        shopInfoBean?.goods?.let { goods ->
            source.productDetail = ProductDetail.Builder()
                .setTitle(goods.product_name)
                .setDesc("发货地：${goods.added?.province ?: ""}${goods.added?.city ?: ""}")
                .setPicture(ElseUtil.formatPic(goods.product_cover))
                .setUrl("${URL.ROOT_URL3}goodsdetail?goodsId=${goods.id}")
                .setShow(1)
                .setExt(goods.id)
                .build()
        }
        // id 与 MyQuickEntryListener 的处理对应
        source.quickEntryList = listOf(
            QuickEntry(0, "商品咨询", null),
            QuickEntry(1, "查订单", null),
            QuickEntry(2, "查物流", null)
        )
        Unicorn.openServiceActivity(context, SERVICE_TITLE, source)
    }

    /**
     * 点击客服消息通知进入 MainActivity 时直接打开客服页面
     */
    fun paseIntentByNotificationClick(intent: Intent?, activity: Activity) {
        if (intent?.hasExtra(EXTRA_NOTIFY_CONTENT) == true) {
            // The activity's class name is used as the source page name.
            openPage(activity, activity.javaClass.simpleName, SERVICE_TITLE)
            // 清除标记，避免页面恢复时再次打开
            activity.intent = Intent()
        }
    }

    fun logout() {
        Unicorn.logout()
    }

    /**
     * 清除客服消息缓存
     */
    fun clearCache() {
        Unicorn.clearCache()
    }
}
