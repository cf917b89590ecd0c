/*
 * Holds seven string payment parameters, each defaulting to empty; Parcelize generates the
 * Parcelable code, and Serializable is implemented as well.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class WechatPayInfoBean(
    var appid: String="",
    var sign: String="",
    var partnerid: String="",
    var prepayid: String="",
    var package4app: String="",
    var noncestr: String="",
    var timestamp: String=""
) :Serializable, Parcelable
