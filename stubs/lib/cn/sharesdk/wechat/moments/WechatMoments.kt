// Stand-in for the ShareSDK sign-in/share SDK (not served, not rebuilt): the WechatMoments platform's name, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments

object WechatMoments {
    const val NAME = "WechatMoments"
}
