package com.syvedex.shop.content

/**
 * H5 商品详情页调用原生登录，登录成功后通知网页重新设置 Cookie
 */
class H5ShopInfoEB
