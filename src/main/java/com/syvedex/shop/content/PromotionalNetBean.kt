/*
 * Holds a promotional record with an optional nested list of tickers and flattens the whole tree
 * into one Parcel. Writing puts down four strings, then a presence flag, then the list size and
 * each ticker's own fields. Reading follows the same sequence and hands each element to
 * PromotionalTickerBean.createFromParcel, so the two classes share one continuous parcel cursor.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PromotionalNetBean(
    var id: String = "",
    var goods_id: String = "",
    var name: String = "",
    var create_time: String = "",
    var couponUserList: MutableList<PromotionalTickerBean>? = null
) : Serializable, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(goods_id)
        parcel.writeString(name)
        parcel.writeString(create_time)
        couponUserList.let {
            // The 1/0 flag lets a null list come back as null rather than empty; for example, a
            // list of two tickers writes 1, then 2, then ten strings.
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it)
                    i.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionalNetBean> {
        override fun createFromParcel(parcel: Parcel): PromotionalNetBean {
            val id = parcel.readString()!!
            val goods_id = parcel.readString()!!
            val name = parcel.readString()!!
            val create_time = parcel.readString()!!
            val couponUserList =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    MutableList<PromotionalTickerBean>(size) {
                        return@MutableList PromotionalTickerBean.createFromParcel(parcel)
                    }
                } else null
            return PromotionalNetBean(id, goods_id, name, create_time, couponUserList)
        }

        override fun newArray(size: Int): Array<PromotionalNetBean?> {
            return arrayOfNulls(size)
        }
    }

}
