/*
 * Lays the category list out as a five-column grid using the fragment's context.
 */
package com.syvedex.shop.view.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.dsl.DslQuickAdapter
import com.syvedex.shop.content.ClassifyBean

internal class ClassifyLayoutManager(
	private val fragment: NewHomeFragment
) : (DslQuickAdapter<ClassifyBean>) -> RecyclerView.LayoutManager {

	override fun invoke(
		adapter: DslQuickAdapter<ClassifyBean>
	): RecyclerView.LayoutManager {
		// With five spans, seven categories fill one row of five and a second row of two.
		return GridLayoutManager(this.fragment.context, 5)
	}
}
