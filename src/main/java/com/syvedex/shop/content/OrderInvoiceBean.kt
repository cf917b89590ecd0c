/*
 * Holds one order's invoice details as flat string fields plus an optional nested tails object, so
 * the record can be passed between Android components either as a Parcelable or as a Java
 * Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class OrderInvoiceBean(

    var account: String = "",
    var area: String = "",
    var bank: String = "",
    var city: String = "",
    var express_company: String = "",
    var express_number: String = "",
    var invoice_id: String = "",
    var invoice_money: String = "",
    var invoice_number: String = "",
    var invoice_rise: String = "",
    var phone: String = "",
    var pk_order: String = "",
    var province: String = "",
    var recipient_add: String = "",
    var recipient_name: String = "",
    var registe_address: String = "",
    var registe_phone: String = "",
    var rise_type: String = "",
    var tax_num: String = "",
    var type: String = "",
    var tails: OrderInvoiceTailsBean? = null
) : Serializable,Parcelable
