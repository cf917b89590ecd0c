/*
 * Holds a purchase summary entry of eight string fields and can be passed through Java
 * serialization or Android parcels. The parcel constructor reads the strings in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both in step.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class PurchaseHistoryNextBean(
    var title: String = "",
    var provice: String = "",
    var city: String = "",
    var area: String = "",
    var number: String = "",
    var order_count: String = "",
    var time: String = "",
    var status: String = ""
): Serializable, Parcelable {
    /**
     * Every property is a non-null String, so each read uses !!; a parcel from another writer with
     * null in any slot throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * No null markers are written because none of these strings can be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(title)
        parcel.writeString(provice)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(number)
        parcel.writeString(order_count)
        parcel.writeString(time)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseHistoryNextBean> {
        override fun createFromParcel(parcel: Parcel): PurchaseHistoryNextBean {
            return PurchaseHistoryNextBean(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseHistoryNextBean?> {
            return arrayOfNulls(size)
        }
    }
}
