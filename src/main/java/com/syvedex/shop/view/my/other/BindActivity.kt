/*
 * Shows one bound third-party account and unbinds it with a verification code. start passes the
 * type and a Parcelable BindOtherBean, initView fills in the avatar and name, and the button opens
 * UnBindDialog. The dialog's callback either requests a code or submits the code with bean.id.
 * codeSuccess starts the dialog's animation, and unBindSuccess shows a toast, dismisses the dialog
 * and finishes.
 */
package com.syvedex.shop.view.my.other

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToast
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.BindOtherBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.databinding.ActivityBindBinding
import com.syvedex.shop.dialog.UnBindDialog
import com.syvedex.shop.viewmodel.my.other.BindViewModel

/**
 * 已绑定的第三方账号（1 QQ，2 微信），可解除绑定
 */
class BindActivity : ShopVBActivity<ActivityBindBinding, BindViewModel>() {

    private var bean: BindOtherBean? = null
    private var unBindDialog: UnBindDialog? = null

    override fun getBarState(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra defaults to QQ, and any type other than 1 is labelled WeChat.
        val type = intent.getIntExtra("type", 1)
        bean = intent.getParcelableExtra("bean")
        vb.bindPic.setImageData(bean?.avatar)
        // For example, type 2 with nickname X gives "微信：X"; a null bean or nickname leaves only
        // the prefix.
        vb.bindNameTxt.text = String.format("%s：%s", if (type == 1) "QQ" else "微信", bean?.nickname ?: "")
        vb.bindBtn.setText(R.string.str_set_banded)
        vb.bindBtn.click {
            showUnBindDialog()
        }
    }

    override fun bindObserver() {
        vm?.let {
            changeUI(it.codeSuccess, this) {
                unBindDialog?.startAnim()
            }
            //解绑成功
            changeUI(it.unBindSuccess, this) {
                showToast("解绑成功！")
                unBindDialog?.dismiss()
                finish()
            }
        }
    }

    private fun showUnBindDialog() {
        val dialog = UnBindDialog()
        // "-1" 获取验证码，其余为输入的验证码
        dialog.setDialogChildClickListener { _, any ->
            if (any == "-1") vm?.getCode() else vm?.unBindData(bean?.id, any.toString())
        }
        // The dialog is kept so the observers can animate or dismiss it. Each tap on the button
        // creates a new dialog and replaces this reference.
        unBindDialog = dialog
        dialog.show(supportFragmentManager, "UnBindDialog")
    }

    companion object {
        fun start(context: Context, type: Int, bean: BindOtherBean) {
            jumpActivity(context, BindActivity::class.java, ArrayMap<String, Any>().apply {
                put("type", type)
                put("bean", bean)
            })
        }
    }
}
