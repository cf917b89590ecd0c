/*
 * Sets up the home category adapter so that rows are bound by ClassifyBinder and taps go to
 * ClassifyItemClick.
 */
package com.syvedex.shop.view.home

import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.shop.content.ClassifyBean

//首页的分类栏配置
internal class ClassifyAdapterConfig(
	private val fragment: NewHomeFragment
) : (QuickAdapter<ClassifyBean>) -> Unit {

	override fun invoke(bind: QuickAdapter<ClassifyBean>) {
		bind.bindView(ClassifyBinder)
		// A new click handler is built with this fragment so it can navigate from it.
		bind.itemClick(ClassifyItemClick(this.fragment))
	}
}
