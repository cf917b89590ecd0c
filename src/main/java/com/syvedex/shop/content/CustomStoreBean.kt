package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 订单的自提门店
 */
@Parcelize
data class CustomStoreBean(
    var name: String = "",
    var phone: String = "",
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var address: String = "",
    var shop_hours: String = "" //营业时间
) : Serializable, Parcelable
