/*
 * Returns unexecuted Retrofit calls for the unread message count and the order counts, neither
 * taking any parameters.
 */
package com.syvedex.shop.model.my

import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.OrderNumNetBean
import retrofit2.Call

class MyModel : ShopModel() {
    //获取消息未读数量
    fun getMsgCount(): Call<CommonBean<String>> {
        return getHttpClient().getMessageCount()
    }



    //我的订单里面订单数量

    fun getOrderCount(): Call<CommonBean<List<OrderNumNetBean>>> {
        return getHttpClient().getOrderCount()
    }
}
