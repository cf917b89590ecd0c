/*
 * Packs an order record with its line items and order document so it can travel by Java
 * serialization or as an Android Parcel. writeToParcel writes the four strings, then a 0/1
 * presence flag for detailList and, when present, its size followed by each CarNetChildBean, then
 * a 0/1 flag and the OrderItemNetDocBean. Creator.createFromParcel reads the same fields in the
 * same order, so the two methods must change together or every later field is misread.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class OrderItemNetTailsBean(
    var qq: String = "",
    var promotion_code: String = "",
    var company_name: String = "",
    var supplier_id: String ="",
    var detailList: List<CarNetChildBean>? = null,
    var mallOrderDoc: OrderItemNetDocBean? = null
) : Serializable, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(qq)
        writeString(promotion_code)
        writeString(company_name)
        writeString(supplier_id)
        // Null flag, then element count and items
        if (detailList == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            dest.writeInt(detailList!!.size)
            detailList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (mallOrderDoc == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            mallOrderDoc!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderItemNetTailsBean> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // A null string read from the parcel becomes an empty string, matching the constructor
            // defaults.
            OrderItemNetTailsBean(readString() ?: "", readString() ?: "", readString() ?: "", readString() ?: "",
                if (this.readInt() == 0){
                    null
                }else{
                    val size = readInt()
                    // Example: a list of 3 items was written as flag 1, size 3, then three
                    // records, so three records are read here; flag 0 gives null rather than an
                    // empty list, so null and empty stay distinct after the round trip.
                    ArrayList<CarNetChildBean>(size).apply {
                        for (i in 0 until size) {
                            this.add(CarNetChildBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (this.readInt() == 0){
                    null
                }else {
                    // Uses parcelableCreator to find OrderItemNetDocBean's CREATOR, which must
                    // read exactly what mallOrderDoc.writeToParcel wrote.
                    parcelableCreator<OrderItemNetDocBean>().createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderItemNetTailsBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemNetTailsBean> = OrderItemNetTailsBean.Creator()
    }
}
