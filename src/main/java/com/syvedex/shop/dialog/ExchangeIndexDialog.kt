/*
 * Shows a status dialog for an exchange code, choosing an image and a status text from the "type"
 * argument, and offers a customer-service phone line and a close button. newInstance stores the
 * type in the arguments bundle, and init reads it back when the view is built. onStart then sizes
 * the window, so the type has to be set through newInstance before the dialog is shown.
 */
package com.syvedex.shop.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.click
import com.syvedex.shop.R
import com.syvedex.shop.databinding.DialogExchangeIndexBinding

class ExchangeIndexDialog : BaseVBDialog<DialogExchangeIndexBinding>() {

    companion object {
        fun newInstance(type: String): ExchangeIndexDialog {
            val bundle = Bundle()
            bundle.putString("type", type)
            val dialog = ExchangeIndexDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun childUserFatherStart() = false

    override fun init(view: View, savedInstanceState: Bundle?) {
        // Types "2", "3" and "4" each get their own picture and text. Any other value, including a
        // missing argument (null), falls to the else branch, which reuses the type "4" image with
        // a different string.
        when (arguments?.getString("type")) {
            "2" -> {
                vb?.dialogEiPic?.setImageResource(R.drawable.ic_exchange_yjy)
                vb?.dialogEiStateTxt?.setText(R.string.str_exchange_dhm_yjy)
            }
            "3" -> {//已兑换
                vb?.dialogEiPic?.setImageResource(R.drawable.ic_exchange_ydh)
                vb?.dialogEiStateTxt?.setText(R.string.str_exchange_dhm_ydh)
            }
            "4" -> {//已过期
                vb?.dialogEiPic?.setImageResource(R.drawable.ic_exchange_ygq)
                vb?.dialogEiStateTxt?.setText(R.string.str_exchange_dhm_ygq)
            }
            else -> {
                vb?.dialogEiPic?.setImageResource(R.drawable.ic_exchange_ygq)
                vb?.dialogEiStateTxt?.setText(R.string.str_exchange_dhm_ysx)
            }
        }

        vb?.dialogEiTelTxt?.let {
            it.text = Html.fromHtml("客服热线：<font color='#C41335'>400-0000-000</font>")
            // The label shows the number with dashes, and only the number is coloured by fromHtml;
            // the click handler dials the same digits without dashes.
            it.click { requireContext().callPhone("4000000000") }
        }

        vb?.dialogEiBtn?.let {
            it.click { dismiss() }
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is 70% of getWidthOrHeight(true) and the height wraps the content. It is
        // applied in onStart, once the dialog's window exists, and again on every later start.
        val width = (getWidthOrHeight( true) * 0.7f).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
