/*
 * Carries thirteen non-null strings, an optional list of SkuRealBean, an optional ShopAddressBean
 * and two optional string arrays, and lets them travel through an Android Parcel or Java
 * serialization. writeToParcel emits the values in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Each nested object is
 * written by its own writeToParcel and read by its own CREATOR.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShopInfoBean(
    var id: String = "",
    var top_category_id: String = "",
    var second_category_id: String = "",
    var category_id: String = "",
    var product_name: String = "",
    var is_putaway: String = "",
    var product_type: String = "",
    var created_time: String = "",
    var identify_mark: String = "",
    var product_cover: String = "",
    var introduce: String = "",
    var collectCount: String = "",
    var isVipSupplier: String = "",
    var detailList: List<SkuRealBean>? = null,
    var added: ShopAddressBean? = null,
    var colors: Array<String>? = null,
    var specs: Array<String>? = null
) : Parcelable,
    Serializable {
    // Nullable values are preceded by a 0 (absent) / 1 (present) flag
    private constructor(parcel: Parcel) : this(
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
        if (parcel.readInt() == 0) null else {
            // The element count follows the presence flag, and each element is read in turn by
            // SkuRealBean.CREATOR, so that bean's own write and read must also stay symmetric.
            val size = parcel.readInt()
            ArrayList<SkuRealBean>(size).apply {
                for (i in 0 until size) {
                    add(SkuRealBean.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else ShopAddressBean.CREATOR.createFromParcel(parcel),
        parcel.createStringArray(),
        parcel.createStringArray()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These writes must match the constructor's reads one for one, because adding or moving a
        // field on only one side shifts every later value.
        parcel.writeString(id)
        parcel.writeString(top_category_id)
        parcel.writeString(second_category_id)
        parcel.writeString(category_id)
        parcel.writeString(product_name)
        parcel.writeString(is_putaway)
        parcel.writeString(product_type)
        parcel.writeString(created_time)
        parcel.writeString(identify_mark)
        parcel.writeString(product_cover)
        parcel.writeString(introduce)
        parcel.writeString(collectCount)
        parcel.writeString(isVipSupplier)
        // The local copy lets the mutable property be smart-cast to non-null; a list of two items
        // writes 1, then 2, then two element blocks.
        val detailList = detailList
        if (detailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(detailList.size)
            for (bean in detailList) {
                bean.writeToParcel(parcel, flags)
            }
        }
        val added = added
        if (added == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            added.writeToParcel(parcel, flags)
        }
        // These arrays get no flag because writeStringArray records null itself and
        // createStringArray returns null for it.
        parcel.writeStringArray(colors)
        parcel.writeStringArray(specs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the static CREATOR field, so this name must not
     * change.
     */
    companion object CREATOR : Parcelable.Creator<ShopInfoBean> {
        override fun createFromParcel(parcel: Parcel): ShopInfoBean {
            return ShopInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ShopInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
