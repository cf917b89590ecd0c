/*
 * Sets up the order-detail product list adapter: OrderInfoItemBinder binds each row, and
 * OrderInfoItemClick handles row taps, both for the same OrderInfoActivity.
 */
package com.syvedex.shop.view.my.order

import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.shop.content.CarNetChildBean

internal class OrderInfoAdapterConfig(private val activity: OrderInfoActivity) : (QuickAdapter<CarNetChildBean>) -> Unit {

    override fun invoke(adapter: QuickAdapter<CarNetChildBean>) {
        adapter.bindView(OrderInfoItemBinder(activity))
        adapter.itemClick(OrderInfoItemClick(activity))
    }
}
