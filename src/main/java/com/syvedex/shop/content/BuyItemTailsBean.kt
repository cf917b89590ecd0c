/*
 * Holds two counts as strings, empty by default, nested in BuyItemBean's tails field.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class BuyItemTailsBean(
    var kindsCount: String = "",
    var offerCount: String = ""
) : Serializable, Parcelable
