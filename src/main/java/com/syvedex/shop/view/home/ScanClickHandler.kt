/*
 * Handles a scan button tap by running the scan jump behind a login check.
 */
package com.syvedex.shop.view.home

import android.view.View
import com.syvedex.shop.content.loginClick

internal object ScanClickHandler : (View) -> Unit {

	override fun invoke(view: View) {
		view.loginClick(ScanJump(view))
	}
}
