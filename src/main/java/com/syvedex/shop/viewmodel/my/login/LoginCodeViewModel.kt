/*
 * Drives a phone-number-and-SMS-code login screen. getCode checks the phone field before
 * requesting a code, then calls clear() on codeSuccess. login sends phone and code, stores the
 * result through UserContent, fetches and stores the user profile, then calls clear() on
 * loginSuccess. textChanged keeps one validity flag per input field and posts both flags ANDed
 * together to viewState.
 */
package com.syvedex.shop.viewmodel.my.login

import android.widget.EditText
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.failed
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

class LoginCodeViewModel : BaseViewModel() {
    val codeSuccess by lazy { BaseLiveData<Void>() }
    val loginSuccess by lazy { BaseLiveData<Void>() }
    private val model by lazy { LoginModel() }

    //获取验证码
    fun getCode(phone: EditText) {
        // The second check runs only if the field passes the first, and no request is sent unless
        // both pass.
        if (!phone.check("手机号")) return
        if (!phone.checkPhone()) return
        http {
            request {
                waitShop(model.sendSms(phone.toStr()))
            }
            success {
                codeSuccess.clear()
            }
        }
    }

    //登录
    fun login(phone: String, code: String) {
        http2 {
            request2 {
                val bean = waitShop(model.loginForCode(phone, code))
                // The login state is saved before the user-info request is made.
                UserContent.saveCookieAndLoginState(bean.data)
                val userBean = waitShop(model.getUserInfo())
                UserContent.saveUserData(userBean.data!!)
                UI {
                    loginSuccess.clear()
                }
            }
            failed {
                // On failure the error message is shown and dismissDialog is cleared, while
                // loginSuccess is left untouched.
                it?.message.showToast()
                dismissDialog.clear()
            }
        }
    }


    /**
     * Both flags start false, so viewState posts true only after each field has been edited into a
     * passing state.
     */
    private var phoneIsOk = false
    private var codeIsOk = false
    fun textChanged(id: Int, s: CharSequence?) {
        when (id) {
            R.id.code_login_codeEdit -> {
                codeIsOk = !(s?.toString()?.isNull() ?: true)
                viewState.postValue(phoneIsOk && codeIsOk)
            }
            R.id.code_login_phoneEdit -> {
                // A null s fails the check. For example, a valid phone with an untouched code
                // field gives true && false, so false is posted.
                phoneIsOk = (!(s?.toString()?.isNull() ?: true)) && StringUtil.checkPhone(s?.toString())
                viewState.postValue(phoneIsOk && codeIsOk)
            }
        }
    }
}
