/*
 * Holds a user's account and company record, which is also Serializable, and flattens it into an
 * Android Parcel so it can pass between components. writeToParcel writes the nine strings in
 * declaration order and then an int flag for the nested tails record. CREATOR.createFromParcel
 * reads them back in the same order, so adding, removing or reordering a field means changing both
 * methods together.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

// 用户信息
data class UserInfoBean(var create_time :String="" //创建时间
                        ,var creator :String="" //创建人
                        ,var data_from :String="" //来源
                        ,var ent_state :String="" //状态
                        ,var ent_name :String="" //企业名称
                        ,var info_state :String="" //是否完善信息
                        ,var pk_ent :String="" //企业id
                        ,var pk_user :String="" //用户ID
                        ,var status :String="" //状态
                        ,var tails:UserTailsBean?=null //tails{ 标识
)
    :Serializable,Parcelable{

    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(create_time)
        dest?.writeString(creator)
        dest?.writeString(data_from)
        dest?.writeString(ent_state)
        dest?.writeString(ent_name)
        dest?.writeString(info_state)
        dest?.writeString(pk_ent)
        dest?.writeString(pk_user)
        dest?.writeString(status)
        // The int flag tells the reader whether a nested record follows: null writes 0 and nothing
        // else, while a non-null tails writes 1 and then its own fields into this same parcel.
        if (tails==null){
            dest!!.writeInt(0)
        }else{
            dest!!.writeInt(1)
            tails!!.writeToParcel(dest,flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoBean> = object : Parcelable.Creator<UserInfoBean> {
            // Reads must mirror the write order above, because reading one value out of step would
            // shift every later value into the wrong field.
            override fun createFromParcel(source: Parcel): UserInfoBean {
                val create_time = source.readString()!!
                val creator = source.readString()!!
                val data_from = source.readString()!!
                val ent_state = source.readString()!!
                val ent_name = source.readString()!!
                val info_state = source.readString()!!
                val pk_ent = source.readString()!!
                val pk_user = source.readString()!!
                val status = source.readString()!!
                var tails:UserTailsBean?
                if (source.readInt() == 0){
                    tails = null
                }else{
                    tails = UserTailsBean.CREATOR.createFromParcel(source)
                }
                return UserInfoBean(create_time,creator,data_from,ent_state,ent_name,info_state,pk_ent,pk_user,status,tails)
            }

            override fun newArray(size: Int): Array<UserInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }


}
