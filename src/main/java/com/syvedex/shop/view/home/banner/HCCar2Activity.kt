/*
 * Shows a titled page whose two buttons both open the same fixed product through
 * ShopInfoActivity.info; it observes nothing.
 */
package com.syvedex.shop.view.home.banner

import android.os.Bundle
import com.syvedex.base.extend.click
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityHcCar2Binding
import com.syvedex.shop.view.classify.ShopInfoActivity

class HCCar2Activity : ShopVBActivity<ActivityHcCar2Binding, HCCarViewModel>() {

	override fun bindObserver() {}

	override fun initView(savedInstanceState: Bundle?) {
		setBarTitle("合创V09")
		
		vb.hcc2Btn.click {
			toCarPage()
		}
		vb.hcc2Btn2.click {
			toCarPage()
		}
	}
	
	/**
	 * Both click handlers call this, so they always open one product.
	 */
	private fun toCarPage() {
		ShopInfoActivity.info(this,"12963")
	}
}
