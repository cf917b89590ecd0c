/*
 * Groups nullable string fields, each defaulting to empty, into a Serializable value; even isValid
 * and inventory are kept as text.
 */
package com.syvedex.shop.content

import java.io.Serializable

data class CNMTails(  var qq: String?= "",
                      var min_order_num: String?= "",
                      var modified_time: String?= "",
                      var collectId: String?= "",
                      var company_name: String?= "",
                      var isValid: String?= "",
                      var cartId: String?= "",
                      var inventory:String?= "")
    : Serializable {
}
