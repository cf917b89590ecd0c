/*
 * Holds order counts per status as serializable integers, each defaulting to zero.
 */
package com.syvedex.shop.content

import java.io.Serializable

data class OrderNumBean(
    //待付款
    var noPay:Int=0,
    //待发货
    var noFH:Int=0,
    //待收货
    var noSH:Int=0,
    //已下架
    var down:Int=0
):Serializable
