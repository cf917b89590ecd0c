/*
 * ViewModel for binding a phone number: getCode checks the phone field and requests an SMS code,
 * and bindPhone binds the phone to bindId, clears the saved cookie and login state, then fetches
 * and saves the user info. checkData posts to viewState whether a phone and password pass their
 * checks. codeSuccess and bindSuccess are triggered with clear() on success.
 */
package com.syvedex.shop.viewmodel.my.login

import android.widget.EditText

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.http2
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.request2
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.check
import com.syvedex.base.extend.checkPhone
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.R
import com.syvedex.shop.model.my.login.LoginModel
import com.syvedex.shop.user.UserContent

/**********************************
 * 绑定手机
 ***********************************/

class BindPhoneViewModel : BaseViewModel() {

    val codeSuccess by lazy { BaseLiveData<Void>() }
    val bindSuccess by lazy { BaseLiveData<Void>() }

    private val model by lazy { LoginModel() }

    fun getCode(phone: EditText) {

        // Stops before any request when either check returns false.
        if (!phone.check("手机号")) return
        if (!phone.checkPhone()) return

        http(this) {
            request { waitShop(model.sendSms(phone.toStr())) }
            success { codeSuccess.clear() }
        }
    }

    fun bindPhone(bindId: String?, phone: String, code: String) {

        // A missing bindId shows a toast and sends no request, so the !! below is only reached
        // after this check.
        if (isNull(bindId)) {
            showToast(R.string.netWorkError1)
            return
        }

        http2(this) {
            request2 {
                waitShop(model.loginBindPhone(bindId!!, phone, code))

                //清空cookie
                UserContent.saveCookieAndLoginState(null)
                //获取并保存用户信息
                val bean = waitShop(model.getUserInfo())
                // Throws if the user-info response has null data, so bindSuccess is not fired.
                UserContent.saveUserData(bean.data!!)
                UI {
                    bindSuccess.clear()
                }
            }
        }
    }


    fun checkData(phone: String, pwd: String) {
        // Posts true only when all four checks pass; a valid phone with an empty pwd posts false.
        viewState.postValue(!(isNull(phone) || StringUtil.checkPhone(phone).not() ||
                isNull(pwd) || StringUtil.checkPwd(pwd).not()))
    }
}
