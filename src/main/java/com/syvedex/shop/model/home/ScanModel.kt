/*
 * Adds nothing to ShopModel and only inherits that base model's members.
 */
package com.syvedex.shop.model.home

import com.syvedex.shop.common.ShopModel

class ScanModel:ShopModel()
