/*
 * Represents one purchase record made of eight strings plus an optional nested tails object, and
 * can be serialized through Java or Android parcels. writeToParcel and the parcel constructor
 * mirror each other: eight strings in declared order, then an int presence marker, then the tails
 * body only when the marker is 1.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class PurchaseHistory(
    var discount: String = "",
    var discount_amount: String = "",
    var amount: String = "0",
    var deleted: String = "",
    var id: String = "",
    var purchase_id: String = "",
    var reason: String = "",
    var status: String = "",
    var tails: PurachaseItemTailsBean? = null
): Serializable, Parcelable {
    /**
     * The eight !! reads match the eight non-null string properties written in the same order, so
     * reordering one side alone misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else PurachaseItemTailsBean.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discount)
        parcel.writeString(discount_amount)
        parcel.writeString(amount)
        parcel.writeString(deleted)
        parcel.writeString(id)
        parcel.writeString(purchase_id)
        parcel.writeString(reason)
        parcel.writeString(status)
        // The marker lets the reader tell an absent object apart: tails = null writes only 0, and
        // the constructor turns that back into null.
        if (tails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tails?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseHistory> {
        override fun createFromParcel(parcel: Parcel): PurchaseHistory {
            return PurchaseHistory(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseHistory?> {
            return arrayOfNulls(size)
        }
    }
}
