/*
 * Holds one flat message entry of seven strings, transferable by Java serialization or through an
 * Android Parcel. writeToParcel and the Parcel constructor must keep the same field order, since
 * values are stored by position with no names. For example, swapping msg and text in only one of
 * them would silently exchange their values.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class MessageItemBean(var id:String = "",
                           var create_time:String = "",
                           var msg:String = "",
                           var msg_type:String = "",
                           var sender:String = "",
                           var stateStr:String = "",
                           var text:String = ""):Serializable,Parcelable{
    /**
     * Reads positionally: the first string becomes id and the seventh becomes text; a null string
     * throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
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
     * All seven properties are non-null Strings, so this never writes a null that the constructor
     * would reject.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(create_time)
        parcel.writeString(msg)
        parcel.writeString(msg_type)
        parcel.writeString(sender)
        parcel.writeString(stateStr)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field, and newArray returns empty slots
     * for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<MessageItemBean> {
        override fun createFromParcel(parcel: Parcel): MessageItemBean {
            return MessageItemBean(parcel)
        }

        override fun newArray(size: Int): Array<MessageItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
