/*
 * Carries an order's payment and invoice states, times, money amount and supplier tag, all as
 * strings that default to empty.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class OrderInvoiceTailsBean(
        var pay_state: String = "",
        var create_time: String = "",
        var invoice_state: String = "",
        var pay_time: String = "",
        var update_time: String = "",
        var money: String = "",
        var supplier_tag: String = ""
) : Serializable, Parcelable
