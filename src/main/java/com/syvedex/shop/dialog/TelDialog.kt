/*
 * Collects a phone number for one product, checks it, and passes a TelBean to the host through
 * dialogChildClickListener before closing. newInstance stores the goods id and product name in the
 * arguments Bundle, and init reads them back. The cancel button and the keyboard's done action
 * share one submit path. onStart posts a delayed task that focuses the phone field and opens the
 * keyboard. destroyAll cancels that task and closes the keyboard.
 */
package com.syvedex.shop.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.databinding.DialogTelBinding

class TelDialog : BaseVBDialog<DialogTelBinding>() {

    companion object {

        fun newInstance(goodsId: String, productName: String): TelDialog {
            val args = Bundle()

            args.putString("goodsId", goodsId)
            args.putString("productName", productName)
            val fragment = TelDialog()
            fragment.arguments = args
            return fragment
        }

    }

    private var goodsId = ""
    private var productName = ""
    private var handler: Handler? = null


    override fun init(view: View, savedInstanceState: Bundle?) {
        // This needs a Looper on the calling thread, and the focus task later runs on that same
        // thread.
        handler = Handler(Looper.myLooper()!!)
        goodsId = arguments?.getString("goodsId") ?: ""
        productName = arguments?.getString("productName") ?: ""

        vb?.dialogTelBuyShopTxt?.text = productName

        vb?.dialogTelCancelBtn?.click {
            dismiss()
        }

        vb?.dialogTelDownBtn?.click {
            submitData()
        }


        // The listener returns whether the action was consumed: other actions return true, and the
        // done action returns whatever submitData reports.
        vb?.dialogTelPhoneEdit?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submitData()
                }
                else -> {
                    true
                }
            }
        }


    }


    /**
     * Returns true when the number is rejected, so the editor keeps the done action. Returns false
     * after a successful hand-off and dismiss.
     */
    private fun submitData(): Boolean {
        val phone = vb?.dialogTelPhoneEdit.toStr()
        // An empty field fails before checkPhone is called, and the toast shows instead.
        if (!phone.isNull() && StringUtil.checkPhone(phone)) {
            dialogChildClickListener?.invoke(null, TelBean(goodsId, productName, phone))
            dismiss()
        } else {
            showToast("请输入正确的手机号！")
            return true
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // The 300 ms delay gives the dialog window time to appear before the keyboard is
        // requested.
        handler?.postDelayed(runnable!!, 300)
    }

    override fun destroyAll() {

        // The pending task is removed before it is set to null, so it cannot run and touch vb
        // after teardown.
        runnable?.let { handler?.removeCallbacks(it) }
        handler?.removeCallbacksAndMessages(null)
        handler = null
        runnable = null
        val activity = requireContext() as? Activity
        activity?.closeKeyboard()
        super.destroyAll()
    }

    private var runnable: Runnable? = Runnable {
        vb?.dialogTelPhoneEdit?.requestFocus()
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(vb?.dialogTelPhoneEdit, 1)
    }

}
