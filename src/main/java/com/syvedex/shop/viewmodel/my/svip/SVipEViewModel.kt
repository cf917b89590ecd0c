/*
 * Backs a supplier application form. checkData validates the field values and posts one true or
 * false to viewState. getCode validates the phone field before requesting an SMS code. submitData
 * sends the form through SVipModel and posts the returned SVipEBean to submitSuccess. Each network
 * call wraps a model call in waitShop inside the http request block and reacts in the success
 * block.
 */
package com.syvedex.shop.viewmodel.my.svip

import android.widget.EditText
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.check
import com.syvedex.base.extend.checkPhone
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toStr
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.SVipEBean
import com.syvedex.shop.model.my.svip.SVipModel

class SVipEViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by getCode and submitData.
     */
    private val model: SVipModel by lazy {
        SVipModel()
    }


    val codeSuccess: BaseLiveData<Void> by lazy {
        BaseLiveData<Void>()
    }

    fun getCode(phone: EditText) {
        // Each guard returns early when its check fails, so a phone field that fails either check
        // sends no SMS request.
        if (!phone.check("手机号")) return

        if (!phone.checkPhone()) return

        http<String> {
            request { waitShop(model.sendSms(phone.toStr())) }
            success {
                codeSuccess.clear()
            }
        }
    }


    val submitSuccess: BaseLiveData<SVipEBean> by lazy {
        BaseLiveData<SVipEBean>()
    }

    fun submitData(
        companyName: String,
        selectedTypeRadioId: Int,
        peopleName: String,
        phoneNum: String,
        code: String,
    ) {

        // The zzs radio maps to type "2", any other selection to "5"
        val type = if (R.id.svipe_zzsRadio == selectedTypeRadioId) "2" else "5"

        // submitData does not call checkData itself, so the values reach supplierApplySave exactly
        // as passed in.
        http<SVipEBean> {
            request {
                waitShop(
                    model.supplierApplySave(
                        companyName,
                        type,
                        peopleName,
                        phoneNum,
                        code
                    )
                )
            }
            success {
                submitSuccess.postValue(it)
            }
        }

    }


    /**
     * Checks the fields in order and stops at the first failure by posting false; true is posted
     * only when all five pass. For example, a valid company name with selectedTypeRadioId of -1
     * posts false without looking at the name, phone or code.
     */
    fun checkData(
        companyName: String,
        selectedTypeRadioId: Int,
        peopleName: String,
        phoneNum: String,
        code: String,
    ) {

        if (companyName.isNull() || !companyName.checkTxtTrue()) {
            viewState.postValue(false)
            return
        }

        // A value of -1 is treated as no type being selected.
        if (selectedTypeRadioId == -1) {
            viewState.postValue(false)
            return
        }

        if (peopleName.isNull() || !peopleName.checkTxtTrue()) {
            viewState.postValue(false)
            return
        }

        if (phoneNum.isNull() || !StringUtil.checkPhone(phoneNum)) {
            viewState.postValue(false)
            return
        }

        // The code only goes through isNull, with no format check like the one the phone number
        // gets.
        if (code.isNull()) {
            viewState.postValue(false)
            return
        }

        viewState.postValue(true)

    }


}
