/*
 * Drives a phone-number registration screen: the user requests an SMS code, fills in the code and
 * a password, and submits once the agreement box is ticked. Every edit sends all three current
 * field values to the view model's checkData. Results come back through view-model values observed
 * in bindObserver, which start the code button's animation or finish the sign-up. The register
 * button starts disabled, and the overridden viewCanClickState and viewCanNotClickState switch it
 * on and off.
 */
package com.syvedex.shop.view.my.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivityRegsiterBinding
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.util.ShopShortcutUtil
import com.syvedex.shop.view.web.WebActivity
import com.syvedex.shop.viewmodel.my.login.RegsiterViewModel

@Deprecated("已停止使用 for 2022-11-15")
class RegsiterActivity  : ShopVBActivity<ActivityRegsiterBinding, RegsiterViewModel>(){

    private var h5ShopInfoPage = false

    /**
     * Whether the password is shown as plain text; the eye icon flips it and mirrors it in its own
     * selected state.
     */
    private var showPwd = false

    override fun getBarState(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        h5ShopInfoPage = intent.getBooleanExtra("h5ShopInfoPage", false)

        vb.registerLookPwdPic.setOnClickListener {
            showPwd = !showPwd
            vb.registerPwdEdit.transformationMethod =
                if (showPwd) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Moves the cursor back to the end of the text after the transformation is swapped.
            vb.registerPwdEdit.setSelection(vb.registerPwdEdit.text.length)
            it.isSelected = showPwd
        }

        vb.registerCodeView.click {
            val num = vb.registerPhoneEdit.toStr()

            // No code is requested unless the number passes both the isNull and
            // StringUtil.checkPhone tests.
            if (num.isNull() || !StringUtil.checkPhone(num)) {
                showToast("请输入正确的手机号！")
                return@click
            }
            vm?.getCode(num)
        }

        vb.registerPhoneEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(phone = "$text")
                // Phone changes also go to the view model's separate checkPhone, besides the
                // combined check.
                vm?.checkPhone("$text")
            }
        }

        vb.registerCodeEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(code = "$text")
            }
        }

        vb.registerPwdEdit.watcher {
            textChanged { text, _, _, _ ->
                checkData(pwd = "$text")
            }
        }

        vb.registerBoxLayout.setOnClickListener {
            vb.registerBox.isChecked = !vb.registerBox.isChecked
        }

        vb.registerXyTxt.click {
            WebActivity.jump(this@RegsiterActivity, "服务协议", "https://app.shop.example/recruit/#/service")
        }

        vb.registerZcTxt.click {
            WebActivity.jump(this@RegsiterActivity, "隐私政策", "https://cdn.shop.example/shop_service.html")
        }


        vb.registerRegisterBtn.click {
            // The agreement box is checked only here at submit time, while field validity is left
            // to checkData enabling the button.
            if (!vb.registerBox.isChecked) {
                showToast("请同意服务协议和隐私政策")
                return@click
            }
            vm?.regiseter(vb.registerPhoneEdit.toStr(),vb.registerCodeEdit.toStr(),vb.registerPwdEdit.toStr())
        }


        // The button starts disabled, so nothing can be submitted before any field has been
        // validated.
        viewCanNotClickState()
    }

    override fun bindObserver() {

        vm?.let {vm ->
            vm.getCodeSuccess.changeUI(this){
               vb.registerCodeView.startAnim()
            }

            // After a successful registration, the support helper is initialised and the shortcut
            // is added before the main page opens.
            vm.regsiterSuccess.changeUI(this){
                QiyuHelp.init(applicationContext)
                ShopShortcutUtil.addShortcut(this)
                showToast("注册成功，已自动为您登录...")
                utm.jumpToMainPage(this)
            }
        }
    }

    /**
     * Callers pass only the field that changed, and default arguments read the other two from
     * their edits; for example, a new phone value is sent together with the current code and
     * password.
     */
    private fun checkData(
        phone: String = vb.registerPhoneEdit.toStr(),
        code: String = vb.registerCodeEdit.toStr(),
        pwd: String = vb.registerPwdEdit.toStr(),
    ){
        vm?.checkData(phone,code,pwd)
    }


    override fun viewCanClickState() {
        vb.registerRegisterBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.registerRegisterBtn.canClick(false)
    }

}
