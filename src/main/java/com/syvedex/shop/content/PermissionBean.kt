/*
 * Holds the title, explanation, request code and permission string for one permission prompt, plus
 * the isShow and isRequest flags. It can travel as a Serializable, or be written to a Parcel by
 * writeToParcel and rebuilt from it through CREATOR.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * title   //显示的标题
 * content //解释说明
 * code    //请求码
 * permission //权限
 */
data class PermissionBean(
    var title: String = "",
    var content: String = "",
    var isShow: Boolean = false,
    var isRequest: Boolean = false,
    var code: Int = 0,
    var permission: String = ""
) : Serializable, Parcelable {

    /**
     * Fields are written in constructor order, and Creator.createFromParcel reads them back in
     * that same order, so adding or reordering a property means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        // Booleans go into the parcel as ints, 1 for true and 0 for false; the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeInt(if (isRequest) 1 else 0)
        parcel.writeInt(code)
        parcel.writeString(permission)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionBean> = Creator()
    }

    class Creator : Parcelable.Creator<PermissionBean> {
        override fun createFromParcel(parcel: Parcel): PermissionBean {
            // Each !! throws if readString returns null; writeToParcel only writes non-null
            // property values, so a parcel it produced does not reach that case.
            return PermissionBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PermissionBean?> {
            return arrayOfNulls(size)
        }
    }


}
