/*
 * Turns a Retrofit Call into a suspending result: waitShop2 enqueues the call and resumes the
 * coroutine with the body or an ApiException. A raw ResponseBody passes through when the HTTP
 * status succeeds. Every other body goes to resumeResponse, which accepts only a successful
 * CommonBean whose success flag is set. It maps business codes and HTTP 401 to ApiException codes
 * that callers can react to.
 */
package com.syvedex.shop.http

import com.syvedex.base.content.Content
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isDebug
import com.syvedex.base.http.ApiException
import com.syvedex.base.http.CommonBean
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * --------------------------处理接口返回的数据-------------------------------
 */
private const val ERROR_MSG = "查询无效、空数据、业务逻辑错误或接口异常 --->>> "

/**
 *  处理结果返回时的错误日志
 */
private fun <T> Call<T>.showHttpErrorLog(bodyName: String = "ResponseBody") {
    L.e("http","onResponse($bodyName) $ERROR_MSG ${request().url()}")
}


suspend fun <T : Any> Call<T>.waitShop2() = suspendCoroutine<T> { continuation ->
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            L.i("http","response.code() --->>> ${response.code()}")
            // Retrofit leaves body() null on an unsuccessful status, so failed calls take the else
            // branch and resumeResponse classifies them.
            when (response.body()) {
                is ResponseBody -> {
                    if (response.isSuccessful) {
                        continuation.resume(response.body() as T)
                    } else {
                        continuation.resumeWithException(ApiException(getStringById(R.string.netWorkError1)))
                    }
                }
                else -> {
                    resumeResponse(continuation, call, response, response.body())
                }
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (isDebug()) t.printStackTrace()
            L.e("http","onFailure 接口异常 ---> ${call.request().url()}")
            // Transport failures such as timeouts or a missing connection arrive here rather than
            // in onResponse and are converted by ApiException.formatException. The stack trace is
            // printed only in debug builds.
            continuation.resumeWithException(ApiException.formatException(t))
        }
    })
}


//对于类型 返回结果T? 检查是否是CommonBean的实现类
private fun <T> resumeResponse(
    continuation: Continuation<T>,
    call: Call<T>,
    response: Response<T>,
    body: T?
) {

    // Any successful body that is not a CommonBean ends as netWorkError1.
    if (body is CommonBean<*> || !response.isSuccessful) {
        if (response.isSuccessful && body is CommonBean<*>) {//结果请求成功
            if (response.isSuccessful && body.success) { //结果为 CommonBean返回成功
                continuation.resume(body)
            } else { //业务出错
                //如果返回的数据是 错误的，data可能为null 查询无效、空数据、业务逻辑错误或接口异常
                call.showHttpErrorLog()
                L.e("http",body.toString())

                // Only REQUEST_LOGIN_TIME_FAILED_CODE and REQUEST_OUTHER_LOGIN are copied into the
                // ApiException along with the server message. Any other code yields an exception
                // that carries the message alone.
                when (body.code) {
                    Content.REQUEST_LOGIN_TIME_FAILED_CODE -> {
                        continuation.resumeWithException(
                            ApiException(
                                body.message,
                                Content.REQUEST_LOGIN_TIME_FAILED_CODE
                            )
                        )
                    }

                    Content.REQUEST_OUTHER_LOGIN -> {
                        continuation.resumeWithException(
                            ApiException(
                                body.message,
                                Content.REQUEST_OUTHER_LOGIN
                            )
                        )
                    }
                    else -> {
                        continuation.resumeWithException(ApiException(body.message))
                    }
                }

            }
        } else {
            //http请求失败
            val errorBeans = response.errorBody()
            // string() consumes the error body, so it can be read only once; here the text is only
            // logged.
            val errorBean = errorBeans?.string()
            L.e("errorBean ---> $errorBean")
            // A 401 maps onto the same REQUEST_LOGIN_TIME_FAILED_CODE as the business
            // login-timeout code, so callers handle both alike. Every other failing status becomes
            // the generic netWorkError1.
            if (response.code() == 401) {
                continuation.resumeWithException(
                    ApiException(
                        getStringById(R.string.loginTimeOut),
                        Content.REQUEST_LOGIN_TIME_FAILED_CODE
                    )
                )
                L.e("http","response code is 401，手动拦截 再跳转到登录页面重新登录")
            } else {
                continuation.resumeWithException(ApiException(getStringById(R.string.netWorkError1)))
            }
        }
    } else {
        //返回结果不是 CommonBean
        continuation.resumeWithException(ApiException(getStringById(R.string.netWorkError1)))
    }
}
