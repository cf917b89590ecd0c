/*
 * Holds one delivery address as mutable string fields defaulting to empty, which can be written to
 * a Parcel or serialized.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class OrderAddressBean(
    var name:String = "",
    var phone:String = "",
    var address:String = "",
    var infoAddress:String = "",
    var province:String = "",
    var city:String = "",
    var area:String = ""
)    : Serializable, Parcelable
