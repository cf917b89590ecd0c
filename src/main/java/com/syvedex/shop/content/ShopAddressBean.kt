/*
 * Holds eight string fields for a goods address entry, all empty by default. It can be sent as
 * Serializable or as a Parcel. writeToParcel writes the strings in constructor order and Creator
 * reads them back in that same order, so adding or moving a field means changing both together.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * @Description:商品库的地址实体类.
 */
data class ShopAddressBean(
        var area :String="",   //区域,
        var brand : String = "",    //品牌,
        var city :String  =""   ,   //市,
        var goods_id:String = "",    //商品id,
        var goods_material : String = "",     //商品材质,
        var id:String = "",    //ID,
        var mark:String = "" ,   //备注,
        var province : String  = ""    //省
) :Parcelable ,Serializable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(area)
        out.writeString(brand)
        out.writeString(city)
        out.writeString(goods_id)
        out.writeString(goods_material)
        out.writeString(id)
        out.writeString(mark)
        out.writeString(province)
    }

    class Creator : Parcelable.Creator<ShopAddressBean> {
        override fun createFromParcel(parcel: Parcel): ShopAddressBean {
            // The strings fill the constructor by position, and !! throws NullPointerException if
            // the parcel holds a null string at that position.
            return ShopAddressBean(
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

        override fun newArray(size: Int): Array<ShopAddressBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopAddressBean> = Creator()
    }

}
