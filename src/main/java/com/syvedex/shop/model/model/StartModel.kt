/*
 * Adds nothing to ShopModel; it exposes only inherited members.
 */
package com.syvedex.shop.model.model

import com.syvedex.shop.common.ShopModel

class StartModel : ShopModel()
