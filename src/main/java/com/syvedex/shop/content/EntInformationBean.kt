/*
 * Holds a company's registration record (address, licence, contact, review status), which can be
 * passed between Android components by Java serialization or as a Parcelable. writeToParcel writes
 * all seventeen strings in constructor order, and CREATOR reads them back by position in that same
 * order, so both lists must change together whenever a field is added, removed or moved.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class EntInformationBean(
    var address: String = "",// string 地址
    var business_license_num: String = "", // 执照号码
    var business_license_url: String = "",// string 营业执照地址
    var city: String = "", // string 城市
    var area: String = "",  // string 区域
    var company_des: String = "", //string 主营业务
    var company_name: String = "",// string
    var company_type: String = "",// string 公司性质
    var contact_name: String = "",//string 联系人
    var contact_phone: String = "",// string 联系电话
    var id: String = "",// string id
    var main_business: String = "",// string 主营商品
    var province: String = "",//string 省
    var reg_cap: String = "",// string 注册资金
    var status: String = "",//0 未审核 1通过 2 未通过
    var user_id: String = "",// string 用户id
    var reason: String = ""
) : Serializable, Parcelable {


    companion object {
        /**
         * These values are compared against status; EMPTY ("-1") is not among the values listed in
         * the status field's comment.
         */
        const val LOOKING = "0"
        const val SUCCESS = "1"
        const val FAILED = "2"
        const val EMPTY = "-1"

        @JvmField
        val CREATOR = object : Parcelable.Creator<EntInformationBean> {
            // Reads carry no field names, so each readString fills the next constructor parameter
            // in turn. The !! throws if a null was written, which cannot come from writeToParcel
            // because every field is a non-null String.
            override fun createFromParcel(parcel: Parcel): EntInformationBean =
                EntInformationBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            // Slots start as null for the framework to fill.
            override fun newArray(size: Int): Array<EntInformationBean?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * run makes parcel the receiver; the writeString result, Unit, becomes the method's return
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(address)
        writeString(business_license_num)
        writeString(business_license_url)
        writeString(city)
        writeString(area)
        writeString(company_des)
        writeString(company_name)
        writeString(company_type)
        writeString(contact_name)
        writeString(contact_phone)
        writeString(id)
        writeString(main_business)
        writeString(province)
        writeString(reg_cap)
        writeString(status)
        writeString(user_id)
        writeString(reason)
    }

}
