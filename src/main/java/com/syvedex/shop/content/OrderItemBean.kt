/*
 * One row of a multi-type order list. A single class carries the header, product and footer
 * fields, and orderItemType selects the row kind. The fields that a row kind does not use stay at
 * their defaults.
 */
package com.syvedex.shop.content

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 订单列表的一行：orderItemType 0 订单头部，1 商品，2 订单底部（金额、按钮）
 * orderType -1 无操作(关闭/审核中/退款) 0 待付款 1 待发货 2 待收货 3 已完成
 */
data class OrderItemBean(
    var orderItemType: Int = 0,
    var orderType: Int = -1,
    var orderTypeStr: String = "",
    var orderType2: Int = -1,
    var payState: String = "",
    var invoiceState: String = "",
    var deliveryMethod: String = "", //1 门店自提
    var docState: String = "0", //0 未生成合同
    var docUrl: String = "",
    var orderNo: String = "",
    var payNo: String = "",
    var payTime: String = "",
    var freight: Double = 0.0,
    var freightStr: String = "",
    var realPrice: Double = 0.0,
    var realPriceStr: String = "",
    var createTime: String = "",
    var shopCount: Int = 0,
    var shopSize: Int = 0,
    var customShopId: String = "",
    var receiverName: String = "",
    var receiverPhone: String = "",
    var receiverAddress: String = "",
    var receiverInfoAddress: String = "",
    var receiverProvince: String = "",
    var receiverCity: String = "",
    var receiverArea: String = "",
    var `package`: Int = 0, //1、2 套餐标签
    var discountNumber: String = "",
    /* 商品行 */
    var sName: String = "",
    var sPic: String = "",
    var sSku: String = "",
    var sSkuStr: String = "",
    var sCount: String = "",
    var sPrice: Double = 0.0,
    var sPriceStr: String = ""
) : MultiItemEntity {

    /**
     * The multi-item adapter reads this as the row's view type, so it returns orderItemType
     * unchanged.
     */
    override val itemType: Int
        get() = orderItemType

    /**
     * Returns the raw package Int rather than a Boolean, with 1 or 2 marking a package.
     */
    fun isPackage() = `package`
}
