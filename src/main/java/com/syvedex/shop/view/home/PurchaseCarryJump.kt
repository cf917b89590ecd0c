/*
 * Opens one of two purchase screens by user type: PurachaseCarryActivity when UserContent.isBigB
 * is true, and PurachaseCarry2Activity otherwise.
 */
package com.syvedex.shop.view.home

import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.view.home.purchase.PurachaseCarry2Activity
import com.syvedex.shop.view.home.purchase.PurachaseCarryActivity

//按用户类型跳转采购页面
internal class PurchaseCarryJump(
	private val fragment: NewHomeFragment
) : () -> Unit {

	override fun invoke() {
		// The flag is read on each invoke, so a change in user type applies on the next tap.
		if (UserContent.isBigB) {
			this.fragment.jumpActivity(PurachaseCarryActivity::class.java)
		} else {
			this.fragment.jumpActivity(PurachaseCarry2Activity::class.java)
		}
	}
}
