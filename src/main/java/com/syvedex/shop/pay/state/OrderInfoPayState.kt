/*
 * Reuses the order-list payment flow under its own source name, but viewing the order only
 * finishes the current activity.
 */
package com.syvedex.shop.pay.state

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

/**
 * 订单详情支付状态
 */
class OrderInfoPayState : OrderListPayState() {
    override fun getPaySourceStr(): String = OrderInfoPayState::class.java.simpleName

    override fun lookOrder(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        activity.finish()
    }
}
