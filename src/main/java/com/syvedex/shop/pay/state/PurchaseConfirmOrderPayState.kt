/*
 * Group-purchase confirm-order payment builds on the single confirm-order state and adds
 * jumpToMainPage with 13 after success and after the bank page closes.
 */
package com.syvedex.shop.pay.state

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap

import com.syvedex.base.util.EBUtil
import com.syvedex.shop.content.PurchaseChangeEB
import com.syvedex.shop.content.payManager
import com.syvedex.shop.content.utm

/**
 * 集采 确认订单支付
 */
class PurchaseConfirmOrderPayState : SingleConfirmOrderPayState() {

    override fun back(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        val isPaySuc = payManager.map["payIsSuccess"] as Boolean
        // On success it only jumps and skips super.back, so no CloseCOEB is posted; on failure the
        // parent posts CloseCOEB(false) first.
        if (isPaySuc) {
            utm.jumpToMainPage(activity, 13)
        } else {
            super.back(activity, map)
        }
    }

    /**
     * PurchaseChangeEB(false) goes out first, then the parent posts CloseCOEB(true), and the jump
     * runs last.
     */
    override fun bankPayClose(activity: AppCompatActivity, map: ArrayMap<String, Any>?) {
        EBUtil.postEvent(PurchaseChangeEB(false))
        super.bankPayClose(activity, map)
        utm.jumpToMainPage(activity, 13)
    }
}
