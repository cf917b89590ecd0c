/*
 * Models one row of a shopping-cart list, which is either a shop header row (hId, hName, hTel) or
 * a goods row (the s-prefixed fields), chosen by type. The multi-item adapter reads itemType to
 * choose the row layout. writeToParcel flattens every field in a fixed order, and CREATOR rebuilds
 * the object by reading that same order back through the constructor. The nullable sNetBean is
 * preceded by a 0/1 presence flag.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 购物车数据拆分
 */
data class CarBean(
    var type: Int = CAR_HEADER_TYPE,
    var isChecked: Boolean = false,//是否选中状态
    var startIndex: Int = 0,
    var count: Int = 0,

    //接口ID数据
    var hId: String = "",
    var hName: String = "",
    var hTel: String = "",

    var sGoodsId: String = "",
    var sId: String = "",    //数据ID
    var sTitle: String = "",    //商品名称
    var sPic: String = "",      //图片地址 店铺-选中
    var sPicStr: String = "",      //图片地址 店铺-非选中
    var sSku: String = "",    //商品SKU（规格）
    var sSkuStr: String = "",    //商品SKU（规格）（字符串）
    var sSpec: String = "",     //规格ID
    var sColor: String = "",    //颜色 非ID
    var sCount: Int = 0,       //数量
    var sMinCount: Int = 1,    //单次可购买最小数量
    var sMaxCount: Int = 999,    //单次可购买最大数量
    var sPrice: Double = 0.00,      //价格
    var sPriceStr: String = "",      //价格（字符串）
    var sIsLast: Boolean = false,  //库存是否小于1
    var sNetBean: CarNetChildBean? = null,
    var isOK: Boolean = true//商品是否有效

) : Serializable, Parcelable, MultiItemEntity {
    /**
     * The adapter picks the layout from this value: 0 gives a header row and 1 gives a goods row.
     */
    override val itemType: Int get() = this.type
    val isHeader: Boolean get() = type == CAR_HEADER_TYPE

    override fun describeContents(): Int = 0

    /**
     * The write order must match the constructor order used in createFromParcel exactly, so a new
     * field must be added at the same position in both places. Booleans are stored as ints, where
     * true writes 1 and the reader turns any nonzero value back into true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(type)
            it.writeInt(if (isChecked) 1 else 0)
            it.writeInt(startIndex)
            it.writeInt(count)
            it.writeString(hId)
            it.writeString(hName)
            it.writeString(hTel)
            it.writeString(sGoodsId)
            it.writeString(sId)
            it.writeString(sTitle)
            it.writeString(sPic)
            it.writeString(sPicStr)
            it.writeString(sSku)
            it.writeString(sSkuStr)
            it.writeString(sSpec)
            it.writeString(sColor)
            it.writeInt(sCount)
            it.writeInt(sMinCount)
            it.writeInt(sMaxCount)
            it.writeDouble(sPrice)
            it.writeString(sPriceStr)
            it.writeInt(if (sIsLast) 1 else 0)
            // A 0 flag marks null and nothing follows it. A 1 flag is followed by the child's own
            // fields, and the reader checks the flag before calling CarNetChildBean.CREATOR.
            if (sNetBean == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                sNetBean?.writeToParcel(dest, flags)
            }
            // isOK comes after the child's data, so the child must read exactly what it wrote, or
            // isOK is read from the wrong position.
            it.writeInt(if (isOK) 1 else 0)
        }
    }

    companion object {
        /**
         * These values match the type field and itemType, so a row with type 1 is drawn as goods.
         */
        const val CAR_HEADER_TYPE = 0  //购物车标题
        const val CAR_SHOP_TYPE = 1    //购物车货品信息
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarBean> {
            // Each string was written from a non-null property, so readString() returns non-null
            // for parcels produced by writeToParcel, and the !! checks hold.
            override fun createFromParcel(source: Parcel): CarBean {
                return CarBean(
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readDouble(),
                    source.readString()!!,
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else CarNetChildBean.CREATOR.createFromParcel(
                        source
                    ),
                    source.readInt() != 0
                )
            }

            // This returns an empty array of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<CarBean?> = arrayOfNulls(size)
        }
    }
}
