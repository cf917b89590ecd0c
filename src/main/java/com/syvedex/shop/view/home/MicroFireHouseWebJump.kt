/*
 * Opens a fixed mobile-web micro fire station page in ShopWebActivity, with a fixed title, from
 * the fragment's context.
 */
package com.syvedex.shop.view.home

import com.syvedex.shop.view.car.ShopWebActivity

//跳转微型消防站H5页面
internal class MicroFireHouseWebJump(
	private val fragment: NewHomeFragment
) : () -> Unit {

	override fun invoke() {
		ShopWebActivity.jump(
			this.fragment.requireContext(),
			"https://m.mall.example/microFireHouse?isApp=2",
			"微型消防站"
		)
	}
}
