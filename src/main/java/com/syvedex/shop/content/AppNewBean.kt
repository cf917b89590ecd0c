/*
 * Holds app version data (id, version number, version code, explanation text, URL) as five
 * non-null strings, passable between components as a Parcelable or as Serializable. writeToParcel
 * and the nested Creator have to process the fields in one fixed order.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AppNewBean(var id: String = "",
                      var version_number: String = "",
                      var version_code: String = "",
                      var app_explain: String = "",
                      var app_url: String = ""
) : Serializable, Parcelable {

    /**
     * Fields go out in constructor order, and createFromParcel reads them back by position, so any
     * new or moved field must change both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(version_number)
        out.writeString(version_code)
        out.writeString(app_explain)
        out.writeString(app_url)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<AppNewBean> {
        /**
         * The !! on each read throws NullPointerException if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
                AppNewBean(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )

        override fun newArray(size: Int) = arrayOfNulls<AppNewBean?>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppNewBean> = Creator()
    }

}
