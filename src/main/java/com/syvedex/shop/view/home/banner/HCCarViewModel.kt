/*
 * Empty ShopViewModel subclass serving as both HCCar activities' view model type.
 */
package com.syvedex.shop.view.home.banner

import com.syvedex.shop.common.ShopViewModel

class HCCarViewModel : ShopViewModel()
