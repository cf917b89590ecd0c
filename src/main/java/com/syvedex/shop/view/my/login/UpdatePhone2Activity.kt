/*
 * Second step of changing the account phone number: the user enters a new number and an SMS code,
 * asks the view model to send the code, then submits both to update the phone. The submit button
 * starts disabled, and every edit to either field forwards both current values to the view model's
 * checkData. viewCanClickState and viewCanNotClickState switch the button on and off. When the
 * view model reports success, the user data is reloaded, result code 111 is set and the screen
 * closes.
 */
package com.syvedex.shop.view.my.login

import android.content.Intent
import android.os.Bundle
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityUpdatePhone2Binding
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.viewmodel.my.login.UpdatePhone2ViewModel

class UpdatePhone2Activity :
    ShopVBActivity<ActivityUpdatePhone2Binding, UpdatePhone2ViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle(R.string.str_change_phone)

        vb.updatePhoneCodeView2.click {
            val phone = vb.updatePhone2NumEdit.toStr()
            // A code is requested only for a non-empty number that passes StringUtil.checkPhone;
            // otherwise a toast is shown and no request goes out.
            if (phone.isNull() || !StringUtil.checkPhone(phone)) showToast("请输入正确的手机号！") else vm?.getCode(phone)
        }

        vb.updatePhone2NumEdit.watcher {
            // Only the changed field is passed; checkData's defaults read the other field from its
            // edit text, so both values always reach the view model.
            textChanged { s, _, _, _ -> checkData(s.toString()) }
        }

        vb.updatePhoneCodeEdit2.watcher {
            textChanged { s, _, _, _ -> checkData(code = s.toString()) }
        }

        vb.updatePhoneNow.click {
            vm?.updatePhone(vb.updatePhone2NumEdit.toStr(), vb.updatePhoneCodeEdit2.toStr())
        }

        // Both fields are empty at this point, so submit stays disabled until the state is
        // switched.
        viewCanNotClickState()
    }

    override fun bindObserver() {
        vm?.run {
            codeSuccess.changeUI(this@UpdatePhone2Activity) { vb.updatePhoneCodeView2.startAnim() }
            updateSuccess.changeUI(this@UpdatePhone2Activity) { this@UpdatePhone2Activity.updateSuccess() }
        }
    }

    private fun updateSuccess() {
        UserContent.getUserDataAgain()
        // UpdatePhoneActivity finishes itself when it sees request code 110 with this result 111,
        // so both steps close together.
        setResult(111, Intent(this, UpdatePhoneActivity::class.java))
        showToast("手机号已更换")
        finish()
    }

    private fun checkData(phone: String = vb.updatePhone2NumEdit.toStr(), code: String = vb.updatePhoneCodeEdit2.toStr()) {
        vm?.checkData(phone, code)
    }

    override fun viewCanClickState() {
        vb.updatePhoneNow.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.updatePhoneNow.canClick(false)
    }
}
