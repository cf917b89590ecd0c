/*
 * Deprecated builder of shop web page addresses. Most addresses start from ROOT_URL, a copy of
 * URL.ROOT_URL3 taken once when the object is first used, and end with the isApp=2 query flag. The
 * getters fill ids, states and names into the address when they are called.
 */
package com.syvedex.shop.view.web

import com.syvedex.shop.http.URL
import com.syvedex.shop.user.UserContent

@Deprecated("已不再使用")
object WebURL {

    private val ROOT_URL = URL.ROOT_URL3

    /**
     * Added as the last query parameter of most addresses, joined with either ? or &.
     */
    private const val END_INFIX = "isApp=2"

    private val SHOP_ORDER_URL = ROOT_URL + "orderListCenter"

    private val BUY_INFO_URL = ROOT_URL + "offerDetail"

    private val CAR_ORDER_URL = ROOT_URL + "checkOrder?cartGoodIds="

    private val SHOP_INFO_URL = ROOT_URL + "goodsdetail"

    private val SHOP_ZC_URL = ROOT_URL + "specialTopic/"

    private val SHOP_ZT_URL = ROOT_URL + "appSpecialPage"

    val BUY_LIST_URL = ROOT_URL + "offerList?" + END_INFIX

    val MAIN_URL = ROOT_URL + "homePage/goodslist?type=1&fCids=-1&sCids=-1&tCids=-1&" + END_INFIX

    /**
     * Bare path segments without the root address or the isApp flag.
     */
    const val SHOP_CONTRACT = "zxOrder/downSalesContract"
    const val SHOP_CHECK_ORDER = "checkOrder"
    const val SHOP_ORDER = "orderListCenter"
    const val SHOP_ORDER_INFO = "orderListDetail"
    const val SHOP_ZT_FIREEMERGENCY = "fireEmergency"
    const val SHOP_ZT_KITCHEN = "kitchenFire"
    const val SHOP_ZT_ANTIEPIDEMIC = "antiEpidemic"
    const val SHOP_ZT_CHECK = "appSpecialPage"

    const val SHOP_FIRE_ALARM = "liquor/01"
    const val SHOP_FIRE_EXTINGUISHER = "liquor/02"
    const val SHOP_FIRE_EQUIPMEN = "liquor/03"
    const val SHOP_6ZK = "liquor/04"

    const val SHOP_BANK_PAY = "remittance"

    val SHOP_ZT_MICRO_FIRE_HOUSE_URL = ROOT_URL + "microFireHouse?" + END_INFIX

    val MESSAGE_URL = ROOT_URL + "informList?" + END_INFIX

    val INVOICE_URL = ROOT_URL + "billCenter?" + END_INFIX

    val ADDRESS_URL = ROOT_URL + "addressCenter?" + END_INFIX

    fun getCarOrderUrl(ids: String?): String {
        // Ids follow cartGoodIds=; for example, ids 3,5 gives ROOT_URL +
        // checkOrder?cartGoodIds=3,5&isApp=2.
        return "$CAR_ORDER_URL$ids&$END_INFIX"
    }

    fun getShopInfoUrl(id: String, supplierId: String): String {
        return "$SHOP_INFO_URL?goodsId=" + id + "&" + "bussinessId=" + supplierId + "&" + END_INFIX
    }

    fun getOrderUrl(status: Int, tag: Int): String {
        // For status 1 and tag 0 this gives ROOT_URL + orderListCenter?status=1&tag=0&isApp=2.
        return SHOP_ORDER_URL + "?status=" + status + "&" + "tag=" + tag + "&" + END_INFIX
    }

    fun getBuyInfoUrl(id: String): String {
        return "$BUY_INFO_URL?id=$id&$END_INFIX"
    }

    fun getHomeZCUrl(name: String): String {
        // The name becomes a path segment, and the address gets no isApp flag.
        return "$SHOP_ZC_URL$name"
    }

    fun getHomeZTUrl(name: String): String {
        return "$SHOP_ZT_URL?name=$name"
    }

    fun getShareJiuUrl(): String {
        // Reads URL.ROOT_URL3 and the user id on every call, so it reflects the current user, and
        // it carries no isApp flag.
        return URL.ROOT_URL3 + "liquorParty?inviteId=" + UserContent.userId
    }


}
