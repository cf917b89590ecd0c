/*
 * Holds the four optional extra strings of a message, parcelled in declaration order.
 * MessageInfoBean embeds these writes inside its own parcel and reads them back by calling the
 * Parcel constructor.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class MessageTails(
    var msg_pic: String = "",
    var msg_title: String = "",
    var msg_text: String = "",
    var msg_url: String = ""
) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Changing this order or count also changes MessageInfoBean's parcel format, because that
     * class calls this method directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg_pic)
        parcel.writeString(msg_title)
        parcel.writeString(msg_text)
        parcel.writeString(msg_url)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageTails> {
        override fun createFromParcel(parcel: Parcel): MessageTails {
            return MessageTails(parcel)
        }

        override fun newArray(size: Int): Array<MessageTails?> {
            return arrayOfNulls(size)
        }
    }
}
