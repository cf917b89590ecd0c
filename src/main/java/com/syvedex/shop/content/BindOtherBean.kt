/*
 * Holds one bound account's ids, type, nickname and avatar as strings defaulting to empty,
 * transferable via Parcelable or Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class BindOtherBean(
    var id: String = "",
    var type: String = "",
    var nickname: String = "",
    var uid: String = "",
    var user_id: String = "",
    var avatar: String = ""
) : Serializable, Parcelable
