/*
 * Wraps ShareSDK to share link cards or WeChat mini-program cards to WeChat, Moments, QQ or QZone,
 * and to run third-party login. Each public method checks the target app is installed through the
 * host context, fills a Platform.ShareParams, attaches a ShopShareListener subclass and then calls
 * the platform. ShopShareListener routes the SDK's onComplete into shareSuccess, and the anonymous
 * subclasses post the caller's callbacks onto the host Activity's UI thread. The host is read
 * through a weak reference that clear() drops; after that, or when the host is not an Activity,
 * the caller's callbacks are not invoked, though logging still runs.
 */
package com.syvedex.shop.util

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.syvedex.base.extend.has
import com.syvedex.base.extend.isAppInstalled
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * One instance serves any number of share or login calls, all against the same host context.
 */
class ShareHelp(private var hostContext: Context?) {

    /**
     * Created lazily on first read of context, so it captures hostContext as it is at that moment.
     */
    private val weakReference by lazy { WeakReference(hostContext) }

    private val SHARE_TAG = "share"
    /**
     * Null once clear() has run or the referent is gone; every install check and callback below
     * reads it fresh.
     */
    internal val context: Context?
        get() = weakReference.get()


    /**
     * 分享
     * */
    fun share(shareContent: ShareContent, shareSuccess: (() -> Unit)? = null, shareFailed: (() -> Unit)? = null) {
        //判断 分享内容是否合法
        if (shareContent.shareType != Wechat.NAME && shareContent.shareType != WechatMoments.NAME
                && shareContent.shareType != QQ.NAME && shareContent.shareType != QZone.NAME) {
            // Only the four platform names compared above pass; an empty default shareType throws
            // here, before any toast or network work.
            throw IllegalArgumentException("ShareContent.shareType Error")
        }
        //如果是QQ 则判断是否安装QQ
        if (shareContent.shareType == QQ.NAME) {
            // The comparison is with false, so a null context skips the check and the share goes
            // ahead.
            if (context?.isAppInstalled("com.tencent.mobileqq") == false) {
                "QQ未安装或QQ版本过低！请先下载最新版本QQ！".showToast()
                return
            }
        }

        //如果是 微信或者微信朋友圈 则判断是否安装微信 同时切换url
        if (shareContent.shareType == Wechat.NAME || shareContent.shareType == WechatMoments.NAME) {
            if (context?.isAppInstalled("com.tencent.mm") == false) {
                "微信未安装或微信版本过低！请先下载最新版本微信！".showToast()
                return
            }

            //微信分享的链接追加 isWechat 参数
            if (shareContent.shareUrl.has("?")) shareContent.shareUrl = shareContent.shareUrl + "&isWechat=1" else shareContent.shareUrl = shareContent.shareUrl + "?&isWechat=1"
        }
        // Logged after the WeChat rewrite, so the log shows the URL that is actually sent.
        L.i(SHARE_TAG, "分享的内容 --->>> $shareContent")
        //创建分享数据
        val params = Platform.ShareParams().apply {
            //标题
            title = shareContent.shareTitle
            //内容
            text = shareContent.shareContent
            //链接
            titleUrl = shareContent.shareUrl
            //链接地址
            url = shareContent.shareUrl

            //图片 如果图片路径为null 从本地读取一个
            if (isNull(shareContent.shareImageUrl)) {
                // Used only when isNull reports the image URL empty; the drawable in
                // shareImageIcon is decoded from the host's resources.
                setImageData(BitmapFactory.decodeResource(context?.resources, shareContent.shareImageIcon))
            } else {
                // The ShareContent default already holds a URL, so the local icon is used only
                // when a caller clears this field.
                imageUrl = shareContent.shareImageUrl
            }

            //分享类型 4 是分享 图文
            setShareType(4)
        }
        //创建一个 分享的平台类
        val platform = cn.sharesdk.framework.ShareSDK.getPlatform(shareContent.shareType)
        //设置分享监听
        platform.platformActionListener = object : ShareHelp.ShopShareListener() {
            // Runs on the thread that ShopShareListener.onComplete is called on; runOnUiThread
            // moves the caller's callback to the main thread.
            override fun shareSuccess(plat: Platform, code: Int, map: HashMap<String, Any?>) {
                val activity = (context as? Activity)
                activity?.apply {
                    runOnUiThread {
                        //分享成功了
                        shareSuccess?.invoke()
                    }
                }
            }

            override fun onError(plat: Platform, code: Int, t: Throwable) {
                // Keeps the base class logging before the toast and failure callback.
                super.onError(plat, code, t)
                val activity = (context as? Activity)
                activity?.apply {
                    runOnUiThread {
                        "授权失败$code".showToast()
                        //分享失败了
                        shareFailed?.invoke()
                    }
                }
            }
        }
        //开始执行分享
        platform.share(params)
    }

    /**
     * 分享小程序
     * */
    fun shareWechatSmallApp(shareContent: ShareContent, shareSuccess: (() -> Unit)? = null, shareFailed: (() -> Unit)? = null) {
        // Mini-program cards go only to WeChat, so shareType is neither checked nor used here, and
        // the URL is not rewritten.
        if (context?.isAppInstalled("com.tencent.mm") == false) {
            "微信未安装或微信版本过低！请先下载最新版本微信！".showToast()
            return
        }

        L.i(SHARE_TAG, "分享至小程序的内容 --->>> $shareContent")

        // Always the WeChat friends platform, whatever shareContent.shareType says.
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        // 分享数据集合
        val params = Platform.ShareParams()

        //分享标题
        params.setTitle(shareContent.shareTitle)
        //分享内容
        params.setText(shareContent.shareContent)
        //分享内容链接
        params.setUrl(shareContent.shareUrl)
        //图片路径
        params.imageUrl = shareContent.shareImageUrl

        //微信小程序类型 0是正式
        params.setWxMiniProgramType(0)
        //小程序path 路径
        params.setWxPath(shareContent.shareWxSmallAppUrl)
        //小程序原始id
        params.setWxUserName("YOUR_WX_MINI_PROGRAM_ID")
        //分享类型 小程序
        params.setShareType(11)

        //设置平台分享回调
        platform.platformActionListener = object : ShareHelp.ShopShareListener() {
            override fun shareSuccess(plat: Platform, code: Int, map: HashMap<String, Any?>) {
                val activity = (context as? Activity)
                activity?.apply {
                    runOnUiThread {
                        //分享成功了
                        shareSuccess?.invoke()
                    }
                }
            }

            override fun onError(plat: Platform, code: Int, t: Throwable) {
                super.onError(plat, code, t)
                val activity = (context as? Activity)
                activity?.apply {
                    runOnUiThread {
                        "授权失败$code".showToast()
                        //分享失败了
                        shareFailed?.invoke()
                    }
                }
            }
        }
        platform.share(params)
    }

    /**
     * 第三方登录
     * */
    fun login(type: String, loginSuccess: (platform: Platform, map: HashMap<String, Any?>) -> Unit, loginCancel: (() -> Unit)? = null, loginFailed: (() -> Unit)? = null) {

        try {
            val platform = cn.sharesdk.framework.ShareSDK.getPlatform(type)
            // Dropping a stored authorization first makes every login go through a fresh
            // authorization.
            if (platform.isAuthValid()) {
                //已经有授权信息 先移除上一次登录的授权信息
                platform.removeAccount(true)
            }

            platform.platformActionListener = object : ShareHelp.ShopShareListener() {
                override fun shareSuccess(plat: Platform, code: Int, map: HashMap<String, Any?>) {
                    val activity = (context as? Activity)
                    activity?.apply {
                        runOnUiThread {
                            // Passes the outer platform object rather than plat, together with the
                            // user data map the SDK returned.
                            loginSuccess(platform, map)
                        }
                    }
                }

                override fun onError(plat: Platform, code: Int, t: Throwable) {
                    super.onError(plat, code, t)
                    val activity = (context as? Activity)
                    activity?.apply {
                        runOnUiThread {
                            "授权失败$code".showToast()
                            loginFailed?.invoke()
                        }
                    }
                }

                // Unlike the share listeners, login overrides onCancel so the caller learns about
                // a cancel; base logging runs first.
                override fun onCancel(plat: Platform, code: Int) {
                    super.onCancel(plat, code)
                    val activity = (context as? Activity)
                    activity?.apply {
                        runOnUiThread {
                            "用户已取消".showToast()
                            loginCancel?.invoke()
                        }
                    }
                }
            }

            // showUser starts the authorization and user-info request; its result arrives only
            // through the listener set above, never as a return value.
            platform.SSOSetting(false)
            //获取用户信息
            platform.showUser(null)
        } catch (e: Exception) {
            // Any exception from getPlatform through showUser is reported as the app being missing
            // or outdated, and loginFailed is invoked. Only Wechat and QQ get a readable name.
            val appName = when (type) {
                Wechat.NAME -> "微信"
                QQ.NAME -> "QQ"
                else -> "App"
            }
            // The stack trace is printed only in debug builds; release builds show just the toast.
            if (isDebug) {
                e.printStackTrace()
            }
            "${appName}未安装或${appName}不是最新版本！".showToast()
            loginFailed?.invoke()
        }
    }

    /**
     * Adapter over PlatformActionListener: onComplete is final so success always goes through
     * shareSuccess, while onError and onCancel only log and may be extended by calling super.
     */
    abstract class ShopShareListener : PlatformActionListener {
        private val SHARE_TAG = "share"
        /**
         * The same hook serves both share completion and login completion, hence the combined log
         * text.
         */
        final override fun onComplete(plat: Platform, code: Int, map: HashMap<String, Any?>) {
            L.i(SHARE_TAG, "分享/登录成功")
            shareSuccess(plat, code, map)
        }

        /**
         * Logs the error code and stack trace in every build, with extra detail in debug builds;
         * subclasses add the toast and callback.
         */
        override fun onError(plat: Platform, code: Int, t: Throwable) {
            Log.e(SHARE_TAG, "授权失败 ---> $code")
            t.printStackTrace()
            Log.e(SHARE_TAG, "授权失败 ---> 日志如上图所示")
            L.e(SHARE_TAG, "授权失败 ---> $code")

            if (isDebug) {
                L.e(SHARE_TAG, "授权失败 --->>> $t")
                L.e(SHARE_TAG, "授权失败 --->>> ${t.stackTrace}")
                L.e(SHARE_TAG, "授权失败 --->>> ${t.message}")
                t.printStackTrace()
            }
        }

        /**
         * Only logs; the share listeners keep this, so a cancelled share invokes neither
         * shareSuccess nor shareFailed.
         */
        override fun onCancel(plat: Platform, code: Int) {
            L.e(SHARE_TAG, "用户已取消")
        }

        /**
         * Receives the SDK's completion arguments unchanged.
         */
        abstract fun shareSuccess(plat: Platform, code: Int, map: HashMap<String, Any?>)
    }

    /**
     * After this, context reads null: install checks are skipped and the caller's callbacks are no
     * longer invoked, but the SDK may still finish a share or login that is already running.
     */
    fun clear() {
        weakReference.clear()
    }

    /**
     * 分享
     * @property shareTitle 分享的标题
     * @property shareContent 分享的内容
     * @property shareUrl 分享的链接
     * @property shareImageUrl 分享的图片 (取一个图片的路径或者使用封面图标)
     * @property shareImageIcon 分享的图片的id
     * @property shareType 分享的类型 (如：微信，QQ，QQ空间，微信朋友圈)
     * @property shareId 分享的ID
     * @property shareWxSmallAppUrl 分享至微信小程序的Url
     * */
    data class ShareContent(
            var shareTitle: String = "",
            var shareContent: String = "",
            var shareUrl: String = "",
            var shareImageUrl: String = "https://cdn.example/1551752508827762688",
            //如果找不到图片 则使用本地的图标
            var shareImageIcon: Int = R.drawable.ic_logo_yuan,
            var shareType: String = "",
            var shareId: String = "",
            var shareWxSmallAppUrl: String = ""
    )
}
