/*
 * Opens ScanActivity using the tapped view's context instead of a fragment's.
 */
package com.syvedex.shop.view.home

import android.view.View
import com.syvedex.base.extend.jumpActivity

//跳转扫一扫页面
internal class ScanJump(
	private val view: View
) : () -> Unit {

	override fun invoke() {
		this.view.context.jumpActivity(ScanActivity::class.java)
	}
}
