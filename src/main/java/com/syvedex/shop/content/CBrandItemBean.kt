/*
 * Describes one brand entry (id, icon, name, pinyin and recommendation fields) plus a selection
 * flag and a row type, and parcels all eight values by position through the nested Creator.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class CBrandItemBean(
    var id: String = "",
    var icon: String = "",
    var name: String = "",
    var pinyin : String = "",
    var is_recommend:String = "",
    var recommend_order : String ="",
    var isSelected:Boolean = false,
    var type:Int = TYPE_CONTENT ) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(icon)
        writeString(name)
        writeString(pinyin)
        writeString(is_recommend)
        writeString(recommend_order)
        // isSelected travels as an int, 1 for true and 0 for false; createFromParcel treats any
        // non-zero value as true.
        writeInt(if (isSelected) 1 else 0)
        writeInt(type)
   }

    class Creator : Parcelable.Creator<CBrandItemBean> {
        override fun createFromParcel(parcel: Parcel): CBrandItemBean {
            // Arguments follow writeToParcel's order: six strings, then the selection int, then
            // type.
            return CBrandItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CBrandItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * type defaults to TYPE_CONTENT, which is 1; TYPE_HEADER, 0, is the other value named
         * here.
         */
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1

        @JvmField
        val CREATOR: Parcelable.Creator<CBrandItemBean> = Creator()
    }
}
