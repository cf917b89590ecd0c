/*
 * Holds one product's details as string fields plus an optional list of recommended items, and can
 * be passed either through Java serialization or as an Android Parcelable. writeToParcel writes
 * the fifteen strings in constructor order and then the list, and Creator.createFromParcel reads
 * them back in that same order. The two methods must therefore change together.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PurachaseCallItemTailsBean(
    var original_price: String = "",
    var description: String = "",
    var product_name: String = "",
    var spec_detail: String = "",
    var product_cover: String = "",
    var created_time: String = "",
    var updated_time: String = "",
    var top_category_id: String = "",
    var identify_mark: String = "",
    var inventory: String = "",
    var min_order_num: String = "",
    var category_id: String = "",
    var second_category_id: String = "",
    var supplier_id: String = "",
    var goods_weight: String = "",
    var recommendList: List<PurachaseCallItemBean>? = null,
):Serializable,Parcelable {

    /**
     * The write order must match the positional argument order in createFromParcel; reordering
     * either side shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original_price)
        parcel.writeString(description)
        parcel.writeString(product_name)
        parcel.writeString(spec_detail)
        parcel.writeString(product_cover)
        parcel.writeString(created_time)
        parcel.writeString(updated_time)
        parcel.writeString(top_category_id)
        parcel.writeString(identify_mark)
        parcel.writeString(inventory)
        parcel.writeString(min_order_num)
        parcel.writeString(category_id)
        parcel.writeString(second_category_id)
        parcel.writeString(supplier_id)
        parcel.writeString(goods_weight)

        // 0 marks a null list, otherwise 1 followed by the size and the items
        val recommendList = this.recommendList
        if (recommendList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendList.size)
            for (i in recommendList) {
                // Each item writes itself inline with the same flags, and is read back through
                // PurachaseCallItemBean.CREATOR, so both item methods must agree on layout.
                i.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PurachaseCallItemTailsBean> {

        /**
         * The !! asserts each string is non-null, which holds here because every string property
         * is a non-null String when written.
         */
        override fun createFromParcel(parcel: Parcel) = PurachaseCallItemTailsBean(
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
            if (parcel.readInt() == 0){
                null
            }else{
                // A marker of 1 followed by 3 reads exactly three items, and the list is presized
                // to that count.
                val array = parcel.readInt()
                ArrayList<PurachaseCallItemBean>(array).also {
                    for (i in 0 until array) it.add(PurachaseCallItemBean.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<PurachaseCallItemTailsBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurachaseCallItemTailsBean> = Creator()
    }
}
