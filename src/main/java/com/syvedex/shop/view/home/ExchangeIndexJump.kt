/*
 * Opens ExchangeIndexActivity from the home fragment; ClassifyItemClick runs it only after a login
 * check.
 */
package com.syvedex.shop.view.home

import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.view.home.exchange.ExchangeIndexActivity

//页面跳转 兑换
internal class ExchangeIndexJump(
	private val fragment: NewHomeFragment
) : () -> Unit {
	override fun invoke() {
		this.fragment.jumpActivity(ExchangeIndexActivity::class.java)
	}
}
