/*
 * Holds a payment order's codes, message and signature, with nested parameters in payParams, which
 * stays null unless supplied; empty-string defaults allow construction without arguments.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class WechatPayBean(
    var payOrderId: String ="",
    var sign: String ="",
    var resCode: String ="",
    var prepayId: String ="",
    var retCode: String ="",
    var retMsg: String ="",
    var payParams: WechatPayInfoBean? = null,
) : Serializable,Parcelable
