/*
 * Runs a coroutine HTTP request from a BaseViewModel through a small builder: options set with
 * loading or dialog, then success, failed and finally callbacks, then request starts the call. The
 * loader is read when the request starts to decide on the progress dialog, so it must be set
 * before request or start. The three callbacks are read only when the call finishes, so each holds
 * whatever was last assigned by then. Failures are normalised by ApiException.formatException;
 * codes 401 and 8888 lead to token-expired or logged-out handling throttled by a timestamp in
 * appManager, and any other code posts a network error and calls the failed callback.
 */
package com.syvedex.base.dsl

import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.common.appManager
import com.syvedex.base.content.DialogRespBean
import com.syvedex.base.content.NetErrorRespBean
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.isDebug
import com.syvedex.base.http.ApiException
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.util.sys.L
import kotlinx.coroutines.CoroutineScope

class DSLHttp<T>(private val viewModel: BaseViewModel) {

    /**
     * A default loader is used until dialog replaces it; showDialog reads it at start, and
     * callError and callFinally read it at the end.
     */
    private var httpLoader = HttpLoader()

    /**
     * 协程请求状态控制
     */
    fun dialog(readyBlock: () -> HttpLoader) { httpLoader = readyBlock() }

    private fun showDialog() {
        if (httpLoader.showDialog) viewModel.showDialog.postValue(
            DialogRespBean(
                httpLoader.dialogTitle,
                httpLoader.dialogCancel
            )
        )
    }

    /**
     * 标准请求写法
     */
    fun start(startBlock: suspend CoroutineScope.() -> CommonBean<T>?) {
        showDialog()
        viewModel.lunchByIO {
            try {
                // The success callback runs through UI with the bean's data cast to T; a null bean
                // hands null data to it.
                startBlock().also { UI { httpCallBack?.invoke(it?.data as T) } }
            } catch (e: Exception) {
                callError(e)
            } finally { callFinally() }
        }
    }

    /**
     * 非标准请求写法
     */
    fun start2(startBlock: suspend CoroutineScope.() -> Unit) {
        showDialog()
        viewModel.lunchByIO {
            // No success callback is called here, so startBlock must use its own results itself.
            try { startBlock() }
            catch (e: Exception) { callError(e) }
            finally { callFinally() }
        }
    }

    /**
     * 协程事件回调
     */
    private var httpCallBack: ((T) -> Unit)? = null
    /**
     * A receiver lambda T.() -> Unit has the same type as (T) -> Unit, so it can be stored
     * directly.
     */
    fun callback(resultBlock: T.() -> Unit) { httpCallBack = resultBlock }
    /**
     * 协程异常回调
     */
    private var httpError: ((Exception) -> Unit)? = null
    fun error(errorBlock: (Exception) -> Unit) { httpError = errorBlock }
    /**
     * 协程结束回调
     */
    private var httpFinally: (() -> Unit)? = null
    fun end(end: () -> Unit) { httpFinally = end }

    /**
     * 异常处理
     */
    private suspend fun callError(e: Exception) {
        if (isDebug()) e.printStackTrace()
        UI {
            val apiException = ApiException.formatException(e)
            // For example, 401 follows the token path and 8888 the logged-out path, and neither
            // calls httpError; any other code posts NetErrorRespBean with httpLoader.state and
            // then calls httpError.
            when (apiException.errorCode) {
                401 -> {
                    L.e("http", "callError ---> Token失效 或 登录时间已过期")
                    callJump("tokenError", apiException.msg)
                    viewModel.stopAll.clear()
                    viewModel.tokenErrorByVM()
                }
                8888 -> {
                    L.e("http", "callError ---> 当前账号在其他设备登录")
                    callJump("loginOut", apiException.msg)
                    viewModel.stopAll.clear()
                    viewModel.loginOutByVM()
                }
                else -> {
                    L.e("http", "callError ---> 请求失败")
                    //网络错误弹窗
                    viewModel.networkError.postValue(
                        NetErrorRespBean(httpLoader.state, apiException.msg)
                    )
                    //协程异常话回调
                    httpError?.invoke(apiException)
                }
            }
            //网络异常的情况下取(消)弹窗
            viewModel.dismissDialog.clear()
        }
    }

    private suspend fun callFinally() { UI {
        // This runs after success and after error alike; the dialog is dismissed only when both
        // flags are true, and the end callback runs afterwards.
        if (httpLoader.autoDismissDialog && httpLoader.showDialog) viewModel.dismissDialog.clear()
        httpFinally?.invoke()
    } }

    /**
     * 操作多次jump时，判断时间3s内不再操作
     */
    private fun callJump(tag: String, msg: String?){
        val nowErrorTime = System.currentTimeMillis()
        L.e("http", "callJump ---> nowErrorTime === $nowErrorTime  errorTime === ${appManager.errorLoginTime}")

        // The first error, while the time is still 0 or below, always posts and records the time.
        // For example, with the last time at 10000 and now at 11500, the gap of 1500 is ignored;
        // at 13200 the gap of 3200 posts, unless the top activity is LoginActivity, in which case
        // the time is not updated.
        if (appManager.errorLoginTime <= 0) {
            appManager.errorLoginTime = nowErrorTime
            L.e("http", "callJump ---> errorTime <= 0  errorTime === ${appManager.errorLoginTime}")
            if (tag == "tokenError") {
                viewModel.tokenError.postValue(msg)
            } else {
                viewModel.loginOut.postValue(msg)
            }
        } else {
            val addTime = Math.abs(nowErrorTime - appManager.errorLoginTime)
            L.e("http", "callJump ---> 判定 与 上次的时间差：$addTime")
            if (addTime >= 3000) {
                val topName = appManager.getTopActivity()?.javaClass?.simpleName
                if (topName == "LoginActivity"){
                    L.e("http", "$tag ---> topActivity is LoginActivity，不做任何处理！")
                } else {
                    L.e("http", "callJump ---> >= 3000ms && topName is not LoginActivity")
                    appManager.errorLoginTime = nowErrorTime
                    if (tag == "tokenError") {
                        viewModel.tokenError.postValue(msg)
                    } else {
                        viewModel.loginOut.postValue(msg)
                    }
                }
            } else {
                L.e("http", "$tag ---> 两次发生的间隔少于3000ms，不做任何处理！")
            }
        }
        L.e("http", "=============================>>>间隔符号<<<===============================")
    }
}

/**
 * Each call builds a new DSLHttp, so loader and callbacks are never shared between requests.
 */
fun <T> BaseViewModel.http(block: DSLHttp<T>.() -> Unit) {
    block(DSLHttp(this))
}
fun  BaseViewModel.http2(block: DSLHttp<*>.() -> Unit) {
    http<Any>(block)
}


inline fun <reified T> DSLHttp<T>.loading(noinline readyBlock: () -> HttpLoader) {
    dialog(readyBlock)
}

/**
 * Returns the same builder so calls can be chained.
 */
inline fun <reified T> DSLHttp<T>.request(noinline startBlock:   suspend CoroutineScope.() ->  CommonBean<T>): DSLHttp<T> {
    start(startBlock)
    return this
}

inline fun   DSLHttp<*>.request2(noinline startBlock:  suspend CoroutineScope.() -> Unit) {
    start2(startBlock)
}

inline fun <reified T> DSLHttp<T>.success(noinline resultBlock: (result: T) -> Unit) {
    callback(resultBlock)
}

inline fun <T> DSLHttp<T>.failed(noinline errorBlock: (exception: Exception) -> Unit) {
    error(errorBlock)
}

inline fun <reified T> DSLHttp<T>.finally_(noinline finaly: () -> Unit) {
    end(finaly)
}

inline fun <reified T> DSLHttp<T>.finally(noinline finaly: () -> Unit) = finally_(finaly)

/**
 * The top-level function and the extension would both compile to static methods with the same
 * parameters, so distinct JVM names avoid the clash.
 */
@JvmName("httpOf")
fun <T> http(viewModel: BaseViewModel, block: DSLHttp<T>.() -> Unit) = viewModel.http(block)

@JvmName("http2Of")
fun http2(viewModel: BaseViewModel, block: DSLHttp<*>.() -> Unit) = viewModel.http2(block)
