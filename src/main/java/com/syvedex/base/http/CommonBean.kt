/*
 * Generic server response envelope; its defaults describe a failed response with the generic
 * network-error message.
 */
package com.syvedex.base.http

import com.syvedex.base.R
import com.syvedex.base.extend.getStringById
import java.io.Serializable

data class CommonBean<T>(
    var message: String = getStringById(R.string.netWorkError1),
    var code: Int = 0,
    var success: Boolean = false,
    var data: T? = null
) : Serializable
