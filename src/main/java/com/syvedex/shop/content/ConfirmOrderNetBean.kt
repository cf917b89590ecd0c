/*
 * Carries order-confirmation data (amount, supplier and goods details), passable between
 * components as Parcelable or Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * goodsIds and goodsDetailList default to null rather than empty, so readers must check for null.
 */
@Parcelize
data class ConfirmOrderNetBean (
    var amount: String = "",
    var body: String = "",
    var company_name: String = "",
    var product_cover: String = "",
    var qq: String = "",
    var supplier_id: String = "",
    var goodsIds: Array<String>? = null,
    var goodsDetailList: List<CarNetChildBean>? = null
    ): Serializable,Parcelable
