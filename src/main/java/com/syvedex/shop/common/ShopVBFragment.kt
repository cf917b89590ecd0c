/*
 * Fragment version of the shop activity base: logout and token errors run the base handling, then
 * clear the stored login data through UserContent.
 */
package com.syvedex.shop.common

import androidx.viewbinding.ViewBinding
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.common.fragment.BaseVBFragment
import com.syvedex.base.util.sys.L
import com.syvedex.shop.user.UserContent

abstract class ShopVBFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVBFragment<VB, VM>() {
    override fun loginOut(msg: String?) {
        super.loginOut(msg)
        loginOFF()
    }
    
    override fun tokenError(msg: String?) {
        super.tokenError(msg)
        loginOFF()
    }
    
    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when this
     * runs.
     */
    private fun loginOFF() {
        L.e("登录已过期，请重新登录！")
        //清空登录数据
        UserContent.loginOut(requireContext(),true, true)
    }
}
