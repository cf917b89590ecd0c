/*
 * Holds one row of a promotional list and can be serialized either through Java Serialization or
 * through an Android Parcel. The type field also serves as the row's view type for a multi-item
 * adapter. The parcel layout is fixed: one Int, five Strings, then three Ints. writeToParcel and
 * createFromParcel must keep that order in step.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class PromotionalItemBean(
    var type: Int = PRO_TYPE_SHOP,
    var id: String = "",
    var shopId: String = "",
    var supplierId: String = "26405",
    var name: String = "",
    var tickerStatus: String = "-1",
    var shopRes: Int = 0,
    var shopGetRes: Int = 0,
    var tickerRes: Int = 0
) : Serializable, Parcelable, MultiItemEntity {

    /**
     * Returns type unchanged, so the adapter chooses a layout from whatever value type holds, for
     * example 1 for PRO_TYPE_TICKER or -1 for PRO_TYPE_BTM.
     */
    override val itemType: Int get() {
        return type
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must mirror the constructor argument order used in createFromParcel, because
     * Parcel reads are positional; swapping two writes would shift every later read into the wrong
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(id)
        parcel.writeString(shopId)
        parcel.writeString(supplierId)
        parcel.writeString(name)
        parcel.writeString(tickerStatus)
        parcel.writeInt(shopRes)
        parcel.writeInt(shopGetRes)
        parcel.writeInt(tickerRes)
    }

    companion object {
        const val PRO_TYPE_BTM = -1
        const val PRO_TYPE_SHOP = 0
        const val PRO_TYPE_TICKER = 1

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalItemBean> = object : Parcelable.Creator<PromotionalItemBean> {
            // Rebuilds the bean by reading fields in declaration order; each readString is forced
            // non-null with !!, so a parcel holding a null in any string slot throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): PromotionalItemBean =
                PromotionalItemBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<PromotionalItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
