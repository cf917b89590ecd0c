/*
 * Edits an order's delivery address. newInstance puts an OrderAddressBean in the arguments, and
 * init fills the name, phone, address and detail fields from it. The update button runs
 * validation, and a valid form becomes a new OrderAddressBean. That bean goes to the host through
 * dialogChildClickListener, and then the dialog closes.
 */
package com.syvedex.shop.dialog

import android.os.Bundle
import android.view.View
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.OrderAddressBean
import com.syvedex.shop.databinding.DialogUpdateAddressBinding

class UpdateAddressDialog : BaseVBDialog<DialogUpdateAddressBinding>() {

    companion object {

        fun newInstance(bean: OrderAddressBean): UpdateAddressDialog {
            val args = Bundle()
            args.putParcelable("bean", bean)
            val fragment = UpdateAddressDialog()
            fragment.arguments = args
            return fragment
        }

    }


    private var addressBean: OrderAddressBean? = null

    override fun init(view: View, savedInstanceState: Bundle?) {
        // If no bean was passed this is null, and every field is set from a null value.
        addressBean = arguments?.getParcelable("bean")

        vb?.apply {
            dialogUpdateAddressNameTxt.setText(addressBean?.name)

            dialogUpdateAddressPhoneEdit.setText(addressBean?.phone)
            dialogUpdateAddressAddressEdit.setText(addressBean?.address)
            dialogUpdateAddressInfoEdit.setText(addressBean?.infoAddress)

            dialogUpdateAddressCancelBtn.click {
                dismiss()
            }

            dialogUpdateAddressUpdateBtn.click {
                // this@apply passes the non-null binding, so submitData needs no null checks on
                // the views.
                submitData(this@apply)
            }
        }


    }


    /**
     * Checks run in a fixed order (name, phone, address, detail) and stop at the first failure, so
     * each tap shows at most one toast. Every text field other than phone must be non-empty and
     * pass checkTxtTrue.
     */
    private fun submitData(vb: DialogUpdateAddressBinding) {
        val name = vb.dialogUpdateAddressNameTxt.toStr()

        if (name.isNull()) {
            showToast("请输入收货人！")
            return
        }

        if (!name.checkTxtTrue()) {
            showToast("收货人" + getStringById(R.string.msg_error) + "！")
            return
        }


        val phone = vb.dialogUpdateAddressPhoneEdit.toStr()
        // The phone has no separate empty check, so checkPhone alone decides.
        if (!StringUtil.checkPhone(phone)) {
            showToast("收货人手机号输入有误！")
            return
        }


        val address = vb.dialogUpdateAddressAddressEdit.toStr()
        if (address.isNull()) {
            showToast("请输入地址信息！")
            return
        }

        if (!address.checkTxtTrue()) {
            showToast("地址信息" + getStringById(R.string.msg_error) + "！")
            return
        }


        val infoAddress = vb.dialogUpdateAddressInfoEdit.toStr()
        if (infoAddress.isNull()) {
            showToast("请输入详细地址！")
            return
        }

        if (!infoAddress.checkTxtTrue()) {
            showToast("详细地址" + getStringById(R.string.msg_error) + "！")
            return
        }

        // Province, city and area are not edited here. They are copied from the incoming bean, or
        // become empty strings if it was null.
        val bean = OrderAddressBean(
            name, phone, address, infoAddress, addressBean?.province?:"", addressBean?.city?:"", addressBean?.area?:""
        )



        // The host gets the new bean before dismiss runs.
        dialogChildClickListener?.invoke(null, bean)
        dismiss()
    }

}
