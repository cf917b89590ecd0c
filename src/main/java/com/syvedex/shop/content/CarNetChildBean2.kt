/*
 * Holds one item as eight text fields and passes it between components by Java serialization or
 * Parcel. writeToParcel writes the fields in constructor order, and createFromParcel reads them
 * back by position into the constructor, so the two lists must change together.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CarNetChildBean2(
  var qq: String = "",
  var min_order_num: String = "",
  var inventory: String = "",
  var modified_time: String = "",
  var collectId: String = "",
  var company_name: String = "",
  var isValid: String = "",
  var cartId:String=""
) : Serializable, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(qq)
    parcel.writeString(min_order_num)
    parcel.writeString(inventory)
    parcel.writeString(modified_time)
    parcel.writeString(collectId)
    parcel.writeString(company_name)
    parcel.writeString(isValid)
    parcel.writeString(cartId)
  }

  companion object CREATOR : Parcelable.Creator<CarNetChildBean2> {
    override fun createFromParcel(parcel: Parcel): CarNetChildBean2 {
      // Arguments are evaluated left to right, so each readString lines up with the field written
      // at the same position, and a null read becomes "".
      return CarNetChildBean2(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
      )
    }

    override fun newArray(size: Int): Array<CarNetChildBean2?> {
      return arrayOfNulls(size)
    }
  }
}
