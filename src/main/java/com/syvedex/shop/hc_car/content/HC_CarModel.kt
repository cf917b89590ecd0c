/*
 * Adds no members to ShopModel, so all its behaviour is inherited.
 */
package com.syvedex.shop.hc_car.content

import com.syvedex.shop.common.ShopModel

class HC_CarModel : ShopModel() {
}
