/*
 * Binds a phone number to the account named by the bindId extra. Each edit in the phone and code
 * fields is passed to BindPhoneViewModel's checkData. The code view asks the view model for a
 * code, and the next button submits the id, phone and code. Results come back through the view
 * model's live data. A successful bind returns result code 201 and closes the screen. startBind
 * opens it with request code 200 so the caller can match the result.
 */
package com.syvedex.shop.view.my.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap

import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityBindPhoneBinding
import com.syvedex.shop.viewmodel.my.login.BindPhoneViewModel

/**
 * 绑定手机号码
 */
class BindPhoneActivity: ShopVBActivity<ActivityBindPhoneBinding, BindPhoneViewModel>(){

    private var bindId: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("绑定手机")
        
        bindId = intent.getStringExtra("bindId")

        vb.bindPhonePhoneEdit.watcher {
            // Each watcher passes only the field that changed; checkData's defaults read the other
            // field from its edit text, so validation gets both current values.
            textChanged { p0, _, _, _ -> checkData(phone = p0.toString()) }
        }
        vb.bindCodeEdit.watcher {
            textChanged { p0, _, _, _ -> checkData(code = p0.toString()) }
        }

        vb.bindPhoneCodeView.click {
            vm?.getCode(vb.bindPhonePhoneEdit)
        }

        vb.bindPhoneNextBtn.click {
            vm?.bindPhone(bindId, vb.bindPhonePhoneEdit.toStr(), vb.bindCodeEdit.toStr())
        }
    }

    override fun bindObserver() {
        vm?.apply {
            codeSuccess?.changeUI(this@BindPhoneActivity){
                vb.bindPhoneCodeView.startAnim()
            }

            // Result code 201 here and request code 200 in startBind are the pair the caller can
            // check when this screen closes.
            bindSuccess?.changeUI(this@BindPhoneActivity){
                setResult(201, Intent(this@BindPhoneActivity, LoginActivity::class.java))
                finish()
            }
        }
    }

    private fun checkData(
        phone: String = vb.bindPhonePhoneEdit.toStr(),
        code: String = vb.bindCodeEdit.toStr()
    ){
        vm?.checkData(phone, code)
    }

    override fun viewCanClickState() {
        vb.bindPhoneNextBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.bindPhoneNextBtn.canClick(false)
    }

    companion object{
        fun startBind(activity: Activity, bindId: String){
            jumpActivity(activity, 200, BindPhoneActivity::class.java, ArrayMap<String, Any>().apply {
                put("bindId", bindId)
            })
        }
    }
}
