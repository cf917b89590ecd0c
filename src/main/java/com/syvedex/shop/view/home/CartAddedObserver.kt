/*
 * Reacts to a successful add-to-cart by showing a toast and posting CarDataAgainEB(true) on the
 * event bus.
 */
package com.syvedex.shop.view.home

import com.syvedex.base.extend.showToast
import com.syvedex.base.util.EBUtil
import com.syvedex.shop.content.CarDataAgainEB

object CartAddedObserver : (Void?) -> Unit {

	/**
	 * The Void? payload is ignored, since only the signal matters.
	 */
	override fun invoke(it: Void?) {
		"加入购物车成功！".showToast()
		EBUtil.postEvent(CarDataAgainEB(true))
	}
}
