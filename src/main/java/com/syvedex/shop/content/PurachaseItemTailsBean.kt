/*
 * Holds a record of two required strings, one optional string and three optional nested values: a
 * list of PurachaseCallItemBean, an offer bean and an order bean. It can be passed by Java
 * serialization or through an Android Parcel. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Each nested value is preceded by an int flag, 0 for null and 1
 * for present, and the list also carries its size. Any change to field order must be made in both
 * places.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PurachaseItemTailsBean(
    var created_time: String = "",
    var updated_time: String = "",
    var number: String? = null,
    var purchaseGoodsList:List<PurachaseCallItemBean>?=null,
    var purchaseOffer:PurachaseItemTailsOfferBean?=null,
    var purchaseOrder:PurachaseItemTailsOrderBean?=null
) : Serializable,Parcelable{
    /**
     * The first two strings are read with !!, so a null at those positions throws; writeToParcel
     * writes the non-null created_time and updated_time there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.run {
            // A flag of 0 gives a null list; otherwise a count follows, and then that many items.
            // For example, flag 1 and count 2 are followed by two item payloads.
            if (readInt() == 0) null else {
                val count = readInt()
                val items: ArrayList<PurachaseCallItemBean> = ArrayList(count)

                for (index in 0 until count) {
                    items.add(PurachaseCallItemBean.CREATOR.createFromParcel(this))
                }
                items
            }
        },

        parcel.run {
            if (readInt() == 0) null else {
                 PurachaseItemTailsOfferBean.CREATOR.createFromParcel(this)
            }
        },
        parcel.run {if(readInt()==0){null}else{PurachaseItemTailsOrderBean.CREATOR.createFromParcel(this)}}

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_time)
        parcel.writeString(updated_time)
        parcel.writeString(number)
            if(purchaseGoodsList==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                // The size is written before the items so the reader knows how many to read back.
                // An empty list writes flag 1 and size 0, so it comes back as an empty list, not
                // null.
                purchaseGoodsList!!.run {
                    parcel.writeInt(size)
                    forEach {
                        it.writeToParcel(parcel,flags)
                    }
                }
            }

        if(purchaseOffer==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            purchaseOffer!!.writeToParcel(parcel,flags)
        }

        if(purchaseOrder==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            purchaseOrder!!.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The companion is named CREATOR so Android finds it as the class's static CREATOR field when
     * it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PurachaseItemTailsBean> {
        override fun createFromParcel(parcel: Parcel): PurachaseItemTailsBean {
            return PurachaseItemTailsBean(parcel)
        }

        override fun newArray(size: Int): Array<PurachaseItemTailsBean?> {
            return arrayOfNulls(size)
        }
    }

}
