/*
 * Process-wide holder of one IHttpClient that forwards configuration, service creation and cache
 * clearing to it, returning itself so that calls can be chained. setHttpClientImpl must run first;
 * every other member, clearAll included, goes through check and throws NullPointerException while
 * no client is set.
 */
package com.syvedex.base.http.client

import androidx.collection.ArrayMap

import com.syvedex.base.extend.isDebug

import java.util.Objects

import okhttp3.Interceptor

import retrofit2.Converter

class HttpClientManager {
    private var httpClient: IHttpClient? = null

    private val httpClientMap: ArrayMap<String, IHttpClient> by lazy { ArrayMap() }

    companion object {
        val instance: HttpClientManager
            get() = Builder.manager
    }

    /**
     * Holder object that the JVM initialises on first access to instance, so there is one lazily
     * created manager.
     */
    private object Builder {
        val manager = HttpClientManager()
    }

    fun setHttpClientImpl(httpClient: IHttpClient): HttpClientManager {
        this.httpClient = httpClient
        return this
    }

    val httpClientImpl: IHttpClient
        get() {
            check()
            return httpClient!!
        }

    private fun check() {
        // Throws NullPointerException with this message when httpClient is null.
        Objects.requireNonNull(httpClient, "httpClient is not null")
    }

    fun setInterceptorList(list: List<Interceptor>?): HttpClientManager {
        check()
        httpClient!!.setInterceptors(list)
        return this
    }

    fun setConverterFactorys(list: List<Converter.Factory>?): HttpClientManager {
        check()
        httpClient!!.setConverterFactorys(list)
        return this
    }

    /**
     * By default the header interceptor is added, file-operation logging is off, and logging is on
     * only in debug builds.
     */
    fun <T> createRetrofitApi(
        baseUrl: String,
        clazz: Class<T>,
        needAddHeader: Boolean = true,
        isFileOperate: Boolean = false,
        showLog: Boolean = isDebug()
    ): T {
        check()
        return httpClient!!.createRetrofitApi(baseUrl, clazz, needAddHeader, isFileOperate, showLog)
    }

    fun clearInterceptorByKey(key: Any): HttpClientManager {
        check()
        httpClient!!.clearInterceptorByKey(key)
        return this
    }

    fun clearInterceptor(): HttpClientManager {
        check()
        httpClient!!.clearInterceptor()
        return this
    }

    fun clearConverterFactoryByKey(key: Any): HttpClientManager {
        check()
        httpClient!!.clearConverterFactoryByKey(key)
        return this
    }

    fun clearConverterFactory(): HttpClientManager {
        check()
        httpClient!!.clearConverterFactory()
        return this
    }

    fun clearApiByKey(key: Any): HttpClientManager {
        check()
        httpClient!!.clearApiByKey(key)
        return this
    }

    fun clearAllApi(): HttpClientManager {
        check()
        httpClient!!.clearAllApi()
        return this
    }

    /**
     * Clears interceptors, converter factories and cached services on the current client, then
     * drops the client, so setHttpClientImpl must be called again before further use.
     */
    fun clearAll(): HttpClientManager {
        clearInterceptor()
        clearConverterFactory()
        clearAllApi()
        httpClient = null
        httpClientMap.clear()
        return this
    }
}
