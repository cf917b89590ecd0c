/*
 * Holds one page of a paged result: paging figures as strings, plus the typed rows.
 */
package com.syvedex.base.http

import java.io.Serializable

data class PageBean<T>(
    var total: String = "",
    var rowBegin: String = "",
    var records: String = "",
    var pageSize: String = "",
    var rowEnd: String = "",
    var page: String = "",
    var rows: T? = null
) : Serializable
