/*
 * Checks a password change and then sends it. updatePwd runs StringUtil.checkPwd on all three
 * inputs, requires the two new entries to match, and only then calls UpdatePwdModel. The first
 * failing check shows its toast and returns, so one call shows at most one message.
 */
package com.syvedex.shop.viewmodel.my.login

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.model.my.login.UpdatePwdModel

class UpdatePwdViewModel : BaseViewModel(){
    val updateSuccess by lazy { BaseLiveData<Void>() }
    fun updatePwd(oldPwd: String, newPwd: String, newPwd2: String) {
        if (!StringUtil.checkPwd(oldPwd)) {
            showToast("请输入6-16位原密码")
            return
        }
        if (!StringUtil.checkPwd(newPwd)) {
            showToast("请输入6-16位新密码")
            return
        }
        if (!StringUtil.checkPwd(newPwd2)) {
            showToast("请输入6-16位确认新密码")
            return
        }
        // The match is exact and nothing is trimmed, so one trailing space makes the two entries
        // differ.
        if (newPwd != newPwd2) {
            showToast("两次密码输入不正确")
            return
        }
        http {
            request { waitShop(model.updatePwd(oldPwd, newPwd, newPwd2)) }
            success { updateSuccess.clear() }
        }
    }
    private val model by lazy { UpdatePwdModel() }
}
