/*
 * Lists CLeftBean titles with the item_c_left layout and keeps one selected row. An item click
 * goes to the private itemClick, which ignores a tap on the selected row, flags the tapped row,
 * clears and refreshes the old one, and then calls the public itemClick callback. setTestData
 * loads a sample list with its first entry already selected.
 */
package com.syvedex.shop.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.CLeftBean
import com.syvedex.shop.content.setSelectedState
import com.syvedex.shop.content.setTextStyle

class CLeftAdapter :RVBaseAdapter<CLeftBean>(R.layout.item_c_left) {

    init {
        setOnItemClickListener { _, _, position ->
            itemClick(position)
        }
    }

    fun setTestData(){
        val data = ArrayList<CLeftBean>().apply {
            add(CLeftBean(title = "降落伞", isSelected = true))
            for (i in 1 until 5){
                add(CLeftBean(title = "火灾报警控制装置$i"))
            }
        }
        super.setNewInstance(data)
    }

    override fun bindView(holder: BaseViewHolder, item: CLeftBean, position: Int) {
        // The bold style and the selected state of the title both follow isSelected.
        holder.setText(R.id.item_cl_titleTxt,item.title).setTextStyle(R.id.item_cl_titleTxt,item.isSelected)
            .setSelectedState(R.id.item_cl_titleTxt,item.isSelected)
    }

    var itemClick:((position: Int,item: CLeftBean)->Unit)? = null

    private fun itemClick(position: Int){
        val item = getItem(position)
        if(item.isSelected){
            L.e("相同状态！")
            return
        }
        // The old row is found before the flag flips, so the scan cannot return the tapped row.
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
     * The last selected row wins, and -1 means no row is selected.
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
