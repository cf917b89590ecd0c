/*
 * Describes one person in a sharing list: their ids, nickname and two amounts, all kept as
 * strings. It can be passed as a Serializable, or as a Parcel written by writeToParcel and rebuilt
 * through CREATOR.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ProSharePeopleBean(
    var id: String = "",
    var nick_name: String = "",
    var user_id: String = "",
    var invite_id: String = "",
    var available_amount: String = "",
    var order_amount: String = ""
) : Serializable, Parcelable {

    /**
     * Writes six strings in constructor order. The Creator reads them back by position, so
     * inserting a field anywhere requires the same insertion in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nick_name)
        parcel.writeString(user_id)
        parcel.writeString(invite_id)
        parcel.writeString(available_amount)
        parcel.writeString(order_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProSharePeopleBean> = Creator()
    }

    class Creator : Parcelable.Creator<ProSharePeopleBean> {
        override fun createFromParcel(parcel: Parcel): ProSharePeopleBean {
            // The argument list is evaluated top to bottom, giving id first and order_amount last,
            // the same sequence as the writes.
            return ProSharePeopleBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Only allocates the array; every slot starts as null until the caller fills it.
         */
        override fun newArray(size: Int): Array<ProSharePeopleBean?> {
            return arrayOfNulls(size)
        }
    }
}
