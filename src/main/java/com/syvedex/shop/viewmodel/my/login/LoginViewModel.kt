/*
 * Drives the login screen: it validates input, sends SMS codes and runs password, code or
 * third-party logins through the base http DSL. Each login request first stores login state
 * through UserContent, then fetches user info and stores it. Only then does it signal
 * loginSuccess. Results go to the view through the BaseLiveData fields, plus viewState and
 * dismissDialog from BaseViewModel. A third-party account whose response carries data is routed to
 * loginOtherSuccessButNoBindPhone instead.
 */
package com.syvedex.shop.viewmodel.my.login

import android.widget.EditText

import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.wechat.friends.Wechat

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
import com.syvedex.base.util.sys.L
import com.syvedex.shop.model.my.login.LoginModel
import com.syvedex.shop.user.UserContent

class LoginViewModel : BaseViewModel() {

    /**
     * Void-typed signals carry no payload; observers react only to the event itself.
     */
    val loginSuccess by lazy { BaseLiveData<Void>() }
    val codeSuccess by lazy { BaseLiveData<Void>() }
    val loginOtherSuccessButNoBindPhone by lazy { BaseLiveData<String>() }

    private val model by lazy { LoginModel() }

    /**
     * Both checks return early on failure, so an invalid phone never reaches sendSms.
     */
    fun getCode(phone: EditText) {
        if (!phone.check("手机号")) return
        if (!phone.checkPhone()) return
        http {
            request { model.sendSms(phone.toStr()).waitShop() }
            success { codeSuccess.clear() }
        }
    }

    // type 0 logs in with a verification code, any other value with the password
    fun login(phone: String, pwd: String, code: String, type: Int) {
        // The login and the user-info fetch share one request2 block, so a failure in either step
        // lands in the same failed handler.
        http2 {
            request2 {
                if (type != 0) {
                    L.i("密码登录")
                    val bean = model.login(phone, pwd).waitShop()
                    UserContent.saveCookieAndLoginState(bean.data)
                } else {
                    L.i("验证码登录")
                    val bean = model.loginForCode(phone, code).waitShop()
                    UserContent.saveCookieAndLoginState(bean.data)
                }

                // This runs after either branch has saved login state, and it is the same for both
                // login types.
                val bean = model.getUserInfo().waitShop()
                UserContent.saveUserData(bean.data!!)

                UI {
                    loginSuccess.clear()
                }
            }
            failed {
                showToast(it?.message)
                dismissDialog.clear()
            }
        }
    }

    fun loginForOther(type: String, db: PlatformDb) {
        // For Wechat the id comes from the stored "unionid" entry; for every other platform
        // db.userId is used.
        val uId = if (type == Wechat.NAME) db.get("unionid") else db.userId //唯一id
        val iconUrl = db.userIcon//头像
        val userName = db.userName//昵称
        val gender = db.userGender
        // Only gender "2" maps to female; any other value, including null, becomes male.
        val sex = if (gender == "2") "女" else "男"
        L.i("=================================")
        L.i(uId)
        L.i(iconUrl)
        L.i(userName)
        L.i(sex)
        L.i("=================================")

        http2 {
            request2 {
                val bean = model.loginForOther(type, uId, userName, iconUrl).waitShop()
                // Non-null data ends the request here, so no login state or user info is saved for
                // that account.
                if (!bean.data.isNull()) {
                    UI {
                        loginOtherSuccessButNoBindPhone.postValue(bean.data)//未绑定手机号
                        dismissDialog.clear()
                    }
                    return@request2
                }
                UserContent.saveCookieAndLoginState("")

                val bean1 = model.getUserInfo().waitShop()
                UserContent.saveUserData(bean1.data!!)

                UI {
                    loginSuccess.clear()
                    dismissDialog.clear()
                }
            }
            failed {
                showToast(it?.message)
                dismissDialog.clear()
            }
        }
    }

    fun checkData(phone: String, pwd: String, code: String, type: Int) {
        // An empty phone short-circuits to false before StringUtil.checkPhone runs.
        val phoneFlag = if (phone.isNull()) false else StringUtil.checkPhone(phone)
        // With type 0 and a valid phone but empty code, viewState gets false; with any other type,
        // the result depends only on phone and checkPwd.
        if (type == 0) {
            val c = code.isNull()

            viewState.postValue(phoneFlag && !c)
        } else {
            val p = if (pwd.isNull()) false else StringUtil.checkPwd(pwd)
            viewState.postValue(phoneFlag && p)
        }
    }

}
