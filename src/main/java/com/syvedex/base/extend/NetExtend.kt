/*
 * Build-flag accessors, one shared Gson with JSON conversion helpers, OkHttp request-body
 * builders, and HttpLoader factories. Retrofit response bodies are turned into JSON text through
 * BufferedSource.toJson, and outgoing maps, strings and files become request bodies.
 */
package com.syvedex.base.extend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.syvedex.base.BuildConfig
import com.syvedex.base.http.HttpLoader
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Response

/**
 * 是否测试OR正式环境
 */
inline val testOrOfficial: Boolean
    get() = BuildConfig.testOrOfficial

/**
 * 是否Debug环境
 */
inline val isDebug: Boolean
    get() = BuildConfig.IS_DEBUG

@JvmName("isDebugMode")
fun isDebug(): Boolean = isDebug

/**
 * Created on first access and shared by every JSON helper here.
 */
val getDefaultGson: Gson by lazy { Gson() }

/**
 * Parse failures are caught and passed to print, giving null instead of an exception.
 */
inline fun <T> jsonToBean(json: String, clazz: Class<T>): T? {
    try {
        return getDefaultGson.fromJson(json, clazz)
    } catch (e: Exception) {
        e.print()
    }
    return null
}

/**
 * The anonymous TypeToken keeps generic type arguments such as List<Item>; unlike the Class
 * overload, parse errors propagate.
 */
inline fun <reified LOL> jsonToBean(json: String): LOL {
    return getDefaultGson.fromJson(json, object : TypeToken<LOL>() {}.type)
}

inline fun toJson(any: Any?): String = getDefaultGson.toJson(any)

@JvmName("anyToJson")
fun Any.toJson(): String = toJson(this)

/**
 * 是否为 JsonNull 或 null
 */
inline fun JsonElement?.isNull() = this == null || this is JsonNull

@Throws(IOException::class)
inline fun <R : ResponseBody> Response<R>.toJson(): String {
    // json是一个小包,我们需要全部读取使用clone
    return body()?.source()?.toJson() ?: "{}"
}

@Throws(IOException::class)
inline fun BufferedSource.toJson(): String {
    // Buffers the entire body, then reads a clone of the buffer so the source's own bytes stay
    // unconsumed.
    request(java.lang.Long.MAX_VALUE)
    return buffer()?.clone()?.readString(Charset.forName("UTF-8")) ?: "{}"
}

inline fun Map<String, Any>.toRequestBody(): okhttp3.RequestBody =
    RequestBody.create(MediaType.parse("application/json"), toJson(this))

inline fun String.toRequestBody(): okhttp3.RequestBody =
    RequestBody.create(MediaType.parse("application/json"), this)

inline fun File.toRequestBody(): okhttp3.RequestBody =
    RequestBody.create(MediaType.parse("multipart/form-data"), this)

inline fun (() -> Unit)?.ifElse(flag: Boolean, elseBlock: () -> Unit) {
    if (flag) {
        this?.invoke()
    } else {
        elseBlock()
    }
}

/**
 * state defaults to 1 and showDialog to true; noDialogHttpLoader keeps that default state.
 */
fun getHttpLoader(state: Int = 1, showDialog: Boolean = true): HttpLoader {
    return HttpLoader(state, showDialog)
}

fun noDialogHttpLoader(): HttpLoader {
    return getHttpLoader(showDialog = false)
}
