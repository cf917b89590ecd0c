/*
 * Receives WeChat's payment result. onCreate and onNewIntent pass the launching intent to the
 * IWXAPI, which calls back into onResp. For pay responses, onResp posts the result as a
 * PayTypeWechatPayEB event only if payManager recorded one of three pay-state class names as the
 * source. After any response the activity finishes.
 */
package com.syvedex.shop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvedex.base.extend.setFullScreen
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.PayTypeWechatPayEB
import com.syvedex.shop.content.payManager
import com.syvedex.shop.pay.state.OrderInfoPayState
import com.syvedex.shop.pay.state.OrderListPayState
import com.syvedex.shop.pay.state.SingleConfirmOrderPayState

/**
 * @描述: 微信支付回调页                                                               */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /*微信api*/
    private var api: IWXAPI? = null

    /*Activity创建*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wx_pay_entry)
        setFullScreen(true)                         /*设置全屏*/
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // handleIntent parses the intent and calls onReq or onResp on this handler.
        api?.handleIntent(intent, this)             /*处理返回数据*/
    }

    /*复用启动模式*/
    override fun onNewIntent(intent: Intent){
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent when this instance is reused instead of
        // recreated.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    /*控制返回*/
    override fun onBackPressed() {
        // super is not called, so back only logs. The screen closes only through finish in onResp.
        L.i("你不能返回")
    }

    /*回调请求*/
    override fun onReq(req: BaseReq) {
    }

    /*输出回调*/
    override fun onResp(resp: BaseResp) {
        // Other response types post no event but still reach finish.
        if (resp.type ==  ConstantsAPI.COMMAND_PAY_BY_WX){
            val paySourceStr = payManager.paySourceStr
            L.i("微信支付来源  --->>>  $paySourceStr")
            // paySourceStr must hold one of these simpleName values before payment starts.
            // Otherwise the result is only logged and no event is posted.
            if (paySourceStr == SingleConfirmOrderPayState::class.java.simpleName    ||    /*立即购买*/
                paySourceStr == OrderListPayState::class.java.simpleName             ||    /*待支付订单列表中点的支付*/
                paySourceStr == OrderInfoPayState::class.java.simpleName){                 /*待支付订单详情中点的支付*/
                /*通知支付结果*/
                EBUtil.postEvent(PayTypeWechatPayEB(resp))
            }
        }
        finish()
    }
}
