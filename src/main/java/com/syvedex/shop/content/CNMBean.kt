/*
 * Holds goods fields as nullable strings that default to empty, so any subset can be given by name
 * and the rest start blank.
 */
package com.syvedex.shop.content

import java.io.Serializable

/**
 * Being Serializable, it can be passed whole; its numeric-looking values stay text.
 */
data class CNMBean(var created_time: String?="",
                   var goods_id: String?= "",
                   var goods_weight: String?= "",
                   var id: String?= "",
                   var number: String?= "",
                   var original_price: String?= "",
                   var price_type: String?= "",
                   var product_cover: String?= "",
                   var product_name: String?= "",
                   var spec_detail: String?= "",
                   var unit_price: String?= "",
                   var unit_prices: String?= "",
                   var spec_details: String?= "",
                   var coverimg: String?= "",
                   var purchase_id: String?=""): Serializable {
}
