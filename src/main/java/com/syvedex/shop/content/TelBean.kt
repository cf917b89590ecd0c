/*
 * Pairs a phone number with one product, identified by goods ID and product name, for use in a
 * postscript. The class is Serializable, and two instances are equal only when all three fields
 * match.
 */
package com.syvedex.shop.content

import java.io.Serializable

/**
 * 附言的手机号
 */
data class TelBean(
    var goodsId: String = "",//商品ID
    var productName: String = "",//商品名称
    var phone: String = "",//手机号
):Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelBean) return false

        if (goodsId != other.goodsId) return false
        if (productName != other.productName) return false
        if (phone != other.phone) return false

        return true
    }

    /**
     * Combines the three field hashes with a multiplier of 31, in the same order that equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = goodsId.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "TelBean(goodsId=$goodsId, productName=$productName, phone=$phone)"
    }


}
