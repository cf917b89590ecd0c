/*
 * Carries the extra tags attached to a user and writes them to and reads them from a Parcel in one
 * fixed sequence: two strings, an optional list of user entries, two optional nested records and a
 * trailing string. Each optional part is preceded by an int flag of 0 or 1, and the list is also
 * preceded by its size, so the reader in CREATOR can tell what follows. writeToParcel and
 * createFromParcel must keep the same order.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 标识
 */

data class UserTailsBean(
                         var isPartner:String=""        //是否是合伙人 1是
                         ,var url_host:String="" //网络请求服务地址
                         ,var userinfo:
                        List<UserTailsInfoBean>?=null    //userinfo{ 集合
                         ,var supplierApply:
                        EntInformationBean?=null  //supplierApply{ 标识
                         ,var vip:
                        EntSVipBean?=null
                         ,var isB:String="0"  //是否B端用户 1是
)
    :Serializable,Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(isPartner)
        dest?.writeString(url_host)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so the reader
        // rebuilds an empty list rather than null.
        if (userinfo==null){
            dest!!.writeInt(0)
        }else{
            dest!!.writeInt(1)
            // For example, two entries write 1, then 2, then each entry's four strings back to
            // back.
            dest.writeInt(userinfo!!.size)
            for (item in userinfo!!){
                item.writeToParcel(dest,flags)
            }
        }
        if (supplierApply==null){
            dest!!.writeInt(0)
        }else{
            dest!!.writeInt(1)
            supplierApply!!.writeToParcel(dest,flags)
        }
        if (vip==null){
            dest!!.writeInt(0)
        }else{
            dest!!.writeInt(1)
            vip!!.writeToParcel(dest,flags)
        }

        // isB is written last, after the nested records, and is read last below.
        dest?.writeString(isB)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTailsBean> = object : Parcelable.Creator<UserTailsBean> {
            override fun createFromParcel(source: Parcel): UserTailsBean {
                val isPartner = source.readString()!!
                val url_host = source.readString()!!
                var lists:MutableList<UserTailsInfoBean>?=null
                if (source.readInt()==0){
                    lists=null
                }else{
                    val readInt = source.readInt()
                    lists= ArrayList(readInt)
                    // With a size of 0 the range 0..-1 is empty, so the loop is skipped and the
                    // list stays empty.
                    for (i in 0..readInt-1){
                        lists.add(UserTailsInfoBean.CREATOR.createFromParcel(source))
                    }
                }
                var supplierApply:EntInformationBean?=null
                if (source.readInt()==0){
                    supplierApply = null
                }else{
                    supplierApply = EntInformationBean.CREATOR.createFromParcel(source)
                }
                var vips:EntSVipBean?=null
                if (source.readInt()==0){
                    vips = null
                }else{
                    vips = EntSVipBean.CREATOR.createFromParcel(source)
                }

                val isB = source.readString()!!
                return UserTailsBean(isPartner,url_host,lists,supplierApply,vips,isB)
            }

            override fun newArray(size: Int): Array<UserTailsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
