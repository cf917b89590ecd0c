/*
 * Wraps one optional ShopInfoBean so it can move through a Parcel or Java serialization. The
 * parcel form is a 0 or 1 presence flag, followed by the full ShopInfoBean layout when the flag is
 * 1.
 */
package com.syvedex.shop.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShopInfoEmpBean(
    var goods: ShopInfoBean? = null
) : Parcelable,
    Serializable {
    // goods is preceded by a 0 (absent) / 1 (present) flag
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ShopInfoBean.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows the smart cast; an empty wrapper writes only the int 0.
        val goods = goods
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goods.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopInfoEmpBean> {
        override fun createFromParcel(parcel: Parcel): ShopInfoEmpBean {
            return ShopInfoEmpBean(parcel)
        }

        override fun newArray(size: Int): Array<ShopInfoEmpBean?> {
            return arrayOfNulls(size)
        }
    }
}
