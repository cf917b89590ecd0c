/*
 * Shows a horizontal, single-selection strip of icon-and-name filter items and reports the user's
 * picks through childItemClick. The private adapter owns the list and keeps the selection in each
 * item's isSelected flag. A tap, a position or a bean matched by name moves that flag and notifies
 * the adapter. Only taps reach childItemClick: setList2Data, changeData2 and autoSetSelectedData
 * change the selection without invoking it.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.SpecialIdBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setSelectedState

class SpecialChildFilter22View : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_special_child_filter, this)

        // The adapter is created here, so rvAdapter is set for the view's whole life and the
        // null-safe calls below reach it.
        this.initRV()
    }

    private lateinit var rv: RecyclerView
    private var rvAdapter: SFilterAdapter? = null

    var childItemClick: ((special_id: SpecialIdBean, position: Int) -> Unit)? = null


    /**
     * Replaces the list, then selects the given position; an out-of-range position such as -1
     * leaves whatever isSelected flags the new items already carry.
     */
    fun setList2Data(list: MutableList<SpecialIdBean>?, position: Int) {
        this.rvAdapter?.setNewInstance(list)

        this.changeData2(position)
    }

    /**
     * Selects the item whose name equals the bean's name; the position the adapter returns is
     * dropped here.
     */
    fun autoSetSelectedData(bean: SpecialIdBean?) {
        this.rvAdapter?.setSelectedDataByNetBean(bean)
    }

    fun changeData2(position: Int) {
        this.rvAdapter?.setSelectedDataByPosition(position)
    }


    fun getList2() = this.rvAdapter?.data


    private fun initRV() {
        this.rvAdapter = SFilterAdapter().also {
            // Forwards each tap after the adapter has already moved the selection.
            it.onItemSelected = { child2, position ->
                this.childItemClick?.invoke(child2, position)
            }
        }

        this.rv = this.findViewById(R.id.sc_rv)
        // Horizontal orientation lays the filter items out in a single scrolling row.
        rv.layoutManager = LinearLayoutManager(this.rv.context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        rv.adapter = this.rvAdapter
    }


    private class SFilterAdapter : RVBaseAdapter<SpecialIdBean>(
        R.layout.item_special_filter2
    ) {

        init {
            // Taps go through itemClick, so the selection changes before the listener fires.
            this.setOnItemClickListener { adapter, view, position ->
                this.itemClick(position)
            }
        }

        override fun bindView(holder: BaseViewHolder, item: SpecialIdBean, position: Int) {
            holder.setText(R.id.item_sf2_titleTxt, item.name)
                .setImageData(
                    R.id.item_sf2_pic,
                    item.icon
                )
                .setSelectedState(
                    R.id.item_sf2_titleTxt,
                    item.isSelected
                )
        }


        /**
         * An index inside the list selects that item as if tapped, but without onItemSelected. The
         * full refresh runs in every case, for example on an empty list with position 0.
         */
        fun setSelectedDataByPosition(position: Int) {
            if (position in 0..this.data.size - 1) {
                this.callItemClick(this.getItem(position), position)
            }
            this.notifyDataSetChanged()
        }

        /**
         * Scans once, keeping the last selected index and the last index whose name matches the
         * bean; a null bean matches items whose name is null. Example: with names A, B, C, B
         * selected and bean C, selectedPosition is 1 and destionation is 2, so C is flagged, B is
         * cleared and 2 is returned.
         */
        fun setSelectedDataByNetBean(bean: SpecialIdBean?): Int {
            var selectedPosition = -1
            var destionation: Int = -1
            this.data.forEachIndexed { index, item ->
                if (item.isSelected) {
                    selectedPosition = index
                }
                if (bean?.name == item.name) {
                    destionation = index
                }
            }

            // Also taken when both are -1, so a bean with no match and no current selection
            // returns -1 here.
            if (destionation == selectedPosition) {
                L.e("SFilterAdapter 相同 ${bean?.name} 对应的下标，不做任何处理...")
                return destionation
            }

            if (destionation == -1) {
                L.e("SFilterAdapter 未找到与 ${bean?.name} 对应的下标")
                return -1
            }

            this.getItem(destionation).also { item ->
                item.isSelected = true
                this.notifyItemChanged(destionation)


                // Clears the old item only when one was selected; with none, only the new row
                // changes.
                if (selectedPosition >= 0) {
                    this.getItem(selectedPosition).also { item ->
                        item.isSelected = false
                        this.notifyItemChanged(selectedPosition)
                    }
                }

            }
            return destionation
        }


        /**
         * Runs even when the tapped item is already selected, so onItemSelected fires on repeated
         * taps too.
         */
        private fun itemClick(position: Int) {
            this.getItem(position).also {
                this.callItemClick(it, position)
                this.onItemSelected?.invoke(it, position)
            }
        }

        /**
         * Clears the item that findSelectedPosition reports before flagging this one, so repeated
         * calls move a single selection rather than adding to it.
         */
        private fun callItemClick(item: SpecialIdBean, position: Int) {
            if (item.isSelected) {
                L.e("SFilterAdapter 已选中，不做任何处理。。。")
            } else {
                val selectedPosition = this.findSelectedPosition()

                if (selectedPosition != -1) {
                    this.getItem(selectedPosition).isSelected = false
                    this.notifyItemChanged(selectedPosition)
                }

                item.isSelected = true
                this.notifyItemChanged(position)
                L.i("SFilterAdapter 已处理。。。")
            }
            L.i("SFilterAdapter callItemClick")
        }


        /**
         * Returns the last flagged index, or -1 when no item is flagged or the list is empty.
         */
        fun findSelectedPosition(): Int {
            var position = -1
            this.data.forEachIndexed { index, item ->
                if (item.isSelected)
                    position = index
            }
            return position
        }

    }


}
