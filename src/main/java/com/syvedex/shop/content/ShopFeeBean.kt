/*
 * Wraps a single fee value, defaulting to 0, usable as Parcelable or Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class ShopFeeBean(
    var fee:Long=0
):Serializable, Parcelable
