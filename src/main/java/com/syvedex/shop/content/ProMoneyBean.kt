/*
 * Holds four money figures stored as strings: friend, my, all and left. It can be passed as a
 * Serializable, or written to a Parcel by writeToParcel and rebuilt through CREATOR.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * friend  //朋友
 * my      //我的
 * all     //总和
 * left    //剩余
 */
data class ProMoneyBean(
    var friend: String = "",
    var my: String = "",
    var all: String = "",
    var left: String = ""
) : Serializable, Parcelable {

    /**
     * The write order must match the read order in Creator.createFromParcel. All four values are
     * strings, so swapping two would not fail; it would silently mix up the amounts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friend)
        parcel.writeString(my)
        parcel.writeString(all)
        parcel.writeString(left)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProMoneyBean> = Creator()
    }

    class Creator : Parcelable.Creator<ProMoneyBean> {
        override fun createFromParcel(parcel: Parcel): ProMoneyBean {
            // Each readString()!! throws on a null string; the properties are non-null, so parcels
            // from writeToParcel do not hit that case.
            return ProMoneyBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProMoneyBean?> {
            return arrayOfNulls(size)
        }
    }


}
