/*
 * Defines ApiBaseRet as ApiResponse parameterized with BaseBean<T> and ErrorBean.
 */
package com.syvedex.base.http

typealias ApiBaseRet<T> =  ApiResponse<BaseBean<T>, ErrorBean>

/** 以上别名所指的类型 */
class ApiResponse<A, B>
class BaseBean<T>
class ErrorBean
