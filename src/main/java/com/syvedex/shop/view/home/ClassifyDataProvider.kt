/*
 * Supplies the category list's items from ElseUtil.getHomeClassifyData; the adapter argument is
 * not read.
 */
package com.syvedex.shop.view.home

import com.syvedex.base.dsl.DslQuickAdapter
import com.syvedex.shop.content.ClassifyBean
import com.syvedex.shop.util.ElseUtil

internal object ClassifyDataProvider : (DslQuickAdapter<ClassifyBean>) -> MutableList<ClassifyBean> {

	override fun invoke(
		data: DslQuickAdapter<ClassifyBean>
	): MutableList<ClassifyBean> {
		// toMutableList makes a new list, so the adapter can change it without touching the
		// source.
		return ElseUtil.getHomeClassifyData().toMutableList()
	}
}
