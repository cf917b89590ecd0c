/*
 * Holds the SVIP expiry date and parcels it as a single string. createFromParcel reads that string
 * back and requires it to be non-null.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * SVIP 会员信息
 */
data class EntSVipBean(
    var end_date: String = "" //到期时间
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(end_date)
    }

    companion object CREATOR : Parcelable.Creator<EntSVipBean> {
        override fun createFromParcel(parcel: Parcel) = EntSVipBean(parcel.readString()!!)

        override fun newArray(size: Int): Array<EntSVipBean?> = arrayOfNulls(size)
    }
}
