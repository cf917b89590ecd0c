/*
 * Carries one buy item's title, location, creation and expiration dates as strings, defaulting to
 * empty.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * tails defaults to null, so readers must handle absent counts; parcelizing works because
 * BuyItemTailsBean is Parcelable.
 */
@Parcelize
data class BuyItemBean(
    var id: String = "",
    var title: String = "",
    var created_time: String = "",
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var expiration_date: String = "",
    var tails: BuyItemTailsBean? = null
) : Serializable, Parcelable
