/*
 * Holds creation and update times with an optional list of order detail items, carried by Java
 * serialization or as a Parcel. The parcel layout is the two strings, then a 0/1 flag for the list
 * and, when the flag is 1, its size followed by each CarNetChildBean. Creator reads the fields
 * back in the same order, so the two methods must change together.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 * 明细列表 Bean
 */
data class PITOTailsBean(
    var created_time: String ="",
    var updated_time : String="",
    var mallOrderDetailList: List<CarNetChildBean>? = null
) : Serializable, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(created_time)
        writeString(updated_time)
        // Null flag, then element count and items
        if (mallOrderDetailList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            dest.writeInt(mallOrderDetailList!!.size)
            mallOrderDetailList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PITOTailsBean> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Null strings read from the parcel become empty strings.
            PITOTailsBean(readString() ?: "",readString() ?: ""
                ,if (readInt() == 0){
                    null
                }else{
                    // The size is the count written just before the items; flag 1 with size 0
                    // gives an empty list, not null.
                    val size = readInt()
                    ArrayList<CarNetChildBean>(size).apply {
                        for (i in 0 until size){
                            this.add(CarNetChildBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
        }

        override fun newArray(size: Int) = arrayOfNulls<PITOTailsBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PITOTailsBean> = PITOTailsBean.Creator()
    }
}
