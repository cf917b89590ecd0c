/*
 * Keeps one selected row in a list of CPItemBean categories, using the same tap flow as the other
 * category adapters: the private itemClick moves the isSelected flag, redraws the old and new rows
 * and then calls the public itemClick callback. Data arrives either through setNewInstance, which
 * always selects row 0, or through setNewList, which selects by tCid.
 */
package com.syvedex.shop.adapter.classify

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.CPItemBean
import com.syvedex.shop.content.setSelectedState

/****************
 *三级分类列表适配器
 *
 *
 ****************/
class CPRAdapter : RVBaseAdapter<CPItemBean>(R.layout.item_c_right) {

    var itemClick: ((position:Int,data:CPItemBean)->Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            itemClick(position)
        }
    }

    // 自定义方法 用来被外部调用，实现响应点击事件
    fun setSelectedDataByPosition(position: Int) {
        // Goes through the same path as a tap, so the callback fires unless the row is already
        // selected.
        itemClick(position)
    }

    /**
     * 获取选中的item数据
     */
    fun getSelectedData(): CPItemBean {
        val index = findSelectedPosition()
        return getItem(if (index == -1) 0 else index)
    }

    /**
     * Every load through this override resets the selection to row 0, whatever flags the items
     * carried before.
     */
    override fun setNewInstance(newData: MutableList<CPItemBean>?) {
        newData?.forEachIndexed { index, item ->

            val isSelected = index == 0
            //更新选中状态
            item.isSelected = isSelected
        }
        super.setNewInstance(newData)
    }

    /****************
     * 子分类列表数据
     ****************/
    @SuppressLint("NotifyDataSetChanged")
    fun setNewList(newData: MutableList<CPItemBean>?,tCid:String?) {
        // A null or "-1" tCid selects row 0; otherwise every row with a matching id is flagged.
        newData?.forEachIndexed { index, item ->

            //更新选中状态
            item.isSelected  = if (isNull(tCid)||tCid == "-1"){
                index == 0
            } else{
                item.id == tCid
            }
        }

        var selectedPosition = -1
        newData?.forEachIndexed { index, item ->
            if (item.isSelected) selectedPosition = index
        }
        // Example: tCid "8" with ids "1" and "2" flags nothing, so row 0 is picked.
        if (selectedPosition == -1){
            newData?.firstOrNull()?.isSelected = true
            L.e(" 三级列表 setNewList --->>> tCid:$tCid " +
                    "三级列表未匹配到，现直接选中第0个")
        }

        // Calls the parent directly so the override above does not reset the selection just
        // chosen.
        super.setNewInstance(newData)
    }

    override fun bindView(holder: BaseViewHolder, item: CPItemBean, position: Int) {
        holder.setText(R.id.item_cr_titleTxt,item.category_name)
            .setSelectedState(R.id.item_cr_titleTxt,item.isSelected)
            .setSelectedState(R.id.item_cr_titleTxt,item.isSelected)
    }

    private fun itemClick(position:Int){
        val currentDefCheck = getItem(position)
        // A repeated tap has no effect, so the callback runs only when the selection changes.
        if (currentDefCheck.isSelected){
            L.e("相同状态！")
            //如果当前状态已经选中，直接退出
            return
        }
        // Looked up before the tapped row is flagged, so it is the old selection.
        val defSelectedPosition =  findSelectedPosition()

        currentDefCheck.isSelected = !currentDefCheck.isSelected
        notifyItemChanged(position)

        if (defSelectedPosition != -1) {
            val oldDefCheck = getItem(defSelectedPosition)
            oldDefCheck.isSelected = false
            notifyItemChanged(defSelectedPosition)
        }
        itemClick?.invoke(position, currentDefCheck)
    }

    /**
     * 找到选中item的position
     */
    private fun findSelectedPosition(): Int{
        // The last flagged index wins; returns -1 if no row is flagged.
        var selectPosition = -1
        data.forEachIndexed { index, item ->
            if (item.isSelected){
                selectPosition = index
            }
        }
        return selectPosition

    }

}
