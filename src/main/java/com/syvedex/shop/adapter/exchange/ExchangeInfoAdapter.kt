/*
 * Lets the user pick gifts and their quantities up to a shared total, maxCount, or shows the gifts
 * read-only. Call setExchangeData first, because it sets the mode, preselects gifts, installs the
 * list and reports whether the button may be used. Taps on the checkbox go through boxClick, and
 * counter presses go through the NumView callbacks. Each of these changes isSelected or value on a
 * bean and then calls callChange, which sums the selected values and tells btnCanClick whether
 * that sum equals maxCount exactly.
 */
package com.syvedex.shop.adapter.exchange

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.showToast
import com.syvedex.base.widget.other.NumView
import com.syvedex.shop.R
import com.syvedex.shop.content.ExchangeShopItemBean
import com.syvedex.shop.content.setBoxChecked
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setNumViewForExchange
import com.syvedex.shop.content.setRootAlpha
import com.syvedex.shop.view.home.exchange.EHShopInfoActivity

class ExchangeInfoAdapter : RVBaseAdapter<ExchangeShopItemBean>(R.layout.item_exchange_info) {

    var btnCanClick: ((b: Boolean) -> Unit)? = null
    /**
     * 0 is the selectable mode; any other value binds rows without the checkbox or the counter.
     */
    private var exchangeState = 0

    init {
        addChildClickViewIds(R.id.item_ein_boxLayout, R.id.item_ein_box)
        setOnItemChildClickListener { a, v, p ->
            val item = getItem(p)
            when (v.id) {
                R.id.item_ein_boxLayout -> {
                    boxClick(item, p, false)
                }
                R.id.item_ein_box -> {
                    boxClick(item, p, true)
                }
            }
        }
        setOnItemClickListener { a, v, p ->
            val item = getItem(p)
            EHShopInfoActivity.info(context, item.goodsId)
        }
    }


    /**
     * This is assigned only in mode 0, so in other modes it keeps its earlier value, which is 0 at
     * first.
     */
    internal var maxCount = 0

    //设置数据
    fun setExchangeData(data: List<ExchangeShopItemBean>?, maxCount: Int, state: Int) {
        exchangeState = state
        when (state) {
            0 -> {
                // Only the first gift is preselected, and its current value counts toward the
                // limit right away.
                val b = data?.firstOrNull()
                b?.isSelected = true
                this.maxCount = maxCount
            }
            // Read-only mode takes every gift and keeps the button enabled.
            1 -> {
                data?.forEach { it.isSelected = true }
                btnCanClick?.invoke(true)
            }
        }
        super.setNewInstance(data?.toMutableList())
        // Counted once the new list is in, so the preselected first item counts.
        if (state == 0) callChange()
    }

    override fun bindView(holder: BaseViewHolder, item: ExchangeShopItemBean, p: Int) {
        val view: NumView = holder
                .setRootAlpha(R.id.item_ein_rootLayout, 190)
                .setImageData(R.id.item_ein_pic, item.thum)
                .setText(R.id.item_ein_titleTxt, item.name)
                .setText(R.id.item_ein_specTxt, item.sku)
                .setText(R.id.item_ein_countTxt, "数量:" + item.countPerPart)
                .setNumViewForExchange(R.id.item_ein_numView, item)
        // The minus button never checks the limit; it only recomputes the button state.
        view.setJianClick { b ->
            item.value = b
            callChange()
        }
        view.setAddClick { b ->
            item.value = b
            // The new value is applied first and then the whole sum is checked. For example, with
            // maxCount 3 and selected values 2 and 1, pressing plus on the first makes the sum 4.
            // That is over 3, so the value goes back to 2 and the row is rebound to redraw the
            // counter.
            if (getAllSelectedCount() > maxCount) {
                showToast("您最多可以领取${maxCount}份")
                item.value = b - 1
                notifyItemChanged(p)
            } else {
                callChange()
            }
        }

        when (exchangeState) {
            0 -> {
                holder
                    .setText(R.id.item_ein_maxCountTxt, "最多领取${item.count}份")
                    .setGone(R.id.item_ein_boxLayout, false)
                    .setGone(R.id.item_ein_numView, !item.isSelected)
                    .setBoxChecked(R.id.item_ein_box, item.isSelected)
                    .setGone(R.id.item_ein_countTxt2, item.isSelected)
            }
            else -> {
                holder
                    .setText(R.id.item_ein_maxCountTxt, "X${item.count}")
                    .setGone(R.id.item_ein_boxLayout, true)
                    .setGone(R.id.item_ein_numView, true)
                    .setGone(R.id.item_ein_countTxt2, true)
            }
        }
    }

    /** 商品选择操作  item总数量 */
    private fun boxClick(item: ExchangeShopItemBean, position: Int, isCheckBox: Boolean) {
        if (item.isSelected) {
            // Deselecting resets value to 1, so a gift that is picked again starts at one portion.
            item.value = 1
            item.isSelected = false
            notifyItemChanged(position)
            callChange()
        } else if (getAllSelectedCount() >= maxCount) {
            showToast("您最多可以领取${maxCount}份")
            if (isCheckBox){
                notifyItemChanged(position)
            }
        } else {
            item.isSelected = true
            notifyItemChanged(position)
            callChange()
        }

    }

    //回调操作
    internal fun callChange() {
        val allSelectedCount = getAllSelectedCount()
        // For example, with maxCount 2, a single selection of value 1 gives false and a sum of 2
        // gives true.
        btnCanClick?.invoke(allSelectedCount == maxCount)
    }

    /** 计算已选择item数量 */
    internal fun getAllSelectedCount(): Int {
        var count = 0
        // Unselected beans add nothing, whatever their value.
        data.forEach {
            if (it.isSelected) {
                count += it.value
            }
        }
        return count
    }

    /** 返回选择的商品数据 */
    fun getSelectedData2(): MutableList<ExchangeShopItemBean> {
        val list = mutableListOf<ExchangeShopItemBean>()
        data.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        return list
    }

    /** 返回选择的商品数据 */
    fun getSelectedData(): MutableList<ExchangeShopItemBean> {
        return data.filter { it.isSelected } as MutableList<ExchangeShopItemBean>
    }

}
