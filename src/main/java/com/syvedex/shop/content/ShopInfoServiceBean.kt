/*
 * Holds one shop's company record as eighteen string fields, all defaulting to empty, and carries
 * it between Android components either as a Parcelable or through Java serialization.
 * writeToParcel writes the fields in constructor order and CREATOR reads them back positionally in
 * that same order, so the two lists must stay aligned.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Every field is a non-null String, so data-class equality and copy compare and copy all eighteen
 * values.
 */
data class ShopInfoServiceBean(

    var province: String = "",

    //地址
    var address: String = "",

    //区域
    var area: String = "",

    var city: String = "",

    //公司简介
    var company_des: String = "",

    //公司名字
    var company_name: String = "",

    //合同
    var contracts: String = "",

    //id
    var id: String = "",

    //排序
    var index_order: String = "",

    //首页在线展示
    var index_show: String = "",

    //是金牌
    var is_gold: String = "",

    //图片
    var logo: String = "",

    //主要商品
    var main_business: String = "",

    //手机号码
    var phone: String = "",

    //注册资金
    var reg_cap: String = "",

    //注册时间
    var start_time: String = "",

    //电话号码
    var tel: String = "",

    //useid
    var user_id: String = ""

) : Serializable,Parcelable {
    /**
     * Writes one string per field in constructor order; adding a field means adding it here and in
     * createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(province)
        parcel.writeString(address)
        parcel.writeString(area)
        parcel.writeString(city)
        parcel.writeString(company_des)
        parcel.writeString(company_name)
        parcel.writeString(contracts)
        parcel.writeString(id)
        parcel.writeString(index_order)
        parcel.writeString(index_show)
        parcel.writeString(is_gold)
        parcel.writeString(logo)
        parcel.writeString(main_business)
        parcel.writeString(phone)
        parcel.writeString(reg_cap)
        parcel.writeString(start_time)
        parcel.writeString(tel)
        parcel.writeString(user_id)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopInfoServiceBean> = object : Parcelable.Creator<ShopInfoServiceBean> {
            // Each readString fills the next constructor parameter, so the read order must match
            // the write order or values silently shift between fields; the !! throws if a slot
            // holds null.
            override fun createFromParcel(parcel: Parcel): ShopInfoServiceBean {
                return ShopInfoServiceBean(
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
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Returns an empty array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<ShopInfoServiceBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
