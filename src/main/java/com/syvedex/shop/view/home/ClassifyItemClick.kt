/*
 * Routes a tapped home category by its fCids key. Three special keys open dedicated screens, and
 * the exchange screen opens only behind a login check. Any other key hands the item to
 * MainActivity, which opens the category page.
 */
package com.syvedex.shop.view.home

import android.view.View
import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.content.ClassifyBean
import com.syvedex.shop.content.loginClick
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.home.banner.HCCar2Activity
import com.syvedex.shop.view.my.svip.SVipS1Activity

//点击
internal class ClassifyItemClick(
	private val fragment: NewHomeFragment
) : (ClassifyBean, Int, View) -> Unit {

	override fun invoke(item: ClassifyBean, p: Int, v: View) {

		// Keys match only as exact strings, so a value in different case takes the else branch.
		when (item.fCids) {
			"svip" -> {
				this.fragment.jumpActivity(SVipS1Activity::class.java)
			}
			"hc_car" -> {
				this.fragment.jumpActivity(HCCar2Activity::class.java)
			}
			"scan_shop" -> {
				v.loginClick(ExchangeIndexJump(this.fragment))
			}
			else -> {

				(fragment.fragmentActivity as? MainActivity)?.apply {
					//设置分类列表点击时的数据
					this.setClassifyItemClickBeanForCP(item)

					//跳分类列表
					this.toClassifyPageByItemClick(0)
				}
			}
		}
	}
}
