/*
 * Supplies the brand list's layout manager by taking it from the homeHeaderRecBrandRV view in the
 * fragment binding rather than building one here.
 */
package com.syvedex.shop.view.home

import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.dsl.DslQuickAdapter
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.databinding.FragmentNewHomeBinding

internal class BrandLayoutManager(
	private val binding: FragmentNewHomeBinding
) : (DslQuickAdapter<CBrandItemBean>) -> RecyclerView.LayoutManager {

	/**
	 * The adapter argument only satisfies the function type and is not read.
	 */
	override fun invoke(
		adapter: DslQuickAdapter<CBrandItemBean>
	): RecyclerView.LayoutManager {
		// homeHeaderRecBrandRV builds the horizontal (looping while auto-scrolling) manager.
		return this.binding.homeHeaderRecBrandRV.getLayoutManage()
	}
}
