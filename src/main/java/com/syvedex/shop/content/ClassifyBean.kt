/*
 * Holds one category entry: three id levels, a title, an icon int and two flags. It can be passed
 * by Java serialization or Parcel, and writing and reading use the same field order.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ClassifyBean(
  var fCids: String = "-1",
  var sCids: String = "-1",
  var tCids: String = "-1",
  var title: String = "",
  var icon: Int = 0,
  var isSelected: Boolean = false,
  var isHot:Boolean = false
) : Serializable, Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(fCids)
    parcel.writeString(sCids)
    parcel.writeString(tCids)
    parcel.writeString(title)
    parcel.writeInt(icon)
    // The flags are written as the ints 1 or 0, and createFromParcel reads any nonzero int back as
    // true.
    parcel.writeInt(if(isSelected)1 else 0)
    parcel.writeInt(if(isHot) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<ClassifyBean> {
    override fun createFromParcel(parcel: Parcel): ClassifyBean {
      return ClassifyBean(
        parcel.readString() ?: "-1",
        parcel.readString() ?: "-1",
        parcel.readString() ?: "-1",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<ClassifyBean?> {
      return arrayOfNulls(size)
    }
  }


}
