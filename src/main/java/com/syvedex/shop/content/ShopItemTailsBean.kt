/*
 * Extra pricing data for a list item, parcelled as five strings in declaration order. It is also
 * embedded inline in ShopItemBean's parcel, so its reads and writes must stay in step.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 商品列表项的附加信息（价格单位：分）
 */
data class ShopItemTailsBean(
    var city: String = "",
    var telephone_bargain: String = "", //0 有价格 其他 电议
    var discount_price: String = "",
    var original_price: String = "",
    var isVipSupplier: String = "" //1 SVIP供应商
) : Serializable, Parcelable {

    /**
     * 列表适配器以方法形式读取
     */
    @JvmName("isVipSupplierValue")
    fun isVipSupplier() = isVipSupplier

    override fun describeContents(): Int = 0

    /**
     * Exactly five strings are written. An extra or missing write would shift whatever an
     * enclosing parcel stores after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(city)
        writeString(telephone_bargain)
        writeString(discount_price)
        writeString(original_price)
        writeString(isVipSupplier)
    }

    companion object CREATOR : Parcelable.Creator<ShopItemTailsBean> {
        override fun createFromParcel(parcel: Parcel) = ShopItemTailsBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ShopItemTailsBean?> = arrayOfNulls(size)
    }
}
