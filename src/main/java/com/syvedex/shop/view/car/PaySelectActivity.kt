/*
 * Lets the user pick a payment method for one order and starts that payment. initView reads the
 * order price and number from payManager.map and shows only the method rows that payManager
 * enables. Tapping a row or its radio sets payState, which updates the radios and the pay button.
 * The pay button either asks the view model for Alipay or WeChat pay data or opens the bank page.
 * Results arrive through bindObserver, where an order-state check after the Alipay callback or
 * after returning from WeChat leads to the result page and closes this screen.
 */
package com.syvedex.shop.view.car

import android.app.Activity
import android.os.Bundle
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.click
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PayTypeWechatPayEB
import com.syvedex.shop.content.payManager
import com.syvedex.shop.databinding.ActivityPaySelectBinding
import com.syvedex.shop.pay.PayUtil
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.car.PaySelectViewModel
import org.greenrobot.eventbus.Subscribe

class PaySelectActivity : ShopVBActivity<ActivityPaySelectBinding, PaySelectViewModel>() {
    companion object {
        /**
         * Opens the screen with an enter animation; finish() plays the matching exit animation.
         */
        fun toPay(activity: Activity) {
            activity.jumpActivity(PaySelectActivity::class.java)
            activity.overridePendingTransition(R.anim.in_activity, 0)
        }
    }

    /**
     * Both values come from payManager.map in initView, so that map must hold a Double under
     * "orderPrice" and a String under "orderNo" before this screen starts, or the casts throw.
     */
    private var orderPrice = 0.0

    var orderNo: String = ""

    /**
     * 微信请求成功(要进行重新请求状态的操作)
     */
    private var wechatPayRequestSuccess = false

    /**
     * 支付类型状态(支付宝=1,微信=2,银行卡 = 3)
     */
    private var payState = -1

    override fun initView(savedInstanceState: Bundle?) {
        payManager.map.apply {
            orderPrice = this["orderPrice"] as Double
            orderNo = this["orderNo"] as String
        }
         // ----- 显示
        initViewState()
        // ----- 不可点击状态
        viewCanNotClickState()
        // ----- -----监听
        vb.paySelectAliPayLayout.click {
            // Each row and its radio set the same state, so tapping either one selects that
            // method.
            payState = 1
            setPayState()
        }
        vb.paySelectAliPayRadio.click {
            payState = 1
            setPayState()
        }
        vb.paySelectWechatPayLayout.click {
            payState = 2
            setPayState()
        }
        vb.paySelectWechatRadio.click {
            payState = 2
            setPayState()
        }
        vb.paySelectBankLayout.click {
            payState = 3
            setPayState()
        }
        vb.paySelectBankRadio.click {
            payState = 3
            setPayState()
        }
        vb.paySelectClosePic.click {
            showCancelDialog()
        }
        vb.paySelectToPayBtn.click {
            toPay()
        }
    }

    override fun bindObserver() {
        vm?.apply {
            alipayGetSuccess.changeUI(this@PaySelectActivity) {
                // Once Alipay calls back, the order state is queried to decide the result shown.
                PayUtil.toAlipay(this@PaySelectActivity, it) {
                    vm?.checkOrderState(orderNo)
                }
            }
            wechatPayGetSuccess.changeUI(this@PaySelectActivity) {
                // The flag is set before WeChat opens so that onResume, when the user comes back,
                // checks the order state once.
                wechatPayRequestSuccess = true
                PayUtil.toWechatPay(this@PaySelectActivity, it)
            }
            orderPayStateSuccess.changeUI(this@PaySelectActivity) {
                // A null or false result is treated as a failed payment.
                PayUtil.toPayResultPage(this@PaySelectActivity, it == true)
                finish()
            }
        }
    }

    private fun toPay() {
        // A payState outside 1 to 3 does nothing, which matches the disabled button.
        when (payState) {
            1 -> {
                // ----- 支付宝支付
                vm?.getAlipayPayData(orderNo, orderPrice)
            }
            2 -> {
                // ----- 微信支付
                vm?.getWechatPayData(orderNo, orderPrice)
            }
            3 -> {
                // ----- 银行支付
                PayUtil.toBankPayPage(this, orderNo, orderPrice)
                // The bank flow hands over the order and closes this screen without checking the
                // order state here.
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only for WeChat after pay data was received. Clearing the flag keeps later resumes
        // from querying again.
        if (payState == 2 && wechatPayRequestSuccess) {
            L.e("PaySelectActivity ---> 微信支付： onResume (PS：只有微信有这种情况发生)")
            wechatPayRequestSuccess = false
            vm?.checkOrderState(orderNo)
        }
    }

    /**
     * 支付平台返回
     * 微信支付状态
     */
    @Subscribe()
    fun onWechatPayResult(eb: PayTypeWechatPayEB) {
        // Delivered through EventBus; isNeedEventBus returns true for this screen.
        PayUtil.checkWechatPay(this@PaySelectActivity, eb.baseResp)
    }

    private fun setPayState() {
        // Exactly one radio ends up checked for states 1 to 3; any other value unchecks all three
        // and disables the button.
        when (payState) {
            1 -> {
                vb.paySelectAliPayRadio.isChecked = true
                vb.paySelectWechatRadio.isChecked = false
                vb.paySelectBankRadio.isChecked = false
                viewCanClickState()
            }
            2 -> {
                vb.paySelectAliPayRadio.isChecked = false
                vb.paySelectWechatRadio.isChecked = true
                vb.paySelectBankRadio.isChecked = false
                viewCanClickState()
            }
            3 -> {
                vb.paySelectAliPayRadio.isChecked = false
                vb.paySelectWechatRadio.isChecked = false
                vb.paySelectBankRadio.isChecked = true
                viewCanClickState()
            }
            else -> {
                vb.paySelectAliPayRadio.isChecked = false
                vb.paySelectWechatRadio.isChecked = false
                vb.paySelectBankRadio.isChecked = false
                viewCanNotClickState()
            }
        }
    }

    /**
     * 显示取消弹窗
     */
    private fun showCancelDialog() {
        // The first action keeps the user on this screen; the second passes this activity and null
        // to payManager.payTypePageClose.
        SystemDialog(this).showDialog2({
            /* 继续付款 */
        }, {
            /* 取消 */
            payManager.payTypePageClose(this, null)
        }, "您确定要取消付款吗？", "继续付款", "取消")
    }

    private fun initViewState() {
        // A null title becomes an empty string, so the formatted price is followed by nothing
        // instead of "null".
        val payTypeTitle = payManager.payTypeTitle().let {
            if (it.isNull()) "" else it
        }
        vb.paySelectPriceTxt.text = String.format("%s%s", ElseUtil.formatMoney(orderPrice), payTypeTitle)
        vb.paySelectPriceTxt.setTextColor(payManager.payTypeTitleTxtColor())
        // Null flags count as hidden. Index 0 is Alipay, 1 is WeChat and 2 is bank, so the list
        // needs at least three entries.
        payManager.payTypeViewState().map { it == true }.apply {
            vb.paySelectAliPayLayout.autoSet(this[0])
            vb.paySelectAliPayLine.autoSet(this[0])
            vb.paySelectWechatPayLayout.autoSet(this[1])
            vb.paySelectWechatPayLine.autoSet(this[1])
            vb.paySelectBankLayout.autoSet(this[2])
            vb.paySelectBankLine.autoSet(this[2])
        }
    }

    override fun viewCanClickState() {
        vb.paySelectToPayBtn.canClick(canClick = true)
    }

    override fun viewCanNotClickState() {
        vb.paySelectToPayBtn.canClick(canClick = false)
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun getBarState(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Back acts like the close icon and shows the cancel dialog instead of leaving at once.
        vb.paySelectClosePic.performClick()
    }

    override fun finish() {
        super.finish()
        // Every exit, including those after the result and bank pages, uses the exit animation.
        overridePendingTransition(0, R.anim.out_activity)
    }

}
