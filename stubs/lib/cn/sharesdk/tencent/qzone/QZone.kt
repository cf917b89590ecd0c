// Stand-in for the ShareSDK sign-in/share SDK (not served, not rebuilt): the QZone platform's name, for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone

object QZone {
    const val NAME = "QZone"
}
