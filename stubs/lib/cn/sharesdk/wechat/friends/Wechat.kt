// Stand-in for the ShareSDK sign-in/share SDK (not served, not rebuilt): the Wechat platform's name, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends

object Wechat {
    const val NAME = "Wechat"
}
