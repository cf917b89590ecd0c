// Stand-in for the Alipay SDK's PayTask (served on Maven Central, but it opens Alipay or a web cashier and blocks for the answer, which can't run here): it never pays and answers "not paid" (resultStatus 6001, user cancelled).
package com.alipay.sdk.app

import android.app.Activity

class PayTask(@Suppress("UNUSED_PARAMETER") activity: Activity) {

    /** Pays an order: always answers "not paid", in the result map's keys resultStatus, result and memo. */
    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to NOT_PAID, "result" to "", "memo" to "用户取消")

    /** Takes over an H5 cashier url: it is taken (true) and the callback answers "not paid". */
    fun payInterceptorWithUrl(url: String?, isShowPayLoading: Boolean, callback: H5PayCallback): Boolean {
        callback.onPayResult(H5PayResultModel(NOT_PAID, ""))
        return true
    }

    private companion object {
        const val NOT_PAID = "6001"
    }
}

/** The answer handed to payInterceptorWithUrl's callback. */
class H5PayResultModel(val resultCode: String, val returnUrl: String)

fun interface H5PayCallback {
    fun onPayResult(result: H5PayResultModel)
}
