/*
 * Holds one message record as eight string fields plus an optional MessageTails, and can be moved
 * either by Java serialization or through an Android Parcel. writeToParcel writes the strings in
 * declaration order, then an int flag and, when the flag is 1, the tails' own strings. The Parcel
 * constructor reads everything back in that same order, so any field added, removed or reordered
 * must change both sides together.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class MessageInfoBean(
    var create_time: String = "",
    var dialog_id: String = "",
    var id: String = "",
    var msg_text_id: String = "",
    var msg_type: String = "",
    var recipient_id: String = "",
    var sender_id: String = "",
    var state: String = "",
    var tails: MessageTails? = null
) : Serializable, Parcelable {
    /**
     * Each readString()!! throws NullPointerException on a null entry; writeToParcel only writes
     * non-null String properties, so its own output never trips this.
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
        if (parcel.readInt() == 0) null else MessageTails(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_time)
        parcel.writeString(dialog_id)
        parcel.writeString(id)
        parcel.writeString(msg_text_id)
        parcel.writeString(msg_type)
        parcel.writeString(recipient_id)
        parcel.writeString(sender_id)
        parcel.writeString(state)
        // Presence flag precedes the optional tails
        val tails = tails
        // On read, flag 0 restores tails as null and 1 calls MessageTails(parcel) to read four
        // more strings.
        if (tails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Tails strings are written inline, with no creator marker, which is why the reader
            // builds them through the constructor directly.
            tails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<MessageInfoBean> {
        override fun createFromParcel(parcel: Parcel): MessageInfoBean {
            return MessageInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<MessageInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
