/*
 * Pairs an id and an a_z label with an int type, and parcels the three values in the order id,
 * a_z, type, which createFromParcel must read back in the same order.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import com.syvedex.base.widget.rv_sticky.StickyHeaderModel

import java.io.Serializable

data class CBrandHeaderBean(var id:String="", var a_z : String="",var type:Int=0) : Serializable, Parcelable,
    StickyHeaderModel {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(a_z)
        writeInt(type)
    }

    class Creator : Parcelable.Creator<CBrandHeaderBean> {
        override fun createFromParcel(parcel: Parcel): CBrandHeaderBean {
            // The non-null assertions hold because writeToParcel wrote both strings from non-null
            // properties.
            return CBrandHeaderBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CBrandHeaderBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CBrandHeaderBean> = Creator()
    }


}
