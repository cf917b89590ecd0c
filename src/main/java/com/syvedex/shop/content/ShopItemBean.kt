/*
 * A product list item parcelled as five strings followed by optional tails. The tails are written
 * inline by ShopItemTailsBean's own writer and read back by its creator. A presence flag written
 * before them lets a null tails survive the round trip.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 商品列表项（goods/goodsList、专场商品）
 */
data class ShopItemBean(
    var id: String = "",
    var product_cover: String = "",
    var product_name: String = "",
    var product_type: String = "",
    var supplier_id: String = "",
    var tails: ShopItemTailsBean? = null
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    // tails is preceded by a 0 (absent) / 1 (present) flag
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(product_cover)
        writeString(product_name)
        writeString(product_type)
        writeString(supplier_id)
        val tails = tails
        if (tails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The tails fields go straight into this parcel rather than as a nested Parcelable, so
            // reading must follow the same path.
            tails.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShopItemBean> {
        override fun createFromParcel(parcel: Parcel) = ShopItemBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else ShopItemTailsBean.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShopItemBean?> = arrayOfNulls(size)
    }
}
