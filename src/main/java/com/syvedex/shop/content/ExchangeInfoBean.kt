/*
 * Describes one exchangeable card entry with its time window, counts and optional gift list; with
 * no arguments, code starts as "0", matching WSY, and giftList is null.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

//兑换列表单个元素信息
@Parcelize
data class ExchangeInfoBean(
    var activityId: String = "",
    var brandLogo: String = "",
    var cardCode: String = "",
    var received: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var exTime: String = "",
    var exCount: String = "",
    var code: String = "0",
    var giftList: MutableList<ExchangeShopItemBean>? = null
) : Serializable, Parcelable {

    /**
     * Status values stored in code as strings; the comments mark WSY as exchangeable and YDH and
     * YGQ as not.
     */
    companion object {
        const val WSY = "0"//无使用，可兑换
        const val YSX = "1"
        const val YJY = "2"
        const val YDH = "3"//完全使用，不可兑换
        const val YGQ = "4"//已过期，不可兑换
    }
}
