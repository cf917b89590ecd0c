/*
 * Issues the product-detail requests: fetching a shop's service info by id and turning a chosen
 * SKU into an order request. buyNow builds one ShopChangeBean from the SkuSelectResultBean and the
 * optional ShopInfoEmpBean, serializes the list to JSON and posts it as the body. No request is
 * made until the returned Call is executed.
 */
package com.syvedex.shop.model.classify

import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toJson
import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.ShopChangeBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopInfoServiceBean
import com.syvedex.shop.content.SkuSelectResultBean
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

class ShopInfoModel: ShopModel() {
    fun getShopInfoService(id:String):Call<CommonBean<ShopInfoServiceBean>>{
        val api=getHttpClient()
        val qm=getMap()
        qm["id"]=id
        return api.getShopInfoService(qm)
    }

    fun buyNow(resultBean:SkuSelectResultBean, item: ShopInfoEmpBean?):Call<CommonBean<List<ConfirmOrderNetBean>>>{
        val bean=resultBean.skuRealBean
        // The entry is flagged 1 when isNull() returns false for the SKU's discount_price, and 0
        // otherwise.
        val isFlash=if (!bean?.discount_price.isNull()) 1 else 0
        // Line total is unit price times count, for example price 25 and count 3 give 75.
        val total=resultBean.price.toLong() * resultBean.count
        val arr= ArrayList<ShopChangeBean>()
        // The body is a one-element list. Fields read through bean or item become null when those
        // are null, and the attribute text is a JSON object holding color and spec under their
        // Chinese labels.
        arr.add(
            ShopChangeBean(
                resultBean.color,
                total,
                bean?.goods_id,
                bean?.goods_weight,
                bean?.id,
                bean?.inventory,
                resultBean.count,
                resultBean.price.toDouble(),
                isFlash,
                item?.goods?.product_cover,
                item?.goods?.product_name,
                resultBean.spec,
                "{\"颜色\":\""+resultBean.color+"\",\"规格\":\""+resultBean.spec+"\"}",
                bean?.telephone_bargain,
                resultBean.price.toDouble(),
                bean?.created_time,
                bean?.modified_time
            )
        )
        val api=getHttpClient()
        val body= RequestBody.create(MediaType.parse("application/json"),arr.toJson())
        return api.shopToOrder(body)
    }
}
