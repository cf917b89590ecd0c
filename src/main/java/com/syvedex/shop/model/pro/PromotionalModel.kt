/*
 * Fetches coupon and sharer data from shop endpoints and flattens the coupon list into display
 * rows. getCouponList falls back to a built-in comma-separated goods-id list when the caller
 * passes none, and chooses the list by comparing URL.ROOT_URL with a fixed server address.
 * formatCouponListData turns each coupon into a row of type 0, followed by rows of type 1 for its
 * user entries, and ends with a row built only from -1. Three lookup functions give each row its
 * drawable by goods id. They share the same five ids and each has a fallback image.
 */
package com.syvedex.shop.model.pro

import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.http.CommonBean
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.ProMoneyBean
import com.syvedex.shop.content.ProSharePeopleBean
import com.syvedex.shop.content.PromotionalItemBean
import com.syvedex.shop.content.PromotionalNetBean
import com.syvedex.shop.http.URL

import retrofit2.Call

class PromotionalModel : ShopModel() {

    /**
     * Each list is one comma-separated string and is sent as a single goodsId value.
     */
    private val TEST_JIU_IDS = "11261,11262,11263"
    private val REAL_JIU_IDS = "11403,11404,11405,11406,11407"

    /**
     * When the isNull check passes, the result depends only on whether ROOT_URL equals the fixed
     * address: a match gives TEST_JIU_IDS and anything else gives REAL_JIU_IDS. Otherwise the
     * caller's id is returned unchanged.
     */
    private fun getGoodsId(goodsId: String?): String {
        if (goodsId.isNull()) {
            return if (URL.ROOT_URL == "http://192.168.166.97:7004/") {
                TEST_JIU_IDS
            } else REAL_JIU_IDS
        } else return goodsId!!
    }

    /**
     * 我的优惠券 优惠券列表数据
     * @param goodsId 为空时按当前环境使用默认的商品 id
     */
    fun getCouponList(goodsId: String?): Call<CommonBean<List<PromotionalNetBean>>> {
        getHttpClient().apply {
            val map = getMap()
            map["goodsId"] = getGoodsId(goodsId)
            return getCouponList(map)
        }
    }

    /**
     * 我的优惠券  优惠券领取接口
     * @param id 优惠券 id
     */
    fun takeCoupon(id: String): Call<CommonBean<String>> {
        getHttpClient().apply {
            val map = getMap()
            // The single id is sent under the plural key "ids" as a request body.
            map["ids"] = id
            return takeCoupon(map.toRequestBody())
        }
    }

    /**
     * 我的优惠券  优惠券节省的金额数
     */
    fun countCoupon(): Call<CommonBean<ProMoneyBean>> {
        return getHttpClient().countCoupon()
    }

    /**
     * Uses the couponNumber endpoint but returns the same ProMoneyBean type as countCoupon.
     */
    fun couponNumber(): Call<CommonBean<ProMoneyBean>> {
        return getHttpClient().couponNumber()
    }

    /**
     * 获取 分享人 列表数据
     */
    fun getMyDataList(): Call<CommonBean<List<ProSharePeopleBean>>> {
        return getHttpClient().getMyDataList()
    }

    /**
     * A null or empty pList still returns one row, the trailing -1 row.
     */
    fun formatCouponListData(pList: List<PromotionalNetBean>?): MutableList<PromotionalItemBean> {
        val list: MutableList<PromotionalItemBean> = mutableListOf()
        pList?.let {
            val size = it.size
            for (i in 0 until size) {
                val item = it[i]
                // The first argument 0 marks a coupon row, which carries the shop image and the
                // "get" image for its goods id.
                list.add(
                    PromotionalItemBean(
                        0, item.id, item.goods_id,
                        name = item.name,
                        shopRes = getShopResByGoodsId(item.goods_id),
                        shopGetRes = getShopGetResByGoodsId(item.goods_id)
                    )
                )
                // 11403、11405 不添加“使用”状态的条目
                if (item.goods_id != "11403" && item.goods_id != "11405") {
                    // A null couponUserList adds nothing. Each user entry adds a row of type 1
                    // with the entry's id and status, the parent coupon's name and goods id, and
                    // the "use" image.
                    item.couponUserList?.let {
                        val jSize = it.size
                        for (j in 0 until jSize) {
                            val jItem = it[j]
                            list.add(
                                PromotionalItemBean(
                                    1, jItem.id, item.goods_id,
                                    name = item.name,
                                    tickerStatus = jItem.status,
                                    tickerRes = getTickerUseResByGoodsId(item.goods_id)
                                )
                            )
                        }
                    }
                } else {
                    // For the two excluded goods ids, only this log line is produced in place of
                    // user rows.
                    L.e("【五粮液】goods_id=${item.goods_id} 不添加 “使用按钮” 状态")
                }
            }
        }
        // The trailing -1 row is appended in every case, after all coupon and user rows.
        list.add(PromotionalItemBean(-1))
        return list
    }

    /**
     * Ids outside the five listed fall back to the 11406 image, so a test id such as "11261" gets
     * ic_pro_jiu_gz53ftmt.
     */
    private fun getShopResByGoodsId(goods_id: String): Int {
        when (goods_id) {
            "11403" -> return R.drawable.ic_pro_jiu_wlyjd52
            "11404" -> return R.drawable.ic_pro_jiu_syt53
            "11405" -> return R.drawable.ic_pro_jiu_wly8d
            "11406" -> return R.drawable.ic_pro_jiu_gz53ftmt
            "11407" -> return R.drawable.ic_pro_jiu_gzmtjqcl
        }
        return R.drawable.ic_pro_jiu_gz53ftmt
    }

    /**
     * Same id mapping and fallback as getShopResByGoodsId, using the "get" ticket images.
     */
    private fun getShopGetResByGoodsId(goods_id: String): Int {
        when (goods_id) {
            "11403" -> return R.drawable.ic_pro_ticker_wlyjd52_get
            "11404" -> return R.drawable.ic_pro_ticker_syt53_get
            "11405" -> return R.drawable.ic_pro_ticker_wly8d_get
            "11406" -> return R.drawable.ic_pro_ticker_gz53ftmt_get
            "11407" -> return R.drawable.ic_pro_ticker_gzmtjqcl_get
        }
        return R.drawable.ic_pro_ticker_gz53ftmt_get
    }

    /**
     * 使用
     */
    private fun getTickerUseResByGoodsId(goods_id: String): Int {
        // Same id mapping and fallback again, using the "use" ticket images for the rows of type
        // 1.
        when (goods_id) {
            "11403" -> return R.drawable.ic_pro_ticker_wlyjd52_use
            "11404" -> return R.drawable.ic_pro_ticker_syt53_use
            "11405" -> return R.drawable.ic_pro_ticker_wly8d_use
            "11406" -> return R.drawable.ic_pro_ticker_gz53ftmt_use
            "11407" -> return R.drawable.ic_pro_ticker_gzmtjqcl_use
        }
        return R.drawable.ic_pro_ticker_gz53ftmt_use
    }

}
