/*
 * Keeps one selected row in a list of CPItemBean categories and hands out each row's sonList for
 * the next list down. setNewList loads data and picks the selection from sCid, falling back to the
 * first row. A tap goes through the private itemClick, which moves the isSelected flag, redraws
 * only the two changed rows and then calls the public itemClick callback. The getChild methods
 * read the selection or an id and return a child list that always starts with an entry whose id is
 * "-1", which checkList adds when it is missing.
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
import com.syvedex.shop.content.setTextStyle

/****************
 *二级分类列表适配器
 *
 *
 ****************/
class CPLAdapter : RVBaseAdapter<CPItemBean>(R.layout.item_c_left) {

    /**
     * Set by the caller; it receives the position and row after the selection has moved, and is
     * not called when the row already selected is tapped again.
     */
    var itemClick: ((position:Int,data:CPItemBean)->Unit)? = null

    init {
        // Inside this lambda the call resolves to the private itemClick(Int), because the nullable
        // property of the same name can only be called with ?.invoke.
        setOnItemClickListener { _, _, position ->
            itemClick(position)
        }
    }

    /****************
     * 子分类列表数据
     ****************/
    @SuppressLint("NotifyDataSetChanged")
    fun setNewList(newData: MutableList<CPItemBean>?,sCid:String?) {
        // Treats the list as unchanged when the size, first row and last row compare equal. With
        // newData null the sizes differ (null against an Int), and two empty lists pass this
        // check.
        if (newData?.size == getDefItemCount()
            &&newData.firstOrNull() == this.data.firstOrNull()&&newData.lastOrNull() == this.data.lastOrNull()){
            //如果新数据和旧数据一样，就只更新选中状态
            L.e("二级列表 setNewList --->>> " +
                    "新的二级列表数据与旧的二级列表数据完全相同")
            // In this path only rows whose id equals sCid are selected, so a null, "-1" or
            // unmatched sCid leaves no row selected.
            data.forEach {
                it.isSelected = sCid == it.id
            }
            notifyDataSetChanged()
            return
        }
        // A null or "-1" sCid selects row 0; otherwise every row with a matching id is flagged.
        newData?.forEachIndexed { index, item ->

            //更新选中状态
            item.isSelected  = if (isNull(sCid)||sCid == "-1"){
                index == 0
            } else{
                item.id == sCid
            }
        }

        var selectedPosition = -1
        newData?.forEachIndexed { index, item ->
            if (item.isSelected) selectedPosition = index
        }
        // Example: sCid "7" with ids "3" and "5" flags nothing, so row 0 is selected here.
        if (selectedPosition == -1){
            newData?.firstOrNull()?.isSelected = true
            L.e("二级列表 setNewList --->>> sCid:$sCid " +
                    "二级列表未匹配到，现直接选中第0个")
        }

        super.setNewInstance(newData)
    }

    override fun bindView(holder: BaseViewHolder, item: CPItemBean, position: Int) {
        holder.setText(R.id.item_cl_titleTxt,item.category_name)
            .setTextStyle(R.id.item_cl_titleTxt, item.isSelected)
            .setSelectedState(R.id.item_cl_titleTxt,item.isSelected)
    }

    /**
     * 获取选中的item数据
     */
    fun getSelectedData(): CPItemBean {
        // An index of -1 means no row is flagged, and row 0 is returned instead.
        val index = findSelectedPosition()
        return getItem(if (index == -1) 0 else index)
    }

    private fun itemClick(position:Int){

        val currentDefCheck = getItem(position)
        // Returning here keeps a second tap from clearing the only selection and from firing the
        // callback again.
        if (currentDefCheck.isSelected){
            L.e("相同状态！")
            //如果当前状态已经选中，直接退出
            return
        }

        // Read before the tapped row is flagged, so it finds the old selection and not the new
        // one.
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
        // Keeps the last flagged index, so when several rows are flagged the highest index wins.
        var selectPosition = -1
        data.forEachIndexed { index, item ->
            if (item.isSelected){
                selectPosition = index
            }
        }
        return selectPosition

    }

    /**
     * 根据当前选中的分类下标获取sonList的数据
     */
    fun getChild3ListData(position: Int): MutableList<CPItemBean> {
        val selectedPosition = findSelectedPosition()
        // The selection only decides this fallback; otherwise the row at the given position is
        // used, whether or not it is the selected one.
        if (selectedPosition == -1){
            L.e("二级列表未有选中的下标，现直接返回第0个 sonList")
            return getItem(0).sonList.checkList()
        }
        return getItem(position).sonList.checkList()
    }

    /**
     * 根据当前选中的分类下标ID获取sonList的数据
     */
    fun getChild2ListDataBySCid(sCid:String?): MutableList<CPItemBean> {
        if (isNull(sCid)||sCid == "-1"){
            L.e("二级列表未有选中的ID，现直接返回二级列表第0个 sonList")
            return getItem(0).sonList.checkList()
        }else{
            val selectedPosition = findSelectedBySCid(sCid)
            if (selectedPosition == -1){
                L.e("二级列表未有选中的ID:$sCid，现直接返回二级列表第0个 sonList")
                return getItem(0).sonList.checkList()
            }
            return getItem(selectedPosition).sonList.checkList()
        }
    }

    /**
     * Example: a sonList with ids "4" and "9" becomes "-1", "4", "9" by inserting into that same
     * list, so the row keeps the entry and later calls find "-1" first and add nothing. A null or
     * empty sonList gives a new one-item list.
     */
    private fun MutableList<CPItemBean>?.checkList():MutableList<CPItemBean>{

        return if (isNullOrEmpty()){
            //子分类项为空时，添加全部项
            mutableListOf<CPItemBean>().apply {
                add(CPItemBean("全部", "-1"))
            }
        }else if (get(0).id != "-1"){
            //子分类表中第0项不是全部的话，就添加
            add(0,CPItemBean("全部", "-1"))
            this
        } else this
    }

    /**
     * 根据分类ID找到对应item的position
     */
    private fun findSelectedBySCid(sCid: String?): Int{
        // The last row with this id wins; returns -1 if no row has it.
        var selectPosition = -1
        data.forEachIndexed { index, item ->
            if (sCid == item.id){
                selectPosition = index
            }
        }
        return selectPosition


    }

}
