/*
 * Holds one choice with its title, code and selected flag, and can be passed as Parcelable or
 * Serializable.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

//商品选择通用参数实体
@Parcelize
data class ShopSelectPopBean(var title:String = "",var code:String = "-1",var isSelected:Boolean = false):Serializable,Parcelable {

    companion object {
        /**
         * Equals the default of code.
         */
        const val DEFAULT_VALUE = "-1"
    }
}
