/*
 * Holds one banner entry: eleven string fields, an optional nested SpecialHomeBean, an error
 * resource id and an error flag, passable as Parcelable or Serializable. writeToParcel flattens
 * them into a Parcel in one fixed order, and Creator.createFromParcel reads them back in that same
 * order, so both must change together.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BannerNetBean(var id: String = "",
                          var ad_code: String = "",
                          var ad_file: String = "",
                          var ad_name: String = "",
                          var ad_url: String = "",
                          var ad_order: String = "",
                          var ad_role: String = "",
                          var ad_type: String = "",
                          var creat_time: String = "",
                          var start_time: String = "",
                          var end_time: String = "",
                          var specialBean: SpecialHomeBean? = null,
                          var errorRes: Int = 0,
                          var isError: Boolean = false
) : Serializable, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(ad_code)
        out.writeString(ad_file)
        out.writeString(ad_name)
        out.writeString(ad_url)
        out.writeString(ad_order)
        out.writeString(ad_role)
        out.writeString(ad_type)
        out.writeString(creat_time)
        out.writeString(start_time)
        out.writeString(end_time)
        // A leading int marks whether nested data follows: 0 for a null specialBean, with nothing
        // after it, or 1 followed by the nested bean. The reader checks this int first.
        if (specialBean == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested bean appends its own fields here. SpecialHomeBean's CREATOR must consume
            // exactly what its writeToParcel writes, or errorRes and isError would be read from
            // the wrong position.
            specialBean!!.writeToParcel(out, flags)
        }
        out.writeInt(errorRes)
        // The Boolean is stored as an int, with true written as 1 and false as 0. The reader
        // treats any non-zero value as true.
        out.writeInt(if (isError) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<BannerNetBean> {
        override fun createFromParcel(parcel: Parcel) =
                BannerNetBean(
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
                        if (parcel.readInt() == 0) null else SpecialHomeBean.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readInt() != 0
                )

        override fun newArray(size: Int) = arrayOfNulls<BannerNetBean?>(size)
    }

    companion object {

        /**
         * The codes are string values, not ints, and the sequence goes "1", "2", then "5" through
         * "15", with no "3" or "4".
         */
        const val AD_CODE_JIU = "1"
        const val AD_CODE_YJCP6 = "2"
        const val AD_CODE_TU = "5"
        const val AD_CODE_H5 = "6"
        const val AD_CODE_YS = "7"
        const val AD_CODE_HC_CAR = "8"
        const val AD_CODE_SM = "9"
        const val AD_CODE_1212 = "10"
        const val AD_CODE_EXCHANGE = "11"
        const val AD_CODE_XXXFY = "12"
        const val AD_CODE_MHQ = "13"
        const val AD_CODE_YJB = "14"
        const val AD_CODE_XFZC = "15"

        @JvmField
        val CREATOR: Parcelable.Creator<BannerNetBean> = Creator()
    }

}
