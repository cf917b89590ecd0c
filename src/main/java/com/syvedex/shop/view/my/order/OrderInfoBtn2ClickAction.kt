/*
 * A no-argument callback object that can be passed wherever a () -> Unit action is expected.
 */
package com.syvedex.shop.view.my.order

internal object OrderInfoBtn2ClickAction : () -> Unit {

    override fun invoke() {

    }

}
