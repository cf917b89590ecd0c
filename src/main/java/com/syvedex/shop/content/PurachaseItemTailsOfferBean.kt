/*
 * Holds a flat record of seven strings that can be passed by Java serialization or an Android
 * Parcel; writeToParcel writes the seven strings in declaration order and the parcel constructor
 * reads them back in that same order.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

    public data class PurachaseItemTailsOfferBean(@Deprecated("已不再使用") var amount:String="",var discount:String="",var discount_amount:String="", var deleted:String="",

                                                  var id:String="", var purchase_id:String="",var status:String="") : Serializable,Parcelable{


        /**
         * Each of the seven reads is forced non-null with !!, so a parcel with a null string at
         * any position throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun describeContents(): Int {
            return 0;
        }

        /**
         * This write order must match the constructor's read order. For example, swapping discount
         * and discount_amount here alone would load each value into the other field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(amount)
            dest.writeString(discount)
            dest.writeString(discount_amount)
            dest.writeString(deleted)
            dest.writeString(id)
            dest.writeString(purchase_id)
            dest.writeString(status)
        }

        companion object CREATOR : Parcelable.Creator<PurachaseItemTailsOfferBean> {
            override fun createFromParcel(parcel: Parcel): PurachaseItemTailsOfferBean {
                return PurachaseItemTailsOfferBean(parcel)
            }

            override fun newArray(size: Int): Array<PurachaseItemTailsOfferBean?> {
                return arrayOfNulls(size)
            }
        }
    }
