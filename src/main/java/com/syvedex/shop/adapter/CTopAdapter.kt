/*
 * Renders brand tabs with single selection, stored as each item's isSelected flag rather than as a
 * separate index. A tap (onItemClick) or a call to setSelectedData clears the previous flag,
 * refreshes both rows and reports the new item through itemClick. findSelectedPosition scans the
 * list to recover the current choice. setNewInstance preselects the first item so that a new list
 * starts with a selection.
 */
package com.syvedex.shop.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setSelectedState

class CTopAdapter : RVBaseAdapter<CBrandItemBean>(R.layout.item_c_top) {

    /**
     * Receives the newly selected item and its position; it is not called when a tap hits the item
     * that is already selected.
     */
    var itemClick: ((CBrandItemBean, Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    /**
     * Only the first item's flag is set, and flags that are already true on other items are left
     * as they are.
     */
    override fun setNewInstance(list: MutableList<CBrandItemBean>?) {
        if (!list.isNullOrEmpty()) {
            val topShopData = list.first()
            topShopData.isSelected = true
        }
        super.setNewInstance(list)
    }

    override fun bindView(holder: BaseViewHolder, item: CBrandItemBean, position: Int) {
        // An empty path is used when the icon isNull; otherwise the icon name is appended to a
        // fixed base address.
        val picPath = if (item.icon.isNull()) "" else "https://cdn.shop.example/${item.icon}"
        holder.setText(R.id.item_ct_titleTxt, item.name)
            .setSelectedState(R.id.item_ct_titleTxt, item.isSelected)
            .setImageData(R.id.item_ct_pic2, picPath)
            .setGone(R.id.item_ct_pic2, false)
            .setGone(R.id.item_ct_pic, true)
    }

    /**
     * Clears the current selection without calling itemClick, so afterwards no item is selected.
     */
    fun removeSelectedState() {
        val oldPosition = findSelectedPosition()
        if (oldPosition != -1) {
            val singleData = getItem(oldPosition)
            singleData.isSelected = false
            notifyItemChanged(oldPosition)
        }
    }

    /**
     * For example, ids [5, 8, 9] with bean id 8 give position 1, and an id found nowhere gives 0.
     * On an empty list it returns -1 without calling itemClick; otherwise itemClick fires even
     * when that position was already selected.
     */
    fun setSelectedData(bean: CBrandItemBean?): Int {
        if (data.isEmpty()) {
            return -1
        }
        var newPosition = -1
        data.forEachIndexed { index, shopTypeData ->
            if (shopTypeData.id == bean?.id) {
                newPosition = index
            }
        }
        // Falls back to the first item when no item has the same id
        if (newPosition == -1) {
            L.e("推荐品牌 adapter 未找到与${bean?.name}-${bean?.id}相同的值，自动选中第0个")
            newPosition = 0
        }
        // This is read before the new flag is set, so it finds the old selection and not the newly
        // marked item.
        val findPosition = findSelectedPosition()
        data[newPosition].isSelected = true
        notifyItemChanged(newPosition)

        if (findPosition != -1) {
            if (findPosition != newPosition) {
                data[findPosition].isSelected = false
                notifyItemChanged(findPosition)
            }
        }

        itemClick?.invoke(getItem(newPosition), newPosition)
        return newPosition
    }

    fun getSelectedData(): CBrandItemBean? {
        val findPosition = findSelectedPosition()
        return if (findPosition == -1) {
            null
        } else {
            getItem(findPosition)
        }
    }

    private fun onItemClick(position: Int) {
        val singleData = getItem(position)
        // A tap on the selected item is ignored, so a tap can never leave the list with no
        // selection.
        if (singleData.isSelected) {
            L.e("相同状态！")
            return
        }
        val oldPosition = findSelectedPosition()
        singleData.isSelected = !singleData.isSelected
        notifyItemChanged(position)
        if (oldPosition != -1) {
            val data = getItem(oldPosition)
            data.isSelected = false
            notifyItemChanged(oldPosition)
        }
        itemClick?.invoke(singleData, position)
    }

    /**
     * Returns the last flagged index, or -1 when none is flagged; for example, flags [false, true,
     * true] give 2.
     */
    private fun findSelectedPosition(): Int {
        var positionSelected = -1
        data.forEachIndexed { index, item ->
            if (item.isSelected) {
                positionSelected = index
            }
        }
        return positionSelected
    }
}
