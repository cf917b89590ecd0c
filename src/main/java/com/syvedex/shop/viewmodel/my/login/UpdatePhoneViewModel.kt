/*
 * Runs the phone-change steps. getCode reads the current user's stored phone and asks
 * ChangePhoneModel.sendSms for a code, and check submits the entered code through changePhone1.
 * Each request runs inside the http DSL, and its success block calls clear on its own
 * BaseLiveData.
 */
package com.syvedex.shop.viewmodel.my.login

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.model.my.login.ChangePhoneModel
import com.syvedex.shop.user.UserContent

class UpdatePhoneViewModel : BaseViewModel() {

    val codeSuccess by lazy { BaseLiveData<Void>() }

    fun getCode() {
        val phone = UserContent.getUserPhone(false)
        // If isNull reports the stored phone missing, a toast is shown and no request is made.
        if (isNull(phone)) {
            showToast(R.string.netWorkIllegalState)
            return
        }
        http {
            request { waitShop(model.sendSms(phone)) }
            success { codeSuccess.clear() }
        }
    }

    val checkSuccess by lazy { BaseLiveData<Void>() }
    fun check(code: String) {
        http {
            request { waitShop(model.changePhone1(code)) }
            success { checkSuccess.clear() }
        }
    }

    private val model by lazy { ChangePhoneModel() }

}
