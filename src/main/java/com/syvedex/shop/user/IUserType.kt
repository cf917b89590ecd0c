/*
 * Navigation for each kind of user. Each implementation returns a state tag and inherits default
 * jumps that open the start, one-key login, login or main activities. The start and login jumps
 * hand the optional map to jumpActivity. The introduction and guide jumps always throw, so callers
 * must handle ClassNotFoundException. An implementation redirects a jump by overriding it, as the
 * tourist type does for the main page.
 */
package com.syvedex.shop.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.collection.ArrayMap
import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.my.login.LoginActivity
import com.syvedex.shop.view.my.login.OneKeyLoginActivity
import com.syvedex.shop.view.start.StartActivity

/**
 * 用户类型（游客/已登录），决定各页面跳转的处理
 * */
interface IUserType {

    /**
     * 用户类型标识
     */
    fun getIState(): String

    /**
     * 启动页
     */
    fun jumpToStartPage(context: Context, map: ArrayMap<String, Any>?) {
        context.jumpActivity(StartActivity::class.java, map)
    }

    /**
     * 介绍页：本应用没有该页面
     */
    @Throws(ClassNotFoundException::class)
    fun jumpToIntroductionPage(context: Context, map: ArrayMap<String, Any>?) {
        // This throws on every call unless an implementation overrides it; @Throws lets Java
        // callers catch the checked exception.
        throw ClassNotFoundException("No introduction page in this app")
    }

    /**
     * 一键登录页
     */
    fun jumpToOneKeyLoginPage(context: Context, map: ArrayMap<String, Any>?) {
        context.jumpActivity(OneKeyLoginActivity::class.java, map)
    }

    /**
     * 账号密码/验证码登录页
     */
    @Throws(ClassNotFoundException::class)
    fun jumpToLoginPage(context: Context, map: ArrayMap<String, Any>?) {
        context.jumpActivity(LoginActivity::class.java, map)
    }

    /**
     * 引导页：本应用没有该页面
     */
    @Throws(ClassNotFoundException::class)
    fun jumpToGuidePage(context: Context, map: ArrayMap<String, Any>?) {
        throw ClassNotFoundException("No guide page in this app")
    }

    /**
     * 主页，value 由 MainActivity.onNewIntent 按 "JUMP_MAIN" 处理（-1 刷新购物车）
     */
    fun jumpToMainPage(context: Context, value: Int) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra(JUMP_MAIN, value)
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. An Activity context launches into its current task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val JUMP_MAIN = "JUMP_MAIN"
    }
}
