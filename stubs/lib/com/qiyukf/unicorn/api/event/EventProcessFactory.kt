// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the event handler factory the app implements.
package com.qiyukf.unicorn.api.event

interface EventProcessFactory {
    fun eventOf(eventType: Int): UnicornEventBase<*>?
}
