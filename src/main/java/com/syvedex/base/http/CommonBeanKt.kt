/*
 * Bridges Retrofit's callback API into coroutines for calls that return CommonBean. waitShop
 * enqueues the call and suspends until onResponse or onFailure resumes the continuation, and each
 * path resumes it once. Only an HTTP-successful response whose body has success true resumes with
 * the body. Every other outcome resumes with an ApiException whose code lets callers detect login
 * expiry. The JvmName annotations give Java callers distinct static method names.
 */
@file:JvmName("CommonBeanKt")

package com.syvedex.base.http

import com.syvedex.base.R
import com.syvedex.base.content.Content
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isDebug
import com.syvedex.base.util.sys.L
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Prefix for error logs that covers empty data, business-rule failures and interface errors.
 */
private const val ERROR_MSG = "查询无效、空数据、业务逻辑错误或接口异常 --->>> "

/**
 * Logs the request URL; bodyName only changes the log text.
 */
private fun <T> Call<CommonBean<T>>.showHttpErrorLog(bodyName: String = "ResponseBody") {
    L.e("http", "onResponse($bodyName) $ERROR_MSG ${this.request().url()}")
}

/**
 * Must be called from a coroutine; enqueue runs the request asynchronously, and the caller stays
 * suspended until a callback resumes it.
 */
suspend fun <T> Call<CommonBean<T>>.waitShop(): CommonBean<T> = suspendCoroutine { continuation ->
    this.enqueue(object : Callback<CommonBean<T>> {


        override fun onResponse(call: Call<CommonBean<T>>, response: Response<CommonBean<T>>) {
            L.i("http", "response.code() --->>> ${response.code()}")
            val body = response.body()
            if (body is ResponseBody)
                if (response.isSuccessful) {
                    continuation.resume(body)
                } else {
                    call.showHttpErrorLog()
                    continuation.resumeWithException(ApiException(getStringById(R.string.netWorkError1)))
                }
            else {
                if (response.isSuccessful) {
                    // A null body and a body with success false are both treated as business
                    // failures.
                    if (body == null || !response.isSuccessful || !body.success) {
                        call.showHttpErrorLog()
                        L.e("http", body.toString())
                        // The two login-related server codes keep their code so callers can react
                        // to them; any other failure gets code 500. For example, a body with code
                        // 0 and success false becomes ApiException(message, 500).
                        if (body?.code == Content.REQUEST_LOGIN_TIME_FAILED_CODE || body?.code == Content.REQUEST_OUTHER_LOGIN)
                            continuation.resumeWithException(
                                ApiException(
                                    body?.message,
                                    body?.code ?: ApiException._500_SERVICE
                                )
                            )
                        else
                            continuation.resumeWithException(ApiException(body?.message))
                    } else {
                        //响应成功，可以进行自己的业务逻辑
                        continuation.resume(body)
                    }
                } else {
                    // The error body is read only to log it.
                    val errorBean = response.errorBody()?.string()
                    L.e("errorBean ---> $errorBean")
                    // A bare HTTP 401 is given the same login-expiry code as the server-side code,
                    // so both reach callers the same way.
                    if (response.code() == 401) {
                        continuation.resumeWithException(
                            ApiException(
                                getStringById(R.string.loginTimeOut),
                                Content.REQUEST_LOGIN_TIME_FAILED_CODE
                            )
                        )
                        L.e("http", "response code is 401，手动拦截 再跳转到登录页面重新登录")
                    } else {
                        continuation.resumeWithException(ApiException(getStringById(R.string.netWorkError1)))
                    }
                }
            }


        }

        // Transport-level failures such as timeouts or a cancelled call; formatException maps the
        // throwable type to an error code.
        override fun onFailure(call: Call<CommonBean<T>>, t: Throwable) {
            // The stack trace is printed only in debug builds; the URL log below always runs.
            if (isDebug) {
                t.printStackTrace()
            }
            L.e("http", "onFailure 接口异常 ---> ${call.request().url()}")
            continuation.resumeWithException(ApiException.formatException(t))
        }
    })
}

/**
 * Both functions compile to the same static signature in CommonBeanKt, so this one needs its own
 * JVM name to avoid a clash.
 */
@JvmName("waitShopOf")
suspend fun <T> waitShop(call: Call<CommonBean<T>>): CommonBean<T> = call.waitShop()
