/*
 * Drives a phone-number change: checkData posts to viewState whether the inputs are usable,
 * getCode has the model send an SMS code, and updatePhone submits the new phone with that code.
 * Each request awaits its call through waitShop inside the http DSL and signals success by calling
 * clear on its own live data.
 */
package com.syvedex.shop.viewmodel.my.login

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.model.my.login.ChangePhoneModel

class UpdatePhone2ViewModel: BaseViewModel() {
    val codeSuccess by lazy { BaseLiveData<Void>() }
    val updateSuccess by lazy { BaseLiveData<Void>() }

    private val model by lazy { ChangePhoneModel() }

    /**
     * 获取验证码
     */
    fun getCode(phone: String) {
        http<String> {
            request {
                val call = model.sendSms(phone)
                call.waitShop()
            }
            success {
                codeSuccess.clear()
            }
        }
    }

    /**
     * 修改手机号码
     */
    fun updatePhone(phone: String, code: String) {
        http<String> {
            request {
                val call = model.changePhone2(phone, code)
                call.waitShop()
            }
            success {
                updateSuccess.clear()
            }
        }
    }

    /**
     * 校验输入信息
     */
    fun checkData(phone: String, code: String) {
        // Both strings must fail isNull and the phone must also pass StringUtil.checkPhone; any
        // failed check posts false.
        val isGo = phone.isNull().not() && StringUtil.checkPhone(phone) && code.isNull().not()
        viewState.postValue(isGo)
    }
}
