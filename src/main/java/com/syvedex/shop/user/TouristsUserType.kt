/*
 * Tags itself TOURISTS and filters main-page jumps through LOGIN_PAGES; other jumps keep the
 * defaults.
 */
package com.syvedex.shop.user

import android.content.Context

/**
 * 游客：购物车、我的需要登录，先去一键登录页
 * */
class TouristsUserType : IUserType {

    override fun getIState() = "TOURISTS"

    override fun jumpToMainPage(context: Context, value: Int) {
        // 1、2、6、100 进入购物车，10、13 进入我的（见 MainViewModel.onNewIntent）
        if (value in LOGIN_PAGES) {
            // For example, value 10 opens one-key login with no extras and never reaches
            // MainActivity, while value 0 takes the default jump.
            jumpToOneKeyLoginPage(context, null)
        } else {
            super.jumpToMainPage(context, value)
        }
    }

    companion object {
        private val LOGIN_PAGES = intArrayOf(1, 2, 6, 10, 13, 100)
    }
}
