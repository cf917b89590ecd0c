/*
 * Requests an order's contract file as a raw response body, using a client built for a separate
 * root URL. The order number is passed under the key orderId.
 */
package com.syvedex.shop.model.car

import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.http.HttpApi
import com.syvedex.shop.http.URL

import okhttp3.ResponseBody

import retrofit2.Call

class ShopWebModel : ShopModel() {
    fun dowload(orderNo: String): Call<ResponseBody> {
        val mHttpApi: HttpApi = getHttpClient(URL.ROOT_URL3, null, false, true)
        val map = getMap()
        map["orderId"] = orderNo
        return mHttpApi.dowloadContract(map)
    }
}
