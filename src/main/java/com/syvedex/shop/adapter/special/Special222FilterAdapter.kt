/*
 * Single-choice adapter for SpecialIdBean rows in the second filter layout, selected by tap, by
 * index, or by matching a network bean's name. Each path flips isSelected on at most two rows, the
 * new choice and the previous one, and tag is only prefixed to log lines.
 * setSelectedDataByPosition also forces a full rebind, while only taps fire onItemSelected.
 */
package com.syvedex.shop.adapter.special

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.SpecialIdBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setSelectedState

/**
 * 功能：二级筛选数据第一个
 */
class Special222FilterAdapter(private var tag:String=""): RVBaseAdapter<SpecialIdBean>(R.layout.item_special_filter2) {

    init {
        setOnItemClickListener { adapter, view, position ->
            itemClick(position)
        }
    }

    /**
     * 根据传入的坐标选中item
     */
    fun setSelectedDataByPosition(pos: Int) {
        callItemClick(getItem(pos),pos)
        // Rebinds every row on top of the per-item updates. onItemSelected is not fired.
        notifyDataSetChanged()
    }

    /**
     * 通过网络数据 设置选中状态
     * @param data 网络数据
     */
    fun setSelectedDataByNetBean(data:SpecialIdBean?): Int {
        // oldInd ends as the last flagged row and newInd as the last row named like data?.name;
        // both stay -1 on an empty list or no match.
        var newInd=-1
        var oldInd=-1
        var size=this.data.size
        for (i in 0..(size-1)){
            val bean=this.data[i]
            if(bean.isSelected){
                oldInd=i
            }
            if(data?.name==bean.name){
                newInd=i
            }
        }
        // Also taken when neither index exists, so a missing name with nothing selected logs here
        // and returns -1.
        if(newInd==oldInd){  //恰好
            L.e("$tag Special222FilterAdapter 相同 ${data?.name} 对应的下标，不做任何处理...")
            return newInd
        }
        if(newInd==-1){
            L.e("$tag Special222FilterAdapter 未找到与 ${data?.name} 对应的下标")
            return newInd
        }
        // Example: row 1 selected and row 3 matches; row 3 is flagged and rebound, then row 1
        // cleared and rebound, returning 3.
        this.getItem(newInd).isSelected=true
        notifyItemChanged(newInd)
        if(oldInd>=0){
            getItem(oldInd).isSelected=false
            notifyItemChanged(oldInd)
        }
        return newInd
    }

    /**
     * Only the title's selected state shows the flag; the icon is bound the same either way.
     */
    override fun bindView(holder: BaseViewHolder, item: SpecialIdBean, position: Int) {
        holder.setText(R.id.item_sf2_titleTxt,item.name)
            .setImageData(R.id.item_sf2_pic,item.icon)
            .setSelectedState(R.id.item_sf2_titleTxt,item.isSelected)
    }
    //内部回调
    private fun itemClick( position: Int){
        val item=getItem(position)
        callItemClick(item,position)
        // Invoked after callItemClick, so the listener reads the new selection.
        onItemSelected?.invoke(item,position)
    }
    //回调
    private fun callItemClick(item: SpecialIdBean, position: Int){
        // Selecting the current row only logs; the final call log runs in both branches.
        if(item.isSelected){
            L.e("$tag Special2FilterAdapter 已选中，不做任何处理。。。")
        }else{
            val last =findSelectedPosition()
            if (last != -1) {
                this.getItem(last).isSelected = false
                notifyItemChanged(last)
            }
            item.isSelected = true
            notifyItemChanged(position)
        }
        L.i("$tag callItemClick")
    }
    //先遍历找出上一个选中的数据
    fun findSelectedPosition():Int{
        // Highest flagged index, or -1 when nothing is flagged.
        var last = -1
        val size=data.size
        for (i in 0 until size) {
            if (data[i].isSelected) {
                last = i
            }
        }
        return last
    }
}
