/*
 * Holds a selection flag, eight string fields and an optional list of child entries of its own
 * type, so a whole tree of entries can cross component boundaries as a Parcelable or through Java
 * serialization. writeToParcel writes the flag as an int, then the strings, then the optional
 * child list. The Parcel constructor reads them back in the same order and rebuilds each child by
 * recursing through CREATOR, so each child's subtree sits nested inside its parent's bytes.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SpecialIdBean(
    var isSelected: Boolean=false,
    var icon1: String="",
    var icon2: String="",
    var fid: String="",
    var icon: String="",
    var id: String="",
    var name: String="",
    var special_id: String="",
    var status: String="",
    var goodsSpecialTypeList: List<SpecialIdBean>?=null
):Serializable, Parcelable {
    /**
     * isSelected travels as an int: 1 for true and 0 for false, and any nonzero value read here
     * becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // presence flag, then size and the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SpecialIdBean>(size)
            for (i in 0 until size) {
                // Each child's constructor reads its own flag, strings and children before the
                // next child starts, which matches the depth-first order that writeToParcel uses.
                list.add(SpecialIdBean.CREATOR.createFromParcel(parcel))
            }
            list
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(icon1)
        parcel.writeString(icon2)
        parcel.writeString(fid)
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(special_id)
        parcel.writeString(status)
        val goodsSpecialTypeList = this.goodsSpecialTypeList
        if (goodsSpecialTypeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsSpecialTypeList.size)
            for (bean in goodsSpecialTypeList) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialIdBean> {
        override fun createFromParcel(parcel: Parcel): SpecialIdBean {
            return SpecialIdBean(parcel)
        }

        override fun newArray(size: Int): Array<SpecialIdBean?> {
            return arrayOfNulls(size)
        }
    }
}
