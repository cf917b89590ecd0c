/*
 * Builds Retrofit calls for the card-code exchange feature and reshapes the responses for display.
 * Most request methods put their parameters into the map from getMap() and pass it to the client
 * from getHttpClient(). The address and submit calls send JSON bodies instead, either serialized
 * from a bean with toJson or assembled by hand with jsonEscape around each quoted value. No method
 * here executes the Call, so the caller decides when it runs. The format methods work on
 * responses: they strip quotes and braces from each gift's info into its sku, and flatten order
 * lists into header, product and footer rows.
 */
package com.syvedex.shop.model.home.exchange

import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toJson
import com.syvedex.base.extend.toNumber
import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.PageBean
import com.syvedex.base.util.sys.L
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ExchangeAddressBean
import com.syvedex.shop.content.ExchangeHistoryItemBean
import com.syvedex.shop.content.ExchangeInfoBean
import com.syvedex.shop.content.ExchangeOIBean
import com.syvedex.shop.content.ExchangeOrderInfoBean
import com.syvedex.shop.content.ExchangeOrderItemBean
import com.syvedex.shop.content.ExchangeShopItemBean
import retrofit2.Call

class ExchangeModel : ShopModel() {

    /**
     * Sends the code as cardCode, the same parameters as getExchangeInfo; only the client endpoint
     * differs.
     */
    fun getExchangeByCode(code: String): Call<CommonBean<ExchangeInfoBean>> {
        val api = getHttpClient()
        val mMap = getMap()
        mMap["cardCode"] = code
        return api.getExchangeByCode(mMap)
    }

    fun getExchangeInfo(code: String): Call<CommonBean<ExchangeInfoBean>> {
        val api = getHttpClient()
        val mMap = getMap()
        mMap["cardCode"] = code
        return api.getExchangeInfo(mMap)
    }

    fun getExchangeHistory(pageNo: Int): Call<CommonBean<PageBean<List<ExchangeHistoryItemBean>>>> {
        val api = getHttpClient()
        val mMap = getMap()
        mMap["pageNum"] = pageNo
        mMap["pageSize"] = 10
        return api.getExchangeHistory(mMap)
    }

    fun getExchangeOrder(pageNo: Int, status: Int): Call<CommonBean<PageBean<List<ExchangeOIBean>>>> {
        val api = getHttpClient()
        val mMap = getMap()
        // A status of -1 leaves the type key out, so no status filter is sent; any other value,
        // including 0, is sent as type.
        if (status != -1)
            mMap["type"] = status
        mMap["pageNum"] = pageNo
        mMap["pageSize"] = 10
        return api.getExchangeOrder(mMap)
    }

    fun exchangeOrderConfirmSth(orderId: String): Call<CommonBean<NullBean>> {
        val api = getHttpClient()
        val mMap = getMap()
        mMap["orderId"] = orderId
        return api.exchangeOrderConfirm(mMap)
    }

    fun exchangeUpdateAddress(orderId: String, province: String, city: String
                              , area: String, address: String, name: String, phone: String
                              , zipCode: String): Call<CommonBean<NullBean>> {
        // Arguments follow the bean constructor's positional order (orderId, address, area, city,
        // province, zipCode, name, phone), not this method's order, so reordering either side
        // silently swaps fields.
        val bean = ExchangeAddressBean(orderId, address, area, city, province, zipCode, name, phone)
        val api = getHttpClient()
        return api.exchangeUpdateAddress(bean.toJson().toRequestBody())
    }

    fun exchangeUpdateAddress2(orderId: String, storeId: String): Call<CommonBean<NullBean>> {
        // The body has two string fields, and escaping keeps a quote inside a value from ending it
        // early: orderId 7"x is sent as 7\"x.
        val json = "{\"orderId\":\"${jsonEscape(orderId)}\",\"storeId\":\"${jsonEscape(storeId)}\"}"
        return getHttpClient().exchangeUpdateAddress2(json.toRequestBody())
    }

    fun getZTAddressList(page: Int, pageSize: Int = 10, province: String? = null, city: String? = null, area: String? = null): Call<CommonBean<PageBean<List<AddressBean>>>> {
        val api = getHttpClient()
        val mMap = getMap()
        mMap["page"] = page
        mMap["pageSize"] = pageSize
        // Missing filters are sent as empty strings rather than left out, so all three keys are
        // always present.
        mMap["province"] = province ?: ""
        mMap["city"] = city ?: ""
        mMap["area"] = area ?: ""
        return api.getZTAddressList(mMap)
    }


    fun getExchangeOrderInfo(orderId: String): Call<CommonBean<ExchangeOrderInfoBean>> {
        // The order id goes straight to the client method rather than through the getMap()
        // parameter map.
        return getHttpClient().getExchangeOrderInfo(orderId)
    }

    // Escapes a value for use inside a quoted JSON string; null becomes "null"
    private fun jsonEscape(value: Any?): String {
        return value.toString()
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")
    }

    /**
     * Builds the submit body by hand: cardCode, a selectionList array of id/count objects, and a
     * submitOrderDTO whose fields depend on isAddress.
     */
    fun exchangeCall(cardCode: String, isAddress: Boolean, selectedAddressBean: AddressBean?
                     , notes: String, shopList: List<ExchangeShopItemBean>): Call<CommonBean<NullBean>> {

        val shopIdSb = StringBuilder()
        // Each item is appended with a trailing comma, and its count is appended unquoted. Items
        // a×3 and b×1 give {"id":"a","count":3},{"id":"b","count":1} once the last comma is
        // removed.
        for (i in shopList.indices) {
            val bean = shopList[i]
            shopIdSb.append("{")
            shopIdSb.append("\"id\":")
            shopIdSb.append("\"${jsonEscape(bean.id)}\"")
            shopIdSb.append(",")
            shopIdSb.append("\"count\":")
            shopIdSb.append(bean.value)
            shopIdSb.append("},")
        }
        // shopList must be non-empty. With no items the builder is empty, so this becomes
        // deleteCharAt(-1) and throws.
        shopIdSb.deleteCharAt(shopIdSb.length - 1)

        val bodyJson = StringBuilder()
        bodyJson.append("{")
        bodyJson.append("\"cardCode\":")
        bodyJson.append("\"${jsonEscape(cardCode)}\"")
        bodyJson.append(",")
        bodyJson.append("\"selectionList\":")
        bodyJson.append("[")
        bodyJson.append(shopIdSb.toString())
        bodyJson.append("]")
        bodyJson.append(",")
        bodyJson.append("\"submitOrderDTO\":")

        bodyJson.append("{")
        // Delivery sets selfPickup to 2 and copies the recipient fields from selectedAddressBean;
        // if that bean is null, each of these fields is sent as the quoted text null.
        if (isAddress) {
            bodyJson.append("\"selfPickup\":")
            bodyJson.append("${2}")
            bodyJson.append(",")
            bodyJson.append("\"notes\":")
            bodyJson.append("\"${jsonEscape(notes)}\"")
            bodyJson.append(",")
            bodyJson.append("\"receiver\":")
            bodyJson.append("\"${jsonEscape(selectedAddressBean?.name)}\"")
            bodyJson.append(",")
            bodyJson.append("\"tel\":")
            bodyJson.append("\"${jsonEscape(selectedAddressBean?.phone)}\"")
            bodyJson.append(",")
            bodyJson.append("\"province\":")
            bodyJson.append("\"${jsonEscape(selectedAddressBean?.province)}\"")
            bodyJson.append(",")
            bodyJson.append("\"city\":")
            bodyJson.append("\"${jsonEscape(selectedAddressBean?.city)}\"")
            bodyJson.append(",")
            bodyJson.append("\"area\":")
            bodyJson.append("\"${jsonEscape(selectedAddressBean?.area)}\"")
            bodyJson.append(",")
            bodyJson.append("\"address\":")
            bodyJson.append("\"${jsonEscape(selectedAddressBean?.address)}\"")
            bodyJson.append(",")
            bodyJson.append("\"zipCode\":")
            // zipCode is sent as an empty string when isNull() is true for zip_code, instead of
            // the text null that jsonEscape would produce.
            if (selectedAddressBean?.zip_code.isNull()) {
                bodyJson.append("\"\"")
            } else {
                bodyJson.append("\"${jsonEscape(selectedAddressBean?.zip_code)}\"")
            }
        } else {
            // Pickup sets selfPickup to 1 and sends only the store id; notes are not sent in this
            // branch.
            bodyJson.append("\"selfPickup\":")
            bodyJson.append("${1}")
            bodyJson.append(",")
            bodyJson.append("\"storeId\":")
            bodyJson.append("\"${jsonEscape(selectedAddressBean?.id)}\"")
        }
        bodyJson.append("}")


        bodyJson.append("}")

        L.i("http", bodyJson.toString())

        return getHttpClient().exchangeCall(bodyJson.toString().toRequestBody())
    }

    private fun getFormatSkuStr(str: String): String {
        // Removes every double quote and brace but keeps colons and commas, so {"color":"red"}
        // becomes color:red.
        return str.replace("\"", "").replace("\"", "").replace("{", "").replace("}", "")
    }

    fun formatEIData(exchangeInfoBean: ExchangeInfoBean): ExchangeInfoBean {
        // Overwrites each gift's sku in place and returns the same instance; a null giftList is
        // left unchanged.
        exchangeInfoBean.giftList?.forEach {
            it.sku = getFormatSkuStr(it.info)
        }
        return exchangeInfoBean
    }

    private fun getStatusStr(status: Int, selfPickup: Int): String {
        // Status 1 means awaiting shipment. Status 2 means awaiting pickup when selfPickup is 1
        // and awaiting receipt otherwise. Any other value is shown as completed.
        return when (status) {
            1 -> "待发货"
            2 -> if (selfPickup == 1) "待自提" else "待收货"
            else -> "已完成"
        }
    }

    // item types  0:order header  1:product  2:order footer
    fun formatOrderData(list: List<ExchangeOIBean>): List<ExchangeOrderItemBean> {
        val newList = ArrayList<ExchangeOrderItemBean>()
        // Each order becomes a header row with its status text, one row per gift, then a footer
        // row, all carrying the order id. Orders with 3 gifts and 0 gifts give 5 + 2 = 7 rows. A
        // null giftList gives only the header and footer.
        for (i1 in list.indices) {
            val bean = list[i1]
            newList.add(ExchangeOrderItemBean(
                    bean.id
                    , bean.status
                    , bean.orderTime
                    , getStatusStr(bean.status, bean.selfPickup.toNumber(2))
                    , "", "", "", "",
                    "", 0))
            bean.giftList?.forEach {
                newList.add(ExchangeOrderItemBean(
                        bean.id
                        , bean.status
                        , "", ""
                        , it.name, it.thum, getFormatSkuStr(it.info), it.price, it.count.toString(), 1))
            }
            newList.add(ExchangeOrderItemBean(
                    bean.id
                    , bean.status
                    , "", ""
                    , "", "", "", "", "", 2))
        }
        return newList
    }

    fun formatOIData(exchangeOrderInfoBean: ExchangeOrderInfoBean?): ExchangeOrderInfoBean? {
        // Applies the same sku rewrite as formatEIData, but a null order is returned as null.
        exchangeOrderInfoBean?.giftList?.forEach {
            it.sku = getFormatSkuStr(it.info)
        }
        return exchangeOrderInfoBean
    }

}
