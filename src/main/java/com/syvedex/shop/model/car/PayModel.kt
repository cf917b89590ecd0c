/*
 * Wraps three payment endpoints of the shop HTTP client, each keyed only by the order number. Each
 * one returns a Retrofit call that the caller must execute or enqueue.
 */
package com.syvedex.shop.model.car

import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AlipayBean
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.content.WechatPayBean

import retrofit2.Call

class PayModel :ShopModel(){
    fun getAlipayPayData(orderNo: String, price: Double): Call<CommonBean<AlipayBean>> {
        return getHttpClient().payForAlipay(orderNo)
    }

    fun getWechatPayData(orderNo: String, price: Double): Call<CommonBean<WechatPayBean>> {
        return getHttpClient().payForWechat(orderNo)
    }

    fun checkOrderState(orderNo: String): Call<CommonBean<OrderItemNetBean>> {
        return getHttpClient().checkOrderState(orderNo)
    }
}
