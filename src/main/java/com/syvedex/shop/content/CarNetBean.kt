/*
 * Holds one supplier's group of cart items and passes it between Android components by Java
 * serialization or by Parcel. writeToParcel writes four strings, then a 0/1 flag for whether list
 * is null, then the item count and each child item, and CREATOR.createFromParcel must read them
 * back in exactly that order. Each child is written and read through CarNetChildBean's own parcel
 * methods, so its field order must match as well.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 购物车数据
 */
data class CarNetBean(
  var company_name: String = "",
  var isVip: String = "",
  var qq: String = "",
  var supplier_id: String = "",
  var list: MutableList<CarNetChildBean>? = null
) : Serializable, Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(company_name)
    parcel.writeString(isVip)
    parcel.writeString(qq)
    parcel.writeString(supplier_id)
    // Flag 0 means a null list, so null comes back as null rather than empty; an empty list writes
    // 1 and then a count of 0.
    if (list == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(list?.size!!)
      list?.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  companion object CREATOR : Parcelable.Creator<CarNetBean> {
    override fun createFromParcel(parcel: Parcel): CarNetBean {
      val company_name = parcel.readString() ?: ""
      val isVip = parcel.readString() ?: ""
      val qq = parcel.readString() ?: ""
      val supplier_id = parcel.readString() ?: ""
      return if (parcel.readInt() == 0) {
        CarNetBean(company_name, isVip, qq, supplier_id, null)
      } else {
        // This count decides how many child records are read, so a mismatch would shift every read
        // after it.
        val readInt = parcel.readInt()
        val list = mutableListOf<CarNetChildBean>()
        for (i in 0 until readInt) {
          list.add(
            CarNetChildBean.CREATOR.createFromParcel(parcel)
          )
        }
        CarNetBean(company_name, isVip, qq, supplier_id, list)
      }
    }

    override fun newArray(size: Int): Array<CarNetBean?> {
      return arrayOfNulls(size)
    }
  }

}
