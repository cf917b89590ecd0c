/*
 * Login screen where a user signs in by phone with a password or an SMS code, or through QQ or
 * WeChat authorization via ShareHelp. Input checks and requests go to LoginViewModel. Text
 * watchers and the mode switch call checkData, and the login button starts disabled. bindObserver
 * reacts to the view model's results: a sent code starts the code button's animation, a login runs
 * loginSuccess, and a third-party login without a phone opens BindPhoneActivity. A successful
 * login, a matching activity result, or a back press ends in backCall, which finishes the
 * activities listed by appManager.
 */
package com.syvedex.shop.view.my.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.syvedex.base.common.appManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isAppInstalled
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.H5ShopInfoEB
import com.syvedex.shop.databinding.ActivityLoginBinding
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.ShareHelp
import com.syvedex.shop.view.web.WebActivity
import com.syvedex.shop.viewmodel.my.login.LoginViewModel

/**
 *  登录页面
 *
 */

class LoginActivity : ShopVBActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Login mode sent to the view model: 0 shows the code field and 1 shows the password field,
     * per the switch handler below.
     */
    private var type = 0
    private var showPwd = false
    private var shareHelp: ShareHelp? = null

    /**
     * Despite the deprecation it is still read from the intent, forwarded to the register page,
     * and checked in loginSuccess.
     */
    @Deprecated("目前该字段已废弃")
    private var h5ShopInfoPage = false

    /**
     * Only decides whether the session-expired dialog is shown at startup.
     */
    private var isLoginOut = false

    override fun getBarState(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        h5ShopInfoPage = intent.getBooleanExtra("h5ShopInfoPage", false)
        isLoginOut = intent.getBooleanExtra("isLoginOut", false)

        //输入可见小眼睛
        vb.loginLookPwdPic.setOnClickListener {
            showPwd = !showPwd
            vb.loginPwdEdit.transformationMethod = if (showPwd) HideReturnsTransformationMethod.getInstance()
            else
                PasswordTransformationMethod.getInstance()
            // Moves the cursor back to the end of the text after the transformation method is
            // swapped.
            vb.loginPwdEdit.setSelection(vb.loginPwdEdit.text.length)
            it.isSelected = showPwd
        }

        //获取登录验证码页面
        vb.loginLoginCodeBtn.click {
            toLoginForCodePage()
        }

        //切换登录页面
        vb.loginChangeTxt.setOnClickListener {
            // Swaps which input and helper view are visible, and sets the label to name the other
            // mode; from 0 it enters password mode (type 1), from 1 it returns to code mode.
            if (type == 0) {
                vb.loginPwdEdit.show()
                vb.loginLookPwdPic.show()
                vb.loginCodeEdit.hidden()
                vb.loginCodeView.hidden()
                vb.loginChangeTxt.setText(R.string.str_login_code);
                type = 1
            } else {
                vb.loginPwdEdit.hidden();
                vb.loginLookPwdPic.hidden();
                vb.loginCodeEdit.show();
                vb.loginCodeView.show();
                vb.loginChangeTxt.setText(R.string.str_login_pwd)
                type = 0
            }
            // Re-runs validation because the required field has just changed.
            checkData()
        }

        vb.loginBoxLayout.setOnClickListener {
            // Lets a tap anywhere in the row toggle the agreement checkbox.
            vb.loginBox.isChecked = !vb.loginBox.isChecked
        }

        //协议
        vb.loginXyTxt.click {
            WebActivity.jump(this@LoginActivity, "服务协议", "https://app.service-site.example/recruit/#/service")
        }

        vb.loginZcTxt.click {
            WebActivity.jump(this@LoginActivity, "隐私政策", "https://cdn.service-site.example/shop_service.html")
        }

        //登录
        vb.loginLoginBtn.click {
            // The agreement must be ticked before any login; startShare repeats this check for
            // third-party logins.
            if (!vb.loginBox.isChecked()) {
                showToast("请同意服务协议和隐私政策")
                return@click
            }

            // All three fields are sent; type tells the view model which of password or code
            // applies.
            vm?.login(vb.loginPhoneEdit.toStr(), vb.loginPwdEdit.toStr(), vb.loginCodeEdit.toStr(), type)
        }

        vb.loginRegisterBtn.click {
            jumpActivity(this@LoginActivity, RegsiterActivity::class.java, this@LoginActivity.getMap().apply {
                put("h5ShopInfoPage", h5ShopInfoPage)
            })

        }

        //qq登录验证
        vb.loginQqPic.click {
            // Stops before authorization if the package is not installed.
            if (!isAppInstalled(this@LoginActivity, "com.tencent.mobileqq")) {
                showToast("QQ未安装或QQ版本过低！请先下载最新版本QQ！")
                return@click
            }
            startShare(QQ.NAME)
        }

        //微信登录验证
        vb.loginWechatPic.click {
            if (!isAppInstalled(this@LoginActivity, "com.tencent.mm")) {
                showToast("微信未安装或微信版本过低！请先下载最新版本微信！")
                return@click
            }
            startShare(Wechat.NAME)
        }
        // 忘记密码
        vb.loginForgetPwdTxt.click {
            jumpActivity(this@LoginActivity, FindPwdActivity::class.java)
        }


        vb.loginPhoneEdit.watcher {
            // Each watcher overrides only its own argument; checkData reads the other two from
            // their views.
            textChanged { str, _, _, _ ->
                checkData(phone = str.toString())
            }
        }

        vb.loginPwdEdit.watcher {
            textChanged { str, _, _, _ ->
                checkData(pwd = str.toString())
            }
        }
        vb.loginCodeEdit.watcher {
            textChanged { str, _, _, _ ->
                checkData(code = str.toString())
            }
        }
        vb.loginCodeView.click {
            // Passes the phone EditText itself, not its text.
            vm?.getCode(vb.loginPhoneEdit)
        }

        // The login button starts disabled.
        viewCanNotClickState()

        if (isLoginOut) {
             // The callback is empty, so the dialog only informs the user.
             SystemDialog(this, false, false).showDialog1({

             }, "登录时间已过期，请重新登录！", "我知道了")

        }
    }

    /**
     * Default arguments are read from the views at call time, so every call sees the current text
     * plus the current type.
     */
    private fun checkData(phone: String = vb.loginPhoneEdit.toStr(), pwd: String = vb.loginPwdEdit.toStr(), code: String = vb.loginCodeEdit.toStr()) {
        vm?.checkData(phone, pwd, code, type)
    }

    override fun bindObserver() {
        vm?.let {
            changeUI(it.codeSuccess, this) {
                vb.loginCodeView.startAnim()
            }
            changeUI(it.loginSuccess, this) {
                loginSuccess()
            }
            // 未绑定手机号
            changeUI(it.loginOtherSuccessButNoBindPhone, this) {unionid->
                showToast("为了您的账号安全，请先绑定手机！")
                // Assumes the emitted unionid is non-null; a null value would throw here.
                BindPhoneActivity.startBind(this, unionid!!)
            }
        }
    }


    private fun startShare(type: String) {
        if (!vb.loginBox.isChecked()) {
            showToast("请同意服务协议和隐私政策")
            return
        }
        // The loading dialog is dismissed on every callback path except a non-empty userId, where
        // loginForOther carries on the request.
        showViewDialog(null, true)
        if (shareHelp == null) shareHelp = ShareHelp(this)
        shareHelp?.login(type, { platform, map ->
            L.i("【$type】授权登录 ---> ${platform.db.userId}")
            L.i("【$type】授权登录 map ---> $map")
            if (type == Wechat.NAME) {
                L.i("【Wechat】授权登录 ---> unionid：${map["unionid"]}")
            }
            // An empty userId from the platform counts as a failed authorization.
            if (platform.db.userId.isNull()) {
                showToast("授权失败，请稍后再试！")
                dissmissDialog()
            } else {
                vm?.loginForOther(type, platform.db)
            }
        }, { dissmissDialog() }, { dissmissDialog() })
    }

    private fun loginSuccess() {
        UserContent.loginSuccess(this)
        // The event is posted only when the intent set h5ShopInfoPage.
        if (h5ShopInfoPage) EBUtil.postEvent(H5ShopInfoEB())
        backCall()
    }

    private fun backCall() {
        // Entries are read through get(), and a null entry or a null referent is skipped by the
        // safe calls.
        val activitys = appManager.getActivitys(this)
        L.i("LoginActivity size ---> ${activitys.size}")
        for (i in 0 until activitys.size) {
            activitys[i]?.get()?.finish()
        }
    }

    override fun viewCanClickState() {
        vb.loginLoginBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.loginLoginBtn.canClick(false)
    }

    private fun toLoginForCodePage() {
        // Request code 100 is matched in onActivityResult, where result 101 counts as a login.
        jumpActivity(this, 100, LoginCodeActivity::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either pair, 100/101 or 200/201, is treated as a completed login.
        if (requestCode == 100 && resultCode == 101) {
            loginSuccess()
        } else if (requestCode == 200 && resultCode == 201) {
            loginSuccess()
        }
    }

    override fun onBackPressed() {
        // super is not called; back instead finishes the activities returned by appManager.
        backCall()
    }

    override fun onDestroy() {
        // ShareHelp is cleared before the activity is torn down.
        shareHelp?.clear()
        super.onDestroy()
    }
}
