/*
 * Holds one selectable filter option. The selection flag is parcelled as 1 or 0, followed by the
 * three strings.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Also nested in SpecialFilterBean's parcel, so reading must consume exactly what writeToParcel
 * writes: an int flag, then three strings.
 */
data class SpecialFilterChildBean(
    var isSelected: Boolean = false,
    var id: String = "",
    var name: String = "",
    var pic: String = "",
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Parcel has no Boolean write here, so true is written as 1 and false as 0.
            writeInt(
                when (isSelected) {
                    true -> 1
                    else -> 0
                }
            )
            writeString(id)
            writeString(name)
            writeString(pic)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpecialFilterChildBean> {
        override fun createFromParcel(parcel: Parcel): SpecialFilterChildBean {
            return SpecialFilterChildBean(
                when (parcel.readInt()) {
                    0 -> false
                    else -> true
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpecialFilterChildBean?> {
            return arrayOfNulls(size)
        }
    }
}
