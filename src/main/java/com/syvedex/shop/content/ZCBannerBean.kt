/*
 * Holds a banner entry with an id, two icon resource ints and a show flag, and can be passed as
 * Parcelable or Serializable; the class is marked deprecated.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@Deprecated("已不再使用")
data class ZCBannerBean(
    var id: String = "",
    var icon1: Int = 0,
    var icon2: Int = 0,
    var isShow: Boolean = false
) : Serializable, Parcelable {
    companion object CREATOR : Parcelable.Creator<ZCBannerBean> {
        /**
         * Reads id, icon1, icon2, then isShow as an int where nonzero means true, matching
         * writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): ZCBannerBean {
            return ZCBannerBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ZCBannerBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeInt(this.icon1)
        parcel.writeInt(this.icon2)
        parcel.writeInt(if (this.isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
