/*
 * Keeps one shared registry of Retrofit Converter.Factory objects keyed by string, with a Gson
 * factory preset under a fixed default key. Every caller goes through instance, which the private
 * holder object creates on first access, so all callers share one map.
 */
package com.syvedex.base.http.converter

import androidx.collection.ArrayMap
import com.syvedex.base.util.sys.L
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class ConverterFactoryManager {

    private val map: ArrayMap<String, Converter.Factory> = ArrayMap()

    init {
        map[DEFAULT_CF_KEY] = GsonConverterFactory.create()
    }

    fun getDefaultConverterFactory(): Converter.Factory {
        if (!map.containsKey(DEFAULT_CF_KEY)) {
            map[DEFAULT_CF_KEY] = GsonConverterFactory.create()
        }
        return map[DEFAULT_CF_KEY]!!
    }

    /**
     * The key defaults to the factory's class simple name, and the first factory stored under a
     * key wins. For example, passing two differently configured GsonConverterFactory objects
     * returns the first one both times and drops the second.
     */
    fun putAndGetCF(cf: Converter.Factory, key: String = cf.javaClass.simpleName): Converter.Factory {
        var cf: Converter.Factory = cf
        val cf1 = map[key]
        if (cf1 != null) {
            L.i(TAG, "自定义 Converter.Factory ${'-'}-->>> \"$key\"已存在，直接使用")
            cf = cf1
        } else {
            map[key] = cf
            L.e(TAG, "自定义 Converter.Factory ${'-'}-->>> \"$key\"不存在，需要创建新的")
        }
        return cf
    }

    private object Builder {
        val Factory= ConverterFactoryManager()
    }

    companion object {

        private const val TAG = "Converter.Factory"

        private const val DEFAULT_CF_KEY = "DefaultConverter"

        val instance: ConverterFactoryManager
            get() = Builder.Factory
    }


    var anyValue: String = ""



}
