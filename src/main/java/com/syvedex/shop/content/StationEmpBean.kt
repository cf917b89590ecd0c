/*
 * Wraps one optional StationInfoNetBean for Java serialization or a Parcel, writing 0 when the
 * package is missing, or 1 followed by the package's own fields.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class StationEmpBean(
    var goodsPackage: StationInfoNetBean?=null

): Serializable, Parcelable {
    /**
     * The leading int has to be read first, and only when it is nonzero does
     * StationInfoNetBean.CREATOR read the nested fields, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else StationInfoNetBean.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val goodsPackage = this.goodsPackage
        if (goodsPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsPackage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationEmpBean> {
        override fun createFromParcel(parcel: Parcel): StationEmpBean {
            return StationEmpBean(parcel)
        }

        override fun newArray(size: Int): Array<StationEmpBean?> {
            return arrayOfNulls(size)
        }
    }
}
