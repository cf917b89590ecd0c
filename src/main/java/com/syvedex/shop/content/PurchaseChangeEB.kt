/*
 * Carries one mutable Boolean flag that defaults to false and adds no behavior.
 */
package com.syvedex.shop.content

class PurchaseChangeEB(
    var isDeleteOrCancelState: Boolean = false
)
