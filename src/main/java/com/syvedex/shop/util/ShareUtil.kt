/*
 * Shares a web page link to QQ, QQ Zone, WeChat or WeChat Moments through ShareSDK. Each public
 * method fills Platform.ShareParams with a title, text, link and image, calls share() on the named
 * platform, and then passes that platform to shareEnd. shareEnd attaches a success listener only
 * when a callback is given. The Int overloads send a decoded drawable as image data, while the
 * String overloads send an image URL and turn relative paths into full CDN addresses. The WeChat
 * methods first add an isWechat=1 query parameter to the link.
 */
package com.syvedex.shop.util

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.ShareListener
import com.syvedex.shop.content.checkUrl

@Deprecated("请使用ShareHelp")
object ShareUtil {
    /**
     * Log tag used by the URL log lines of every share method.
     */
    private const val SHARE_TAG = "shareTag"

    /**
     * 分享到QQ
     */
    fun shareQQ(context: Context?, picRes: Int, titleStr: String, contentStr: String, urlStr: String, block: (() -> Unit)?) {
        // getPlatform has already called share() by the time the platform is returned here.
        val qZonePlatform = getPlatform(QQ.NAME, context, picRes, titleStr, contentStr, urlStr)
        L.e(SHARE_TAG, "分享到QQ的URL--->>> $urlStr")
        shareEnd(context, qZonePlatform, block)
    }

    fun shareQQ(context: Context?, pic: String, titleStr: String, content: String, shareUrl: String, block: (() -> Unit)?) {
        L.e(SHARE_TAG, "分享到QQ的URL--->>> $shareUrl")
        shareQzoneOrQQ(QQ.NAME, context, pic, titleStr, content, shareUrl, block)
    }

    /**
     * 分享到QQ空间
     */
    fun shareQzone(context: Context?, pic: String, titleStr: String, content: String, shareUrl: String, block: (() -> Unit)?) {
        L.e(SHARE_TAG, "分享到QQ空间的URL--->>> $shareUrl")
        shareQzoneOrQQ(QZone.NAME, context, pic, titleStr, content, shareUrl, block)
    }

    /**
     * Unlike getPlatform, this sends the image as imageUrl rather than decoded image data, and it
     * always sets both titleUrl and url to the link.
     */
    private fun shareQzoneOrQQ(shareName: String, context: Context?, pic: String, titleStr: String, content: String, shareUrl: String, block: (() -> Unit)?) {
        // 相对路径的图片补全为完整地址
        val picUrl = if (!pic.checkUrl("http")) {
            "https://cdn.shop.example/$pic"
        } else {
            pic
        }
        val platform = ShareSDK.getPlatform(shareName)
        val shareParams = Platform.ShareParams()
        shareParams.title = titleStr
        shareParams.text = content
        shareParams.titleUrl = shareUrl
        shareParams.url = shareUrl
        shareParams.imageUrl = picUrl
        shareParams.shareType = Platform.SHARE_WEBPAGE
        platform.share(shareParams)
        shareEnd(context, platform, block)
    }

    /**
     * 分享到微信
     */
    fun shareWechat(context: Context?, picRes: Int, titleStr: String, contentStr: String, urlStr: String, block: (() -> Unit)?) {
        // If a query already exists, the flag is appended as another parameter; otherwise a query
        // is started. So "a.html?id=3" becomes "a.html?id=3&isWechat=1", and "a.html" becomes
        // "a.html?&isWechat=1".
        val shareUrl = if (urlStr.contains("?")) {
            "$urlStr&isWechat=1"
        } else {
            "$urlStr?&isWechat=1"
        }
        L.e(SHARE_TAG, "分享到微信的URL--->>> $shareUrl")
        shareEnd(context, getPlatform(Wechat.NAME, context, picRes, titleStr, contentStr, shareUrl), block)
    }

    /**
     * 分享到微信朋友圈
     */
    fun shareWechatQuan(context: Context?, picRes: Int, titleStr: String, contentStr: String, urlStr: String, block: (() -> Unit)?) {
        // Same flag rule as shareWechat, applied before the link is shared to Moments.
        val url = if (urlStr.contains("?")) {
            "$urlStr&isWechat=1"
        } else {
            "$urlStr?&isWechat=1"
        }
        L.e(SHARE_TAG, "分享到微信朋友圈的URL--->>> $url")
        shareEnd(context, getPlatform(WechatMoments.NAME, context, picRes, titleStr, contentStr, url), block)
    }

    /**
     * With a null block, no listener is set. The block runs only on shareSuccess and only when
     * context is an Activity, and it is posted with runOnUiThread.
     */
    private fun shareEnd(context: Context?, platform: Platform, block: (() -> Unit)?) {
        if (block != null) {
            platform.setPlatformActionListener(object : ShareListener() {
                override fun shareSuccess(plat: Platform, code: Int, map: HashMap<String, Any>) {
                    if (context is Activity) {
                        context.runOnUiThread { block() }
                    }
                }
            })
        }
    }

    private fun getPlatform(shareName: String, context: Context?, picRes: Int, titleStr: String, contentStr: String, urlStr: String): Platform {
        val platform = ShareSDK.getPlatform(shareName)
        val sp = Platform.ShareParams()
        sp.title = titleStr
        // WeChat targets take only url, QQ and QZone also take titleUrl, and any other platform
        // name gets no link at all.
        when (shareName) {
            Wechat.NAME, WechatMoments.NAME -> sp.url = urlStr
            QQ.NAME, QZone.NAME -> {
                sp.titleUrl = urlStr
                sp.url = urlStr
            }
        }
        sp.text = contentStr
        // A picRes of zero or below falls back to the app logo drawable.
        val decodeResource = BitmapFactory.decodeResource(context?.resources, if (picRes <= 0) R.drawable.ic_logo else picRes)
        sp.imageData = decodeResource
        sp.shareType = Platform.SHARE_WEBPAGE
        platform.share(sp)
        L.i(platform.toString())
        return platform
    }
}
