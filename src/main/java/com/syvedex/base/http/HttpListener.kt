package com.syvedex.base.http

/**
 * Fixes the error type to ErrorBean; callers name only the payload type T.
 */
typealias ApiBaseRet<T> =  ApiResponse<BaseBean<T>, ErrorBean>
