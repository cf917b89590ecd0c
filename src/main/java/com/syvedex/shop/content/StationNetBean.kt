/*
 * Holds a station's details as twelve strings, including a goods count but no goods list, and
 * moves them through an Android Parcel as well as Java serialization. The write order and the read
 * order must stay identical, because every field is a String and any mismatch goes unnoticed.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Description： 站点信息
 */
data class StationNetBean(
    var id: String = "",
    var deleted: String = "",
    var description: String = "",
    var discount: String = "",
    var economize: String = "",
    var dname: String = "",
    var goods_number: String = "",
    var name: String = "",
    var photo: String = "",
    var status: String = "",
    var store: String = "",
    var type: String = ""
) : Serializable, Parcelable {

    /**
     * The write order must follow the constructor parameter order, because createFromParcel passes
     * its reads to the constructor by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(deleted)
        parcel.writeString(description)
        parcel.writeString(discount)
        parcel.writeString(economize)
        parcel.writeString(dname)
        parcel.writeString(goods_number)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(status)
        parcel.writeString(store)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StationNetBean> {
        override fun createFromParcel(parcel: Parcel): StationNetBean {
            // The nth read fills the nth constructor parameter. Reordering the properties without
            // reordering the writes would silently swap values, for example name and photo.
            return StationNetBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StationNetBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationNetBean> = Creator()
    }

}
