// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the callback an event handler answers through.
package com.qiyukf.unicorn.api.event

interface EventCallback<T> {
    fun onProcessEventSuccess(result: T?)
}
