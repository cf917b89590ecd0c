/*
 * Holds eight string fields and an optional list of SpecialBean items, and can be passed between
 * Android components by Java serialization or as a Parcelable. writeToParcel writes the strings in
 * declaration order, then a presence flag, a count and each nested item. The Parcel constructor,
 * reached through CREATOR, reads that same sequence back, so the writer and the reader must be
 * changed together or every later read will shift.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SpecialHomeBean(
    var id: String = "",
    var banner: String = "",
    var logo: String = "",
    var name: String = "",
    var order_num: String = "",
    var status: String = "",
    var type: String = "",
    var url: String = "",
    var goodsSpecialTypeList: List<SpecialBean>?=null
): Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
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
            // Example: a list of two items was written as 1, 2, item, item, so the flag is
            // nonzero, size here is 2, and two items are read in turn.
            val size = parcel.readInt()
            val list = ArrayList<SpecialBean>(size)
            for (i in 0 until size) {
                list.add(SpecialBean.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(banner)
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(order_num)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(url)
        val goodsSpecialTypeList = this.goodsSpecialTypeList
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader restores
        // null and an empty list as different values.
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

    companion object CREATOR : Parcelable.Creator<SpecialHomeBean> {
        override fun createFromParcel(parcel: Parcel): SpecialHomeBean {
            return SpecialHomeBean(parcel)
        }

        override fun newArray(size: Int): Array<SpecialHomeBean?> {
            return arrayOfNulls(size)
        }
    }
}
