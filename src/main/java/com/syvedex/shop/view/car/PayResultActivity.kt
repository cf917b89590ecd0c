/*
 * Shows the outcome of a payment, filling the title, content text, picture and action button from
 * the shared payManager according to its map's "payIsSuccess" flag. The flag is read when the
 * screen is created and again whenever a new intent arrives, so a reused instance refreshes its
 * views. Every button, the back key and each resume hand the work back to payManager, and a
 * BankPayResultEB event closes the screen.
 */
package com.syvedex.shop.view.car

import android.content.Intent
import android.os.Bundle
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.show
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.BankPayResultEB
import com.syvedex.shop.content.payManager
import com.syvedex.shop.databinding.ActivityPayResultBinding
import org.greenrobot.eventbus.Subscribe

class PayResultActivity : ShopVBActivity<ActivityPayResultBinding, PayResultActivity.PayResultViewModel>() {
    class PayResultViewModel : BaseViewModel()

    private var paySuccess = true

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("支付")
        init(intent)

        vb.payResultPaySuccessBtn.click {
            payManager.paySuccess(this, null)
        }
        vb.payResultPayFailedBtn.click {
            payManager.payAgain(this, null)
        }
        vb.payResultLookOrderBtn.click {
            payManager.lookOrder(this, null)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        init(intent)
    }

    private fun init(intent: Intent) {
        vb.payResultLookOrderBtn.autoSet(payManager.lookOrderBtnState())
        // The cast throws if the map lacks "payIsSuccess" or holds a non-Boolean, so payManager
        // must set it before this screen opens.
        paySuccess = payManager.map["payIsSuccess"] as Boolean
        // Each branch shows one picture and button and hides the other pair, so switching results
        // through onNewIntent leaves no view from the previous result visible.
        if (paySuccess) {
            vb.payResultTitleTxt.text = payManager.paySuccessTitleStr()
            vb.payResultContentTxt.text = payManager.paySuccessContentStr()
            vb.payResultSuccessPic.show()
            vb.payResultPaySuccessBtn.show()
            vb.payResultPaySuccessBtn.text = payManager.paySuccessBtnStr()
            vb.payResultFaiiledPic.hidden()
            vb.payResultPayFailedBtn.hidden()
        } else {
            vb.payResultTitleTxt.text = payManager.payFailedTitleStr()
            vb.payResultContentTxt.text = payManager.payFailedContentStr()
            vb.payResultFaiiledPic.show()
            vb.payResultPayFailedBtn.show()
            vb.payResultSuccessPic.hidden()
            vb.payResultPaySuccessBtn.hidden()
        }
    }


    override fun bindObserver() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, handing payManager the same map that init read.
        payManager.showPayResultPage(this, payManager.map)
    }

    @Subscribe
    fun onBankPayResult(eb: BankPayResultEB) {
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so payManager alone decides whether and where the screen goes back.
        payManager.back(this, null)

    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

}
