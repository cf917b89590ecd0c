/*
 * Holds one selectable SKU tag: its text and whether it is checked and clickable. It can be sent
 * through Android Parcels, and equality and hashing depend on the text alone.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class SkuTagBean(var value: String = "", var isChecked: Boolean = false, var canClick: Boolean = true) :
    Serializable, Parcelable {

    /**
     * Equality looks only at value, so tags that differ only in isChecked or canClick are equal,
     * and a plain String equal to value also matches; hashCode uses the same field to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is String) {
            return other == value
        } else if (other is SkuTagBean) {
            return other.value == value
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeInt(if (canClick) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SkuTagBean> {
        override fun createFromParcel(parcel: Parcel): SkuTagBean {
            // Fields are read in the same order writeToParcel wrote them (value, isChecked,
            // canClick), and each written Int 1 decodes to true.
            return SkuTagBean(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SkuTagBean?> {
            return arrayOfNulls(size)
        }
    }

}
