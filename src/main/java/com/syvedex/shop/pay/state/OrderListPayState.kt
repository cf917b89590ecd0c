/*
 * Handles payments started from the order list. Success calls jumpToMainPage with 7 and closes the
 * screen, and viewing opens the paid order's detail page. A successful result posts
 * OrderDataChangeEB so order data can refresh, and OrderInfoPayState extends this class.
 */
package com.syvedex.shop.pay.state

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.OrderDataChangeEB
import com.syvedex.shop.content.payManager
import com.syvedex.shop.content.utm
import com.syvedex.shop.pay.BasePayState
import com.syvedex.shop.view.my.order.OrderInfoActivity

/**
 * 订单列表支付状态
 */
open class OrderListPayState : BasePayState() {

    override fun getPaySourceStr(): String = OrderListPayState::class.java.simpleName

    override fun paySuccess(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        utm.jumpToMainPage(activity, 7)
        activity.finish()
    }

    override fun lookOrder(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        // orderNo must be a non-null String in payManager.map, or the cast fails.
        val orderNo = payManager.map["orderNo"] as String
        OrderInfoActivity.info(activity, orderNo, -1)
        activity.finish()
    }

    override fun showPayResultPage(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        // The comparison with true makes a null map, a missing key or a non-Boolean value skip the
        // refresh.
        if (map?.get("payIsSuccess") == true) {
            L.i("OrderListPayState ---> 订单列表 订单已经支付成功，开始刷新订单列表数据...")
            EBUtil.postEvent(OrderDataChangeEB(-1, 4))
        }
    }
}
