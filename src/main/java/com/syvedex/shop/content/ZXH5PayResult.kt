/*
 * Serializable holder for a success flag (default true) and a delayTime (default 1500).
 */
package com.syvedex.shop.content

import java.io.Serializable

data class ZXH5PayResult(
    var isSuccess: Boolean = true,
    var delayTime: Long = 1500,
) : Serializable
