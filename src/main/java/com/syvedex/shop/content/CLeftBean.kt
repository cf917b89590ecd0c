/*
 * Carries an id, title and selection flag that can be passed as Serializable or Parcelable;
 * writeToParcel and CREATOR must keep one field order to rebuild it.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CLeftBean(var id: String = "", var title: String = "", var isSelected: Boolean = false) :
    Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // Stored as 1 or 0; createFromParcel maps any nonzero value back to true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CLeftBean> {
        override fun createFromParcel(parcel: Parcel): CLeftBean {
            return CLeftBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CLeftBean?> {
            return arrayOfNulls(size)
        }
    }

}
