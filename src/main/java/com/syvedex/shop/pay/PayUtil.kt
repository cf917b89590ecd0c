/*
 * Starts and interprets Alipay and WeChat payments, and opens the select, result and bank pages.
 * Alipay is checked for installation and parameters, paid on a worker thread, and its result
 * handled back on the UI thread. WeChat sends a PayReq and receives the outcome later through
 * checkWechatPay. Both result paths write payIsSuccess into payManager's map before opening
 * PayResultActivity, then finish the calling activity.
 */
package com.syvedex.shop.pay

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvedex.base.extend.checkAliPayInstalled
import com.syvedex.base.extend.isAppInstalled
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.AlipayBean
import com.syvedex.shop.content.WechatPayBean
import com.syvedex.shop.content.WechatPayInfoBean
import com.syvedex.shop.content.payManager
import com.syvedex.shop.view.car.BankPayActivity
import com.syvedex.shop.view.car.PayResultActivity
import com.syvedex.shop.view.car.PaySelectActivity
import kotlin.concurrent.thread

/**
 * 功能描述：支付工具类，完成支付流程的处理
 */
object PayUtil {
    /**跳转选择支付类型界面*/
    fun toSelectPayTypePage(activity: FragmentActivity) {
        PaySelectActivity.toPay(activity)
    }

    /**跳转支付结果界面*/
    fun toPayResultPage(activity: FragmentActivity, paySuccess: Boolean) {
        // The flag goes into the shared map rather than the intent, so the result page depends on
        // payManager not being reset before it reads the flag.
        payManager.map["payIsSuccess"] = paySuccess
        activity.jumpActivity(PayResultActivity::class.java)
    }

    /**支付成功后跳转银行卡支付二维码界面*/
    fun toBankPayPage(activity: FragmentActivity, orderNo: String, orderPrice: Double) {
        // A new map is built here, so the bank page gets its order data independently of
        // payManager's map.
        val map = ArrayMap<String, Any>().apply {
            this["orderNo"] = orderNo
            this["orderPrice"] = orderPrice
        }
        activity.jumpActivity(BankPayActivity::class.java, map)
    }

    /**支付宝支付*/
    fun toAlipay(activity: FragmentActivity, alipayBean: AlipayBean?, checkOrderStateBlock: (() -> Unit)? = null) {
        // Installation is checked before the parameters, so a missing app produces only the
        // install toast.
        if (!activity.checkAliPayInstalled()) {
            showToast("支付宝未安装或支付宝版本过低！请先下载最新版本支付宝！")
            return
        }
        if (alipayBean == null || alipayBean.payParams.isNull()) {
            showToast("获取支付宝支付数据失败，请稍后再试！")
            return
        }
        val alipay = PayTask(activity)
        // payV2 blocks until the Alipay flow returns, so it runs off the main thread, and the
        // result is then posted back to the UI thread.
        thread {
            val payResultMap = alipay.payV2(alipayBean.payParams, true)
            L.i("支付宝 payResultMap --->>> $payResultMap")
            activity.runOnUiThread { checkAlipay(activity, payResultMap, checkOrderStateBlock) }
        }
    }

    private fun checkAlipay(activity: FragmentActivity, payResultMap: Map<String, String>, checkOrderStateBlock: (() -> Unit)? = null) {
        var resultStatus: String? = ""
        var result: String? = ""
        var memo: String? = ""
        // Only three keys are read. A key that never appears keeps its empty-string start value,
        // so a map without resultStatus counts as failure.
        for (key in payResultMap.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = payResultMap[key]
            } else if (TextUtils.equals(key, "result")) {
                result = payResultMap[key]
            } else if (TextUtils.equals(key, "memo")) {
                memo = payResultMap[key]
            }
        }
        L.i("支付宝 支付结果 --->>> $resultStatus  ===  $result  ===  $memo")
        // Only "9000" counts as success. invoke() returns Unit, which is never null, so the elvis
        // branch runs only when no block was given. With a block, that block must open the result
        // page and finish the activity itself.
        if (TextUtils.equals(resultStatus, "9000")) {
            // 支付成功，有检验订单状态的回调时交由回调处理
            checkOrderStateBlock?.invoke() ?: run {
                toPayResultPage(activity, true)  // 订单支付成功  // 跳转支付结果处理页面
                activity.finish()
            }
        } else {
            toPayResultPage(activity, false)  // 订单支付失败  // 跳转支付结果处理页面
            activity.finish()
        }
    }

    /**微信支付*/
    fun toWechatPay(activity: FragmentActivity, wechatPayBean: WechatPayBean?) {
        // Installation is tested by package name, so only the standard WeChat client passes this
        // check.
        if (!activity.isAppInstalled("com.tencent.mm")) {
            showToast("微信未安装或微信版本过低！请先下载最新版本微信！")
            return
        }
        val payParams: WechatPayInfoBean? = wechatPayBean?.payParams
        // Only partnerid is validated, and the other PayReq fields are copied as they arrive, even
        // when null.
        if (payParams == null || payParams.partnerid.isNull()) {
            showToast("获取微信支付数据失败，请稍后再试！")
            return
        }

        val iwxapi = WXAPIFactory.createWXAPI(activity, null) // 初始化一个WXAPI实例
        // The registration result is only logged, and sendReq runs whether or not registration
        // succeeded.
        val registerApp = iwxapi.registerApp("YOUR_WECHAT_APP_ID") // 将该app注册到微信
        L.i("iwxapi.registerApp ---> $registerApp")

        val req = PayReq().apply {
            this.appId = "YOUR_WECHAT_APP_ID"
            this.packageValue = "Sign=WXPay"
            this.partnerId = payParams.partnerid
            this.prepayId = payParams.prepayid
            this.nonceStr = payParams.noncestr
            this.timeStamp = payParams.timestamp
            this.sign = payParams.sign
            this.signType = "MD5"
            this.extData = "extData"
        }

        // Nothing is returned here, so the payment outcome reaches the app only when
        // checkWechatPay is called with the WeChat response.
        iwxapi.sendReq(req)
    }

    fun checkWechatPay(activity: FragmentActivity, resp: BaseResp?, checkOrderStateBlock: (() -> Unit)? = null) {
        L.i("微信 支付结果 --->>> ${resp?.errCode} === ${resp?.errStr}")
        // A null response makes errCode null, which falls into the else branch and is treated as a
        // failed payment.
        when (resp?.errCode) {
            0 -> {  // 微信支付成功不需要进行任何操作，但也不能直接跳转支付结果页面，因为PaySelectActivity会自动检验订单状态，所以不需要在自行写检验了
                L.i("微信支付成功，PayUtil不需要进行任何操作，因为PaySelectActivity会自动检验订单状态 ！")
            }
            else -> {
                // Only failures open the result page, because on success PaySelectActivity checks
                // the order state itself.
                toPayResultPage(activity, false)
                activity.finish()
            }
        }
    }
}
