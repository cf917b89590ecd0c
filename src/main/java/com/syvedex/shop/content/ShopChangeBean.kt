/*
 * Holds one product entry in mutable properties with empty or zero defaults, so an instance can be
 * built without arguments and filled in later.
 */
package com.syvedex.shop.content

import java.io.Serializable

/**
 * Only purchase_id and amount are non-null; amount is kept as text, defaulting to "0".
 */
data class ShopChangeBean(
    var color:String?="",
    var count:Long?=0,
    var goods_id:String?="",
    var goods_weight:Double?=0.0,
    var id:String?="",
    var inventory:String?="",
    var number:Int?=0,
    var original_price:Double?=0.0,
    var price_type:Int?=0,
    var product_cover:String?="",
    var product_name:String?="",
    var spec:String?="",
    var spec_detail:String?="",
    var telephone_bargain:String?="",
    var unit_price:Double?=0.0,
    var created_time:String?= "",
    var modified_time:String?="",
    var purchase_id:String="",
    var amount:String="0",

    ):Serializable
