/*
 * Carries one invoice record as mutable string fields that can be passed between Android
 * components as a Parcelable or through Java serialization.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.io.Serializable

/**
 * The Parcelize plugin generates the parceling code from the primary constructor properties.
 */
@Parcelize
data class InvoiceBean(var id: String="",
                  var invoice_type: String="",
                  var rise_type: String="",
                  var invoice_rise: String="",
                  var tax_num: String="",
                  var bank: String="",
                  var account: String="",
                  var registe_address: String = "",
                  var registe_phone: String="") : Serializable, Parcelable
