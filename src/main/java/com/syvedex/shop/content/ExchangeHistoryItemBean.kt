/*
 * Holds one exchange-history record as four strings that default to empty, so it can be built
 * without arguments and parceled or serialized.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ExchangeHistoryItemBean(
    var cardCode: String = "",
    var count: String = "",
    var exTime: String = "",
    var shipStatus: String = "",
) : Serializable,Parcelable
