/*
 * Drives a single-choice list of SpecialFilterBean rows: taps, index calls and name matches from
 * network data all move one isSelected flag kept on the beans themselves. The previous row is
 * cleared before the new one is marked, and only rows whose flag flipped are rebound with
 * notifyItemChanged. setNewInstance preselects the first row, bindView draws each row from its
 * flag, and only a tap fires onItemSelected.
 */
package com.syvedex.shop.adapter.special

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.shop.R
import com.syvedex.shop.content.SpecialBean
import com.syvedex.shop.content.SpecialFilterBean
import com.syvedex.shop.content.SpecialZXBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setSelectedState

@Deprecated("不推荐使用")
class Special1FilterAdapter : RVBaseAdapter<SpecialFilterBean>(R.layout.item_special_filter1) {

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
     * 通过网络数据 设置选中状态
     * @param data 网络数据
     */
    fun setSelectedDataByNetBean(data:SpecialBean?):Int{
        // One pass sets oldInd to the last flagged row and newInd to the last row whose name
        // equals data?.name, so duplicate names resolve to the later row; both stay -1 on an empty
        // list or no match.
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
        // Equal indexes mean the match is already selected, or that neither exists, in which case
        // -1 comes back with nothing changed.
        if(newInd==oldInd){  //恰好
            return newInd
        }
        if(newInd==-1){
            return -1
        }
        // Example: row 2 selected and row 5 matches; row 5 is flagged and rebound, row 2 cleared
        // and rebound, and 5 is returned.
        this.getItem(newInd).isSelected=true
        notifyItemChanged(newInd)
        if(oldInd>=0){
            getItem(oldInd).isSelected=false
            notifyItemChanged(oldInd)
        }
        return newInd
    }

    /**
     * Same scan and swap as setSelectedDataByNetBean, matched against a SpecialZXBean name.
     */
    fun setSelectedDataByNetZxBean(data: SpecialZXBean?):Int{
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
        if(newInd==oldInd){  //恰好
            return newInd
        }
        if(newInd==-1){
            return -1
        }
        this.getItem(newInd).isSelected=true
        notifyItemChanged(newInd)
        if(oldInd>=0){
            getItem(oldInd).isSelected=false
            notifyItemChanged(oldInd)
        }
        return newInd
    }

    override fun setNewInstance(list: MutableList<SpecialFilterBean>?) {

        // Only the first bean is marked; the others are cleared. An
        // empty or null list selects nothing.
        list?.forEachIndexed { i, bean ->
            bean.isSelected = i == 0
        }
        super.setNewInstance(list)

    }

    /**
     * A selected row shows pic1 and hides pic2, an unselected row the reverse; the title and root
     * layout carry the same selected state.
     */
    override fun bindView(holder: BaseViewHolder, item: SpecialFilterBean, position: Int) {
        holder.setText(R.id.item_sf1_titleTxt,item.name)
            .setImageData(R.id.item_sf1_pic1,item.pic1,10)
            .setImageData(R.id.item_sf1_pic2,item.pic2,10)
            .setGone(R.id.item_sf1_pic1,!item.isSelected)
            .setGone(R.id.item_sf1_pic2,item.isSelected)
            .setSelectedState(R.id.item_sf1_titleTxt,item.isSelected)
            .setSelectedState(R.id.item_sf1_rootLayout,item.isSelected)
    }
    //内部回调
    private fun itemClick( position: Int){
        val item=getItem(position)
        callItemClick(item,position)
        // Runs after the flags change, so a listener reading the adapter already sees the new
        // selection.
        onItemSelected?.invoke(item,position)
    }
    //回调
    private fun callItemClick(item: SpecialFilterBean, position: Int){
        // Tapping the already selected row does nothing; otherwise the old row is cleared first so
        // at most one stays flagged.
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
        // Returns the highest flagged index, or -1 when none is flagged; for an empty list the
        // range 0..-1 has no steps.
        var last = -1
        var size=data.size
        for (i in 0..(size-1)) {
            if (data[i].isSelected) {
                last = i
            }
        }
        return last
    }
}
