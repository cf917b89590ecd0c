// Stand-in for the ShareSDK sign-in/share SDK (not served, not rebuilt): the QQ platform's name, for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq

object QQ {
    const val NAME = "QQ"
}
