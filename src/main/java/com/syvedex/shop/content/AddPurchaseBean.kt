/*
 * Holds one goods entry as five strings, even number and amount, passable as Parcelable or
 * Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AddPurchaseBean(
    var goods_name:String="",
    var goods_number:String="",
    var goods_unit:String="",
    var goods_amount:String="",
    var goods_des:String=""):Serializable,Parcelable
