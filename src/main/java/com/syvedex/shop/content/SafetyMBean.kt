/*
 * Carries an id, an Int res, and a width and height that default to -1, and can be passed by Java
 * serialization or as a Parcelable.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SafetyMBean(var id:String="",
                       var res:Int=0,
                       var realWidth:Int=-1,
                       var realHeight:Int=-1):Serializable,Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SafetyMBean> {
            // Reads one string and then three ints, the exact order writeToParcel writes them; a
            // mismatch would shift every later value.
            override fun createFromParcel(parcel: android.os.Parcel) = SafetyMBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<SafetyMBean?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(res)
        dest.writeInt(realWidth)
        dest.writeInt(realHeight)
    }
}
