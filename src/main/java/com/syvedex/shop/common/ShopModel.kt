/*
 * Builds the shop's HTTP requests. Each public method turns its arguments into a parameter map or
 * a JSON body, gets an HttpApi from getHttpClient (or getHttpClient2 for the second root URL), and
 * returns the Retrofit Call without running it, so the caller decides when and how to execute it.
 * dowloadFile is the exception: it is a suspend call on the FileApi and yields the response body
 * directly. Every getHttpClient call reconfigures the shared HttpClientManager instance before
 * creating the API, so converter settings passed by one request stay on that shared object.
 */
package com.syvedex.shop.common

import com.syvedex.base.common.BaseModel
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toJson
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.client.HttpClientFactory
import com.syvedex.base.http.client.HttpClientManager
import com.syvedex.base.http.converter.cfm
import com.syvedex.shop.content.AppNewBean
import com.syvedex.shop.content.FileRespBean
import com.syvedex.shop.content.ShopChangeBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.content.UserInfoBean
import com.syvedex.shop.content.fileApi
import com.syvedex.shop.http.FileApi
import com.syvedex.shop.http.HttpApi
import com.syvedex.shop.http.URL
import com.syvedex.shop.user.UserContent
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

open class ShopModel : BaseModel() {
    
    /**
     * Puts the client from HttpClientFactory on the singleton manager, optionally registers
     * converter factories, then creates an HttpApi for rootURL. needAddHeader defaults to true and
     * showLog defaults to isDebug(), unless the caller overrides them.
     */
    protected fun getHttpClient(rootURL: String = URL.ROOT_URL,
                                cfs: MutableList<Converter.Factory>? = null,
                                needAddHeader: Boolean = true,
                                isFileOperate: Boolean = false,
                                showLog: Boolean = isDebug()): HttpApi {
        val manager =
                HttpClientManager
                    .instance
                    .setHttpClientImpl(HttpClientFactory.instance.getHttpClient())
        // When cfs is null or empty this block is skipped, and this method leaves the manager's
        // converter factories as they were.
        if (!cfs.isNullOrEmpty()) {
            val cfsTemp = mutableListOf<Converter.Factory>()
            // Each factory is swapped for whatever cfm.putAndGetCF returns for it, in the same
            // order, and the manager receives that new list instead of cfs itself.
            cfs.forEach {
                val temp = cfm.putAndGetCF(it)
                cfsTemp.add(temp)
            }
            manager.setConverterFactorys(cfsTemp)
        }
        return manager
            .createRetrofitApi(rootURL, HttpApi::class.java,
                               needAddHeader,
                               isFileOperate,
                               showLog)
    }
    
    /**
     * Identical to getHttpClient except that the root is always URL.ROOT_URL2; in this class only
     * isExist uses it.
     */
    protected fun getHttpClient2(cfs: MutableList<Converter.Factory>? = null,
                                 needAddHeader: Boolean = true,
                                 isFileOperate: Boolean = false,
                                 showLog: Boolean = isDebug()): HttpApi {
        return getHttpClient(URL.ROOT_URL2, cfs, needAddHeader, isFileOperate, showLog)
    }
    
    protected fun getFileHttpClient() : FileApi {
        return fileApi
    }
    
    /**
     * Suspends until the file service returns. The caller receives the ResponseBody and is
     * responsible for reading and closing it.
     */
    suspend fun dowloadFile(downloadPath: String): ResponseBody {
        return getFileHttpClient().downloadFile(downloadPath)
    }
    
    fun uploadFile(part: MultipartBody.Part, fileType: String = ""): Call<CommonBean<FileRespBean>> {
        return getHttpClient().uploadFile(part)
    }
    
    fun getUserInfo(): Call<CommonBean<UserInfoBean>> {
        return getHttpClient().getUserInfo()
    }
    
    fun getCarCount(): Call<CommonBean<String>> {
        val httpClient = getHttpClient()
        val map = getMap()
        map.put("type", 2)
        return httpClient.getCarCount(map)
    }
    
    fun addShopToCarNew(
            resultBean: SkuSelectResultBean,
            item: ShopInfoEmpBean?
    ): Call<CommonBean<MutableList<NullBean>>> {
        // skuRealBean may be null, and every field read from it through ?. below is then null.
        val realBean = resultBean.skuRealBean
        // price_type is 1 when the SKU carries a discount price and 0 when isNull reports it
        // missing.
        val isCouponS = if (isNull(realBean?.discount_price)) 0 else 1
        // Line total is price times quantity, e.g. price 25 and count 3 give 75. This total goes
        // into the ShopChangeBean count field, while the quantity itself goes into number.
        val priceSum = resultBean.price.toLong() * resultBean.count
        val frontEndList = mutableListOf<ShopChangeBean>()
        val id = realBean?.id
        val goods_id = realBean?.goods_id
        val telephone_bargain = realBean?.telephone_bargain
        val goods_weight = realBean?.goods_weight
        val created_time = realBean?.created_time
        val modified_time = realBean?.modified_time
        val quantity = resultBean.count
        val inventory = realBean?.inventory
        val price = resultBean.price
        val original_price = resultBean.price
        val remarks = item?.goods?.product_name
        val cover = item?.goods?.product_cover
        val color = resultBean.color
        val spec = resultBean.spec
        // Builds spec_detail by string concatenation as a JSON object with two keys, the colour
        // label and the spec label. For example, colour red and spec L give an object mapping
        // those labels to "red" and "L".
        val property = "{\"颜色\":\""+resultBean.color+"\",\"规格\":\""+resultBean.spec+"\"}"
        val shopChangeBean = ShopChangeBean(
                count = priceSum,
                goods_id = goods_id,
                goods_weight = goods_weight,
                id = id,
                inventory = inventory,
                number = quantity,
                unit_price = price.toDouble(),
                price_type = isCouponS,
                product_cover = cover,
                product_name = remarks,
                color = color,
                spec = spec,
                spec_detail = property,
                telephone_bargain = telephone_bargain,
                original_price = original_price.toDouble(),
                created_time = created_time,
                modified_time = modified_time,
        )
        // The server receives a JSON array, although each call adds only this one item.
        frontEndList.add(shopChangeBean)
        val httpClient = getHttpClient()
        val json = frontEndList.toJson()
        // Sent as a raw application/json body rather than the parameter map that the other
        // requests in this class use.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), json)
        return httpClient.addShopToCar(requestBody)
    }
    
    /**
     * Copies the TelBean fields into the server's parameter names: goods_id, product_name and
     * customer_phone.
     */
    fun telForAddToCar(telBean: TelBean): Call<CommonBean<NullBean>> {
        val httpClient = getHttpClient()
        val map = getMap()
        map.put("goods_id", telBean.goodsId)
        map.put("product_name", telBean.productName)
        map.put("customer_phone", telBean.phone)
        return httpClient.telForAddToCar(map)
    }
    
    fun getShopList(
            pageNo: Int,
            orderType: String?,
            area: String?,
            searchStr: String?,
            fCids: String? = null,
            sCids: String? = null,
            tCids: String? = null,
            brandId: String? = null
    ): Call<CommonBean<PageBean<MutableList<ShopItemBean>>>> {
        // Page size is fixed at 10 rows, and pageNo is passed through unchanged.
        val httpClient = getHttpClient()
        val map = getMap()
        map.put("page", pageNo)
        map.put("rows", 10)
        val orderType1 = if (isNull(orderType)) "1" else orderType!!
        map.put("orderType", orderType1)
        // Search text and area are added only when present, so a missing filter is left out of the
        // map rather than sent empty.
        if (!isNull(searchStr)) {
            map.put("key", searchStr!!)
        }
        if (!isNull(area)) {
            map.put("area", area!!)
        }
        // The category and brand filters also treat "-1" as no selection. For example, fCids of
        // "-1" or null leaves fCids out of the map, while "12" sends it.
        if (!isNull(fCids) && fCids != "-1") {
            map.put("fCids", fCids!!)
        }
        if (!isNull(sCids) && sCids != "-1") {
            map.put("sCids", sCids!!)
        }
        if (!isNull(tCids) && tCids != "-1") {
            map.put("tCids", tCids!!)
        }
        if (!isNull(brandId) && brandId != "-1") {
            map.put("brandId", brandId!!)
        }
        return httpClient.getShopList(map)
    }
    
    fun getShopInfo(shopId: String): Call<CommonBean<ShopInfoEmpBean>> {
        val httpClient = getHttpClient()
        val map = getMap()
        map.put("goods_id", shopId)
        map.put("userId", UserContent.userId)
        return httpClient.getShopInfo(map)
    }
    
    fun sendSms(phone: String): Call<CommonBean<String>> {
        val httpClient = getHttpClient()
        val map = getMap()
        map.put("phone", phone)
        return httpClient.sendSms(map)
    }
    
    fun isExist(phone: String): Call<CommonBean<String>> {
        val httpClient = getHttpClient2()
        val map = getMap()
        map.put("phone", phone)
        return httpClient.isExist(map)
    }
    
    /**
     * Only builds the logout request; local login data is not cleared here.
     */
    fun loginOut(): Call<CommonBean<NullBean>> {
        val httpClient = getHttpClient()
        return httpClient.loginOut()
    }
    
    fun getAppVersion(): Call<CommonBean<AppNewBean>> {
        val httpClient = getHttpClient()
        return httpClient.getAppVersion()
    }
}
