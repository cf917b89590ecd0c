/*
 * Contract for a client that keeps interceptor and converter factory lists, builds Retrofit
 * services from them, and clears those settings or its cached services. By default it adds
 * headers, skips file handling and logs only in debug builds.
 */
package com.syvedex.base.http.client

import com.syvedex.base.extend.isDebug

import okhttp3.Interceptor

import retrofit2.Converter

interface IHttpClient {
    fun setInterceptors(list: List<Interceptor>?)
    fun setConverterFactorys(list: List<Converter.Factory>?)
    fun <T> createRetrofitApi(
        baseUrl: String, clazz: Class<T>,
        needAddHeader: Boolean = true, isFileOperate: Boolean = false,
        showLog: Boolean = isDebug()
    ): T

    fun <K> getApiKey(baseUrl: String, apiClass: Class<K>): String
    fun clearInterceptorByKey(key: Any)
    fun clearInterceptor()
    fun clearConverterFactoryByKey(key: Any)
    fun clearConverterFactory()
    fun clearApiByKey(key: Any)
    fun clearAllApi()
}
