/*
 * Holds one station's details together with an optional list of its goods, and moves that data
 * through an Android Parcel as well as Java serialization. writeToParcel writes the eleven strings
 * in declaration order, then the list, and Creator.createFromParcel reads them back in exactly
 * that order. Changing the order on one side without the other breaks the round trip. CREATOR is
 * the static entry point that Android uses to rebuild instances.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Description： 站点信息及其商品列表
 */
data class StationInfoNetBean(
    var id: String = "",
    var deleted: String = "",
    var description: String = "",
    var discount: String = "",
    var economize: String = "",
    var dname: String = "",
    var name: String = "",
    var status: String = "",
    var store: String = "",
    var photo: String = "",
    var type: String = "",
    var goodsList: List<StationShopBean>? = null
) : Serializable, Parcelable {

    /**
     * Every property is a non-null String, so none of these writes ever puts a null into the
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(deleted)
        parcel.writeString(description)
        parcel.writeString(discount)
        parcel.writeString(economize)
        parcel.writeString(dname)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(store)
        parcel.writeString(photo)
        parcel.writeString(type)
        // 0 marks a null list; otherwise 1, the size and each item follow
        val goodsList = this.goodsList
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsList.size)
            for (bean in goodsList) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StationInfoNetBean> {
        override fun createFromParcel(parcel: Parcel): StationInfoNetBean {
            // The !! relies on the write side never writing null. A parcel laid out any other way
            // throws a NullPointerException here.
            val id = parcel.readString()!!
            val deleted = parcel.readString()!!
            val description = parcel.readString()!!
            val discount = parcel.readString()!!
            val economize = parcel.readString()!!
            val dname = parcel.readString()!!
            val name = parcel.readString()!!
            val status = parcel.readString()!!
            val store = parcel.readString()!!
            val photo = parcel.readString()!!
            val type = parcel.readString()!!
            val goodsList: ArrayList<StationShopBean>?
            if (parcel.readInt() == 0) {
                goodsList = null
            } else {
                val size = parcel.readInt()
                // The known size sets the capacity up front, so adding the items never resizes the
                // list.
                goodsList = ArrayList(size)
                repeat(size) {
                    goodsList.add(StationShopBean.CREATOR.createFromParcel(parcel))
                }
            }
            return StationInfoNetBean(
                id, deleted, description, discount, economize, dname,
                name, status, store, photo, type, goodsList
            )
        }

        override fun newArray(size: Int): Array<StationInfoNetBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationInfoNetBean> = Creator()
    }

}
