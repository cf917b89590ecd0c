/*
 * Adds an "orgin" header with the value "app" to each request before passing it down the chain.
 */
package com.syvedex.base.http.client

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DefaultHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        requestBuilder.addHeader("orgin", "app")
        return chain.proceed(requestBuilder.build())
    }
}
