/*
 * Opens PromotionalActivity from the home fragment's context when invoked; it takes no arguments.
 */
package com.syvedex.shop.view.home

import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.view.pro.PromotionalActivity

internal class PromotionalJump(
	private val fragment: NewHomeFragment
) : () -> Unit {

	override fun invoke() {
		this.fragment.jumpActivity(PromotionalActivity::class.java)
	}
}
