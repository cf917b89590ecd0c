/*
 * Confirm-order payment state that the multi-supplier and group-purchase states extend. Most exits
 * post CloseCOEB before leaving. Back and order viewing pass the payIsSuccess flag from the shared
 * payManager.map, while bank-payment back and close pass true. Closing the pay-type page opens the
 * result page as a failure, and success calls jumpToMainPage with 7.
 */
package com.syvedex.shop.pay.state

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.CloseCOEB
import com.syvedex.shop.content.payManager
import com.syvedex.shop.content.utm
import com.syvedex.shop.pay.BasePayState
import com.syvedex.shop.pay.PayUtil
import com.syvedex.shop.view.my.order.OrderInfoActivity

/**
 * 确认订单 状态
 */
open class SingleConfirmOrderPayState : BasePayState() {

    override fun getPaySourceStr(): String = SingleConfirmOrderPayState::class.java.simpleName

    override fun payTypePageClose(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        L.i("确认订单 页面 需要 close 需要跳转到支付失败页面")
        PayUtil.toPayResultPage(activity, false)
        activity.finish()
    }

    override fun back(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        // payIsSuccess must already be a Boolean in payManager.map; the event goes out before the
        // base back step runs.
        val isPaySuc = payManager.map["payIsSuccess"] as Boolean
        EBUtil.postEvent(CloseCOEB(isPaySuc))
        super.back(activity, map)
    }

    override fun paySuccess(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        utm.jumpToMainPage(activity, 7)
        activity.finish()
    }

    override fun lookOrder(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        val isPaySuc = payManager.map["payIsSuccess"] as Boolean
        EBUtil.postEvent(CloseCOEB(isPaySuc))
        // orderNo is read only after the event is posted and must be a non-null String, while -1
        // goes unchanged to OrderInfoActivity.info.
        val orderNo = payManager.map["orderNo"] as String
        OrderInfoActivity.info(activity, orderNo, -1)
        activity.finish()
    }

    override fun bankPayBack(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        // Posts true without reading payIsSuccess, then defers to the base handling.
        EBUtil.postEvent(CloseCOEB(true))
        super.bankPayBack(activity, map)
    }

    override fun bankPayClose(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        EBUtil.postEvent(CloseCOEB(true))
        super.bankPayClose(activity, map)
    }
}
