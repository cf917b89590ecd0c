/*
 * Holds one user's claim of a coupon and parcels its five strings in declaration order, with
 * CREATOR reading them back in that same order. TickerBean writes and reads these items inline
 * inside its own parcel, so changing the field order here also changes that parcel's layout.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TickerInfoBean(
    var coupon_id: String = "",// String 优惠券id
    var id: String = "",// String 唯一值
    var status: String = "",// String 状态
    var taked_date: String = "",// String 领取时间
    var user_id: String = ""// String 用户id
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coupon_id)
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeString(taked_date)
        parcel.writeString(user_id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TickerInfoBean> {
            override fun createFromParcel(parcel: Parcel): TickerInfoBean {
                // The arguments go by position in the order they were written, and the !! holds
                // because the non-null fields are never written as null.
                return TickerInfoBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TickerInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
