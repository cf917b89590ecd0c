/*
 * Lists addresses, or invoice entries when isAddress is false, with at most one row marked
 * selected, and passes row actions to callbacks the caller sets. The selection lives in
 * selectedMap, keyed by adapter position. setNewInstance seeds it with the first row selected,
 * bindView reads it to draw the check mark and selected background, and a root click moves it.
 * getSelectedData returns the row currently marked.
 */
package com.syvedex.shop.adapter

import androidx.collection.ArrayMap
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.setSelectedState

class InvoiceAddressAdapter : RVBaseAdapter<AddressBean>(R.layout.item_invoice) {

    /**
     * 点击事件
     */
    var itemClick: ((AddressBean, Int) -> Unit)? = null
    var edit: ((AddressBean, Int) -> Unit)? = null
    var delete: ((AddressBean, Int) -> Unit)? = null
    var setDefault: ((AddressBean, Int) -> Unit)? = null

    //是否是地址 默认是地址，其他时候都是发票信息
    var isAddress = true

    /**
     * 记录选中的item
     */
    private val selectedMap by lazy { ArrayMap<Int, Boolean>() }

    init {
        addChildClickViewIds(R.id.item_invoice_rootLayout, R.id.item_invoice_deleteTxt, R.id.item_invoice_editTxt, R.id.item_invoice_setDefaultTxt)
        // The plain calls to delete and itemClick resolve to the private member functions, not the
        // callback properties of the same name. So a delete first asks for confirmation and a root
        // click first updates the selection, while edit and setDefault invoke their callbacks
        // directly.
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.item_invoice_deleteTxt -> {
                    delete(item, position)
                }
                R.id.item_invoice_editTxt -> {
                    edit?.invoke(item, position)
                }
                R.id.item_invoice_rootLayout -> {
                    itemClick(item, position)
                }
                R.id.item_invoice_setDefaultTxt -> {
                    setDefault?.invoke(item, position)
                }
            }
        }
    }

    override fun setNewInstance(list: MutableList<AddressBean>?) {
        // Each new list resets the selection so that only index 0 is selected. A null or empty
        // list leaves the map empty, so getSelectedData then returns null.
        selectedMap.clear()
        list?.forEachIndexed { index, addressBean ->
            selectedMap[index] = index == 0
        }
        super.setNewInstance(list)
    }

    override fun bindView(holder: BaseViewHolder, item: AddressBean, position: Int) {
        val itemSelected = selectedMap[position] ?: false
        holder.setText(R.id.item_invoice_nameTxt, item.name)
            .setText(R.id.item_invoice_phoneTxt, item.phone)
            .setText(R.id.item_invoice_addressTxt, item.province + item.city + item.area + item.address)
            .setText(R.id.item_invoice_timeTxt, "营业时间：${item.shop_hours}")
            .setGone(R.id.item_invoice_defaultTxt, item.is_default != "1")
            .setGone(R.id.item_invoice_gou, !itemSelected)
            .setSelectedState(R.id.item_invoice_rootLayout, itemSelected)
            .setGone(R.id.item_invoice_group, !isAddress)
            .setGone(R.id.item_invoice_timeTxt, isAddress)

        // In address mode group2 shows only for non-default addresses; in invoice mode it is
        // always hidden, and the business-hours text shows instead.
        if (isAddress) {
            holder.setGone(R.id.item_invoice_group2, item.is_default == "1")
        } else {
            holder.setGone(R.id.item_invoice_group2, true)
        }
    }

    /**
     * 获取选中的地址
     */
    fun getSelectedData(): AddressBean? {
        val selectedIndex = findSelectedIndex()
        L.i("获取选中的地址selectedIndex ---> $selectedIndex")
        return if (selectedIndex == -1) {
            null
        } else {
            getItem(selectedIndex)
        }
    }

    /**
     * 删除确认
     */
    private fun delete(item: AddressBean, position: Int) {
        // The delete callback runs only inside the first lambda given to the dialog; the second
        // lambda does nothing.
        SystemDialog(context).showDialog2(
            {
                delete?.invoke(item, position)
            },
            {},
            "您确定要删除吗？",
            "删除",
            "取消"
        )
    }

    /**
     * 点击事件   选中和取消选中
     */
    private fun itemClick(item: AddressBean, position: Int) {
        val itemSelected = selectedMap[position] ?: false
        // Clicking the row that is already selected returns early, so the itemClick callback is
        // not invoked again.
        if (itemSelected) {
            L.e("相同状态，不做任何处理...")
            return
        }

        //重置上一次已经选中的状态
        val selectedIndex = findSelectedIndex()
        // The old position is cleared before the new one is marked, which keeps a single true
        // entry for findSelectedIndex. Both rows are then redrawn.
        if (selectedIndex != -1) {
            selectedMap[selectedIndex] = false
            notifyItemChanged(selectedIndex)
        }

        //设置当前被点击的item为选中状态
        selectedMap[position] = true
        notifyItemChanged(position)

        itemClick?.invoke(item, position)
    }

    /**
     * 找到已经选中的位置   方便记录和取消选中
     */
    private fun findSelectedIndex(): Int {
        // With at most one true entry, the first match is the selection; -1 means nothing is
        // selected.
        selectedMap.forEach {
            if (it.value) {
                return it.key //key就是position
            }
        }
        return -1
    }
}
