/*
 * Logged-in user type: it tags itself LOGGED and keeps every default jump.
 */
package com.syvedex.shop.user

/**
 * 已登录用户
 * */
class LoggedUserType : IUserType {

    override fun getIState() = "LOGGED"
}
