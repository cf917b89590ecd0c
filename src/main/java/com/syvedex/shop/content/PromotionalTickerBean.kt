/*
 * Holds a single ticker record of five strings that can be serialized or parcelled, and
 * PromotionalNetBean also writes it inline within its own parcel.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PromotionalTickerBean(
    var id: String = "",
    var coupon_id: String = "",
    var status: String = "",
    var taked_date: String = "",
    var user_id: String = ""
) : Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly five strings and no count or header, so a caller reading several tickers in a
     * row must know how many to expect.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(coupon_id)
        parcel.writeString(status)
        parcel.writeString(taked_date)
        parcel.writeString(user_id)
    }

    companion object CREATOR : Parcelable.Creator<PromotionalTickerBean> {
        override fun createFromParcel(parcel: Parcel): PromotionalTickerBean {
            // Reads the five strings back in write order; a null in any slot throws through !!.
            return PromotionalTickerBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromotionalTickerBean?> {
            return arrayOfNulls(size)
        }
    }


}
