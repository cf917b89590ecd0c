/*
 * Partial-shadow popup that lists ShopSelectPopBean options for a single choice and reports the
 * outcome through priceAreaClick. onCreate wires the reset and confirm buttons, builds a
 * SelectAdapter, caps the list height and loads the data with the initial selection. The selection
 * lives only in each bean's isSelected flag, which SelectAdapter reads back by scanning its data
 * for the last flagged item. Reset reports (true, null), and confirm reports (false, the selected
 * bean), both then dismissing; confirm instead stays open with a toast when nothing is selected.
 */
package com.syvedex.shop.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend.click
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.showToast
import com.syvedex.shop.R
import com.syvedex.shop.content.ShopSelectPopBean
import com.syvedex.shop.content.setSelectedState

open class PriceAreaSelectPop(
    context: Context,
    private val list: List<ShopSelectPopBean>,
    private var selectedBean: ShopSelectPopBean? = null,
    protected var pageState: Int = 0
) : PartShadowPopupView(context) {

    private var selectAdapter: SelectAdapter? = null
    var priceAreaClick: ((isRest: Boolean, selectBean: ShopSelectPopBean?) -> Unit)? = null
    /**
     * On the JVM the setter is renamed to setPriceAreaClickFun so that it does not clash with the
     * setPriceAreaClick setter generated for the var property, which has the same signature.
     */
    @JvmName("setPriceAreaClickFun")
    fun setPriceAreaClick(priceAreaClick: (isRest: Boolean, selectBean: ShopSelectPopBean?) -> Unit) { this.priceAreaClick = priceAreaClick }

    //界面总占比
    open fun getRVHeight(): Int {
        // This is half of the second value from getDdisplay. Subclasses can override it to change
        // the height cap that onCreate applies to the list.
        return context.getDdisplay()[1] / 2
    }

    override fun onCreate() {

        findViewById<View>(R.id.pop_shop_selectedRestBtn).click {
            selectAdapter?.resetAll()
            // Reset reports isRest = true with a null bean whether or not anything was selected
            // before.
            priceAreaClick?.invoke(true, null)
            dismiss()
        }

        findViewById<View>(R.id.pop_shop_selectedDownBtn).apply {
            // The confirm button is drawn in its selected state from the start.
            isSelected = true
        }.click {
            val selectedData = selectAdapter?.getSelectedData()
            if (selectedData == null) {
                showToast("未选中任务值")
                return@click
            }
            priceAreaClick?.invoke(false, selectedData)
            dismiss()
        }

        selectAdapter = SelectAdapter()

        findViewById<RecyclerView>(R.id.pop_shop_selectedRV).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = selectAdapter
            //总高度超过界面高度的一半时限制列表高度
            val totalHeight = dip2px(50f) * (list.size ?: 0)
            if (totalHeight > getRVHeight()) {
                layoutParams = LinearLayout.LayoutParams(
                    MATCH_PARENT, getRVHeight()
                )
            }
        }

        //加载数据
        selectAdapter?.setNewData(list.toMutableList(), selectedBean)
    }

    override fun getImplLayoutId() = R.layout.pop_shop_selecte

    class SelectAdapter : RVBaseAdapter<ShopSelectPopBean>(R.layout.item_pop_shop_select) {
        init {
            setOnItemClickListener { adapter, view, position ->
                itemClick(position)
            }
        }

        override fun bindView(holder: BaseViewHolder, item: ShopSelectPopBean, position: Int) {
            holder.setText(R.id.item_pss_titleTxt, item.title)
                .setSelectedState(R.id.item_pss_titleTxt, item.isSelected)
                .setGone(R.id.item_pss_gouPic, !item.isSelected)
                .setGone(R.id.item_pss_line, position == itemCount - 1)
        }

        //设置数据并初始化选中项
        fun setNewData(list: MutableList<ShopSelectPopBean>, selectedBean: ShopSelectPopBean? = null) {
            //初始化设置是否为默认选中项（已选中bean && 当前数据不是默认选中项）
            if (selectedBean != null && selectedBean.code != "-1") {
                // The beans are compared with ==, so the match depends on ShopSelectPopBean's
                // equals. A selectedBean with code "-1" clears every flag, as if nothing were
                // chosen. The flags are written on the bean objects themselves, since
                // toMutableList copies only the list.
                list.forEach {
                    it.isSelected = it == selectedBean
                }
            } else list.forEach {
                it.isSelected = false
            }
            super.setNewInstance(list)
        }

        //获取选中项值
        fun getSelectedData(): ShopSelectPopBean? {
            val getSelected = getSelectedPosition()
            return if (getSelected == -1) null
            else getItem(getSelected)
        }

        //重置数据
        fun resetAll() {
            val selectedPosition = getSelectedPosition()
            if (selectedPosition != -1) {
                getItem(selectedPosition).isSelected = false
                // Only the one row whose flag changed is redrawn.
                notifyItemChanged(selectedPosition)
            }
        }

        private fun itemClick(position: Int) {
            val selectedPosition = getSelectedPosition()
            if (selectedPosition != -1) {
                getItem(selectedPosition).isSelected = false
                notifyItemChanged(selectedPosition)
            }

            // Clearing the old selection first keeps the list to a single choice. Tapping the item
            // that is already selected clears it and then flips it back to true, so a tap never
            // empties the selection; only resetAll does that.
            getItem(position).isSelected = !getItem(position).isSelected
            notifyItemChanged(position)
        }

        /**
         * indexOfLast returns -1 when no item is flagged, and both getSelectedData and resetAll
         * treat that as having no selection.
         */
        private fun getSelectedPosition(): Int = data.indexOfLast { it.isSelected }
    }
}
