/*
 * Shows a partial-shadow popup that lists CPItemBean tags in a flowing tag layout and reports a
 * newly tapped tag to its owner. The list, the preselected item and pageState are fixed when the
 * popup is constructed and applied once in onCreate. onCreate builds the adapter, wires its click
 * callback and then loads the data. Tapping an unselected tag moves the single selection to it,
 * calls itemTagClick and dismisses the popup; tapping the current tag does nothing.
 */
package com.syvedex.shop.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.autoSet
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.other.TagLayoutManager
import com.syvedex.shop.R
import com.syvedex.shop.content.CPItemBean
import com.syvedex.shop.content.findClick
import com.syvedex.shop.content.setSelectedState

class ClassifyTagPop(context: Context, private var list:List<CPItemBean>?, private var selectedItem:CPItemBean? = null,
                     private var pageState:Int = 0) : PartShadowPopupView(context) {

    private var tagAdapter:ClassifyTagAdapter? = null

    var itemTagClick:((position:Int,CPItemBean)->Unit)? = null

    override fun onCreate() {
        findClick(R.id.pop_classify_tag_closePic) { dismiss() }
        findClick(R.id.pop_classify_tag_bg) { dismiss() }
        this.findViewById<View>(R.id.pop_classify_tag_space).autoSet(pageState == 0)
        tagAdapter = ClassifyTagAdapter().apply {
            itemClick = { position, itemData ->
                itemTagClick?.invoke(position, itemData)
                dismiss()
            }
        }
        this.findViewById<RecyclerView>(R.id.pop_classify_tag_rv).apply {
            layoutManager = TagLayoutManager().apply { setAutoMeasureEnabled(true) }
            adapter = tagAdapter
        }
        tagAdapter?.setListData(list, selectedItem)
    }

    override fun getImplLayoutId(): Int=R.layout.pop_classify_tag

    class ClassifyTagAdapter:RVBaseAdapter<CPItemBean>(R.layout.item_classify_tag) {

        init {
            setOnItemClickListener { _, _, position -> itemClick(position) }
        }

        var itemClick:((position:Int,CPItemBean)->Unit)? = null

        fun setListData(list:List<CPItemBean>?, selectedItem: CPItemBean? = null){

            // When selectedItem is null, the flags already on the beans are kept; otherwise only
            // the beans equal to it become selected. toMutableList copies the list but not the
            // beans, so these flags stay on the caller's objects after the popup closes.
            selectedItem?.let { item -> list?.forEach { it.isSelected = (it == item) } }

            super.setNewInstance(list?.toMutableList())
        }

        override fun bindView(holder: BaseViewHolder, item: CPItemBean, position: Int) {
            holder.setText(R.id.item_c_tagTitleTxt, item.category_name)
                .setSelectedState(R.id.item_c_tagTitleTxt, item.isSelected)
        }

        private fun itemClick(position: Int){
            val item = getItem(position)
            // Re-tapping the selected tag returns here, so neither the callback nor dismiss runs
            // and the popup stays open.
            if (item.isSelected) {
                L.e("相同状态！")
                return
            }
            // This is looked up before the tapped item is flagged, because the scan keeps the last
            // match and afterwards could return the new position. For example, with 2 selected and
            // 5 tapped, index 2 is found, 5 is set, 2 is cleared, and then callback(5, item) runs.
            val selectedIndex = findSelectedPosition()

            item.isSelected = !item.isSelected
            notifyItemChanged(position)

            if (selectedIndex != -1) {
                getItem(selectedIndex).isSelected = false
                notifyItemChanged(selectedIndex)
            }

            itemClick?.invoke(position, item)
        }

        // Returns the last selected position, or -1 when none is selected
        private fun findSelectedPosition():Int {
            var selectedIndex = -1
            data.forEachIndexed { index, item ->
                if (item.isSelected) {
                    selectedIndex = index
                }
            }
            return selectedIndex
        }

    }

}
