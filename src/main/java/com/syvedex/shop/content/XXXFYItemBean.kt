/*
 * Holds one list entry with an id, a name, an image given as a resource int or a URL, three price
 * strings, header values and two bottom flags. It can travel between Android components through
 * either Parcelable or Serializable. The multi-layout adapter picks a row layout from itemType,
 * which mirrors viewType. The companion's createFromParcel reads values in exactly the order
 * writeToParcel writes them, so adding or reordering a field means changing both.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class XXXFYItemBean(
    var id: String = "", //id
    var name: String = "", //名称
    var pic: Int = 0, //图片id
    var picUrl: String = "", //图片url
    var originalPrice: String = "", //原价
    var price: String = "", //价格
    var jianPrice: String = "", //减后价格
    var headerTitle: String = "", //标题
    var headerLab1: Int = 0,
    var headerLab2: Int = -1,
    var headerLab3: Int = 0,
    var headerLab4: Int = -1,
    var bottomLeft: Boolean = false,
    var bottomRight: Boolean = false,
    var index: Int = 0,
    var viewType: Int = 0,
) : Serializable, Parcelable, MultiItemEntity {
    /**
     * Derived on every read, so setting viewType to 2 makes the adapter use whatever layout is
     * registered for type 2.
     */
    override val itemType: Int //多布局类型
        get() = viewType
    companion object CREATOR : Parcelable.Creator<XXXFYItemBean> {
        override fun createFromParcel(parcel: Parcel): XXXFYItemBean {
            // The reads follow the constructor's parameter order. Each readString()!! relies on
            // writeToParcel never writing null, which holds because every String property is
            // non-null. Booleans come back as any nonzero int meaning true.
            return XXXFYItemBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<XXXFYItemBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Booleans are stored as ints, so a bottomLeft of true is written as 1 and read back as 1 !=
     * 0, which is true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeInt(this.pic)
        parcel.writeString(this.picUrl)
        parcel.writeString(this.originalPrice)
        parcel.writeString(this.price)
        parcel.writeString(this.jianPrice)
        parcel.writeString(this.headerTitle)
        parcel.writeInt(this.headerLab1)
        parcel.writeInt(this.headerLab2)
        parcel.writeInt(this.headerLab3)
        parcel.writeInt(this.headerLab4)
        parcel.writeInt(if (this.bottomLeft) 1 else 0)
        parcel.writeInt(if (this.bottomRight) 1 else 0)
        parcel.writeInt(this.index)
        parcel.writeInt(this.viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

}
