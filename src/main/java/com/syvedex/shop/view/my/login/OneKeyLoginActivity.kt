/*
 * initView asks OneKeyAuth for a token, and a non-empty token goes to vm.oneKeyLogin. loginSuccess
 * then calls UserContent.loginSuccess and closes the page. An empty token or a failed request both
 * forward to LoginActivity, copying isLoginOut and h5ShopInfoPage from the incoming intent, and
 * then finish.
 */
package com.syvedex.shop.view.my.login

import android.os.Bundle
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityOneKeyLoginBinding
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.viewmodel.my.login.OneKeyLoginViewModel
import onekey.OneKeyAuth

/**
 *  一键登录页面
 *
 *  向运营商一键登录服务取 token：有则一键登录，无则（或登录失败）去账号密码/验证码登录页
 */
class OneKeyLoginActivity : ShopVBActivity<ActivityOneKeyLoginBinding, OneKeyLoginViewModel>() {

    override fun getBarState(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        OneKeyAuth.getToken(this) { token ->
            if (token.isNullOrEmpty()) {
                toOtherLogin()
            } else {
                vm?.oneKeyLogin(token)
            }
        }
    }

    override fun bindObserver() {
        vm?.let {
            changeUI(it.loginSuccess, this) {
                UserContent.loginSuccess(this)
                finish()
            }
        }
    }

    /**
     * 一键登录失败，改用其他方式登录
     */
    override fun reqFailed(msg: String?) {
        // super.reqFailed is not called; a failure only redirects to the other login page.
        toOtherLogin()
    }

    /**
     * 其他方式登录：带上 isLoginOut / h5ShopInfoPage 去登录页
     */
    private fun toOtherLogin() {
        jumpActivity(this, LoginActivity::class.java, getMap().apply {
            // Extras that are missing are forwarded as false.
            put("isLoginOut", intent.getBooleanExtra("isLoginOut", false))
            put("h5ShopInfoPage", intent.getBooleanExtra("h5ShopInfoPage", false))
        })
        finish()
    }
}
