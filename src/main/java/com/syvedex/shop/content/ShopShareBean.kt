/*
 * Carries share fields, all defaulting to empty strings, and can be passed as Parcelable or
 * Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ShopShareBean(var title: String = "", var content: String = "", var url: String = "", var icon:String = "", var id:String = "", var wxSmallAppUrl:String = "" )
    : Serializable,Parcelable
