/*
 * An exchange order record that Android can pass between components as a Parcelable and that also
 * implements Serializable. writeToParcel writes the ten plain fields in declaration order, then
 * puts a 0/1 presence int before each nullable field, and a size before the gift list. Creator
 * reads the values back in exactly that order, so any field added, removed or reordered must be
 * changed in both places together. CREATOR is the entry point Android uses to rebuild the object.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class ExchangeOrderInfoBean(
    var orderNo: String = "",
    var orderTime: String = "",
    var selfPickup: String = "",
    var pickupCode: String = "",
    var totalPrice: String = "",
    var notes: String = "",
    var status: Int = -1,
    var expressName: String = "",
    var expressNo: String = "",
    var expressTime: String = "",
    var submitOrderDTO: ExchangeAddressBean? = null,
    var customStore: ExchangeAddressBean? = null,
    var giftList: List<ExchangeShopItemBean>? = null
) : Serializable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeString(orderTime)
        dest.writeString(selfPickup)
        dest.writeString(pickupCode)
        dest.writeString(totalPrice)
        dest.writeString(notes)
        dest.writeInt(status)
        dest.writeString(expressName)
        dest.writeString(expressNo)
        dest.writeString(expressTime)
        // Reading the var into a local keeps the presence flag and the write based on the same
        // value.
        val sub = submitOrderDTO
        dest.writeInt(if (sub == null) 0 else 1)
        // The nested bean writes its fields inline with no class marker, so the reader must call
        // ExchangeAddressBean.CREATOR directly.
        sub?.writeToParcel(dest, flags)
        val custom = customStore
        dest.writeInt(if (custom == null) 0 else 1)
        custom?.writeToParcel(dest, flags)
        val list = giftList
        dest.writeInt(if (list == null) 0 else 1)
        if (list != null) {
            // A list of two gifts writes 1, then 2, then both items; createFromParcel repeats the
            // item read twice.
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    // Reads the fields in the order writeToParcel writes them; a flag int precedes each nullable field.
    class Creator : Parcelable.Creator<ExchangeOrderInfoBean> {
        /**
         * The !! holds only because every String field is non-null, so writeString never stores a
         * null here.
         */
        override fun createFromParcel(parcel: Parcel): ExchangeOrderInfoBean = ExchangeOrderInfoBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) ExchangeAddressBean.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) ExchangeAddressBean.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) ArrayList<ExchangeShopItemBean>().apply {
                repeat(parcel.readInt()) { add(parcelableCreator<ExchangeShopItemBean>().createFromParcel(parcel)) }
            } else null
        )

        override fun newArray(size: Int): Array<ExchangeOrderInfoBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeOrderInfoBean> = Creator()
    }
}
