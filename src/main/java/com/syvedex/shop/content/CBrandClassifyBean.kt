/*
 * Holds a three-level category path (top, second and leaf category, each an id plus a name) and
 * flattens it into an Android Parcel as six strings, rebuilding it through the nested Creator
 * exposed as CREATOR.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class CBrandClassifyBean(var top_category_id:String="", var top_category_name:String="",
                              var second_category_id:String="",var second_category_name:String="",
                              var category_id:String="",var category_name:String="") :
    Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six strings in constructor order; createFromParcel reads them back by position,
     * so both lists must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(top_category_id)
        writeString(top_category_name)
        writeString(second_category_id)
        writeString(second_category_name)
        writeString(category_id)
        writeString(category_name)

    }

    class Creator : Parcelable.Creator<CBrandClassifyBean> {
        override fun createFromParcel(parcel: Parcel): CBrandClassifyBean {
            return CBrandClassifyBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CBrandClassifyBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CBrandClassifyBean> = Creator()
    }

}
