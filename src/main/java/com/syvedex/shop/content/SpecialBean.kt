/*
 * Packs a special record (ids, cover, name, status, an optional list of ShopItemBean items and two
 * ints) into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel read and write purely by position, so both must list the fields in the
 * same order. Nested items are written and read by ShopItemBean's own parcel methods, in sequence
 * within the same parcel.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SpecialBean(
    var id: String = "",
    var fid: String = "",
    var top_category_id: String = "",
    var second_category_id: String = "",
    var category_id: String = "",
    var special_id: String = "",
    var cover: String = "",
    var name: String = "",
    var status: String = "",
    var goodsList: MutableList<ShopItemBean>? = null,
    var goodsListSize: Int = 0,
    var position: Int = 0,
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the constructor argument order in createFromParcel; adding
     * or moving a field means changing both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(fid)
            writeString(top_category_id)
            writeString(second_category_id)
            writeString(category_id)
            writeString(special_id)
            writeString(cover)
            writeString(name)
            writeString(status)
            // 0 marks a null list; 1 is followed by the size and the items
            if (null == goodsList) {
                writeInt(0)
            } else {
                writeInt(1)
                // This count is the real list length; goodsListSize is written separately below
                // and is restored as stored, not recomputed from the list.
                writeInt(goodsList!!.size)
                goodsList!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            writeInt(goodsListSize)
            writeInt(position)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpecialBean> {
        override fun createFromParcel(parcel: Parcel): SpecialBean {
            parcel.apply {
                // Each readString()!! throws if the parcel holds a null string there; the writer
                // never writes one, since every string field is non-null.
                return SpecialBean(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            // Example: flag 1 then size 3 reads three ShopItemBean records in a
                            // row, and the two readInt calls after them then get goodsListSize and
                            // position.
                            val size = readInt()
                            val list = ArrayList<ShopItemBean>(size)
                            for (i in 0 until size) {
                                list += ShopItemBean.CREATOR.createFromParcel(parcel)
                            }
                            list
                        }
                    },
                    readInt(),
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<SpecialBean?> {
            // Framework hook for typed arrays; every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
