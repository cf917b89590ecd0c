/*
 * Address or pickup-store data for an exchange order, parcelled by hand as twelve strings in
 * declaration order. The parcel carries no field names, so writeToParcel and createFromParcel must
 * list the fields in the same order.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 兑换订单的收货地址（submitOrderDTO：receiver/tel）或自提门店（customStore：name/phone/shop_hours/storeId），
 * 修改收货地址时以 orderId/name/phone 提交
 */
data class ExchangeAddressBean(
    var orderId: String = "",
    var address: String = "",
    var area: String = "",
    var city: String = "",
    var province: String = "",
    var zipCode: String = "",
    var name: String = "",
    var phone: String = "",
    var receiver: String = "",
    var tel: String = "",
    var shop_hours: String = "",
    var storeId: String = ""
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or every later
     * field is read into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderId)
        writeString(address)
        writeString(area)
        writeString(city)
        writeString(province)
        writeString(zipCode)
        writeString(name)
        writeString(phone)
        writeString(receiver)
        writeString(tel)
        writeString(shop_hours)
        writeString(storeId)
    }

    companion object CREATOR : Parcelable.Creator<ExchangeAddressBean> {
        /**
         * Each read maps by position to a constructor argument. Every read must be non-null, which
         * holds because each field is a non-null String when written.
         */
        override fun createFromParcel(parcel: Parcel) = ExchangeAddressBean(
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
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ExchangeAddressBean?> = arrayOfNulls(size)
    }
}
