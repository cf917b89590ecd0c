/*
 * Holds the shipment of one order as strings: its own id, the order's key, the courier name, the
 * tracking number and the ship and update times.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SendBean(
  var id:String="",//主键id
  var pk_order:String="",//订单主键id
  var express_name:String="",//快递名称
  var express_number:String="",//快递单号
  var create_time:String="", //发货时间
  var update_time:String="", //更新时间
) : Serializable, Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SendBean> {
      // Fields are read by position in the order writeToParcel writes them, and !! holds because
      // every property is a non-null String.
      override fun createFromParcel(parcel: android.os.Parcel) = SendBean(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
      override fun newArray(size: Int): Array<SendBean?> = arrayOfNulls(size)
    }
  }
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(pk_order)
    dest.writeString(express_name)
    dest.writeString(express_number)
    dest.writeString(create_time)
    dest.writeString(update_time)
  }
}
