/*
 * Multi-supplier confirm-order payments reuse SingleConfirmOrderPayState and change only order
 * viewing: it posts CloseCOEB with the success flag, then opens the order list instead of one
 * order's detail page.
 */
package com.syvedex.shop.pay.state

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.CloseCOEB
import com.syvedex.shop.content.payManager
import com.syvedex.shop.view.my.order.OrderActivity

/**
 * 确认订单页面 多个供应商下单，由于运营手动干涉，所以不会产生拆单的问题
 */
@Deprecated(message = "运营手动干涉，所以不会产生拆单的问题 for 2023-3-2")
class MultipleConfirmOrderPayState : SingleConfirmOrderPayState() {
    override fun lookOrder(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        // This reads the shared payManager.map, not the map argument, so payIsSuccess must already
        // be a Boolean there or the cast fails.
        val isPaySuc = payManager.map["payIsSuccess"] as Boolean
        EBUtil.postEvent(CloseCOEB(isPaySuc))
        L.i("多个供应商下单，由于会拆单，所以查看订单会跳转到订单列表！")
        OrderActivity.start(activity)
        activity.finish()
    }
}
