/*
 * Wraps an optional CBrandClassifyBean and parcels it as an int presence flag, 1 or 0, followed by
 * the nested bean's own fields only when the bean is present.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class CBrandClassifyTailsBean(var tails: CBrandClassifyBean?=null) :
    Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Inside run, writeToParcel resolves to the nested bean, which appends its six strings to
        // dest; the elvis branch fires only when tails is null, since run otherwise yields Unit.
        tails?.run {
            writeInt(1)
            writeToParcel(dest, flags)
        } ?: writeInt(0)
    }

    class Creator : Parcelable.Creator<CBrandClassifyTailsBean> {
        override fun createFromParcel(parcel: Parcel): CBrandClassifyTailsBean {
            // a non-zero flag means the nested bean follows
            return CBrandClassifyTailsBean(
                parcel.readInt().takeIf { it != 0 }?.let {
                    CBrandClassifyBean.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<CBrandClassifyTailsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CBrandClassifyTailsBean> = Creator()
    }


}
