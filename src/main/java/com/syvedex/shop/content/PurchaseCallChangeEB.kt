/*
 * Holds a single mutable Boolean flag, true by default, and nothing else.
 */
package com.syvedex.shop.content

class PurchaseCallChangeEB(
    var isChange: Boolean = true
)
