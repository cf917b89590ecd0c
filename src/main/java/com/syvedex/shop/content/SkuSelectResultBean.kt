package com.syvedex.shop.content

/**
 * Describe: SKU选择结果
 */
data class SkuSelectResultBean(
    var color: String = "",     //当前选择的颜色
    var spec: String = "",      //当前选择的规格
    var price: String = "",      //商品的价格
    var count: Int = 0,         //商品数量
    var skuRealBean: SkuRealBean? = null //当前选择的的真实的SKU数据
)
