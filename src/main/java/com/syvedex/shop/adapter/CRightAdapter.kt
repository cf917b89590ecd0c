/*
 * Works like CLeftAdapter, with the item_c_right layout and its own sample list of eleven entries,
 * the first one already selected. setSelectedDataByPosition selects a row through the same path as
 * a tap, so the callback fires for it as well. getSelectedData returns the bean found by the
 * selection scan.
 */
package com.syvedex.shop.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.CLeftBean
import com.syvedex.shop.content.setSelectedState

class CRightAdapter :RVBaseAdapter<CLeftBean>(R.layout.item_c_right){

    init {
        setOnItemClickListener { _, _, position ->
            itemClick(position)
        }
    }

    fun setTestData(){
        val data = ArrayList<CLeftBean>().apply {
            add(CLeftBean(title = "降落伞", isSelected = true))
            for (i in 1 until 11){
                add(CLeftBean(title = "干粉灭火器$i"))
            }
        }
        super.setNewInstance(data)
    }

    override fun bindView(holder: BaseViewHolder, item: CLeftBean, position: Int) {
        holder.setText(R.id.item_cr_titleTxt,item.title).setSelectedState(R.id.item_cr_titleTxt,item.isSelected)
            .setSelectedState(R.id.item_cr_titleTxt,item.isSelected)
    }

    /**
     *  选中状态
     * */
    fun setSelectedDataByPosition(position: Int){
        // If the row is already selected, nothing happens and no callback fires.
        itemClick(position)
    }

    /**
     * This returns null when no row is flagged; otherwise it returns the last flagged row.
     */
    fun getSelectedData():CLeftBean?{
        val index = findSelectedPosition()
        if(index == -1){
            return null
        }
        return getItem(index)
    }


    var itemClick:((position: Int,item: CLeftBean)->Unit)? = null


    private fun itemClick(position: Int){
        val item = getItem(position)
        if(item.isSelected){
            L.e("相同状态！")
            return
        }
        // The old row is captured first, so the later reset cannot clear the row that was just
        // tapped.
        val selectedPosition = findSelectedPosition()

        item.isSelected = !item.isSelected
        notifyItemChanged(position)

        if(selectedPosition != -1){
            getItem(selectedPosition).isSelected = false
            notifyItemChanged(selectedPosition)
        }

        itemClick?.invoke(position,item)
    }

    /**
     * The scan covers every row and ends with the highest flagged index, or -1.
     */
    private fun findSelectedPosition():Int{

        var index = -1
        for(i in data.indices){
            val data = data[i]
            if(data.isSelected){
                index = i
            }
        }
        return index
    }

}
