package com.syvedex.base.dsl

import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.HttpLoader

import kotlinx.coroutines.CoroutineScope

/**
 * Each call builds a new DSLHttp bound to this view model and hands it to the block for
 * configuration.
 */
fun <T> BaseViewModel.http(block: (DSLHttp<T>) -> Unit) {
    block(DSLHttp(this))
}
/**
 * Untyped variant that fixes T to Any, for requests whose result type is not needed, such as those
 * started with request2.
 */
fun  BaseViewModel.http2(block: DSLHttp<*>.() -> Unit) {
    http<Any>(block)
}


inline fun <reified T> DSLHttp<T>.loading(noinline readyBlock: () -> HttpLoader) {
    dialog(readyBlock)
}

inline fun <reified T> DSLHttp<T>.request(noinline startBlock:   suspend CoroutineScope.() ->  CommonBean<T>) {
    start(startBlock)
}

inline fun   DSLHttp<*>.request2(noinline startBlock:  suspend CoroutineScope.() -> Unit) {
    start2(startBlock)
}

inline fun <reified T> DSLHttp<T>.success(noinline resultBlock: (result: T) -> Unit) {
    callback(resultBlock)
}

inline fun <reified T> DSLHttp<T>.failed(noinline errorBlock: (exception: Exception) -> Unit) {
    error(errorBlock)
}

inline fun <reified T> DSLHttp<T>.finally_(noinline finaly: () -> Unit) {
    end(finaly)
}
