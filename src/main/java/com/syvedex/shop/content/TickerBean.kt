/*
 * Carries one coupon record, mostly as strings, and moves it through an Android Parcel or Java
 * serialization. writeToParcel writes fifteen scalar fields in declaration order, then the nested
 * user list as a presence flag, a size and each item's own fields. CREATOR.createFromParcel reads
 * that same sequence back and rebuilds the object. The two methods must stay in lockstep: adding,
 * removing or reordering a field in one but not the other shifts every later read.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TickerBean(
    var id: String = "",// 唯一值
    var name: String = "",// 名称
    var create_time: String = "",// 创建时间
    var update_time: String = "",// 修改时间
    var with_amount: String = "",// 满足金额
    var used_amount: String = "",// 发放多少
    var goods_id: String = "",
    var used_type: Int = 2,
    var status: String = "",
    var used_count: String = "",// 已经使用
    var type: String = "1",// 1是店铺,2是平台
    var valid_days: String = "",// 有效天数
    var valid_start_days: String = "",// 开始时间
    var update_user: String = "",// 更新用户
    var taked_count: String = "",// 已领取
    var couponUserList: List<TickerInfoBean>? = null // 优惠券个人信息
) : Parcelable, Serializable {
    companion object {
        /**
         * These are the values of type; the default "1" makes a new instance a shop coupon.
         */
        const val TICKER_TYPE_SHOP = "1" // 店铺优惠券
        const val TICKER_TYPE_OTHER = "2" // 平台优惠券

        @JvmField
        val CREATOR = object : Parcelable.Creator<TickerBean> {
            override fun createFromParcel(parcel: Parcel): TickerBean {



                // Reads follow writeToParcel's order, and the numbering follows the constructor's
                // parameters so the final call can pass them by position.
                val p1 = parcel.readString()
                val p2 = parcel.readString()
                val p3 = parcel.readString()
                val p4 = parcel.readString()
                val p5 = parcel.readString()
                val p6 = parcel.readString()
                val p7 = parcel.readString()
                // used_type is the only Int among the scalars, matching the writeInt in
                // writeToParcel.
                val p8 = parcel.readInt()
                val p9 = parcel.readString()
                val p10 = parcel.readString()
                val p11 = parcel.readString()
                val p12 = parcel.readString()
                val p13 = parcel.readString()
                val p14 = parcel.readString()
                val p15 = parcel.readString()
                // A leading 0 means the list was null; otherwise a size follows and then that many
                // items, so 1, 2, item, item yields a two-element list.
                val p16: ArrayList<TickerInfoBean>? =
                    if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        arrayListOf<TickerInfoBean>().also { list ->
                            repeat(size) {
                                list += TickerInfoBean.CREATOR.createFromParcel(parcel)
                            }
                        }
                    }
                // The !! assertions hold for parcels produced by writeToParcel, since the non-null
                // String fields are never written as null.
                return TickerBean(p1!!, p2!!, p3!!, p4!!, p5!!, p6!!, p7!!, p8, p9!!, p10!!, p11!!, p12!!, p13!!, p14!!, p15!!, p16)
            }

            override fun newArray(size: Int): Array<TickerBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(create_time)
        parcel.writeString(update_time)
        parcel.writeString(with_amount)
        parcel.writeString(used_amount)
        parcel.writeString(goods_id)
        parcel.writeInt(used_type)
        parcel.writeString(status)
        parcel.writeString(used_count)
        parcel.writeString(type)
        parcel.writeString(valid_days)
        parcel.writeString(valid_start_days)
        parcel.writeString(update_user)
        parcel.writeString(taked_count)
        // The flag tells a null list from an empty one: null writes 0, while an empty list writes
        // 1 and then size 0.
        if (couponUserList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponUserList!!.size)
            couponUserList!!.forEach {
                // Items are written inline with no per-item header, so the reader must consume
                // exactly their fields through TickerInfoBean.CREATOR.
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
