/*
 * Payment state for the SVip purchase. It sets the pay-type title and its colour, shows all three
 * pay-type views, hides the look-order button and labels the success button "返回". Success is
 * routed through back, so both paths finish in the base back step.
 */
package com.syvedex.shop.pay.state

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

import com.syvedex.base.extend.getColorById
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.payManager
import com.syvedex.shop.content.utm
import com.syvedex.shop.pay.BasePayState

class SVipPayState : BasePayState() {

    override fun getPaySourceStr(): String = SVipPayState::class.java.simpleName

    override fun payTypeTitleTxtColor(): Int = getColorById(R.color.baseColor)

    override fun payTypeTitle(): String = " / 年"

    override fun lookOrderBtnState(): Boolean = false

    override fun payTypeViewState(): Array<Boolean?> = arrayOf(true, true, true)

    override fun back(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        // payIsSuccess must be a Boolean in payManager.map. When it is true, the jump with 10 runs
        // and super.back still follows.
        val isPaySuc = payManager.map["payIsSuccess"] as Boolean
        if (isPaySuc) {
            utm.jumpToMainPage(activity, 10)
        }
        super.back(activity, map)
    }

    override fun paySuccess(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        back(activity, map)
    }

    override fun paySuccessBtnStr(): String = "返回"

    /**
     * No navigation happens here, since lookOrderBtnState keeps the button hidden.
     */
    override fun lookOrder(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        L.i("${getPaySourceStr()} --->>> 隐藏该按钮")
    }
}
