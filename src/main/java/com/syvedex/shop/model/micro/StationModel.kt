/*
 * Wraps the workstation endpoints of the shop HTTP client as unexecuted Retrofit calls.
 * formatStationInfoData prepares a fetched station detail by setting selection flags and a default
 * spec on each goods item. submit then builds the order-confirmation JSON body from station goods,
 * reading prices and spec fields from goodsDetail2, the same field formatStationInfoData fills.
 * Items that never had goodsDetail2 set send null spec fields.
 */
package com.syvedex.shop.model.micro

import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.toJson
import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.ShopChangeBean
import com.syvedex.shop.content.StationEmpBean
import com.syvedex.shop.content.StationInfoNetBean
import com.syvedex.shop.content.StationNetBean
import com.syvedex.shop.content.StationShopBean
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

class StationModel : ShopModel() {
    //获取工作站列表
    fun getStationList(): Call<CommonBean<List<StationNetBean>>> {
        return getHttpClient().getMicroList()
    }

    //获取工作站员工信息
    fun getStationInfo(ids: String): Call<CommonBean<StationEmpBean>> {
        // The ids string goes into the base map from getMap unchanged, under the key ids.
        return getHttpClient().getMicroInfo(getMap().apply {
            put("ids", ids)
        })
    }


    /**
     * 返回 确认订单
     *
     * @param list 商品列表
     * @param type 订单类型，为 "1" 时按原价计算
     */
    fun submit(
        list: List<StationShopBean>,
        type: String?
    ): Call<CommonBean<List<ConfirmOrderNetBean>>> {
        // One ShopChangeBean is added per input bean, in input order; an empty list still issues
        // the request with no items.
        val list2 = ArrayList<ShopChangeBean>()
        val size = list.size
        for (i in 0 until size) {
            val bean = list[i]
            val bean2 = bean.goodsDetail2
            // Type "1" picks original_price, and any other value, including null, picks amount:
            // with amount "8.5", original_price "10" and type null, unitPrice is 8.5.
            val unitPrice: Double = if (type == "1") {
                bean2?.original_price._toDouble()

            } else {
                bean2?.amount._toDouble()
            }
            // count is sent as total.toLong(), which drops the fraction: 3 × 9.99 = 29.97 goes
            // out as 29.
            val total = bean.number * unitPrice
            // price_type is fixed at 3 on every line, and original_price is always sent, even when
            // unit_price came from amount.
            list2.add(
                ShopChangeBean(
                    count = total.toLong(),
                    goods_id = bean2?.goods_id,
                    goods_weight = bean2?.goods_weight,
                    id = bean.id,
                    inventory = bean2?.inventory,
                    number = bean.number,
                    original_price = bean2?.original_price._toDouble(),
                    price_type = 3,
                    product_cover = bean.product_cover,
                    product_name = bean.product_name,
                    spec_detail = bean2?.spec_detail,
                    telephone_bargain = bean2?.telephone_bargain,
                    unit_price = unitPrice,
                    created_time = bean.created_time,
                    modified_time = bean.modified_time

                )
            )
        }
        // The call is only built here; the caller must enqueue or execute it.
        return getHttpClient().shopToOrder(
            RequestBody.create(
                MediaType.parse("application/json"),
                toJson(list2)
            )
        )
    }
    /**
     * Items are changed in place and the same bean is returned; a null bean or null goodsList
     * comes back untouched.
     */
    fun formatStationInfoData (bean : StationInfoNetBean ?) : StationInfoNetBean? {
        bean?.goodsList?.let {
            val size = it.size
            for (i in 0 until size) {
                val item = it[i]
                // Items whose required is "2" show a box and start unselected; any other value,
                // including null, hides the box and starts selected.
                item.showBox = item.required == "2"
                item.isSelected = !item.showBox
                // The spec can be edited only when the box is shown and at least one spec exists.
                item.canEditSku = item.showBox && !item.goodsDetail.isNullOrEmpty()
                // The first spec becomes the default; it is null when goodsDetail is null or
                // empty.
                item.goodsDetail2 =
                    if (!item.goodsDetail.isNullOrEmpty()) item.goodsDetail?.first() else null
            }
        }
        return bean
    }
}
