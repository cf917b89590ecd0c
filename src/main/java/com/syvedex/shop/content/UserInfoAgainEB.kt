package com.syvedex.shop.content

/**
 * 更新用户信息
 */
class UserInfoAgainEB(var change: Boolean = true)
