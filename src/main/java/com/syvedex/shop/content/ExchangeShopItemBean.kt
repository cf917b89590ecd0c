/*
 * Holds one exchange shop goods entry, including its isSelected flag. @Parcelize generates the
 * Parcelable code, and Serializable also allows Java serialization.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ExchangeShopItemBean(var id :String = "", var goodsId :String = "", var info :String = "", var name :String = "", var price :String = "", var thum :String = "", var countPerPart :String = "", var count :Int = 10,
                                var minNum :Int = 1, var value :Int = 1, var sku :String = "", var isSelected :Boolean = false)
    :Serializable, Parcelable
