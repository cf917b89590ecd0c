package com.syvedex.base.util

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 工具
 */
object EBUtil {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
