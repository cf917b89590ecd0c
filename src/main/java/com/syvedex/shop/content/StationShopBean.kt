/*
 * Holds one product record together with its warehouse SKU details and its purchase and display
 * state, so it can be passed between Android components either by Java serialization or as a
 * Parcel. writeToParcel and the Parcel constructor must touch the same fields in the same order,
 * because a Parcel has no field names. Nullable SKU fields are written behind an int flag: 0 means
 * null, and 1 is followed by the data. equals, hashCode and toString are written out so that the
 * two string arrays are compared, hashed and printed by content.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

/**
 * required defaults to REQUIRED_TYPE_1 and number defaults to 1. These defaults hold only for
 * direct construction, because the Parcel constructor overwrites both fields with whatever was
 * written.
 */
data class StationShopBean(
    var id: String = "",//商品ID
    var category_id: String = "",//一级分类ID
    var created_time: String = "",//添加时间
    var modified_time: String = "",//修改时间
    var creator_id: String = "",//添加人
    var description: String = "",//描述
    var goodsDetail: MutableList<SkuRealBean>? = null,//商品仓内规格
    var product_cover: String = "",//商品图片
    var product_name: String = "",//商品名称
    var product_type: String = "",//商品类型
    var second_category_id: String = "",//二级分类ID
    var supplier_id: String = "",//仓ID
    var inpackage: String = "",//内包ID
    var required: String = REQUIRED_TYPE_1,//必选 1、可选 2
    var number: Int = 1,//购买数量
    var colors: Array<String>? = null,//组合颜色
    var specs: Array<String>? = null,//组合规格
    var goodsDetail2: SkuRealBean? = null,//组合规格
    var isSelected: Boolean = false,
    var showBox: Boolean = false,
    var canEditSku: Boolean = true
) : Serializable, Parcelable {
    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationShopBean> = object : Parcelable.Creator<StationShopBean> {
            override fun createFromParcel(parcel: Parcel): StationShopBean {
                return StationShopBean(parcel)
            }

            // Returns an array of the given size whose slots are all null.
            override fun newArray(size: Int): Array<StationShopBean?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * These two values are what the required field is expected to hold.
         */
        const val REQUIRED_TYPE_1 = "1"//必选
        const val REQUIRED_TYPE_2 = "2"//可选
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor, or
     * every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(category_id)
        dest.writeString(created_time)
        dest.writeString(modified_time)
        dest.writeString(creator_id)
        dest.writeString(description)
        // A list of two SKUs writes 1, then 2, then both SkuRealBean payloads. An empty list
        // writes 1 and 0, so the reader restores an empty list rather than null.
        if (goodsDetail == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(goodsDetail!!.size)
            goodsDetail!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(product_cover)
        dest.writeString(product_name)
        dest.writeString(product_type)
        dest.writeString(second_category_id)
        dest.writeString(supplier_id)
        dest.writeString(inpackage)
        dest.writeString(required)
        dest.writeInt(number)
        // writeStringArray also encodes a null array, and createStringArray turns it back into
        // null, so no extra flag is needed here.
        dest.writeStringArray(colors)
        dest.writeStringArray(specs)
        if (goodsDetail2 == null) dest.writeInt(0) else {
            dest.writeInt(1)
            goodsDetail2!!.writeToParcel(dest, flags)
        }
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (showBox) 1 else 0)
        dest.writeInt(if (canEditSku) 1 else 0)
    }

    /**
     * Only the first six strings go to the primary constructor. All other fields start at their
     * defaults, and the body then overwrites them in write order. A null string read from the
     * parcel becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    ) {
        // Reads the same layout as the write side: a flag, then a count, then that many
        // SkuRealBean records decoded through its CREATOR.
        if (parcel.readInt() == 0) goodsDetail = null else {
            val goodsDetailSize = parcel.readInt()
            goodsDetail = ArrayList(goodsDetailSize)
            for (i in 0 until goodsDetailSize) {
                goodsDetail!!.add(SkuRealBean.CREATOR.createFromParcel(parcel))
            }
        }
        product_cover = parcel.readString() ?: ""
        product_name = parcel.readString() ?: ""
        product_type = parcel.readString() ?: ""
        second_category_id = parcel.readString() ?: ""
        supplier_id = parcel.readString() ?: ""
        inpackage = parcel.readString() ?: ""
        // A null value here becomes "" and not REQUIRED_TYPE_1.
        required = parcel.readString() ?: ""
        number = parcel.readInt()
        colors = parcel.createStringArray()
        specs = parcel.createStringArray()
        if (parcel.readInt() == 0) goodsDetail2 = null else {
            goodsDetail2 = SkuRealBean.CREATOR.createFromParcel(parcel)
        }
        // Any nonzero int reads as true.
        isSelected = parcel.readInt() != 0
        showBox = parcel.readInt() != 0
        canEditSku = parcel.readInt() != 0
    }

    /**
     * Fields are compared in declaration order. The goodsDetail lists are compared element by
     * element through SkuRealBean.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationShopBean) return false

        if (id != other.id) return false
        if (category_id != other.category_id) return false
        if (created_time != other.created_time) return false
        if (modified_time != other.modified_time) return false
        if (creator_id != other.creator_id) return false
        if (description != other.description) return false
        if (goodsDetail != other.goodsDetail) return false
        if (product_cover != other.product_cover) return false
        if (product_name != other.product_name) return false
        if (product_type != other.product_type) return false
        if (second_category_id != other.second_category_id) return false
        if (supplier_id != other.supplier_id) return false
        if (inpackage != other.inpackage) return false
        if (required != other.required) return false
        if (number != other.number) return false
        // Arrays are compared by content. Two null arrays count as equal, but a null array and an
        // empty array do not.
        if (!colors.contentEquals(other.colors)) return false
        if (!specs.contentEquals(other.specs)) return false
        if (goodsDetail2 != other.goodsDetail2) return false
        if (isSelected != other.isSelected) return false
        if (showBox != other.showBox) return false
        if (canEditSku != other.canEditSku) return false

        return true
    }

    /**
     * Each step is 31 times the running result plus the next field's hash. Null fields add 0 and
     * arrays add their content hash, which keeps the result consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + category_id.hashCode()
        result = 31 * result + created_time.hashCode()
        result = 31 * result + modified_time.hashCode()
        result = 31 * result + creator_id.hashCode()
        result = 31 * result + description.hashCode()

        result = 31 * result + (goodsDetail?.hashCode() ?: 0)

        result = 31 * result + product_cover.hashCode()
        result = 31 * result + product_name.hashCode()
        result = 31 * result + product_type.hashCode()
        result = 31 * result + second_category_id.hashCode()
        result = 31 * result + supplier_id.hashCode()
        result = 31 * result + inpackage.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + number
        result = 31 * result + (colors?.contentHashCode() ?: 0)
        result = 31 * result + (specs?.contentHashCode() ?: 0)
        result = 31 * result + (goodsDetail2?.hashCode() ?: 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (showBox) 1 else 0)
        result = 31 * result + (if (canEditSku) 1 else 0)
        return result
    }

    /**
     * contentToString prints the array elements, and a null array prints as "null".
     */
    override fun toString(): String {
        return "StationShopBean(id=$id, category_id=$category_id, created_time=$created_time, modified_time=$modified_time, creator_id=$creator_id, description=$description, goodsDetail=$goodsDetail, product_cover=$product_cover, product_name=$product_name, product_type=$product_type, second_category_id=$second_category_id, supplier_id=$supplier_id, inpackage=$inpackage, required=$required, number=$number, colors=${colors.contentToString()}, specs=${specs.contentToString()}, goodsDetail2=$goodsDetail2, isSelected=$isSelected, showBox=$showBox, canEditSku=$canEditSku)"
    }

}
