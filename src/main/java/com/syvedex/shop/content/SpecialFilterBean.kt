/*
 * Packs a filter entry (selection flag, id, name, two picture strings and an optional list of
 * SpecialFilterChildBean) into an Android Parcel and rebuilds it from one. Both directions go by
 * field position, so the write and read orders must stay matched. Child entries are written and
 * read in sequence by SpecialFilterChildBean's own parcel methods.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SpecialFilterBean(
    var isSelected: Boolean = false,
    var id: String = "",
    var name: String = "",
    var pic1: String = "",
    var pic2: String = "",
    var list: MutableList<SpecialFilterChildBean>? = null,
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Parcel has no boolean write here, so the flag is stored as an int: 1 for true, 0 for
            // false.
            writeInt(
                when (isSelected) {
                    true -> 1
                    else -> 0
                }
            )
            writeString(id)
            writeString(name)
            writeString(pic1)
            writeString(pic2)
            // 0 marks a null list; 1 is followed by the size and the items
            if (null == list) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list!!.size)
                list!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SpecialFilterBean> {
        override fun createFromParcel(parcel: Parcel): SpecialFilterBean {
            return SpecialFilterBean(
                when (parcel.readInt()) {
                    // Any nonzero value reads back as true; only 0 gives false.
                    0 -> false
                    else -> true
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // Example: flag 1 then size 2 reads two child records in a row; flag 0
                        // reads no size and yields a null list.
                        val size = parcel.readInt()
                        val list = ArrayList<SpecialFilterChildBean>(size)
                        for (i in 0 until size) {
                            list += SpecialFilterChildBean.createFromParcel(parcel)
                        }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SpecialFilterBean?> {
            // Framework hook for typed arrays; every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
