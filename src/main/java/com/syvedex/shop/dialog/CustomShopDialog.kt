/*
 * Bottom-sheet dialog that lets the user pick one store address and hands it back through the base
 * dialog's child click listener. The preselected store id comes from the arguments set by
 * newInstance. The address list is read from appManager's temp value in init, and that value is
 * removed in onDestroy, so the list has to be stored there before the dialog starts. CSAdapter
 * keeps the selection in a position-to-Boolean map instead of on the beans, and the confirm button
 * dismisses only once a usable entry is selected.
 */
package com.syvedex.shop.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.common.appManager
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.shop.R
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.databinding.DialogCustomShopBinding

class CustomShopDialog : BaseVBDialog<DialogCustomShopBinding>() {

    private var csAdapter:CSAdapter? = null

    companion object {

        fun newInstance(id:String) = CustomShopDialog().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        csAdapter = CSAdapter()
        val id = arguments?.getString("id")
        vb?.dialogCustomShopClosePic?.click { dismiss() }
        vb?.dialogCustomShopDownBtn?.click {
            val item:AddressBean? = csAdapter?.getSelectedData()
            // When nothing is selected or isNull rejects the id, a toast asks for a store and the
            // dialog stays open.
            if (item == null || isNull(item.id)){
                showToast("请选择门店地址")
                return@click
            }
            getDialogChildClickListener()?.invoke(null, item)
            dismiss()
        }

        vb?.dialogCustomShopRv?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = csAdapter
        }

        // The as? cast only checks that the value is a MutableList, because element types are
        // erased; any other value yields null and an empty adapter.
        @Suppress("UNCHECKED_CAST")
        csAdapter?.setNewData(id, appManager.getTempValue() as? MutableList<AddressBean>)
    }

    override fun childUserFatherStart(): Boolean = false

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window: Window? = window
            window?.apply {
                setGravity(Gravity.BOTTOM)

                // The dialog is pinned to the bottom at full width and content height with a slide
                // animation; this runs after super.onStart so the dialog's window is available.
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                setWindowAnimations(R.style.picker_view_slide_anim)
            }
        }
    }

    override fun onDestroy() {
        appManager.removeTempValue()
        super.onDestroy()
    }

    private class CSAdapter : RVBaseAdapter<AddressBean>(R.layout.item_custom_shop) {

        private val selectedMap:ArrayMap<Int,Boolean> by lazy { ArrayMap() }

        init {
            setOnItemClickListener { _, _, position -> itemClick(getItem(position), position) }
        }

        fun setNewData(id:String?, list:MutableList<AddressBean>?){

            // The map is cleared first so that flags keyed by a previous list's positions do not
            // survive. A null id matches any beans whose id is also null.
            selectedMap.clear()
            list?.forEachIndexed { index, bean ->
                selectedMap[index] = id == (bean.id)
            }

            super.setNewInstance(list)
        }

        fun getSelectedData():AddressBean? {
            val selectedIndex = findSelectedIndex()
            return if (selectedIndex == -1) null else getItem(selectedIndex)
        }

        override fun bindView(holder: BaseViewHolder, item: AddressBean, position: Int) {
            // Positions missing from the map count as unselected and hide the detail group.
            val mapItem = selectedMap[position] ?: false
            holder.setText(R.id.item_custom_shop_nameTxt, item.name)
                .setText(R.id.item_custom_shop_phoneTxt, "门店电话：${item.phone}")
                .setText(R.id.item_custom_shop_addressTxt, "门店地址：${item.province}${item.city}${item.area}${item.address}")
                .setText(R.id.item_custom_shop_timeTxt, "营业时间：${item.shop_hours}")
                .setGone(R.id.item_custom_shop_group, !mapItem)
        }

        private fun itemClick(item: AddressBean, position: Int){

            val curSelected = selectedMap[position] ?: false
            if (curSelected){
                return
            }
            // This is read before the tap is recorded, because afterwards two entries would be
            // true and the scan might find the new one. For example, with 1 selected and 4 tapped,
            // index 1 is found, 4 is set true, and then 1 is set false.
            val selectedIndex = findSelectedIndex()

            selectedMap[position] = !curSelected
            notifyItemChanged(position)

            if (selectedIndex != -1) {
                selectedMap[selectedIndex] = false
                notifyItemChanged(selectedIndex)
            }
        }

        private fun findSelectedIndex():Int {
            var selectPosition = -1
            selectedMap.forEach { (index, mapItem) ->
                if (mapItem){
                    selectPosition = index
                    // Because forEach is inline, this returns from findSelectedIndex itself and
                    // ends the scan at the first true entry.
                    return selectPosition
                }
            }
            return selectPosition
        }

    }

}
