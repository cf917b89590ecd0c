/*
 * Holds one SKU's prices, stock, weight and spec strings, plus an optional SkuRealTailsBean, and
 * can be passed through Java serialization or an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel share one fixed positional field order, with an int flag marking
 * whether the nested bean follows. Any field added must be written and read at the same position.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SkuRealBean(
    var created_time: String="",
    var modified_time: String="",
    var discount_price: String="",
    var goods_id: String="",
    var goods_weight: Double=0.0000000000,
    var id: String="",
    var inventory: String="",
    var min_order_num: String="1",
    var original_price: String="",
    var unit_price: String="",
    var spec_detail: String="",
    var telephone_bargain: String="",
    var tails: SkuRealTailsBean?=null,
    var amount:String="",
): Serializable,Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and goods_weight is the only Double, so its slot
     * must stay a writeDouble/readDouble pair.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(created_time)
        dest.writeString(modified_time)
        dest.writeString(discount_price)
        dest.writeString(goods_id)
        dest.writeDouble(goods_weight)
        dest.writeString(id)
        dest.writeString(inventory)
        dest.writeString(min_order_num)
        dest.writeString(original_price)
        dest.writeString(unit_price)
        dest.writeString(spec_detail)
        dest.writeString(telephone_bargain)
        // Presence flag precedes the optional nested bean
        if (tails==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The nested bean writes its four strings inline with no class marker, so the reader
            // must call SkuRealTailsBean.createFromParcel itself.
            tails!!.writeToParcel(dest,flags)
        }
        dest.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<SkuRealBean>{

        override fun createFromParcel(parcel: Parcel): SkuRealBean {
            // The arguments mirror the write order. A flag of 0 gives tails = null and any other
            // value reads the nested bean; either way amount is read last.
            return SkuRealBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt()==0) null else SkuRealTailsBean.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SkuRealBean?> {
            return arrayOfNulls(size)
        }

    }
}
