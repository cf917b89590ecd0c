package com.syvedex.shop.content

/**
 * 关闭付款界面
 */
class CloseCOEB (
  var paySuccess:Boolean
)
