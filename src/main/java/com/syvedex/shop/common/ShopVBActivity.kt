/*
 * Shop activity base: after the base class handles a logout or token error, it logs the expiry and
 * clears the stored login data through UserContent.
 */
package com.syvedex.shop.common

import androidx.viewbinding.ViewBinding
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.common.activity.BaseVBActivity
import com.syvedex.base.util.sys.L
import com.syvedex.shop.user.UserContent

abstract class ShopVBActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVBActivity<VB, VM>() {
    override fun loginOut(msg: String?) {
        super.loginOut(msg)
        loginOFF()
    }
    
    override fun tokenError(msg: String?) {
        super.tokenError(msg)
        loginOFF()
    }
    
    /**
     * Both overrides reach this only after calling super, so the base handling always runs first.
     */
    private fun loginOFF() {
        L.e("登录已过期，请重新登录！")
        //清空登录数据
        UserContent.loginOut(this,true, true)
    }
}
