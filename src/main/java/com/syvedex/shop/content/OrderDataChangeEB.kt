/*
 * Describes an order change as a type code, chosen from the companion constants, plus an untyped
 * payload in anyData.
 */
package com.syvedex.shop.content

class OrderDataChangeEB(
    @Deprecated("该字段暂时不使用") var orderPosition:Int = 0,
    var type:Int = 0,
    var anyData: Any? = null
) {
    companion object{
        const val TYPE_DEL = 0
        const val TYPE_CHANGE_ADDRESS = 1
        const val TYPE_CONFIRM = 2
        const val TYPE_INVOICE = 3
        const val TYPE_PAY_SUCCESS = 4
    }
}
