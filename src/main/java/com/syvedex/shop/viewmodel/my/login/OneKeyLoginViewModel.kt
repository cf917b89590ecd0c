/*
 * Logs in with a token, saves the login state, then fetches and stores the user's profile before
 * signalling loginSuccess on the UI thread. Any failure shows the error message and clears
 * dismissDialog.
 */
package com.syvedex.shop.viewmodel.my.login

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.failed
import com.syvedex.base.dsl.http2
import com.syvedex.base.dsl.request2
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.model.my.login.LoginModel
import com.syvedex.shop.user.UserContent

class OneKeyLoginViewModel : BaseViewModel() {
    private val model: LoginModel by lazy { LoginModel() }
    val loginSuccess: BaseLiveData<Void> by lazy { BaseLiveData() }

    fun oneKeyLogin(token: String?) {
        http2 {
            request2 {
                model.oneKeyLogin(token!!).waitShop()
                // This runs only after oneKeyLogin's waitShop returns, and it comes before the
                // profile request.
                UserContent.saveCookieAndLoginState(null)
                val userInfoResult = model.getUserInfo().waitShop()
                UserContent.saveUserData(userInfoResult.data!!)
                // loginSuccess is signalled only after the user data is saved, so observers see
                // the stored profile.
                UI { loginSuccess.clear() }
            }
            failed { e ->
                showToast(e?.message)
                dismissDialog.clear()
            }
        }
    }
}
