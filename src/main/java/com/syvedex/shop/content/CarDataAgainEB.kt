package com.syvedex.shop.content

/**
 * 是否需要重新请求服务器数据并刷新UI
 */
class CarDataAgainEB(var change:Boolean = true)
