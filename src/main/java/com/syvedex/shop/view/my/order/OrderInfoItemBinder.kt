/*
 * Fills one product row of the order-detail list from a CarNetChildBean. It sets the cover image,
 * name, spec text formatted by the activity, unit price, crossed-out price and a quantity label
 * such as "X2".
 */
package com.syvedex.shop.view.my.order

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.isNull
import com.syvedex.shop.R
import com.syvedex.shop.content.CarNetChildBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setPrice
import com.syvedex.shop.content.setTextAndLine
import com.syvedex.shop.util.ElseUtil

internal class OrderInfoItemBinder(private val activity: OrderInfoActivity) : (CarNetChildBean, Int, BaseViewHolder) -> Unit {

    override fun invoke(item: CarNetChildBean, position: Int, holder: BaseViewHolder) {
        holder
            .setImageData(R.id.item_order_info_pic, ElseUtil.formatPic(item.product_cover))
            .setText(R.id.item_order_info_nameTxt, item.product_name)
            .setText(R.id.item_order_info_skuTxt, activity.getFormatSkuStr(item.spec_detail))
            .setPrice(R.id.item_order_info_pirceTxt, item.unit_price._toDouble())
            .setTextAndLine(R.id.item_order_info_pirce2Txt, ElseUtil.formatMoney((if (item.original_price.isNull()) item.unit_price else item.original_price)._toDouble()))
            .setGone(R.id.item_order_info_pirce2Txt, activity.orderInfoBean?.order?.is_package == 0 || activity.orderInfoBean?.order?.is_package == 3)
            .setText(R.id.item_order_info_countTxt, ("X".plus(item.number)))
    }
}
