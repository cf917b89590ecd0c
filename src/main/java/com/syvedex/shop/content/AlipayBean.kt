/*
 * Holds six payment-related string fields, each empty by default, for passing between components
 * as Parcelable or Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AlipayBean   constructor(
    var payOrderId:String="",
    var sign:String="",
    var resCode:String="",
    var payParams:String="",
    var retCode:String="",
    var retMsg:String=""
):Serializable,Parcelable
