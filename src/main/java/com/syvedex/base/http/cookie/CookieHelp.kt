package com.syvedex.base.http.cookie

import okhttp3.Cookie
import okhttp3.HttpUrl

class CookieHelp internal constructor() {
    private val cookieList: MutableList<Cookie> = ArrayList()

    fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isNotEmpty()) {
            // Cookies are only appended, never replaced, so a repeated cookie is stored again.
            cookieList.addAll(cookies)
        }
    }

    fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Every stored cookie is returned whatever the url.
        return cookieList
    }
}
