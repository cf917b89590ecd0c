package com.syvedex.base.http.client

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络日志拦截器，日志交给 [logger]
 */
class LogInterceptor(logger: (String?) -> Unit) : Interceptor {

    enum class Level { NONE, HEADERS, BODY }

    private val interceptor = HttpLoggingInterceptor { logger(it) }

    var level: Level = Level.NONE
        set(value) {
            field = value
            interceptor.level = HttpLoggingInterceptor.Level.valueOf(value.name)
        }

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)
}
