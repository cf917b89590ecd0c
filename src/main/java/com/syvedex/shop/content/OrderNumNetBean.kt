/*
 * Pairs an order status string with its count and can travel by Java serialization or as a Parcel.
 * The parcel holds the status followed by the count, and createFromParcel reads them back in that
 * order, turning a null status into an empty string.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * 订单状态数量 Bean
 */
data class OrderNumNetBean(
    var status: String = "",
    var count: Int = 0
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(status)
        writeInt(count)
    }

    class Creator : Parcelable.Creator<OrderNumNetBean> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            OrderNumNetBean(readString() ?: "", readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderNumNetBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderNumNetBean> = OrderNumNetBean.Creator()
    }
}
