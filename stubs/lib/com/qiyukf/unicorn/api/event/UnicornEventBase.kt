// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): one SDK event handler the app implements.
package com.qiyukf.unicorn.api.event

import android.content.Context

interface UnicornEventBase<T> {
    fun onEvent(t: T?, context: Context?, callback: EventCallback<T>?)
}
