/*
 * Screen for adding or editing a shipping address. The companion's start packs the mode and, only
 * when the bean has a non-null id, the bean into the launch extras; initView reads them back,
 * prefills the form in edit mode, and wires the text watchers and the area dialog so each change
 * re-runs the view model's checkData. The save button starts disabled, and viewCanClickState and
 * viewCanNotClickState switch it on or off.
 */
package com.syvedex.shop.view.my.other

import android.os.Bundle
import android.content.Context
import androidx.collection.ArrayMap
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.watcher
import com.syvedex.base.extend.click
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.toStr
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.databinding.ActivityAddressEditBinding
import com.syvedex.shop.dialog.AreaDialog
import com.syvedex.shop.viewmodel.my.other.AddressEditViewModel

class AddressEditActivity: ShopVBActivity<ActivityAddressEditBinding, AddressEditViewModel>() {

    private var areaDialog: AreaDialog? = null
    private var type = TYPE_ADD
    private var addressBean: AddressBean? = null

    /**
     * Region parts are kept separately because the address text view only shows them joined, e.g.
     * "A", "B", "C" becomes "ABC"; submit sends these fields, not that text.
     */
    private var province = ""
    private var city = ""
    private var area = ""



    companion object {
        const val TYPE_EDIT = 1 // 修改
        const val TYPE_ADD = 2 // 新增
        fun start(context: Context, type: Int, addressBean: AddressBean? = null) {
            val data = ArrayMap<String, Any>().apply {
                this["type"] = type
                // A bean without an id is dropped, so an edit launch with such a bean opens with
                // empty fields and submits a null id.
                if (addressBean != null && !addressBean.id.isNull()){
                    this["addressBean"] = addressBean
                }
            }
            context.jumpActivity(AddressEditActivity::class.java,data)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra falls back to add mode.
        type = intent.getIntExtra("type", TYPE_ADD)
        addressBean = intent.getParcelableExtra("addressBean")

        setBarTitle(if (type == TYPE_ADD) "新增收货地址" else "修改收货地址")
        // Save stays disabled until validation succeeds.
        viewCanNotClickState()

        if (type == TYPE_EDIT) {
            addressBean?.let {
                if (!it.id.isNull()) {
                    vb.addressEditNameEdit.setText(it.name)
                    vb.addressEditPhoneEdit.setText(it.phone)
                    province = it.province ?: ""
                    city = it.city ?: ""
                    area = it.area ?: ""
                    vb.addressEditAddressTxt.setText(String.format("%s%s%s", province, city, area))
                    vb.addressEditAddressInfoEdit.setText(it.address)

                    vb.addressEditCodeEdit.setText(it.zip_code)

                    vb.addressEditCompat.isChecked = it.is_default == "1"
                    // Validates the prefilled data at once, so an already complete address can be
                    // saved without any edit.
                    checkData()
                }
            }
        }

        // Listen for data changes
        vb.addressEditNameEdit.watcher {
            // Only the changed field is passed explicitly; checkData reads the others from their
            // views through its default arguments.
            textChanged { s, _, _, _ -> checkData(name = s.toString()) }
        }
        vb.addressEditPhoneEdit.watcher {
            textChanged { s, _, _, _ -> checkData(phone = s.toString()) }
        }
        vb.addressEditAddressInfoEdit.watcher {
            textChanged { s, _, _, _ -> checkData(addressInfo = s.toString()) }
        }

        // Select address from the dialog box
        vb.addressEditSelectLayout.click {
            closeKeyboard()
            areaDialog?.showAreaDialog()
        }

        // save address
        vb.addressEditSaveBtn.click {
            // The id is null in add mode; if vm is null, the tap does nothing.
            vm?.submit(addressBean?.id,
                vb.addressEditNameEdit.toStr(),vb.addressEditPhoneEdit.toStr(), province, city, area, vb.addressEditAddressInfoEdit.toStr(), vb.addressEditCodeEdit.toStr(), vb.addressEditCompat.isChecked)
        }

        areaDialog = AreaDialog(this)

        // Region selection listening
        areaDialog?.selectedListener = { _province, _city, _area, _ ->
            province = _province
            city = _city
            area = _area
            vb.addressEditAddressTxt.setText(String.format("%s%s%s", _province, _city, _area))
            checkData()
        }

    }

    /**
     * The address argument is the joined region text, so it is empty until a region is chosen or
     * prefilled.
     */
    private fun checkData(name: String = vb.addressEditNameEdit.toStr(),phone: String = vb.addressEditPhoneEdit.toStr(),address: String = vb.addressEditAddressTxt.toStr(), addressInfo: String = vb.addressEditAddressInfoEdit.toStr(),) {
        vm?.checkData(name, phone, address, addressInfo)
    }

    override fun bindObserver() {

    }

    override fun viewCanClickState() {
        vb.addressEditSaveBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.addressEditSaveBtn.canClick(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dialog after the base class teardown; the safe call skips this if initView
        // never created it.
        areaDialog?.clear()
    }
}
