/*
 * Holds the top list of CPItemBean categories, each with an icon and a sonList of child
 * categories, and keeps one row selected. setNewList and setCheckedData pick the selection from
 * fCid, with a fallback to row 0. A tap goes through the private itemClick, which refuses rows
 * without children, moves the flag, redraws the two changed rows and calls the public itemClick
 * callback. getChild2ListData and getChild2ListDataByFCid return a row's sonList as stored,
 * possibly null, for the caller to show in the next list.
 */
package com.syvedex.shop.adapter.classify

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.CPItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setSelectedState

/****************
 *一级分类列表适配器
 *
 *
 ****************/
class CPTAdapter : RVBaseAdapter<CPItemBean>(R.layout.item_c_top) {

    /**
     * Called only after the selection has moved to a row that has children.
     */
    var itemClick: ((position:Int,data:CPItemBean)->Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            itemClick(position)
        }
    }

    /****************
     * 主分类列表数据
     ****************/
    @SuppressLint("NotifyDataSetChanged")
    fun setNewList(newData: MutableList<CPItemBean>?,fCid:String?) {

        // A null or "-1" fCid selects row 0; otherwise every row with a matching id is flagged.
        newData?.forEachIndexed { index, item ->

            //更新选中状态
            item.isSelected  = if (isNull(fCid)||fCid == "-1"){
                index == 0
            } else{
                item.id == fCid
            }
        }

        var selectedPosition = -1
        newData?.forEachIndexed { index, item ->
            if (item.isSelected) selectedPosition = index
        }
        // Example: fCid "12" with ids "1" and "2" flags nothing, so row 0 is selected.
        if (selectedPosition == -1){
            newData?.getOrNull(0)?.isSelected = true
            L.e(" 一级列表 setNewList --->>> fCid:$fCid " +
                    "一级列表未匹配到，现直接选中第0个")
        }

        super.setNewInstance(newData)
    }

    override fun bindView(holder: BaseViewHolder, item: CPItemBean, position: Int) {
        holder.setText(R.id.item_ct_titleTxt,item.category_name)
            .setImageData(R.id.item_ct_pic,  "https://cdn.shop-app.example/"+item.icon)
            .setSelectedState(R.id.item_ct_titleTxt,item.isSelected)
    }

    /**
     * 获取选中的item数据
     */
    fun getSelectedData(): CPItemBean {
        val index = findSelectedPosition()
        return getItem(if (index == -1) 0 else index)
    }

    private fun itemClick(position:Int){

        val currentDefCheck = getItem(position)

        // Checked before the selected test, so a row with a null or empty sonList shows a toast
        // and never becomes selected or reaches the callback.
        if (currentDefCheck.sonList.isNullOrEmpty()){
            L.e("二级列表 sonList isNull...")
            "暂无数据！".showToast()
            return
        }

        if (currentDefCheck.isSelected){
            L.e("相同状态！")
            //如果当前状态已经选中，直接退出
            return
        }

        // Read before the tapped row is flagged, so it points at the old selection.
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
    fun findSelectedPosition(): Int{
        // The last flagged index wins; returns -1 if no row is flagged. This one is public, unlike
        // the matching methods in the other two adapters.
        var selectPosition = -1
        data.forEachIndexed { index, item ->
            if (item.isSelected){
                selectPosition = index
            }
        }
        return selectPosition

    }

    /**
     * 根据当前选中的分类下标获取child2List的数据
     */
    fun getChild2ListData(position: Int): MutableList<CPItemBean>? {
        val selectedPosition = findSelectedPosition()
        // The selection only decides this fallback; otherwise the row at the given position is
        // used.
        if (selectedPosition == -1){
            L.e("一级列表未有选中的下标，现直接返回一级列表中第0个 sonList")
            return getItem(0).sonList
        }
        return getItem(position).sonList
    }

    /**
     * 根据当前选中的分类ID设置选中
     */
    fun setCheckedData(fCid:String?){
        // Rewrites the flags on the current data in place instead of loading a new list, then
        // redraws every row.
        data.forEachIndexed { index, item ->
            //更新选中状态
            item.isSelected  = if (isNull(fCid)||fCid == "-1"){
                index == 0
            } else{
                fCid == item.id
            }
        }
        val selectedPosition = findSelectedPosition()
        // Example: fCid "12" with ids "1" and "2" flags nothing, so row 0 is flagged.
        if (selectedPosition == -1){
            data[0].isSelected = true
            L.e( "setCheckedData --->>> fCid:$fCid " +
                    "一级列表未匹配到，现直接选中第0个")
        }
        notifyDataSetChanged()
    }

    /**
     * 根据当前选中的分类下标ID获取sonList的数据
     */
    fun getChild2ListDataByFCid(fCid:String?): MutableList<CPItemBean>? {
        // A null or "-1" fCid falls back to row 0's sonList, and so does an id that no row has.
        if (isNull(fCid)||fCid == "-1"){
            L.e("一级列表未有选中的ID，现直接返回一级列表中第0个 sonList")
            return getItem(0).sonList
        }else{
            val selectedPosition = findSelectedByFCid(fCid)
            if (selectedPosition == -1){
                L.e("一级列表未有选中的ID:$fCid，现直接返回一级列表中第0个 sonList")
                return getItem(0).sonList
            }
            return getItem(selectedPosition).sonList
        }
    }

    /**
     * 根据分类ID找到对应item的position
     */
    private fun findSelectedByFCid(fCid: String?): Int{
        // The last row with this id wins; returns -1 if no row has it.
        var selectPosition = -1
        data.forEachIndexed { index, item ->
            if (fCid == item.id){
                selectPosition = index
            }
        }
        return selectPosition


    }


}
