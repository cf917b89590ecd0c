/*
 * First step of changing the phone number: the current number is shown, the user requests a code
 * and submits it for checking. A successful check opens UpdatePhone2Activity with request code
 * 110. When that screen returns result 111, this one finishes too, so the flow ends back where it
 * started.
 */
package com.syvedex.shop.view.my.login

import android.content.Intent
import android.os.Bundle
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityUpdatePhoneBinding
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.viewmodel.my.login.UpdatePhoneViewModel

class UpdatePhoneActivity :
    ShopVBActivity<ActivityUpdatePhoneBinding, UpdatePhoneViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle(R.string.str_change_phone)

        vb.updatePhoneCodeEdit.watcher {
            // Submit is enabled whenever the code field holds any text, and disabled again when it
            // is cleared.
            textChanged { s, _, _, _ -> vb.updatePhoneBtn.canClick(!s.toString().isNull()) }
        }

        vb.updatePhoneCodeView.click {
            vm?.getCode()
        }

        vb.updatePhoneBtn.apply {
            // The code field starts empty, so submit starts disabled to match the watcher's rule.
            canClick(false)
            click {
                vm?.check(vb.updatePhoneCodeEdit.toStr())
            }
        }

        vb.updatePhoneNumTxt.text = UserContent.getUserPhone(true)
    }

    override fun bindObserver() {
        vm?.run {
            codeSuccess.changeUI(this@UpdatePhoneActivity) { vb.updatePhoneCodeView.startAnim() }
            // Request code 110 is the value onActivityResult matches against.
            checkSuccess.changeUI(this@UpdatePhoneActivity) { this@UpdatePhoneActivity.jumpActivity(110, UpdatePhone2Activity::class.java) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as backing out of step two, keeps this screen open.
        if (requestCode==110 && resultCode==111) finish()
    }
}
