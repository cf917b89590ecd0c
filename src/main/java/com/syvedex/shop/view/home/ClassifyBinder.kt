/*
 * Fills one category cell with its title and a local icon resource.
 */
package com.syvedex.shop.view.home

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.shop.R
import com.syvedex.shop.content.ClassifyBean

internal object ClassifyBinder : (ClassifyBean, Int, BaseViewHolder) -> Unit {

	override fun invoke(item: ClassifyBean, position: Int, h: BaseViewHolder) {
		// The hot badge is hidden when isHot is false and shown otherwise; the holder calls chain
		// on the same row.
		h.setText(R.id.item_classifyTitleTxt, item.title)
			.setImageResource(R.id.item_classifyPic, item.icon)
			.setGone(R.id.item_classify_hotPic, !item.isHot)
	}
}
