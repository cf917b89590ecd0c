/*
 * Carries a SKU's time window and avatar-frame link, parcelled as four strings in declaration
 * order. It writes no presence flag of its own, because SkuRealBean writes one before calling
 * writeToParcel here.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SkuRealTailsBean(
    var now_time: String = "",//现在时间
    var start_time:String="",//开始时间
    var end_time:String="",//尾单结束时间
    var icon_frame:String=""//头像链接
): Serializable,Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(now_time)
        dest.writeString(start_time)
        dest.writeString(end_time)
        dest.writeString(icon_frame)
    }


    companion object CREATOR : Parcelable.Creator<SkuRealTailsBean>{

        /**
         * Reads the four strings back in the order writeToParcel wrote them. A null string in the
         * parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): SkuRealTailsBean {
            return SkuRealTailsBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SkuRealTailsBean?> {
            return arrayOfNulls(size)
        }

    }
}
