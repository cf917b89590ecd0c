/*
 * Shows a form for a new purchase entry and checks it when the confirm button is tapped. On
 * success it hands an AddPurchaseBean to dialogChildClickListener, then closes. The cancel button
 * closes the dialog without calling the listener. Each time the dialog starts, its window is sized
 * and pinned to the bottom of the screen.
 */
package com.syvedex.shop.dialog.purchase

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.shop.R
import com.syvedex.shop.content.AddPurchaseBean
import com.syvedex.shop.databinding.DialogAddPurchaseBinding

class AddPurchaseDialog : BaseVBDialog<DialogAddPurchaseBinding>() {
    override fun init(view: View, savedInstanceState: Bundle?) {
        vb?.dialogApCancelBtn?.click {
            dismiss()
        }
        vb?.dialogApDownBtn?.click {
            checkData()
        }
    }


    /**
     * Fields are checked in the order name, count, unit, price and info; the first bad field shows
     * a toast and returns, so the dialog stays open and the listener is not called.
     */
    private fun checkData() {
        //名称  数量  单位  目标单价  info
        val name = toStr(vb?.dialogApNameEdit)
        if (name.isNull()) {
            showToast(R.string.str_cg_cgcp2_input)
            return
        }
        val count = toStr(vb?.dialogApCountEdit)
        if (count.isNull()) {
            showToast(R.string.str_cg_cgcp_sl_2_input)
            return
        }
        // Text that is not a whole number in Long range, zero and negatives are rejected here.
        if ((count.toLongOrNull() ?: 0L) <= 0) {
            showToast("采购数量输入有误")
            return
        }
        val dw = toStr(vb?.dialogApDwEdit)
        if (dw.isNull()) {
            showToast(R.string.str_cg_cgcp_dw2_input)
            return
        }
        val price = toStr(vb?.dialogApYsPriceEdit)
        if (price.isNull()) {
            showToast(R.string.str_cg_cgcp_price2_input)
            return
        }
        // The price must be a positive whole number, so "1.5" is rejected in the same way as "0".
        if ((price.toLongOrNull() ?: 0L) <= 0) {
            showToast("目标单价输入有误")
            return
        }
        val info = toStr(vb?.dialogApInfoEdit)
        if (info.isNull()) {
            showToast(R.string.str_cg_cgcp_info2_input)
            return
        }

        dialogChildClickListener?.invoke(
            null,
            AddPurchaseBean(
                name,
                (count.toLong()).toString(),
                dw,
                (price.toLong() * 100).toString(),
                info
            )
        )
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The window spans this width, and its height wraps the content.
        val width = getWidthOrHeight(true)
        dialog?.window?.apply {
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.picker_view_slide_anim)
        }
    }
}
