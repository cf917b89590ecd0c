/*
 * Deprecated base for ShareSDK callbacks in which subclasses supply only shareSuccess, which
 * onComplete calls after logging. A cancellation is only logged, and an error shows a toast and
 * prints the stack trace only when isDebug() is true.
 */
package com.syvedex.shop.content

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import java.util.HashMap

@Deprecated("失效")
abstract class ShareListener : PlatformActionListener {
    override fun onCancel(plat: Platform, code: Int) {
        L.e("用户已取消")
    }

    /**
     * Final, so every success is logged before shareSuccess runs.
     */
    final override fun onComplete(plat: Platform, code: Int, map: java.util.HashMap<String, Any>) {
        L.e("分享成功")
        shareSuccess(plat, code, map)
    }

    abstract fun shareSuccess(plat: Platform, code: Int, map: HashMap<String, Any>)

    override fun onError(plat: Platform, code: Int, t: Throwable) {
        showToast("授权失败")
        if (isDebug()) {
            t.printStackTrace()
        }
    }
}
