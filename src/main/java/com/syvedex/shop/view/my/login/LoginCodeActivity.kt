/*
 * Runs a phone-number and verification-code login screen. Each edit's text changes go to the view
 * model with that field's view id, and the next button is switched on or off only through the two
 * click-state overrides, starting disabled. Tapping the code view asks the view model for a code,
 * and the countdown animation starts only once codeSuccess fires. Login is refused until the
 * agreement box is ticked. On loginSuccess the screen returns result 101 and closes.
 */
package com.syvedex.shop.view.my.login

import android.content.Intent
import android.os.Bundle
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityLoginCodeBinding
import com.syvedex.shop.view.web.WebActivity
import com.syvedex.shop.viewmodel.my.login.LoginCodeViewModel

/**
 *  验证码登录
 */
@Deprecated("已停止使用 for 2022-11-15")
class LoginCodeActivity : ShopVBActivity<ActivityLoginCodeBinding, LoginCodeViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("验证码登录")
        initAll()
        //初始化验证按钮不可用
        viewCanNotClickState()
    }

    override fun bindObserver() {
        vm?.apply {
            codeSuccess.changeUI(this@LoginCodeActivity){
                //只有验证码发送成功后才开始动画
                vb.codeLoginCodeView.startAnim()
            }
            loginSuccess.changeUI(this@LoginCodeActivity){
                // The caller sees result code 101, with an Intent that names LoginActivity.
                setResult(101,Intent(this@LoginCodeActivity,LoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     * 登录
     */
    private fun login(){
        // The phone and code are passed on exactly as typed. No checks are made on them here.
        if(!vb.codeLoginBox.isChecked){
            showToast("请同意服务协议和隐私政策")
            return
        }
        vm?.login(vb.codeLoginPhoneEdit.toStr(),vb.codeLoginCodeEdit.toStr())
    }

    override fun viewCanClickState() {
        vb.codeLoginNextBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.codeLoginNextBtn.canClick(false)
    }

    private fun initAll() {
        // The field's id lets the view model tell the two edits apart.
        vb.codeLoginPhoneEdit.watcher {
            textChanged { s, _, _, _ ->
                vm?.textChanged(vb.codeLoginPhoneEdit.id, s)
            }
        }
        vb.codeLoginCodeEdit.watcher {
            textChanged { s, _, _, _ ->
                vm?.textChanged(vb.codeLoginCodeEdit.id, s)
            }
        }
        // The edit view itself is passed, not its text.
        vb.codeLoginCodeView.click {
            //点击获取验证码
            vm?.getCode(vb.codeLoginPhoneEdit)
        }
        // Tapping anywhere in the row flips the checkbox, not just the box itself.
        vb.codeLoginBoxLayout.click {
            vb.codeLoginBox.isChecked = !vb.codeLoginBox.isChecked
        }

        // Opens the service agreement in WebActivity, with a page title.
        vb.codeLoginXyTxt.click {
            WebActivity.jump(this@LoginCodeActivity, "服务协议", "https://app.shopsite.example/recruit/#/service")
        }

        vb.codeLoginYsTxt.click {
            WebActivity.jump(this@LoginCodeActivity, "隐私政策", "https://cdn.shopsite.example/shop_service.html")
        }

        vb.codeLoginNextBtn.click { login() }
        vb.codeLoginBackLayout.click {
            back()
        }
    }

}
