/*
 * Pairs a chosen colour with a chosen spec string and parcels them as two strings, color first and
 * then spec.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SkuSelectColorSpecBean(
    var color: String="",
    var spec: String=""
): Serializable,Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(spec)
    }

    companion object CREATOR : Parcelable.Creator<SkuSelectColorSpecBean>{

        /**
         * The reads must follow the write order. Both fields are strings, so swapping the reads
         * would exchange colour and spec without any error.
         */
        override fun createFromParcel(parcel: Parcel): SkuSelectColorSpecBean {
            return SkuSelectColorSpecBean(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SkuSelectColorSpecBean?> {
            return arrayOfNulls(size)
        }

    }

}
