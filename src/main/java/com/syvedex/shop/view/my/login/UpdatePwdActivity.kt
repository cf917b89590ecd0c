/*
 * Password change screen: the old password, the new password and its confirmation are read from
 * three fields and sent to the view model when the toolbar menu is tapped. A success event shows a
 * toast and closes the screen. The forgot-password link opens FindPwdActivity with request code
 * 101 and a fromUpdatePwdPage flag. A result of 102 from that screen also closes this one.
 */
package com.syvedex.shop.view.my.login

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityUpdatePwdBinding
import com.syvedex.shop.viewmodel.my.login.UpdatePwdViewModel

class UpdatePwdActivity : ShopVBActivity<ActivityUpdatePwdBinding,UpdatePwdViewModel>() {

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.common_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The item is not checked, so any menu item submits; the raw texts of all three fields go
        // to the view model unchanged.
        vm?.updatePwd(vb.updatePwdOldEdit.toStr(), vb.updatePwdNewEdit.toStr(), vb.updatePwdNew2Edit.toStr())
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("修改密码")

        vb.updatePwdForget.click {
            // The fromUpdatePwdPage flag is added to the map passed with the jump, and 101 is the
            // request code matched in onActivityResult.
            this@UpdatePwdActivity.jumpActivity(101, FindPwdActivity::class.java, getMap().apply { put("fromUpdatePwdPage",true) })
        }
    }

    override fun bindObserver() {
        vm?.run {
            updateSuccess.changeUI(this@UpdatePwdActivity) {
                showToast("密码修改成功！")
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the 101/102 pair closes the screen; returning from FindPwdActivity any other way
        // leaves it open.
        if (requestCode==101 && resultCode==102) finish()
    }
}
