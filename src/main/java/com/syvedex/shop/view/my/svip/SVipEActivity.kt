/*
 * Collects an application form (company name, a choice from a radio group, contact name, phone and
 * verification code) and sends it through SVipEViewModel. Every text watcher and the radio
 * listener call checkData, which passes all five current values to the view model for validation.
 * viewCanClickState and viewCanNotClickState enable or disable the submit button. When codeSuccess
 * fires, the code view starts its animation; when submitSuccess fires, the screen opens
 * SVipEResultActivity with the returned status and reason and then closes.
 */
package com.syvedex.shop.view.my.svip

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivitySvipeBinding
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.util.ShareDialogHelp
import com.syvedex.shop.viewmodel.my.svip.SVipEViewModel

@Deprecated("不再使用")
class SVipEActivity : ShopVBActivity<ActivitySvipeBinding, SVipEViewModel>() {

    /**
     * Holds -1 until a radio button is checked, and that value is passed unchanged to both
     * validation and submission.
     */
    private var selectedTypeRadioId = -1

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_promotional, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_pro_share) {
            ShareDialogHelp.showSvipEDialog(supportFragmentManager)
        }
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("入驻申请")
        vb.svipeCompanyNameEdit.watcher {
            // Passes the new text explicitly, while the other fields fall back to checkData's
            // defaults, which read the current views.
            textChanged { sequence, _, _, _ ->
                checkData(companyName = sequence.toString())
            }
        }
        // Stores the id before calling checkData, so validation sees the new choice.
        vb.svipeGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedTypeRadioId = checkedId
            checkData()
        }
        vb.svipePeopleNameEdit.watcher {
            textChanged { sequence, _, _, _ ->
                checkData(peopleName = sequence.toString())
            }
        }
        vb.svipePhoneEdit.watcher {
            textChanged { sequence, _, _, _ ->
                checkData(phoneNum = sequence.toString())
            }
        }
        vb.svipeCodeEdit.watcher {
            textChanged { sequence, _, _, _ ->
                checkData(code = sequence.toString())
            }
        }
        // Keeps the code view selected only while its animation runs; bindObserver starts the
        // animation after a code request succeeds.
        vb.svipeCodeView.animStart = {
            vb.svipeCodeView.isSelected = true
        }
        vb.svipeCodeView.animEnd = {
            vb.svipeCodeView.isSelected = false
        }
        vb.svipeCodeView.click {
            // The view model receives the phone EditText itself, not its text.
            vm?.getCode(vb.svipePhoneEdit)
        }
        vb.svipeCodeView.click {
            vm?.getCode(vb.svipePhoneEdit)
        }
        vb.svipeBtn.click {
            vm?.submitData(
                vb.svipeCompanyNameEdit.toStr(),
                selectedTypeRadioId,
                vb.svipePeopleNameEdit.toStr(),
                vb.svipePhoneEdit.toStr(),
                vb.svipeCodeEdit.toStr()
            )
        }
        // The phone watcher is already attached, so this prefill also runs checkData once with the
        // stored phone.
        vb.svipePhoneEdit.setText(UserContent.getUserPhone(false))

    }

    override fun bindObserver() {
        vm?.apply {
            codeSuccess.changeUI(this@SVipEActivity) {
                vb.svipeCodeView.startAnim()
            }
            submitSuccess.changeUI(this@SVipEActivity) {
                // Either value may be null when the result itself is null.
                SVipEResultActivity.result(this@SVipEActivity, it?.status, it?.reason)
                finish()
            }
        }
    }

    /**
     * Each parameter defaults to the current text of its field, so a caller only supplies the
     * value that just changed.
     */
    private fun checkData(
        companyName: String = vb.svipeCompanyNameEdit.toStr(),
        peopleName: String = vb.svipePeopleNameEdit.toStr(),
        phoneNum: String = vb.svipePhoneEdit.toStr(),
        code: String = vb.svipeCodeEdit.toStr()
    ) {
        vm?.checkData(companyName, selectedTypeRadioId, peopleName, phoneNum, code)
    }

    override fun viewCanClickState() {
        vb.svipeBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.svipeBtn.canClick(false)
    }

}
