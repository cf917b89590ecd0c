/*
 * Holds one record of string fields plus an optional nested CarNetChildBean2, and can travel
 * between Android components as a Parcelable or via Java serialization. writeToParcel writes every
 * field in one fixed order, with an int flag just before the nested tails object. The Parcel
 * constructor reads the fields back in that same order, and CREATOR wraps it for the Android
 * framework.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Every field defaults to an empty string except tails, which defaults to null; tails and
 * purchase_id are the only nullable fields.
 */
data class CarNetChildBean(
    var count: String = "",
    var created_time: String = "",
    var goods_id: String = "",
    var goods_weight: String = "",
    var id: String = "",
    var number: String = "",
    var ordered_num: String = "",
    var original_price: String = "",
    var price_type: String = "",
    var product_cover: String = "",
    var product_name: String = "",
    var spec_detail: String = "",
    var supplier_id: String = "",
    var type: String = "",
    var unit_price: String = "",
    var user_id: String = "",
    var tails: CarNetChildBean2? = null,
    var color: String = "",
    var spec: String = "",
    var order_id: String = "",
    var receiver: String = "",
    var province_city_area: String = "",
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var detail_address: String = "",
    var inventory: String = "",
    var purchase_id: String? = ""
) : Serializable, Parcelable {
    /**
     * Reads must match writeToParcel's order exactly. A shift of one field would assign values to
     * the wrong properties. The !! on each non-null field throws if a null string is read, while
     * the final purchase_id read keeps null as is.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // a leading int flags whether tails follows
        if (parcel.readInt() == 0) null else CarNetChildBean2.CREATOR.createFromParcel(parcel),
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
        parcel.readString()
    ) {
    }

    /**
     * Any new property must be written here and read in the constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(created_time)
        parcel.writeString(goods_id)
        parcel.writeString(goods_weight)
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(ordered_num)
        parcel.writeString(original_price)
        parcel.writeString(price_type)
        parcel.writeString(product_cover)
        parcel.writeString(product_name)
        parcel.writeString(spec_detail)
        parcel.writeString(supplier_id)
        parcel.writeString(type)
        parcel.writeString(unit_price)
        parcel.writeString(user_id)
        // Copying the mutable property to a local lets the null check smart-cast it.
        val tails = this.tails
        if (tails == null) {
            // A 0 flag makes the constructor skip the nested read and set tails to null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tails.writeToParcel(parcel, flags)
        }
        parcel.writeString(color)
        parcel.writeString(spec)
        parcel.writeString(order_id)
        parcel.writeString(receiver)
        parcel.writeString(province_city_area)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(detail_address)
        parcel.writeString(inventory)
        // purchase_id is nullable, so this write may record a null that the constructor reads back
        // as null.
        parcel.writeString(purchase_id)
    }

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this creator through the static CREATOR field, so the companion object must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<CarNetChildBean> {
        override fun createFromParcel(parcel: Parcel): CarNetChildBean {
            return CarNetChildBean(parcel)
        }

        /**
         * The array starts with all slots null, and the framework fills it.
         */
        override fun newArray(size: Int): Array<CarNetChildBean?> {
            return arrayOfNulls(size)
        }
    }
}
