/*
 * Builds the parameters for purchase-list HTTP requests and returns the Retrofit Call for each,
 * which the caller still has to execute or enqueue. Every method starts from getMap(), inherited
 * from ShopModel, and adds its keys. Optional values are added only when isNull does not flag
 * them. Most calls hand the map straight to an endpoint on getHttpClient(). callPurchase and
 * addPurchase instead send the map as a request body, and purchaseToOrder posts a JSON list of
 * ShopChangeBean built from the selected quote items.
 */
package com.syvedex.shop.model.home.purchase

import com.syvedex.base.extend.format
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toJson
import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.NullBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AddPurchaseBean
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.FileRespBean
import com.syvedex.shop.content.PurachaseCallItemBean
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.PurchaseHistory
import com.syvedex.shop.content.ShopChangeBean

import java.util.Date

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call

class PurchaseModel : ShopModel() {

    /**
     * 采购清单
     */
    fun getPurchaseList(status: String, pageNo: Int, key: String? = null, startTime: String? = null, endTime: String? = null): Call<CommonBean<List<PurachaseItemBean>>> {
        val map = getMap()
        // The status "-1" leaves out the status filter, so the list is not narrowed by status.
        if (status != "-1") {
            map["status"] = status
        }
        map["pageNo"] = pageNo
        // The page size is fixed at 10, so pageNo counts pages of ten records.
        map["pageSize"] = 10
        if (!isNull(key)) {
            map["key"] = key!!
        }
        if (!isNull(startTime)) {
            map["startTime"] = startTime!!
        }
        if (!isNull(endTime)) {
            map["endTime"] = endTime!!
        }
        return getHttpClient().purchaseList(map)
    }

    /**
     * 采购详情
     */
    fun getPurchaseInfo(id: String): Call<CommonBean<PurachaseItemBean>> {
        val map = getMap()
        map["id"] = id
        return getHttpClient().purchaseInfo(map)
    }

    /**
     * 取消采购
     */
    fun cancelPurchase(id: String, reason: String?): Call<CommonBean<NullBean>> {
        val map = getMap()
        map["id"] = id
        // The reason is optional here, unlike in changePurchase, where reason is always sent.
        if (!isNull(reason)) {
            map["reason"] = reason!!
        }
        return getHttpClient().purchaseCancel(map)
    }

    /**
     * 删除采购
     */
    fun removePurchase(id: String): Call<CommonBean<NullBean>> {
        val map = getMap()
        map["id"] = id
        return getHttpClient().purchaseRemove(map)
    }

    /**
     * 发起比价
     */
    fun cbjPurchase(id: String): Call<CommonBean<NullBean>> {
        val map = getMap()
        map["id"] = id
        return getHttpClient().purchaseCbj(map)
    }

    /**
     * 选择或拒绝报价单
     */
    fun changePurchase(id: String, status: String, reason: String): Call<CommonBean<NullBean>> {
        val map = getMap()
        map["id"] = id
        map["status"] = status
        map["reason"] = reason
        return getHttpClient().purchaseChange(map)
    }

    /**
     * 变更历史
     */
    fun historyPurchase(id: String): Call<CommonBean<List<PurchaseHistory>>> {
        val map = getMap()
        map["id"] = id
        return getHttpClient().purchaseHistory(map)
    }

    /*
     *发起采购
     */
    fun callPurchase(id: String?, title: String, province: String, city: String, area: String, invoiceType: Int, ysPrice: String, time: Date, picList: MutableList<FileRespBean>?, buyList: List<AddPurchaseBean>?, toGys: String, toCp: String, toSm: String, peopleName: String, peoplePhone: String): Call<CommonBean<NullBean>> {
        // The fields below are the same as in addPurchase. The only difference is at the end,
        // where id decides between the add and update endpoints.
        val map = getMap()
        map["title"] = title
        map["province"] = province
        map["city"] = city
        map["area"] = area
        map["invoice_requirement"] = invoiceType
        // ysPrice must be a whole-number string, so "120" is sent as 12000. A string with a
        // decimal point, such as "12.5", makes toLong throw NumberFormatException before any
        // request is built.
        map["total_amount"] = ysPrice.toLong() * 100
        // The chosen date is sent as the last second of that day, for example "2024-05-01
        // 23:59:59", whatever time the Date holds.
        map["excepted_receving_date"] = format(time, "yyyy-MM-dd") + " 23:59:59"
        if (picList != null && picList.isNotEmpty()) {
            var i = 0
            val size = picList.size
            while (i < size) {
                val it = picList[i]
                // fall back to the file id when no image url is set
                if (isNull(it?.img_url) && it != null) {
                    // This writes into the caller's FileRespBean objects, so the list stays
                    // changed after the call returns. A null fileId leaves an empty string.
                    it.img_url = it.fileId ?: ""
                }
                i++
            }
            // An empty or null picList leaves the key out entirely rather than sending an empty
            // array.
            map["purchaseGoodsImgList"] = picList
        }
        if (buyList != null && buyList.isNotEmpty()) {
            map["purchaseGoodsInfoList"] = buyList
        }
        if (!isNull(toGys)) {
            map["supplier_requirement"] = toGys
        }
        if (!isNull(toCp)) {
            map["goods_requirement"] = toCp
        }
        if (!isNull(toSm)) {
            map["added"] = toSm
        }
        map["contact_name"] = peopleName
        map["contact_phone"] = peoplePhone
        // When id is absent the map goes to the add endpoint. Otherwise id is added to the body
        // and the update endpoint is used instead.
        return if (isNull(id)) {
            getHttpClient().addPurchase(map.toRequestBody())
        } else {
            map["id"] = id!!
            getHttpClient().updatePurchase(map.toRequestBody())
        }

    }
    /**
     * Builds the same body as callPurchase without an id and always goes to the add endpoint, so
     * the same rules apply: the amount must be a whole-number string multiplied by 100, the date
     * is set to end of day, and picList entries are changed in place.
     */
    fun addPurchase( title: String, province: String, city: String, area: String, invoiceType: Int, ysPrice: String, time: Date, picList: MutableList<FileRespBean>?, buyList: List<AddPurchaseBean>?, toGys: String, toCp: String, toSm: String, peopleName: String, peoplePhone: String): Call<CommonBean<NullBean>> {
        val map = getMap()
        map["title"] = title
        map["province"] = province
        map["city"] = city
        map["area"] = area
        map["invoice_requirement"] = invoiceType
        map["total_amount"] = ysPrice.toLong() * 100
        map["excepted_receving_date"] = format(time, "yyyy-MM-dd") + " 23:59:59"
        if (picList != null && picList.isNotEmpty()) {
            var i = 0
            val size = picList.size
            while (i < size) {
                val it = picList[i]
                // fall back to the file id when no image url is set
                if (isNull(it?.img_url) && it != null) {
                    it.img_url = it.fileId ?: ""
                }
                i++
            }
            map["purchaseGoodsImgList"] = picList
        }
        if (buyList != null && buyList.isNotEmpty()) {
            map["purchaseGoodsInfoList"] = buyList
        }
        if (!isNull(toGys)) {
            map["supplier_requirement"] = toGys
        }
        if (!isNull(toCp)) {
            map["goods_requirement"] = toCp
        }
        if (!isNull(toSm)) {
            map["added"] = toSm
        }
        map["contact_name"] = peopleName
        map["contact_phone"] = peoplePhone
        return  getHttpClient().addPurchase(map.toRequestBody())

    }
    /**
     * 比价结果下单
     */
    fun purchaseToOrder(purchase_id: String, selectedData: MutableList<PurachaseCallItemBean>,isSelectedAll:Boolean=false,selecteAllPrice:Double=0.0): Call<CommonBean<MutableList<ConfirmOrderNetBean>>> {
        // Each selected item becomes one ShopChangeBean, in the order of selectedData.
        val content = mutableListOf<ShopChangeBean>()
        var i = 0
        val size = selectedData.size
        while (i < size) {
            val it = selectedData[i]
            // goods_number must parse as an integer, or toInt throws and no request is made.
            val cou = it.goods_number.toInt()
            val textnum = it.amount.toDouble()
            val p = it.tails

            // A missing tails or original_price gives a price of 0.0, so count also becomes 0 for
            // that item.
            val shopPrice = p?.original_price?.toDouble() ?: 0.0

            // count holds the quantity times the unit price, truncated by toLong(); 3 × 19.9 =
            // 59.7 becomes 59.
            val totalA = cou.toLong() * shopPrice
            val shopGid = it.id
            val goodsId = it.goods_id
            // The weight defaults to 1.0 when tails or its goods_weight is null.
            val weight = it.tails?.goods_weight?.toDouble() ?: 1.0
            val created_time = it.tails?.created_time
            val updated_time = it.tails?.updated_time
            val inventory = it.tails?.inventory
            val product_name = it.tails?.product_name
            val product_cover = it.tails?.product_cover
            val spec_detail = it.tails?.spec_detail
            content.add(ShopChangeBean(count = totalA.toLong(),
                    goods_id = goodsId,
                    goods_weight = weight,
                    id = shopGid,
                    inventory = inventory,
                    number = cou,
                    original_price = shopPrice,
                    price_type = 3,
                    product_cover = product_cover,
                    product_name = product_name,
                    spec_detail = spec_detail,
                    unit_price = shopPrice,
                    created_time = created_time,
                    modified_time = updated_time,
                    purchase_id=purchase_id,amount = if (isSelectedAll)selecteAllPrice.toLong().toString() else "0"
            ))
            i++
        }

        // The list is serialised with toJson and posted with the media type application/json.
        @Suppress("UNCHECKED_CAST") // Gson fills the list as an ArrayList
        return getHttpClient().shopToOrder(RequestBody.create(MediaType.parse("application/json"), toJson(content))) as Call<CommonBean<MutableList<ConfirmOrderNetBean>>>
    }

}
