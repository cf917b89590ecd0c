/*
 * Holds one enterprise-edition application (company and contact details, review status and failure
 * reason) that can be passed by Java serialization or as a Parcelable. The parcel form is seven
 * strings read back by position, so the creator and writeToParcel must keep the same order.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**S企业版*/
data class SVipEBean(
    var id:String="",
    var company_name:String="",
    var company_type:String="",//企业类型
    var contact_name:String="",
    var contact_phone:String="",
    var status:String="",//审核状态
    var reason:String="",//失败原因
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SVipEBean> {
            // Each !! holds because writeToParcel only writes the seven non-null String
            // properties; a parcel with null in any slot would throw here.
            override fun createFromParcel(parcel: android.os.Parcel) = SVipEBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<SVipEBean?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(company_name)
        dest.writeString(company_type)
        dest.writeString(contact_name)
        dest.writeString(contact_phone)
        dest.writeString(status)
        dest.writeString(reason)
    }
}
