/*
 * Opens a fixed mobile-web activity page in ShopWebActivity, with a fixed title, using the home
 * fragment's context.
 */
package com.syvedex.shop.view.home

import com.syvedex.shop.view.car.ShopWebActivity

//跳转随行包H5页面
internal class AccompanyBagWebJump(
	private val fragment: NewHomeFragment
) : () -> Unit {

	override fun invoke() {
		ShopWebActivity.jump(
			this.fragment.requireContext(),
			"https://m.mall.example/activity/accompanyBagh5?isApp=1",
			"沁夏随行包"
		)
	}
}
