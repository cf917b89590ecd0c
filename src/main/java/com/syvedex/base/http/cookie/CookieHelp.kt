package com.syvedex.base.http.cookie

import okhttp3.Cookie
import okhttp3.HttpUrl

class CookieHelp internal constructor() {
    private val cookieList: MutableList<Cookie> = ArrayList()

    fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isNotEmpty()) {
            // A cookie with the same name, domain and path replaces the stored one.
            cookieList.removeAll { old -> cookies.any { it.name() == old.name() && it.domain() == old.domain() && it.path() == old.path() } }
            cookieList.addAll(cookies)
        }
    }

    fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Only stored cookies that match the url are returned.
        return cookieList.filter { it.matches(url) }
    }
}
