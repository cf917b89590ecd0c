/*
 * Data for one row of an exchange order list shown by a multi-type adapter: itemType returns
 * viewType, and that value selects the row layout. @Parcelize generates the Parcelable code, and
 * Serializable is also implemented, so a row can travel in a Bundle or Intent.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ExchangeOrderItemBean(var id :String = "",var status :Int = -1, var top_orderTime :String = "", var top_statusStr :String = "",
                                 var center_name :String = "",
                                 var center_pic :String = "",
                                 var center_sku :String = "",
                                 var center_price :String = "",
                                 var center_count :String = "",
                                 var viewType :Int = 0)
    :Serializable, Parcelable, MultiItemEntity {

    /**
     * With the default viewType of 0, a newly built item reports TOP until viewType is changed.
     */
    override val itemType: Int get() {
        return viewType
    }

    companion object {
        const val TOP = 0
        const val CENTER = 1
        const val BOTTOM = 2
    }

}
