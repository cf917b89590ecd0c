/*
 * Declares an empty ShopModel subclass with no members of its own.
 */
package com.syvedex.shop.model.my.svip

import com.syvedex.shop.common.ShopModel

class VipModel : ShopModel() {


}
