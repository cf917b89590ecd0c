/*
 * Backs a registration screen: it validates phone, code and password input, requests an SMS code,
 * checks whether a phone number is already registered, and registers the user. Results reach the
 * view through LiveData fields rather than return values. Registration makes its calls in
 * sequence, saving login state and then fetching and storing user data before it signals success.
 */
package com.syvedex.shop.viewmodel.my.login

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.failed
import com.syvedex.base.dsl.finally
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.http2
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.request2
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.model.my.login.LoginModel
import com.syvedex.shop.user.UserContent

class RegsiterViewModel : BaseViewModel() {
    /**
     * Typed Void, so only the event matters; the success branch calls clear() on it.
     */
    val getCodeSuccess by lazy { BaseLiveData<Void>() }
    val regsiterSuccess by lazy { BaseLiveData<Void>() }
    private val model by lazy { LoginModel() }

    fun getCode(phone: String) {
        http {
            request { model.sendSms(phone).waitShop() }
            success { getCodeSuccess.clear() }
        }
    }

    /** 注册 */
    fun regiseter(phone: String, code: String, pwd: String) {
        http2 {
            request2 {
                model.regiseter(phone, code, pwd).waitShop()
                // This runs after the register call and before getUserInfo, inside the same
                // request block.
                UserContent.saveCookieAndLoginState("")
                val result = model.getUserInfo().waitShop()
                // The user data is assumed present; a null data value throws here.
                UserContent.saveUserData(result.data!!)
                UI { regsiterSuccess.clear() }
            }
            failed { showToast(it?.message);dismissDialog.clear() }
        }
    }

    fun checkData(phone: String, code: String, pwd: String) {
        val phoneState = !phone.isNull() && StringUtil.checkPhone(phone)
        val codeState = !code.isNull()
        val pwdState = !pwd.isNull() && StringUtil.checkPwd(pwd)
        // This is true only when all three checks pass; for example, a valid phone and password
        // with an empty code posts false.
        viewState.postValue(phoneState && codeState && pwdState)
    }

    fun checkPhone(phone: String) {
        // An empty or malformed number sends no request.
        if (phone.isNull() || !(StringUtil.checkPhone(phone))) {
            return
        }
        http {
            loading { noDialogHttpLoader() }
            request { model.isExist(phone).waitShop() }
            // A successful isExist call is logged as already registered, and a failed one as
            // unregistered.
            success { L.e("$phone ----> 该手机号已注册！") }
            failed { L.i("$phone ----> 手机号未被注册！") }
            finally { L.i("已检验当前手机号是否被注册过") }
        }
    }

}
