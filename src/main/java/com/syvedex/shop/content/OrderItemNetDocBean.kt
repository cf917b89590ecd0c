/*
 * Describes an order's online-signed contract (company, contact details, contract number, document
 * link, ids and status), each a string that defaults to empty.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class OrderItemNetDocBean(
        var company_name: String = "",
        var contact_name: String = "",
        var contact_phone: String = "",
        var contract_no: String = "",//合同编号
        var created_time: String = "",
        var doc_url: String = "",//网签合同url
        var id: String = "",
        var order_id: String = "",
        var status: String = ""
) : Serializable, Parcelable
