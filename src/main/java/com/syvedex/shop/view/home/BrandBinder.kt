/*
 * Binds one brand item into a list row by loading its picture from a fixed CDN base joined with
 * the item's icon path.
 */
package com.syvedex.shop.view.home

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.shop.R
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.setImageData

internal object BrandBinder : (CBrandItemBean, Int, BaseViewHolder) -> Unit {

	override fun invoke(item: CBrandItemBean, p: Int, h: BaseViewHolder) {
		// The base already ends with a slash, so an icon value that starts with one yields a
		// double slash.
		h.setImageData(R.id.item_brand_pic, "https://cdn.mall.example/".plus(item.icon))
	}
}
