/*
 * Single-choice list of SpecialFilterChildBean rows: a new list arrives with its first row
 * preselected, and taps, index calls or a name match from a SpecialBean move the single isSelected
 * flag. Only rows whose flag flipped are rebound, and taps alone fire onItemSelected, after the
 * flags are set.
 */
package com.syvedex.shop.adapter.special

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.shop.R
import com.syvedex.shop.content.SpecialBean
import com.syvedex.shop.content.SpecialFilterChildBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setSelectedState

/**
 * 功能：筛选二级
 *
 */
@Deprecated("不推荐使用")
class Special2FilterAdapter : RVBaseAdapter<SpecialFilterChildBean>(R.layout.item_special_filter2) {

    init {
        setOnItemClickListener { adapter, view, position ->
            itemClick(position)
        }
    }

    /**
     * 根据传入的坐标选中item
     */
    fun setSelectedDataByPosition(pos: Int) {
        // No onItemSelected callback here. pos must be a valid index.
        callItemClick(getItem(pos),pos)
    }

    /**
     * 通过网络数据 设置选中状态
     * @param data 网络数据
     */
    fun setSelectedDataByNetBean(data:SpecialBean?):Int{
        // One pass finds the last flagged row (oldInd) and the last row whose name equals
        // data?.name (newInd); duplicates resolve to the later row, and both stay -1 on an empty
        // list.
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
        // Equal means already selected, or both -1, which returns -1 with no change.
        if(newInd==oldInd){  //恰好
            return newInd
        }
        if(newInd==-1){
            return -1
        }
        // Example: row 0 selected and row 4 matches; row 4 is flagged and rebound, row 0 cleared
        // and rebound, and 4 is returned.
        this.getItem(newInd).isSelected=true
        notifyItemChanged(newInd)
        if(oldInd>=0){
            getItem(oldInd).isSelected=false
            notifyItemChanged(oldInd)
        }
        return newInd
    }


    override fun setNewInstance(list: MutableList<SpecialFilterChildBean>?) {
        // Flags row 0 and clears the rest before handing the list to the base adapter, so the
        // first bind already shows a selection; a null or empty list leaves nothing selected.
        list?.let {
            val size = it.size
            for (i in 0..(size - 1)) {
                val bean = it[i]
                bean.isSelected=i==0
            }
        }
        super.setNewInstance(list)
    }

    /**
     * The title's selected state is the only sign of selection; pic is bound regardless.
     */
    override fun bindView(holder: BaseViewHolder, item: SpecialFilterChildBean, position: Int) {
        holder.setText(R.id.item_sf2_titleTxt,item.name)
            .setImageData(R.id.item_sf2_pic,item.pic)
            .setSelectedState(R.id.item_sf2_titleTxt,item.isSelected)
    }
    //内部回调
    private fun itemClick(position: Int){
        val item=getItem(position)
        callItemClick(item,position)
        // Fired only from taps and after the flags change, so the listener sees the new selection.
        onItemSelected?.invoke(item,position)
    }
    //回调
    private fun callItemClick(item: SpecialFilterChildBean, position: Int){
        // Re-tapping the selected row does nothing; otherwise the old row is cleared first,
        // keeping at most one flagged.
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
        // Returns the last flagged index, or -1 when none, including an empty list.
        var last = -1
        val size=data.size
        for (i in 0..size-1) {
            if (data[i].isSelected) {
                last = i
            }
        }
        return last
    }

}
