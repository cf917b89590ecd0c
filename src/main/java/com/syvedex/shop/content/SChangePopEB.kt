/*
 * Holds one mutable integer, zero by default, with no other behavior.
 */
package com.syvedex.shop.content

class SChangePopEB(
    var type: Int = 0
)
