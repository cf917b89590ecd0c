/*
 * Pairs a position with a new sku and price and the old sku, price, color and spec; it is
 * Serializable only.
 */
package com.syvedex.shop.content

import java.io.Serializable

data class SkuChangeBean (var position:Int = 0, var sku:String = "", var price:Double = 0.0,var oldSku:String = "",var oldSkuStr:String = "",var oldPrice:Double = 0.0,
                          var oldPriceStr:String = "",var oldColor:String = "",var oldSpec:String = "")
    : Serializable{

}
