package com.syvedex.shop.content

import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 微信支付回调 类型
 */
class PayTypeWechatPayEB(
        // 微信支付回调结果
        var baseResp: BaseResp? = null
)
