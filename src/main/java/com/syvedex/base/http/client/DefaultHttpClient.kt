/*
 * Builds Retrofit service instances, each on its own OkHttp client with fixed timeouts, the shared
 * cookie jar and configured interceptors, and caches them in apiMap. Callers set the interceptor
 * and converter factory lists first, and createRetrofitApi reads them only when it builds a new
 * instance. Cached services keep the settings they were built with. The converter list is refilled
 * with the default factory whenever a set, removal or build would leave it empty.
 */
package com.syvedex.base.http.client

import androidx.collection.ArrayMap

import com.syvedex.base.content.Content
import com.syvedex.base.extend.has
import com.syvedex.base.extend.hasKey
import com.syvedex.base.extend.isDebug
import com.syvedex.base.http.converter.cfm
import com.syvedex.base.http.cookie.CookieManager
import com.syvedex.base.util.sys.L

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit

open class DefaultHttpClient : IHttpClient {
    /**
     * Cache of built services, keyed by the string formed in createRetrofitApi; it is created on
     * first use.
     */
    private val apiMap: ArrayMap<String, Any?> by lazy { ArrayMap() }
    private val API_KEY = "apiKey"
    private val interceptorArray = ArrayList<Interceptor>()
    private val converterFactoryArray = arrayListOf<Converter.Factory>()


    /**
     * Seeds the default factory so that createRetrofitApi works before any setConverterFactorys
     * call.
     */
    init {
        converterFactoryArray.add(cfm.getDefaultConverterFactory())
    }

    /**
     * Replaces the extra interceptors, and null or empty leaves none; services already cached keep
     * their old clients.
     */
    override fun setInterceptors(list: List<Interceptor>?) {
        interceptorArray.clear()
        if (!list.isNullOrEmpty()) {
            interceptorArray.addAll(list)
        }
    }

    override fun setConverterFactorys(list: List<Converter.Factory>?) {
        converterFactoryArray.clear()
        if (!list.isNullOrEmpty()) {
            converterFactoryArray.addAll(list)
        }
        checkConverterFactorys()
    }

    private fun checkConverterFactorys() {
        if (converterFactoryArray.isEmpty()) {
            converterFactoryArray.add(cfm.getDefaultConverterFactory())
        }
    }

    /**
     * Header interceptor, added only when needAddHeader is true; each read returns a new instance,
     * and subclasses may override it.
     */
    open val interceptor: Interceptor
        get() = DefaultHttpInterceptor()

    override fun <T> createRetrofitApi(
        baseUrl: String, clazz: Class<T>,
        needAddHeader: Boolean, isFileOperate: Boolean, showLog: Boolean
    ): T {
        // For example, flags true, false, true append "_true_false_true" to the getApiKey result,
        // so each flag combination gets its own instance.
        val key = getApiKey(baseUrl, clazz) + "_${needAddHeader}_${isFileOperate}_${showLog}"
        var orNull = apiMap[key]
        if (orNull == null) {
            L.e(API_KEY, "RetrofitApi --->>> \"$key\"不存在，需要创建新的")
            val builder = OkHttpClient.Builder()
            // Both timeouts use Content.HTTP_TIME in seconds.
            builder.connectTimeout(Content.HTTP_TIME, TimeUnit.SECONDS).readTimeout(Content.HTTP_TIME, TimeUnit.SECONDS)
                .cookieJar(CookieManager.instance.cookie)
            if (needAddHeader) {
                builder.addInterceptor(interceptor)
            }
            if (interceptorArray.isNotEmpty()) {
                for (ele in interceptorArray) {
                    builder.addInterceptor(ele)
                }
            }
            if (showLog) {
                val logInterceptor = LogInterceptor { l: String? ->
                    L.i("http", l)
                }
                // In debug builds, file operations log only headers and other calls log full
                // bodies; outside debug, nothing is logged even when showLog is true.
                logInterceptor.level =
                    if (isDebug()) {
                        if (isFileOperate) LogInterceptor.Level.HEADERS else LogInterceptor.Level.BODY
                    } else {
                        LogInterceptor.Level.NONE
                    }
                builder.addInterceptor(logInterceptor)
            }
            val okHttpClient = builder.build()
            val builder2 = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            // Restores the default factory in case clearConverterFactory emptied the list.
            checkConverterFactorys()

            converterFactoryArray.forEach {
                builder2.addConverterFactory(it)
            }
            orNull = builder2.build().create(clazz)
            apiMap[key] = orNull
        } else {
            L.e(API_KEY, "key --->>> $key")
            log()
        }
        return orNull as T
    }

    override fun <K> getApiKey(
        baseUrl: String,
        apiClass: Class<K>
    ): String {
        // Every factory's string form is appended in order, so a changed factory list produces a
        // new key and a fresh instance.
        var key = "${API_KEY}_${baseUrl}_${apiClass.name}"
        converterFactoryArray.forEach {
            key += "_$it"
        }
        return key
    }

    override fun clearInterceptor() {
        interceptorArray.clear()
    }

    override fun clearInterceptorByKey(key: Any) {
    }

    /**
     * Removes the first factory whose class simple name matches key through has, then drops the
     * cache entry that hasKey finds for key.
     */
    override fun clearConverterFactoryByKey(key: Any) {
        if (key !is String) {
            throw IllegalArgumentException("key must be String")
        }
        val find = converterFactoryArray.indexOfFirst {
            it.javaClass.simpleName.has(key)
        }
        if (find != -1) {
            converterFactoryArray.removeAt(find)
            L.i(API_KEY, "已移除 相关 $key 的数据")
            checkConverterFactorys()

        }
        apiMap.hasKey(key)?.apply {
            apiMap.remove(this)
            L.i(API_KEY, "已移除 相关 $this 的数据")
        }
        log()
    }

    override fun clearConverterFactory() {
        // Leaves the list empty until setConverterFactorys or the next createRetrofitApi restores
        // the default.
        converterFactoryArray.clear()
    }

    override fun clearAllApi() {
        L.e("http", "清空所有api缓存")
        apiMap.clear()
    }

    override fun clearApiByKey(key: Any) {
    }

    /**
     * Writes each cached key and its service to the log, followed by a separator line.
     */
    private fun log() {
        apiMap.entries.forEach {
            val (k, v) = it
            L.i(API_KEY, "k ---> " + k + "   v ---> " + v)
        }
        L.i(API_KEY, "<==============================================================================>")
    }
}
