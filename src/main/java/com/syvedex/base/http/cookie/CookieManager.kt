/*
 * Holds one shared OkHttp CookieJar built on a java.net.CookieManager, whose default store keeps
 * cookies in memory, and hands it out through instance.
 */
package com.syvedex.base.http.cookie

import java.net.CookiePolicy
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar

class CookieManager {
    //公共cookie对象（将其初始化为okhttp中的类）
    var cookie: CookieJar

    //将java CookieManager设置为okhttp的类来处理cookie
    init {
        val cookieManager = java.net.CookieManager()
        // ACCEPT_ALL stores cookies from any domain, not only from the server that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        cookie=  JavaNetCookieJar(cookieManager)
    }

    private object Builder {
        val manager = CookieManager()
    }

    companion object {

        val instance: CookieManager
            get() = Builder.manager
    }

}
