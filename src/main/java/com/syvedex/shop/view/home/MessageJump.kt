/*
 * Opens the messages screen: an H5 page under URL.ROOT_URL3 in ShopWebActivity when needH5 is set,
 * otherwise the native MessageActivity.
 */
package com.syvedex.shop.view.home

import androidx.fragment.app.Fragment
import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.content.needH5
import com.syvedex.shop.http.URL
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.my.MessageActivity

//跳转消息页面
internal class MessageJump(
	private val fragment: Fragment
) : () -> Unit {
	override fun invoke() {
		if (needH5) {
			// No title is passed here, unlike the other web jumps.
			ShopWebActivity.jump(
				this.fragment.requireContext(),
				URL.ROOT_URL3 + "informList?isApp=2"
			)
		} else {
			this.fragment.jumpActivity(MessageActivity::class.java)
		}
	}
}
