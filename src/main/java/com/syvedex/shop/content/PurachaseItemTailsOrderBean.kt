/*
 * Holds four string fields and an optional nested PITOTailsBean, and can be passed by Java
 * serialization or an Android Parcel. In the parcel, the strings come first in declaration order,
 * then a 0 or 1 presence flag, then the nested payload when present. The constructor reads the
 * same sequence back.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

public data class PurachaseItemTailsOrderBean (var id:String="",var deleted:String="",var order_id:String="",var purchase_id:String="",var tails: PITOTailsBean?=null):Parcelable,
    Serializable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.run{ if(readInt()==0){null}else{ PITOTailsBean.CREATOR.createFromParcel(this)}

        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(deleted)
        dest.writeString(order_id)
        dest.writeString(purchase_id)
        // The flag is written even when tails is null so the reader always finds an int at this
        // position.
        if(tails==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            tails!!.writeToParcel(dest,flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<PurachaseItemTailsOrderBean> {
        override fun createFromParcel(parcel: Parcel): PurachaseItemTailsOrderBean {
            return PurachaseItemTailsOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<PurachaseItemTailsOrderBean?> {
            return arrayOfNulls(size)
        }
    }

}
