/*
 * Drives a password-reset screen: getCode and findPwd send phone-based requests through
 * UpdatePwdModel inside the http DSL and call clear on codeSuccess or findSuccess in its success
 * block, while checkData posts a form-validity Boolean to viewState.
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
import com.syvedex.shop.model.my.login.UpdatePwdModel

class FindPwdViewModel : BaseViewModel() {
    internal val model by lazy { UpdatePwdModel() }
    val codeSuccess by lazy { BaseLiveData<Void>() }
    val findSuccess by lazy { BaseLiveData<Void>() }
    fun getCode(phone: String) {
        http<String>({
            request { waitShop(model.getCode(phone)) }
            success { codeSuccess.clear() }
        })
    }

    fun findPwd(phone: String, code: String, pwd: String) {
        http<String>({
            request { waitShop(model.findPwd(phone, code, pwd)) }
            success {
                findSuccess.clear()
            }
        })
    }

    fun checkData(phone: String, code: String, pwd: String, pwd2: String) {
        // Posts true only if every check holds; for example, two passwords that each pass checkPwd
        // but differ, such as abc123 and abc124, still post false because of the final pwd == pwd2
        // test.
        viewState.postValue(
            !phone.isNull() && StringUtil.checkPhone(phone)
                    && !code.isNull()
                    && !pwd.isNull() && StringUtil.checkPwd(pwd)
                    && !pwd2.isNull() && StringUtil.checkPwd(pwd2) && pwd == pwd2
        )
    }
}
