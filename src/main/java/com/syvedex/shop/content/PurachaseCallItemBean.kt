/*
 * Holds one purchase-call line item and passes it between Android components in a hand-written
 * Parcel format, while pageType also serves as its row type in a multi-type list. writeToParcel
 * emits fields in a fixed order and Creator.createFromParcel reads them back in that same order,
 * so a field added, removed or reordered in only one of them makes every later value misread.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class PurachaseCallItemBean(
    @Deprecated("失效，已经不用")
    var amount: String = "",
    var deleted: String = "",
    var goods_detail_id: String = "",
    var goods_id: String = "",
    var goods_number: String = "",
    var id: String = "",
    var offer_id: String = "",
    var tails: PurachaseCallItemTailsBean? = null,
    @Deprecated("失效，已经不用")
    var otherList: List<PurachaseCallItemBean>? = null,
    var shopIsSelected: Boolean = false,

    var otherShow: Boolean = false,
    /**
     * @see TYPE_SHOP
     * @see TYPE_OTHER
     */
    var pageType: Int = TYPE_SHOP,
) : Parcelable, MultiItemEntity, Serializable {
    companion object {
        const val TYPE_SHOP = 0
        const val TYPE_OTHER = 1
        @JvmField
        val CREATOR: Parcelable.Creator<PurachaseCallItemBean> = Creator()
    }

    class Creator : Parcelable.Creator<PurachaseCallItemBean> {
        override fun createFromParcel(parcel: Parcel): PurachaseCallItemBean {
            // Nullable values are preceded by an int flag: 0 = null, otherwise present
            return PurachaseCallItemBean(
                amount = parcel.readString()!!,
                deleted = parcel.readString()!!,
                goods_detail_id = parcel.readString()!!,
                goods_id = parcel.readString()!!,
                goods_number = parcel.readString()!!,
                id = parcel.readString()!!,
                offer_id = parcel.readString()!!,
                tails = if (parcel.readInt() == 0) null else PurachaseCallItemTailsBean.CREATOR.createFromParcel(
                    parcel
                ),
                otherList = if (parcel.readInt() == 0) null else ArrayList<PurachaseCallItemBean>().apply {
                    // The element count comes first, then each element is read by this same
                    // Creator, so nested lists rebuild recursively.
                    repeat(parcel.readInt()) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                },
                shopIsSelected = parcel.readInt() != 0,
                otherShow = parcel.readInt() != 0,
                pageType = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PurachaseCallItemBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(deleted)
        out.writeString(goods_detail_id)
        out.writeString(goods_id)
        out.writeString(goods_number)
        out.writeString(id)
        out.writeString(offer_id)
        // Inside apply, this is tails, so flag 1 is followed by the tails payload.
        tails.apply {
            if (this == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                writeToParcel(out, flags)
            }
        }
        otherList.apply {
            if (this == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // For a list of two items this writes 1, then 2, then two full item payloads,
                // matching what the reader consumes.
                out.writeInt(this.size)
                forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (shopIsSelected) 1 else 0)
        out.writeInt(if (otherShow) 1 else 0)
        out.writeInt(pageType)
    }


    /**
     * The multi-type list takes the row type from pageType, so a TYPE_OTHER item reports 1.
     */
    override val itemType: Int
        get() = pageType
}
