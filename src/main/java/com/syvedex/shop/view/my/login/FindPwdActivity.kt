/*
 * Lets a user reset a password using a phone number, an SMS code and a new password typed twice.
 * Each text change calls checkData, which shows or hides the mismatch error and passes all four
 * values to the view model. The view model sends the code and performs the reset. bindObserver
 * listens for its codeSuccess and findSuccess signals to start the code button's animation and to
 * close the screen. The submit button starts disabled through viewCanNotClickState.
 */
package com.syvedex.shop.view.my.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.canInput
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityFindPwdBinding
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.viewmodel.my.login.FindPwdViewModel

/**
 * 找回密码
 */
class FindPwdActivity : ShopVBActivity<ActivityFindPwdBinding, FindPwdViewModel>() {
    // 是否从修改密码页面过来
    private var fromUpdatePwdPage = false
    /**
     * Visibility flags for the two password fields. Each tap on the matching eye icon flips one,
     * and it is then passed to showPwd.
     */
    private var showPwd = false
    private var showPwd2 = false

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("找回密码")
        // When true, the phone field is later filled from the stored user and locked.
        fromUpdatePwdPage = intent.getBooleanExtra("fromUpdatePwdPage", false)

        vb.findPwdLookPic1.setOnClickListener {
            showPwd = !showPwd
            showPwd(showPwd, vb.findPwdPwd1Edit, it)
        }
        vb.findPwdLookPic2.setOnClickListener {
            showPwd2 = !showPwd2
            showPwd(showPwd2, vb.findPwdPwd2Edit, it)
        }

        // Checks the phone number here before asking for a code. An empty or malformed number only
        // shows a toast and sends no request.
        vb.findPwdCodeView.click {
            val phone = vb.findPwdMoblieEdit.toStr()
            if (phone.isNull() || !StringUtil.checkPhone(phone)) {
                showToast("请输入正确的手机号！")
                return@click
            }
            vm?.getCode(phone)
        }
        vb.findPwdMoblieEdit.watcher {
            // Each watcher passes only its own new text. checkData reads the other three values
            // from the fields through its default arguments.
            textChanged { s, _, _, _ -> checkData(phone = s.toString()) }
        }
        vb.findPwdCodeEdit.watcher {
            textChanged { s, _, _, _ -> checkData(code = s.toString()) }
        }
        vb.findPwdPwd1Edit.watcher {
            textChanged { s, _, _, _ -> checkData(pwd = s.toString()) }
        }
        vb.findPwdPwd2Edit.watcher {
            textChanged { s, _, _, _ -> checkData(pwd2 = s.toString()) }
        }

        vb.findPwdBtn.click {
            vm?.findPwd(
                vb.findPwdMoblieEdit.toStr(),
                vb.findPwdCodeEdit.toStr(),
                vb.findPwdPwd1Edit.toStr()
            )
        }

        // This runs after the watchers are attached, so setText here triggers checkData with the
        // stored phone.
        if (fromUpdatePwdPage) {
            val phone = UserContent.getUserPhone(false)
            vb.findPwdMoblieEdit.setText(phone)
            vb.findPwdMoblieEdit.isEnabled = false
            vb.findPwdMoblieEdit.canInput(false)
        }
        viewCanNotClickState()
    }

    override fun bindObserver() {
        vm?.run {
            codeSuccess.changeUI(this@FindPwdActivity) {
                vb.findPwdCodeView.startAnim()
            }
            findSuccess.changeUI(this@FindPwdActivity) {
                this@FindPwdActivity.findSuccess()
            }
        }
    }

    private fun findSuccess() {
        showToast("密码已找回，请牢记您的新密码！")
        if (fromUpdatePwdPage) {
            // Result code 102 is set only when the screen was opened from the update page. Any
            // other caller gets no explicit result.
            setResult(102, Intent(this, UpdatePwdActivity::class.java))
        }
        finish()
    }

    private fun checkData(
        phone: String = vb.findPwdMoblieEdit.toStr(),
        code: String = vb.findPwdCodeEdit.toStr(),
        pwd: String = vb.findPwdPwd1Edit.toStr(),
        pwd2: String = vb.findPwdPwd2Edit.toStr(),
    ) {
        // Toggles the mismatch message. For example, "abc" and "ab" show it, while two empty
        // fields hide it.
        vb.findPwdErrorTxt.autoSet(pwd != pwd2, true)
        vm?.checkData(phone, code, pwd, pwd2)
    }

    override fun viewCanClickState() {
        vb.findPwdBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.findPwdBtn.canClick(false)
    }

    private fun showPwd(showPwd: Boolean, edit: EditText, view: View) {
        edit.transformationMethod = if (showPwd) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // Keeps the cursor at the end of the text after the transformation method is swapped.
        edit.setSelection(edit.text.length)
        // Marks the icon as selected while the password is visible.
        view.isSelected = showPwd
    }
}
