/*
 * Builds the order-confirmation requests and display rows from the order groups left in the app
 * manager's temp value. confirmOrder reads that list, and getFee, submitOrder and
 * formatConfirmOrderData each read it again, so it must be set before any of them is called.
 * getFee and submitOrder turn each item into a CNMBean and write their JSON bodies by hand with
 * StringBuilder, using quote for string values. Both return Retrofit calls from getHttpClient that
 * the caller still has to execute or enqueue. formatConfirmOrderData turns the same groups into a
 * flat list of header and item rows for display.
 */
package com.syvedex.shop.model.car

import com.syvedex.base.common.appManager
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toJson
import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.extend._toDouble
import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.CNMBean
import com.syvedex.shop.content.ConfirmOrderBean
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.content.ShopFeeBean
import com.syvedex.shop.content.TickerBean
import com.syvedex.shop.util.ElseUtil

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call

class ConfirmOrderModel : ShopModel() {
    // The order items are handed over through the app manager's temp value
    fun confirmOrder(): List<ConfirmOrderNetBean>? {
        // The safe cast gives null for anything that is not a List, but the element type is not
        // checked, so a list of some other type only fails later, when an item is read as
        // ConfirmOrderNetBean.
        return appManager.getTempValue() as? MutableList<ConfirmOrderNetBean>
    }

    //获取优惠券列表
    fun getTickerList(goodsIds: String): Call<CommonBean<List<TickerBean>>> {
        val mHttpApi = getHttpClient()
        val map = getMap()
        map["goodsId"] = goodsIds
        return mHttpApi.getTickerList(map)
    }

    //获取运费
    fun getFee(selectedData: AddressBean?): Call<CommonBean<ShopFeeBean>> {
        val confirmOrder = confirmOrder()
        // Only the first order group is priced, so items in any later group are not part of the
        // fee request.
        val mConfirmOrderNetBean = confirmOrder?.get(0)
        val mCNMBeans: MutableList<CNMBean> = ArrayList()
        if (null != mConfirmOrderNetBean) {
            val list = mConfirmOrderNetBean.goodsDetailList
            if (null != list) {
                for (i in list.indices) {
                    val bean = list[i]
                    mCNMBeans.add(
                        CNMBean(
                            bean.created_time, bean.goods_id,
                            bean.goods_weight, bean.id,
                            bean.number, bean.original_price,
                            bean.price_type, bean.product_cover,
                            bean.product_name, bean.spec_detail,
                            bean.unit_price, ElseUtil.formatMoney(
                                bean.unit_price.toDouble(),
                                null
                            ),
                            getFormatSkuStr(bean.spec_detail),
                            bean.product_cover
                        )
                    )
                }
            }
        }
        // The body holds goodsDetailList and a tails object with the address. With a null address
        // every tails field becomes the string "null". province_city_area joins the three parts
        // with no separator, so province A, city B and area C give "ABC".
        val data = StringBuilder().append("{")
            .append("\"goodsDetailList\":").append(toJson(mCNMBeans)).append(",")
            .append("\"tails\":{")
            .append("\"area\":").append(quote(selectedData?.area)).append(",")
            .append("\"city\":").append(quote(selectedData?.city)).append(",")
            .append("\"detail_address\":").append(quote(selectedData?.address)).append(",")
            .append("\"province\":").append(quote(selectedData?.province))
            .append(",")
            .append("\"province_city_area\":").append(quote("" + selectedData?.province + selectedData?.city + selectedData?.area))
            .append(",")
            .append("\"receiver\":").append(quote(selectedData?.name)).append("}").append("}")
            .toString()
        return getHttpClient().getFee(
            data.toRequestBody()
        )
    }

    //提交订单
    fun submitOrder(
        address: Boolean, selectedData: AddressBean?, lyStr: String,
        shopPrice: Double, discountNumber: Double?, feeBean: ShopFeeBean?, orderType: Int = 0,
        couponId: String? = null
    ): Call<CommonBean<OrderItemNetBean>> {
        // Collects each item's id followed by a comma, to be sent as cartIds.
        val cartIds = StringBuilder()
        var orderCode: String? = ""
        val mCNMBeans: MutableList<CNMBean> = ArrayList()
        val confirmOrder = confirmOrder()
        if (confirmOrder != null) {
            for (index in confirmOrder.indices) {
                val goodsDetailList = confirmOrder[index].goodsDetailList
                if (null != goodsDetailList) {
                    for (i in goodsDetailList.indices) {
                        val bean = goodsDetailList[i]
                        cartIds.append(bean.id).append(",")
                        // For orderType 3, orderCode takes an item's purchase_id only while isNull
                        // still reports it empty, so once it counts as set, later items do not
                        // change it.
                        if (orderType == 3 && isNull(orderCode)) {
                            orderCode = bean.purchase_id
                        }
                        mCNMBeans.add(
                            CNMBean(
                                bean.created_time, bean.goods_id,
                                bean.goods_weight, bean.id,
                                bean.number, bean.original_price,
                                bean.price_type, bean.product_cover,
                                bean.product_name, bean.spec_detail,
                                bean.unit_price, ElseUtil.formatMoney(
                                    bean.unit_price.toDouble(),
                                    null
                                ),
                                getFormatSkuStr(bean.spec_detail),
                                bean.product_cover,bean.purchase_id
                            )
                        )
                    }
                }
            }
        }
        // Drops the trailing comma, so "12,15," becomes "12,15". This needs at least one item,
        // since an empty builder has no character to delete.
        val mS = cartIds.deleteCharAt(cartIds.length - 1).toString()
        // Every field written here ends with a comma so that the optional fields below can follow
        // it. Only the final if/else branch adds its last field without a comma, so any new field
        // must keep this pattern for the JSON to stay valid. delivery_method is 2 when address is
        // true and 1 otherwise, and a null discountNumber is written as the bare literal null.
        val data = StringBuilder().append("{").append("\"cartIds\":").append(quote(mS))
            .append(",")
            .append("\"goodsDetailList\":").append(toJson(mCNMBeans)).append(",")
            .append("\"is_contains_eval\":").append("0").append(",")
            .append("\"leaveWordList\":").append("[{").append("\"leave_word\":")
            .append(JSONObject.quote(lyStr)).append(",")
            .append("\"supplier_id\":").append("\"26359\"").append("}]").append(",")
            .append("\"delivery_method\":").append(if (address) 2 else 1).append(",")
            .append("\"amount\":").append(shopPrice).append(",")
            .append("\"discount_number\":").append(discountNumber).append(",")
            .append("\"is_package\":").append(orderType).append(",")
        if (!isNull(orderCode)&&orderType==3){
           data.append("\"purchase_id\":").append(orderCode).append(",")
        }
        if (!isNull(couponId)) {
            data.append("\"coupon_id\":").append(couponId).append(",")
        }
        // Delivery to an address sends the phone and a tails object that includes the freight from
        // feeBean. Otherwise only the address bean's id is sent, as custom_shop_id, with
        // delivery_status 0.
        if (address) {
            data.append("\"user_phone\":").append(quote(selectedData?.phone)).append(",")
                .append("\"tails\":{")
                .append("\"area\":").append(quote(selectedData?.area)).append(",")
                .append("\"city\":").append(quote(selectedData?.city)).append(",")
                .append("\"detail_address\":").append(quote(selectedData?.address))
                .append(",")
                .append("\"freight\":").append(feeBean?.fee).append(",")
                .append("\"province\":").append(quote(selectedData?.province)).append(",")
                .append("\"province_city_area\":").append(quote("" + selectedData?.province + selectedData?.city + selectedData?.area))
                .append(",")
                .append("\"receiver\":").append(quote(selectedData?.name)).append("}")
        } else {
            data.append("\"custom_shop_id\":").append(quote(selectedData?.id)).append(",")
                .append("\"delivery_status\":").append("0")
        }
        data.append("}")
        // This body is created directly with a JSON media type, not with the toRequestBody
        // extension that getFee uses.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            data.toString()
        )
        val mHttpApi = getHttpClient()
        return mHttpApi.submitOrder(body)
    }

    /**
     * Flattens the groups into display rows. Each group gives a header row with orderType 0 and
     * the company name, followed by one orderType 1 row per item, so two groups with 2 items and 1
     * item give 5 rows. A null list gives an empty list.
     */
    fun formatConfirmOrderData(data: List<ConfirmOrderNetBean>?): List<ConfirmOrderBean> {
        val mConfirmOrderBeans: MutableList<ConfirmOrderBean> = ArrayList()
        if (null != data) {
            for (i in data.indices) {
                val bean = data[i]
                val mConfirmOrderBean = ConfirmOrderBean()
                mConfirmOrderBean.orderType = 0
                mConfirmOrderBean.tTitle = bean.company_name
                mConfirmOrderBeans.add(mConfirmOrderBean)
                val list = bean.goodsDetailList
                if (null != list) {
                    for (j in list.indices) {
                        val mBean = list[j]
                        val mConfirmOrderBean1 = ConfirmOrderBean().apply {
                            orderType = 1
                            sPic = mBean.product_cover
                            sName = mBean.product_name
                            sCount = mBean.number
                            sSku = mBean.spec_detail
                            sSkuStr = getFormatSkuStr(mBean.spec_detail)
                            sPrice = mBean.unit_price._toDouble()
                            sPriceStr = ElseUtil.formatMoney(sPrice)
                            oPrice = mBean.original_price._toDouble()
                            oPriceStr = ElseUtil.formatMoney(oPrice)
                            sGoodsId = mBean.goods_id
                        }
                        mConfirmOrderBeans.add(mConfirmOrderBean1)
                    }
                }
            }
        }
        return mConfirmOrderBeans
    }

    /**
     * Every value goes through toString, so null is written as the JSON string "null" rather than
     * as JSON null.
     */
    private fun quote(value: Any?): String {
        return JSONObject.quote(value.toString())
    }

    /**
     * A spec that isNull reports empty becomes a fixed placeholder text. Otherwise double quotes
     * and braces are stripped, so {"color":"red"} becomes color:red.
     */
    private fun getFormatSkuStr(str: String?): String {
        return if (isNull(str)) {
            "暂无规格"
        } else str!!.replace("\"", "").replace("\"", "").replace("{", "").replace("}", "")
    }
}
