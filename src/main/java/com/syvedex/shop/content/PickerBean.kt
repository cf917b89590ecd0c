/*
 * Holds a name and id pair for a picker list. The picker displays the name through
 * getPickerViewText, and the pair can be passed as a Serializable or through a Parcel via
 * writeToParcel and CREATOR.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import com.contrarywind.interfaces.IPickerViewData

import java.io.Serializable

data class PickerBean(
    var name: String = "",
    var id: String = ""
) : Serializable, Parcelable, IPickerViewData {
    /**
     * Only name is shown in the picker; id is not part of the displayed text.
     */
    override fun getPickerViewText(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerBean> = Creator()
    }

    class Creator : Parcelable.Creator<PickerBean> {
        override fun createFromParcel(parcel: Parcel): PickerBean {
            // Arguments are evaluated left to right, so the first string read becomes name and the
            // second becomes id, matching the write order.
            return PickerBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PickerBean?> {
            return arrayOfNulls(size)
        }
    }

}
