/*
 * Opens a fixed web page with a fixed title in ShopWebActivity; requireContext throws unless the
 * fragment is attached.
 */
package com.syvedex.shop.view.home

import com.syvedex.shop.view.car.ShopWebActivity

class MicroFireHouseJump(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        ShopWebActivity.jump(
            fragment.requireContext(),
            "https://m.shop-app.example/microFireHouse?isApp=2",
            "微型消防站",
        )
    }
}
