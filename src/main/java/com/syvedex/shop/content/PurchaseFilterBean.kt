/*
 * Holds purchase filter choices as a time-state code, optional start and end strings and a status
 * string, and can travel as Java Serializable or Android Parcelable. The parcel constructor must
 * read fields in the order writeToParcel writes them: one int, two nullable strings, then one
 * non-null string.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class PurchaseFilterBean(
    var buyTimeState: Int = -1, // 购买时间  -1未选中 其他选中
    var startTime: String? = "", // 开始时间
    var endTime: String? = "", // 结束时间
    var buyState: String = "-1" // 购买状态  -1未选中 其他选中
): Serializable, Parcelable {

    /**
     * buyState is read with !!, so a parcel with null in that slot throws; writeToParcel writes
     * the non-null property there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buyTimeState)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(buyState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseFilterBean> {
        override fun createFromParcel(parcel: Parcel): PurchaseFilterBean {
            return PurchaseFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseFilterBean?> {
            return arrayOfNulls(size)
        }
    }
}
