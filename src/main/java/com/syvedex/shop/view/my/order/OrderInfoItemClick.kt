/*
 * Handles a tap on an order-detail product row by opening ShopInfoActivity for that item's
 * goods_id, whatever the position or view.
 */
package com.syvedex.shop.view.my.order

import android.view.View
import com.syvedex.shop.content.CarNetChildBean
import com.syvedex.shop.view.classify.ShopInfoActivity

internal class OrderInfoItemClick(private val activity: OrderInfoActivity) : (CarNetChildBean, Int, View) -> Unit {

    override fun invoke(item: CarNetChildBean, position: Int, view: View) {
        ShopInfoActivity.info(activity, item.goods_id)
    }
}
