/*
 * Supplies the layout manager for the order-detail product list: each call creates a new vertical
 * LinearLayoutManager on the activity.
 */
package com.syvedex.shop.view.my.order

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.dsl.DslQuickAdapter
import com.syvedex.shop.content.CarNetChildBean

internal class OrderInfoLayoutManager(private val activity: OrderInfoActivity) : (DslQuickAdapter<CarNetChildBean>) -> RecyclerView.LayoutManager {

    override fun invoke(adapter: DslQuickAdapter<CarNetChildBean>): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }
}
