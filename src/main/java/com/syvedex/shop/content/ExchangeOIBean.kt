package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 兑换订单信息
 */
@Parcelize
data class ExchangeOIBean(
    var id: String = "",
    var orderTime: String = "",
    var status: Int = -1,
    var selfPickup: String = "",
    var giftList: MutableList<ExchangeShopItemBean>? = null
) : Serializable, Parcelable
