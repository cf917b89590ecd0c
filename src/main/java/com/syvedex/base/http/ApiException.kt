/*
 * Turns failures from network calls into ApiException, which carries a numeric errorCode and a
 * user-facing msg. formatException picks the code from the throwable's runtime type. HTTP errors
 * keep their status code. Connection, timeout and unknown-host failures get TIMEOUT_ERROR, and
 * parsing failures get PARSE_ERROR. A few other types get their own codes, everything else gets
 * UNKNOW_ERROR, and an existing ApiException passes through unchanged. The public constructor
 * builds one from a server message, with the code defaulting to _500_SERVICE.
 */
package com.syvedex.base.http

import com.google.gson.JsonParseException
import com.google.gson.JsonSerializer
import com.syvedex.base.R
import com.syvedex.base.extend.getStringById
import com.syvedex.base.util.sys.L
import java.io.NotSerializableException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

//自定义异常类，用于识别http请求的接口关闭或异常错误
class ApiException : Exception {

    /**
     * Keeps the throwable as the cause and starts msg from its message, which may be null; every
     * branch of formatException that uses this constructor then overwrites msg.
     */
    private constructor(code: Int, throwable: Throwable) : super(throwable){
        msg = throwable.message
        errorCode = code
    }

    /**
     * For messages that come from the server or from resources; for example, ApiException("x")
     * gives errorCode 500 and msg "x".
     */
    constructor(message: String?, code: Int = _500_SERVICE) : super(message) {
        msg = message
        errorCode = code
    }

    /**
     * The class has no primary constructor, so these initializers run after the super call and
     * before either constructor body, which always replaces both values.
     */
    var errorCode = 0

    var msg: String? = getStringById(R.string.netWorkError1)

    companion object {

        // Maps a throwable by its runtime type. For example, a SocketTimeoutException gives
        // errorCode 1001, and an HttpException with status 404 gives errorCode 404; both get the
        // generic network-error text as msg.
        fun formatException(e: Throwable): ApiException {
            val ex: ApiException
            when (e) {
                is HttpException -> {
                    // The HTTP status code becomes errorCode, so callers can tell 4xx from 5xx
                    // responses.
                    ex = ApiException(e.code(), e)
                    ex.msg = getStringById(R.string.netWorkError1)
                }
                is SocketTimeoutException -> {
                    // Timeout, refused connection, connect timeout and unknown host all take the
                    // same TIMEOUT_ERROR mapping.
                    ex = getTimeOutException(e)
                    L.e("http", R.string.netWorkTimeOut)
                }
                is ConnectException-> {
                    ex = getTimeOutException(e)
                    L.e("http", R.string.netWorkTimeOut)
                }
                is ConnectTimeoutException-> {
                    ex = getTimeOutException(e)
                    L.e("http", R.string.netWorkTimeOut)
                }
                is UnknownHostException -> {
                    ex = getTimeOutException(e)
                    L.e("http", R.string.netWorkTimeOut)
                }
                is NullPointerException -> {
                    ex = ApiException(NULL_POINTER_ERROR, e)
                    ex.msg = getStringById(R.string.netWorkError1)
                }
                is SSLHandshakeException -> {
                    // The only branch that sets a specific user message instead of the generic
                    // network error.
                    ex = ApiException(SSL_ERROR, e)
                    ex.msg = getStringById(R.string.netWorkSSL)
                    L.e("http", R.string.netWorkSSL)
                }
                is JsonParseException -> {
                    // Gson, org.json and java.text parse failures all collapse into PARSE_ERROR.
                    ex = getJsonParseException(e)
                    L.e("http", R.string.netWorkJsonParse)
                }
                is JSONException -> {
                    ex = getJsonParseException(e)
                    L.e("http", R.string.netWorkJsonParse)
                }
                is JsonSerializer<*> -> {
                    ex = getJsonParseException(e)
                    L.e("http", R.string.netWorkJsonParse)
                }
                is NotSerializableException -> {
                    ex = getJsonParseException(e)
                    L.e("http", R.string.netWorkJsonParse)
                }
                is ParseException -> {
                    ex = getJsonParseException(e)
                    L.e("http", R.string.netWorkJsonParse)
                }
                is ClassCastException -> {
                    ex = ApiException(CAST_ERROR, e)
                    ex.msg = getStringById(R.string.netWorkError1)
                    L.e("http", R.string.netWorkClassCast)
                }
                is IllegalStateException -> {
                    ex = ApiException(ILLEGAL_STATE_ERROR, e)
                    ex.msg = getStringById(R.string.netWorkError1)
                    L.e("http", R.string.netWorkIllegalState)
                }
                is ApiException -> {
                    // Returns the exception as it is, so its errorCode and msg, such as a
                    // login-expiry code, are not wrapped or replaced.
                    ex = e
                }
                else -> {
                    // Fallback for any type not listed above, logged as unknown.
                    ex = ApiException(UNKNOW_ERROR, e)
                    ex.msg = getStringById(R.string.netWorkError1)
                    L.e("http", R.string.netWorkUnkown)
                }
            }
            return ex
        }

        // Shared builder for the connection-failure branches; only the code differs from the parse
        // helper below.
        private fun getTimeOutException(e: Throwable): ApiException {
            val exception = ApiException(TIMEOUT_ERROR, e)
            exception.msg = getStringById(R.string.netWorkError1)
            return exception
        }

        private fun getJsonParseException(e: Throwable): ApiException {
            val exception = ApiException(PARSE_ERROR, e)
            exception.msg = getStringById(R.string.netWorkError1)
            return exception
        }

        /**未知错误 */
        const val UNKNOW_ERROR = 1006

        /**连接错误 */
        const val SSL_ERROR = 1005

        /**非法数据异常 */
        const val ILLEGAL_STATE_ERROR = 1004

        /**类型转换错误 */
        const val CAST_ERROR = 1002

        /**空指针错误 */
        const val NULL_POINTER_ERROR = 1000

        /**Json解析错误 */
        const val PARSE_ERROR = 1003

        /**请求超时 */
        const val TIMEOUT_ERROR = 1001

        /**服务器内部错误 */
        const val _500_SERVICE = 500
    }
}
