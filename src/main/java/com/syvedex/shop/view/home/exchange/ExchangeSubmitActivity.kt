/*
 * Shows the success screen after an exchange is submitted. When the screen is created it posts two
 * events so the exchange history and exchange order lists refresh. Its buttons place a call or
 * open the main page at index 14 or 15, and system back behaves the same as the back button.
 */
package com.syvedex.shop.view.home.exchange

import android.os.Bundle
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.click
import com.syvedex.base.util.EBUtil
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.ExchangeHistoryListChangeEB
import com.syvedex.shop.content.ExchangeOrderListChangeEB
import com.syvedex.shop.content.utm
import com.syvedex.shop.databinding.ActivityExchangeSubmitBinding

class ExchangeSubmitActivity :
    ShopVBActivity<ActivityExchangeSubmitBinding, ExchangeSubmitActivity.ExchangeSubmitViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("提交成功")

        vb.esTelLayout.click {
            callPhone(this@ExchangeSubmitActivity, "4000000000")
        }

        vb.esBackBtn.click {
            utm.jumpToMainPage(this@ExchangeSubmitActivity, 14)
        }

        vb.esHistoryBtn.click {
            utm.jumpToMainPage(this@ExchangeSubmitActivity, 15)
        }

        //通知礼品兑换列表，商品兑换记录
        EBUtil.postEvent(ExchangeHistoryListChangeEB())
        EBUtil.postEvent(ExchangeOrderListChangeEB())
    }

    override fun bindObserver() {

    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back takes the same main-page route as esBackBtn.
        vb.esBackBtn.performClick()
    }

    /**
     * The view model has no members and exists only to fill the base class's view-model type.
     */
    class ExchangeSubmitViewModel : ShopViewModel(){

    }
}
