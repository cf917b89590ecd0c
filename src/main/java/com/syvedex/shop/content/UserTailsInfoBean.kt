/*
 * Holds one user entry of four strings and parcels them in the fixed order account, id, phone,
 * head, and createFromParcel reads them back in that same order. UserTailsBean writes and reads
 * its list of these entries one after another in its own parcel.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * userinfo{ 集合
 */

data class UserTailsInfoBean(var account:String=""//账号
                             ,var id:String=""    //id
                             ,var phone:String="" //手机号码
                             ,var head:String=""  //头像url
)
    :Serializable,Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(account)
        dest?.writeString(id)
        dest?.writeString(phone)
        dest?.writeString(head)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTailsInfoBean> = object : Parcelable.Creator<UserTailsInfoBean> {
            // The non-null assertions on readString hold because writeToParcel writes only these
            // non-null String properties.
            override fun createFromParcel(source: Parcel): UserTailsInfoBean {
                val account =  source.readString()!!
                val id = source.readString()!!
                val phone = source.readString()!!
                val head = source.readString()!!
                return UserTailsInfoBean(account,id,phone,head)
            }

            override fun newArray(size: Int): Array<UserTailsInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
