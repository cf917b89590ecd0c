/*
 * Models one row of an order-confirmation list, a title row or a shop row, for a multi-item
 * adapter that reads itemType; it can travel as Parcelable or Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ConfirmOrderBean (
    var orderType: Int = 0,  // 类型:0.标题 1.店铺
    var tTitle: String = "",

    var sName: String = "",
    var sPic: String = "",
    var sSku: String = "",
    var sSkuStr: String = "",
    var sPrice: Double = 0.0,
    var sPriceStr: String = "",
    var oPrice: Double = 0.0,
    var oPriceStr: String = "",
    var sCount: String = "",
    var sGoodsId: String = ""
) : Serializable, Parcelable, MultiItemEntity {

    /**
     * Passes orderType through unchanged, so TYPE_TITLE or TYPE_SHOP selects the view type.
     */
    override val itemType: Int get() {
        return orderType
    }

    companion object {
        const val TYPE_TITLE: Int = 0
        const val TYPE_SHOP: Int = 1
    }

}
