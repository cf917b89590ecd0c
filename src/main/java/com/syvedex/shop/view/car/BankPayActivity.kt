/*
 * Runs the bank-transfer payment screen for one order. It shows the order number stored in
 * payManager's map and opens a dialog where the user enters the transfer serial number. A valid
 * entry goes through the nested view model to the model's HTTP call. bindObserver shows the
 * success dialog when the view model's success data changes. Closing that dialog or pressing back
 * hands control to payManager.
 */
package com.syvedex.shop.view.car

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showTipDialogByAny
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.payManager
import com.syvedex.shop.databinding.ActivityBankPayBinding

class BankPayActivity : ShopVBActivity<ActivityBankPayBinding,BankPayActivity.BankPayViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("银行汇款")
        // payManager.map must already hold a String under "orderNo"; a missing or non-String value
        // makes this cast throw.
        vb.bankPayOrderNoTxt.setText(payManager.map["orderNo"] as String)
        vb.bankPayBtn.click {
            showNoDialog()
        }
    }

    override fun bindObserver() {
        vm?.success?.changeUI(this){
            showSuccessDialog()
        }
    }


    private fun showNoDialog() {
        showTipDialogByAny(R.layout.dialog_bank_no) { view, dialog ->
            view.findViewById<View>(R.id.dialog_bank_no_closePic).click { dialog?.dismiss() }
            view.findViewById<View>(R.id.dialog_bank_no_submitBtn).click {
                val str = view.findViewById<TextView>(R.id.dialog_bank_no_edit).toStr()
                // The dialog stays open while the entered number is invalid
                if(str.isNull()){
                    "请输入汇款流水单号！".showToast()
                }else if(!StringUtil.checkTxtTrue(str)) {
                    "汇款流水单号${R.string.msg_error.getStringById()}".showToast()
                }else{
                    // The order number is read back from the on-screen text rather than from
                    // payManager.map.
                    vm?.bankPay(vb.bankPayOrderNoTxt.toStr(),str)
                    dialog?.dismiss()
                }
            }


        }
    }

    private fun showSuccessDialog() {
        showTipDialogByAny(R.layout.dialog_bank_pay) { view, dialog ->
            view.findViewById<View>(R.id.dialog_bank_payClosePic).click {
                dialog?.dismiss()
                // Only after the dialog is dismissed does payManager decide what happens next.
                payManager.bankPayClose(this@BankPayActivity, null)
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so leaving this screen depends entirely on
        // payManager.bankPayBack.
        payManager.bankPayBack(this, null)
    }


    class BankPayViewModel : BaseViewModel() {
        /**
         * The payload type is Void, so observers react only to the signal and get no data.
         */
        val success by lazy { BaseLiveData<Void>() }
        val model by lazy { BankPayModel() }

        fun bankPay(orderNo: String, no: String) {
            http {
                request { model.bakPay(orderNo,no).waitShop() }
                // On success the view model calls clear on success, which is the change
                // bindObserver reacts to.
                success {
                    success.clear()
                }
            }
        }
    }

    class BankPayModel : ShopModel() {
        fun bakPay(orderNo: String, no: String) = getHttpClient().bankPay(orderNo, no)
    }

}
