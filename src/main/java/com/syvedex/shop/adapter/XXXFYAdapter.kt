/*
 * Shows a load-more list with two row types: type 0 rows show a section header, and type 1 rows
 * show a product with name, two prices and an image. Tapping any row opens ShopInfoActivity with
 * that row's id.
 */
package com.syvedex.shop.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.shop.R
import com.syvedex.shop.content.XXXFYItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.view.classify.ShopInfoActivity

class XXXFYAdapter: BaseMultiItemQuickAdapter<XXXFYItemBean, BaseViewHolder>(), LoadMoreModule {
	
	init {
		addItemType(0, R.layout.item_xxxfy_header)
		addItemType(1, R.layout.item_xxxfy_shop)
		
		// Header rows are clickable too and pass their own id.
		setOnItemClickListener { _, _, position ->
			val item = getItem(position)
			ShopInfoActivity.info(context, item.id)
		}
	}
	
	override fun convert(holder: BaseViewHolder, item: XXXFYItemBean) {
		// The multi-item base takes the view type from the bean, so each bean's type must be 0 or
		// 1 to match the layouts registered in init.
		if (holder.itemViewType == 0) {
			holder.setText(R.id.item_xxxfy_headerTxt, item.headerTitle)
		} else {
			holder.setText(R.id.item_xxxfy_titleTxt, item.name)
				.setText(R.id.item_xxxfy_priceTxt, item.price)
				.setText(R.id.item_xxxfy_jianTxt, item.jianPrice)
				.setImageData(R.id.item_xxxfy_shopPic, "https://cdn.shop.example/" + item.picUrl)
		}
	}
}
