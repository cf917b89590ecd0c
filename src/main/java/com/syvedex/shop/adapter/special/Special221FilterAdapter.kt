/*
 * Keeps one selected row among SpecialIdBean items: a tap or setSelectedDataByPosition clears the
 * row that findSelectedPosition reports and flags the new one, rebinding just those two rows. Only
 * a tap fires onItemSelected, after the flags are updated.
 */
package com.syvedex.shop.adapter.special

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.shop.R
import com.syvedex.shop.content.SpecialIdBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setSelectedState

/**
 * 功能：二级筛选数据第一个
 */
class Special221FilterAdapter: RVBaseAdapter<SpecialIdBean>(R.layout.item_special_filter1) {

    init {
        setOnItemClickListener { adapter, view, position ->
            itemClick(position)
        }
    }

    /**
     * 根据传入的坐标选中item
     */
    fun setSelectedDataByPosition(pos: Int) {
        // Unlike a tap, this does not fire onItemSelected. pos must be a valid index.
        callItemClick(getItem(pos),pos)
    }

    /**
     * icon1 shows while the row is unselected and icon2 once it is selected; title and root layout
     * follow the flag.
     */
    override fun bindView(holder: BaseViewHolder, item: SpecialIdBean, position: Int) {
        holder.setText(R.id.item_sf1_titleTxt,item.name)
            .setImageData(R.id.item_sf1_pic1,item.icon1,10)
            .setImageData(R.id.item_sf1_pic2,item.icon2,10)
            .setGone(R.id.item_sf1_pic1,item.isSelected)
            .setGone(R.id.item_sf1_pic2,!item.isSelected)
            .setSelectedState(R.id.item_sf1_titleTxt,item.isSelected)
            .setSelectedState(R.id.item_sf1_rootLayout,item.isSelected)
    }
    //内部回调
    private fun itemClick( position: Int){
        val item=getItem(position)
        callItemClick(item,position)
        // Fired after the selection change, so the listener sees the updated flags.
        onItemSelected?.invoke(item,position)
    }
    //回调
    private fun callItemClick(item: SpecialIdBean, position: Int){
        // An already selected row is left alone, so repeated taps cause no rebinds.
        if(item.isSelected.not()){
            val last =findSelectedPosition()
            if (last != -1) {
                this.getItem(last).isSelected = false
                notifyItemChanged(last)
            }
            item.isSelected = true
            notifyItemChanged(position)
        }
    }
    //先遍历找出上一个选中的数据
    fun findSelectedPosition():Int{
        // Returns the last flagged index, or -1 when nothing is selected or the list is empty.
        var last = -1
        val size=data.size
        for (i in 0 until  size) {
            if (data[i].isSelected) {
                last = i
            }
        }
        return last
    }
}
