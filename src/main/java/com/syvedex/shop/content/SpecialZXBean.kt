/*
 * Holds one row of a mixed list: viewType picks which field group (banner, filter, header or shop)
 * holds the data, and the other groups keep their empty defaults. Parcelize generates the
 * Parcelable code.
 */
package com.syvedex.shop.content

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * With no arguments, viewType defaults to TYPE_SHOP, so an unconfigured instance is treated as a
 * shop row.
 */
@Parcelize
data class SpecialZXBean(
    var viewType: Int = TYPE_SHOP,
    var id: String = "",
    var position: Int = 0,
    /* if  viewType是TYPE_BANNER*/
    var banner_logo: String = "",
    var banner_banner: String = "",

    /* if  viewType是TYPE_FILTER*/
    var filter_list: MutableList<SpecialFilterBean>? = null,


    /* if  viewType是TYPE_HEADER*/
    var header_id: String = "",
    var header_name: String = "",
    var header_status: String = "",
    var header_top_category_id: String = "",
    var header_second_category_id: String = "",
    var header_category_id: String = "",
    var header_special_id: String = "",
    var header_cover: String = "",
    var header_shop_size: Int = 0,
    /* if  viewType是TYPE_SHOP*/
    var shop_header_name: String = "",
    var shop_product_cover: String = "",
    var shop_product_name: String = "",
    var shop_id: String = "",
    var shop_supplier_id: String = "",
    var shop_product_type: String = "",
    var shop_tails: ShopItemTailsBean? = null,

    var name: String = ""
) : Serializable, Parcelable, MultiItemEntity {
    /**
     * The multi-type adapter reads itemType to choose a layout, so it simply mirrors viewType.
     */
    override val itemType: Int
        get() = viewType

    /**
     * These values must stay distinct, because itemType dispatch relies on them.
     */
    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_FILTER = 1
        const val TYPE_HEADER = 2
        const val TYPE_SHOP = 3
    }
}
