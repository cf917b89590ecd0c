/*
 * Groups an order's receiver, address and company text with optional nested order, detail,
 * document, shipment and store beans, writable to Parcel or serialized.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Nested lists and beans default to null, not empty, so readers must null-check them.
 */
@Parcelize
data class OrderInfoBean(
    var receiver:String = "",
    var phone:String = "",
    var detail_address:String = "",
    var province_city_area:String = "",
    var company_name:String = "",
    var contracts:String = "",
    var mallOrderDetail:List<CarNetChildBean>? = null,
    var order:OrderItemNetBean? = null,
    var mallOrderDoc:OrderItemNetDocBean? = null,
    var send:List<SendBean>? = null,
    var customStore:CustomStoreBean? = null
) : Serializable, Parcelable
