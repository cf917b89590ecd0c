/*
 * Holds one node of a category tree that can travel between Android components as a Parcelable and
 * also implements Serializable. writeToParcel writes the six strings and the selection flag, then
 * a presence flag, count and recursive children, then a presence flag and the tails bean. Creator
 * reads back in exactly that order, so any field change must be mirrored on both sides.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CPItemBean(
    var category_name: String = "",
    var id: String = "",
    var icon: String = "",
    var is_parent: String = "",
    var order_num: String = "",
    var parent_id: String = "",
    var isSelected: Boolean = false,
    var sonList: MutableList<CPItemBean>? = null,
    var tails: CBrandClassifyTailsBean? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_name)
        parcel.writeString(id)
        parcel.writeString(icon)
        parcel.writeString(is_parent)
        parcel.writeString(order_num)
        parcel.writeString(parent_id)
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        // Writing 0 keeps a null list distinct from an empty one, which writes 1 and then a size
        // of 0.
        if (sonList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sonList!!.size)
            sonList!!.forEach {
                // Children are written inline and depth first, and each child's own children
                // follow it directly.
                it.writeToParcel(parcel, flags)
            }
        }
        if (tails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tails!!.writeToParcel(parcel, flags)
        }

    }

    class Creator : Parcelable.Creator<CPItemBean> {
        override fun createFromParcel(parcel: Parcel): CPItemBean {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in the
            // same order as the writes.
            return CPItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!, parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    val sonListSize = parcel.readInt()
                    val sonList = ArrayList<CPItemBean>(sonListSize)
                    for (i in 0 until sonListSize) {
                        // Each recursive read consumes exactly what the matching child's
                        // writeToParcel produced.
                        sonList.add(CREATOR.createFromParcel(parcel))
                    }
                    sonList
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    CBrandClassifyTailsBean.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<CPItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CPItemBean> =
            Creator()
    }

}
