/*
 * Builds the cart requests and turns the server's per-supplier cart into a flat row list. Each
 * request method returns a Retrofit Call without running it. formatCarData emits one header row
 * (type 0) per supplier, followed by that supplier's item rows (type 1). Each item row copies its
 * header's startIndex and count and keeps the original server item in sNetBean. update and submit
 * later read those item rows back to build JSON bodies.
 */
package com.syvedex.shop.model.car

import com.syvedex.base.extend.toJson
import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.extend.toNumber
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.PageBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.CarBean
import com.syvedex.shop.content.CarNetBean
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.ShopChangeBean
import com.syvedex.shop.util.ElseUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call

class CarModel : ShopModel() {
    /**
     * Asking for page 1 with 999 rows fetches the whole cart in one page, up to 999 entries.
     */
    fun getCarData(): Call<CommonBean<PageBean<MutableList<CarNetBean>>>> {
        val map = getMap().apply {
            put("page", 1)
            put("rows", 999)
            put("type", 2)
            put("order", 1)
        }
        return getHttpClient().carList(map)
    }

    /**
     * The id is sent in the ids field of the request body.
     */
    fun remove(id: String): Call<CommonBean<String>> {
        val map = getMap().apply {
            put("ids", id)
        }
        return getHttpClient().carDelete(map.toRequestBody())
    }

    /**
     * The stored sNetBean is changed in place before serialising. The price is cut to a whole
     * number, so 12.9 is sent as "12", and original_price receives the same value.
     */
    fun update(item: CarBean): Call<CommonBean<String>> {
        val netData = item.sNetBean?.apply {
            spec_detail = item.sSku
            number = item.sCount.toString()
            unit_price = item.sPrice.toLong().toString()
            original_price = unit_price
            color = item.sColor
            spec = item.sSpec
        }?.toJson()
        val rBody = RequestBody.create(MediaType.parse("application/json"), netData)
        return getHttpClient().carUpdate(rBody)
    }

    fun submit(list:List<CarBean>):Call<CommonBean<List<ConfirmOrderNetBean>>>{
        val itemList = mutableListOf<ShopChangeBean>()
        // count is the line total cut to a whole number: 3 × 12.5 = 37.5 becomes 37.
        list.forEachIndexed { _, carBean ->
            val item = ShopChangeBean(count = (carBean.sCount*carBean.sPrice).toLong(), color = carBean.sColor, goods_id = carBean.sGoodsId, goods_weight = carBean.sNetBean?.goods_weight?.toDouble(),
                id = carBean.sId, inventory = carBean.sNetBean?.tails?.inventory, original_price = carBean.sNetBean?.original_price?.toDouble(),
                product_name = carBean.sTitle, product_cover = carBean.sPicStr, price_type = carBean.sNetBean?.price_type?.toInt(), number = carBean.sCount, spec_detail = carBean.sSku,
                spec = carBean.sSpec, unit_price = carBean.sPrice, created_time = carBean.sNetBean?.created_time, modified_time = carBean.sNetBean?.created_time)
            itemList.add(item)
        }
        // The items are sent as one JSON array body in the same order as the input list.
        val rBody = RequestBody.create(MediaType.parse("application/json"), itemList.toJson())
        return getHttpClient().shopToOrder(rBody)
    }
    /**
     * A null or empty input returns an empty list.
     */
    fun formatCarData(carList: MutableList<CarNetBean>?): List<CarBean> {
        val beanList = mutableListOf<CarBean>()
        if (carList == null || carList.isEmpty()) {
            return beanList
        }
        carList.forEachIndexed { _, netBean ->
            //店铺头部
            val hBean = CarBean().apply {
                hName = netBean.company_name
                hTel = netBean.qq
                hId = netBean.supplier_id
                type = 0
                // count is the number of this supplier's items; a null list throws at the !!.
                count = netBean.list!!.size
            }
            beanList.add(hBean)
            netBean.list!!.forEachIndexed { index, itemData ->
                if (index == 0) {
                    // startIndex is the list position of the first item row. With two items, the
                    // header sits at 0, the items at 1 and 2, and startIndex is 1; the next header
                    // sits at 3, with startIndex 4.
                    hBean.startIndex = beanList.size
                }
                //商品条目
                val sBean = CarBean().apply {
                    hName = hBean.hName
                    hTel = hBean.hTel
                    hId = hBean.hId
                    sTitle = itemData.product_name
                    sSku = itemData.spec_detail
                    // After quotes and braces are stripped, the first comma part becomes the
                    // colour and the second the spec. For example, {"a","b"} gives "a  b". Input
                    // with no comma throws at it[1].
                    sSkuStr = getFormatSkuStr(itemData.spec_detail).split(",").let {
                        sColor = it[0]
                        sSpec = it[1]
                        it[0] + "  " + it[1]
                    }
                    sPic = itemData.product_cover
                    sPicStr = ElseUtil.formatPic(itemData.product_cover)
                    sId = itemData.id
                    sGoodsId = itemData.goods_id
                    // sCount is parsed with toNumber(1), while sMaxCount falls back to 99999 and
                    // sMinCount to 1 when tails or the field is null.
                    sCount = itemData.number.toNumber(1)
                    sMaxCount = itemData.tails?.inventory?.toNumber(1) ?: 99999
                    sMinCount = itemData.tails?.min_order_num?.toNumber(1) ?: 1
                    sPrice = itemData.unit_price.toDouble()
                    sPriceStr = ElseUtil.formatMoney(sPrice)
                    sNetBean = itemData
                    type = 1
                    startIndex = hBean.startIndex
                    count = hBean.count
                    // sIsLast marks the final row of a supplier group.
                    sIsLast = index == netBean.list!!.size - 1
                    // The row is valid only when isValid is exactly "1"; null tails count as
                    // invalid.
                    isOK = itemData.tails?.isValid == "1"
                }
                beanList.add(sBean)
            }
        }
        return beanList
    }

    private fun getFormatSkuStr(str: String): String {
        // Only double quotes and braces are removed, so commas survive for the split in
        // formatCarData.
        return str.replace("\"", "").replace("\"", "").replace("{", "").replace("}", "")
    }


    /**
     * This returns the text before the first comma, or the whole string when no comma is present.
     */
    private fun formatPicStr(str: String): String {
        return str.split(",").let {
            it[0]
        }
    }
}
