/*
 * Renders a confirm-order list of two row kinds: view type 0 shows a title whose tags depend on
 * orderSType, and view type 1 shows a product row. convert sends each row to one of two private
 * binders. The public getters rescan the adapter data on every call and read each row's orderType,
 * counting title rows and summing the product rows.
 */
package com.syvedex.shop.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.extend.toNumber
import com.syvedex.shop.R
import com.syvedex.shop.content.ConfirmOrderBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setTextAndLine
import com.syvedex.shop.util.ElseUtil

class ConfirmOrderAdapter(private var orderSType: Int) :
    BaseMultiItemQuickAdapter<ConfirmOrderBean, BaseViewHolder>(null) {
    init {
        addItemType(0, R.layout.item_confirm_order_title)
        addItemType(1, R.layout.item_confirm_order_shop)
    }

    override fun convert(holder: BaseViewHolder, item: ConfirmOrderBean) {
        val position = holder.layoutPosition
        // Only view types 0 and 1 are registered in init, so a row of any other type binds
        // nothing.
        when (holder.itemViewType) {
            0 -> {
                setTitleData(holder, item, position) //标题
            }
            1 -> {
                setShopData(holder, item, position) //商品
            }
        }
    }

    /**
     * 根据订单类型显示标签
     */
    private fun setTitleData(holder: BaseViewHolder, item: ConfirmOrderBean, position: Int) {
        // Types 0 and 3 hide both tags. Otherwise, type 1 hides tag 2 so only tag 1 shows, type 2
        // hides tag 1 so only tag 2 shows, and any other value shows both tags.
        when (orderSType) {
            0, 3 -> {
                holder.setGone(R.id.item_cot_tagTxt1, true)
                holder.setGone(R.id.item_cot_tagTxt2, true)
            }
            else -> {
                holder.setGone(R.id.item_cot_tagTxt1, orderSType == 2)
                holder.setGone(R.id.item_cot_tagTxt2, orderSType == 1)
            }
        }
        holder.setText(R.id.item_cot_titleTxt, item.tTitle)
    }

    private fun setShopData(holder: BaseViewHolder, item: ConfirmOrderBean, position: Int) {
        // The struck-through original price is hidden for the same orderSType values, 0 and 3,
        // that hide the title tags.
        holder.setText(R.id.item_cos_nameTxt, item.sName)
            .setText(R.id.item_cos_skuTxt, item.sSkuStr)
            .setText(R.id.item_cos_priceTxt, item.sPriceStr)
            .setTextAndLine(R.id.item_cos_price2Txt, item.oPriceStr)
            .setGone(R.id.item_cos_price2Txt, orderSType == 0 || orderSType == 3)
            .setText(R.id.item_cos_countTxt, "X${item.sCount}")
            .setImageData(R.id.item_cos_pic, ElseUtil.formatPic(item.sPic))
    }

    /**
     * 获取商品件数
     */
    fun getShopCount(): Int {
        // Counts product rows, not units, so two rows with counts 3 and 1 give 2.
        var index = 0
        data.forEach {
            if (it.orderType == 1) {
                index++
            }
        }
        return index
    }

    /**
     * 判断选中的商品是否是同一个商铺的
     */
    fun isOnlyOne(): Boolean {
        var index = 0
        data.forEach {
            if (it.orderType == 0) {
                index++
            }
        }
        // Returns true only for exactly one title row; an empty list or two title rows both give
        // false.
        return index == 1
    }

    /**
     * 获取商品价格
     */
    fun getShopPrice(): Double {
        var totalPrice = 0.0
        data.forEach {
            if (it.orderType == 1) {
                // Each product row adds sPrice times toNumber(sCount, 1), so a row with sPrice
                // 12.5 whose count gives 2 adds 25.0; an empty list returns 0.0.
                totalPrice += it.sPrice * toNumber(it.sCount, 1)
            }
        }
        return totalPrice
    }

    /**
     * 获取商品原价
     */
    fun getShopOriginalPrice(): Double {
        var totalPrice = 0.0
        data.forEach {
            if (it.orderType == 1) {
                totalPrice += it.oPrice * toNumber(it.sCount, 1)
            }
        }
        return totalPrice
    }

    /**
     * 根据商品ID获取商品价格
     */
    fun getShopPriceById(goodsId: String): Double {
        var totalPrice = 0.0
        data.forEach {
            // Matches on goods ID alone, without checking orderType, so rows sharing an ID are
            // summed together and an unmatched ID gives 0.0.
            if (it.sGoodsId == goodsId) {
                totalPrice += it.sPrice * toNumber(it.sCount, 1)
            }
        }
        return totalPrice
    }
}
