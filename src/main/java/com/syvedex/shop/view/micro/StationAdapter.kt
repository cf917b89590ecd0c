/*
 * Binds shop items to rows with a checkbox, selection highlight, SKU text, price and quantity, and
 * keeps each item's selection on the item itself. Child clicks either toggle selection, open the
 * item's detail page (web or native depending on needH5), or hand the item to the editSku
 * callback. The type field decides whether original_price or amount is used, both for the
 * displayed price and for the discounted total in getSelectedPrice. boxChange and lastBoxChange
 * report selection changes to the caller, and setSelectedAllOrUnAll lets the caller drive
 * selection in bulk.
 */
package com.syvedex.shop.view.micro

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.StationShopBean
import com.syvedex.shop.content.needH5
import com.syvedex.shop.content.setBoxChecked
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setSelectedState
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL

class StationAdapter : RVBaseAdapter<StationShopBean>(R.layout.item_station_list) {

    /**
     * When this is "1", original_price is used for the displayed price and for both totals; any
     * other value, including null, uses amount.
     */
    var type: String? = "1"

    init {
        // Only views registered here trigger the child click listener below, and the box and its
        // surrounding layout both toggle selection.
        addChildClickViewIds(
            R.id.item_station_list_box,
            R.id.item_station_list_boxLayout,
            R.id.item_station_list_rootLayout,
            R.id.item_station_list_skuLayout,
        )
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.item_station_list_box ->
                    boxClick(item, position)
                R.id.item_station_list_boxLayout ->
                    boxClick(item, position)
                R.id.item_station_list_rootLayout ->
                    if (needH5) {
                        ShopWebActivity.jump(context, WebURL.getShopInfoUrl(item.id, item.supplier_id))
                    } else {
                        ShopInfoActivity.info(context, item.id, item.supplier_id)
                    }
                R.id.item_station_list_skuLayout ->
                    if (item.canEditSku) {
                        // Receives the item and its adapter position; if no callback is set, the
                        // click does nothing.
                        editSku?.invoke(item, position)
                    } else {
                        L.e("该商品无法编辑SKU")
                    }
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, item: StationShopBean, position: Int) {
        with(holder) {
            setImageData(R.id.item_station_list_pic, ElseUtil.formatPic(item.product_cover))
                .setText(R.id.item_station_list_titleTxt, item.product_name)
                .setText(R.id.item_station_list_skuTxt, getFormatSkuStr(item.goodsDetail2?.spec_detail))
                .setText(R.id.item_station_list_priceTxt, getPriceStr(item))
                .setText(R.id.item_station_list_countTxt, "X" + item.number)
                .setGone(R.id.item_station_list_boxLayout, !item.showBox)
                .setGone(R.id.item_station_list_space, item.showBox)
                .setGone(R.id.item_station_list_skuJt, !item.canEditSku)
                .setBoxChecked(R.id.item_station_list_box, item.isSelected)
                .setSelectedState(R.id.item_station_list_rootLayout, item.isSelected)
        }
    }

    //获取 格式化之后的 价格字符串
    private fun getPriceStr(item: StationShopBean): String {
        return if (type == "1") {
            ElseUtil.formatMoney(item.goodsDetail2?.original_price._toDouble())
        } else {
            ElseUtil.formatMoney(item.goodsDetail2?.amount._toDouble())
        }
    }

    private fun boxClick(item: StationShopBean, position: Int) {
        // The flag is flipped on the data item itself, and only this row is redrawn.
        item.isSelected = !item.isSelected
        notifyItemChanged(position)
        //当前商品选中后，判断此时加入购物车的商品是否是所有商品，如果是，则更新全选按钮状态
        boxChange?.invoke(isAllSelected())
        // With 5 items, endIndex is 4, so only a click on the final row fires lastBoxChange.
        val endIndex = getDefItemCount() - 1
        if (position == endIndex) {
            lastBoxChange?.invoke(item.isSelected)
        }
    }

    //获取已经选中的商品列表
    fun getSelectedData(): MutableList<StationShopBean> {
        val list = mutableListOf<StationShopBean>()
        // Returns a new list in adapter order, which is empty when nothing is selected.
        data.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        return list
    }

    //计算价格
    fun getSelectedPrice(): Pair<Double, Double> {
        var originalPrice = 0.0
        var discountPrice = 0.0
        data.forEach {
            if (it.isSelected) {
                // Example: original_price 10.0 and number 3 add 30.0 to originalPrice; with type
                // "1" the same 30.0 goes to discountPrice, otherwise amount 8.0 × 3 = 24.0 is
                // added instead.
                val price = (it.goodsDetail2?.original_price._toDouble()) * it.number
                originalPrice += price
                if (type == "1") {
                    discountPrice += price
                } else {
                    val dPrice = (it.goodsDetail2?.amount._toDouble()) * it.number
                    discountPrice += dPrice
                }
            }
        }
        L.i("计算的价格：originalPrice --- $originalPrice  <<<===>>> discountPrice --- $discountPrice")
        // First is the original total and second the discounted total; both are 0.0 when nothing
        // is selected.
        return originalPrice to discountPrice
    }

    /**
     * Gets the result of isAllSelected after a single toggle, or the requested state after a
     * select-all.
     */
    var boxChange: ((Boolean) -> Unit)? = null
    var lastBoxChange: ((Boolean) -> Unit)? = null

    //全选事件
    fun setSelectedAllOrUnAll(isSelectedAll: Boolean) {
        data.forEach {
            // Only rows that show a box change state; rows with showBox false keep their current
            // selection.
            if (it.showBox) {
                it.isSelected = isSelectedAll
            }
        }
        notifyDataSetChanged()
        boxChange?.invoke(isSelectedAll)
        lastBoxChange?.invoke(isSelectedAll)
    }

    //判断是否 已经全选
    private fun isAllSelected(): Boolean {
        // Checks every row whether or not its box is shown, and an empty list gives true.
        var isSelectedAll = true
        data.forEach {
            if (!it.isSelected)
                isSelectedAll = false
        }
        return isSelectedAll
    }

    //格式化SKU字符
    private fun getFormatSkuStr(str: String?): String {
        return if (str.isNull()) {
            ""
        } else {
            // Removes double quotes and curly braces, so {"color":"red"} becomes color:red.
            str!!.replace("\"", "")
                .replace("\"", "")
                .replace("{", "")
                .replace("}", "")
        }
    }

    //编辑SKU事件
    var editSku: ((StationShopBean, Int) -> Unit)? = null

}
