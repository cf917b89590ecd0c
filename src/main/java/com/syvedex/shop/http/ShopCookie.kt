/*
 * OkHttp CookieJar that passes every cookie saved from a response, and every lookup before a
 * request, to its own ShopCookieHelp2 instance; it also exposes clear and get on that instance.
 */
package com.syvedex.shop.http

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class ShopCookie : CookieJar {
    private var cookieHelp = ShopCookieHelp2()
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieHelp.saveCookie(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl) =
        cookieHelp.getCookie(url)

    fun clear() {
        cookieHelp.clearCookie()
    }

    fun get(url: String) = cookieHelp.get(url)
}
