package com.syvedex.shop.content

/**
 * 礼品兑换订单列表 是否刷新代办列表
 */
class ExchangeOrderListChangeEB(var isChange :Boolean = true)
