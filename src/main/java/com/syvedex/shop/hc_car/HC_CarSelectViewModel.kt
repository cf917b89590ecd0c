/*
 * View model whose private HC_CarModel is created lazily, on first access only.
 */
package com.syvedex.shop.hc_car

import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.hc_car.content.HC_CarModel

class HC_CarSelectViewModel : ShopViewModel() {
    private val model: HC_CarModel by lazy {
        HC_CarModel()
    }
}
