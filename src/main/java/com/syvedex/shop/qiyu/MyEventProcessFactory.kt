/*
 * Maps Qiyu SDK event type codes to handler objects. Code 3 (leaving the chat screen) returns a
 * MyLeaveActivityEvent and code 5 (permission request) returns a MyRequestPermissionEvent. Codes
 * 0, 1, 2 and 4 are only logged and return null.
 */
package com.syvedex.shop.qiyu

import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.syvedex.base.util.sys.L

/**
 * 七鱼事件拦截
 *
 */
class MyEventProcessFactory:EventProcessFactory {
    /**
     * A new handler is created on every call and nothing is cached.
     */
    override fun eventOf(eventType: Int): UnicornEventBase<*>? {
        return when(eventType){
            0 ->{
                L.i("七鱼事件拦截 --->>> eventType：$eventType === 请求客服事件")
                null
            }
            1 ->{
                L.i("七鱼事件拦截 --->>> eventType：$eventType === 连接客服结果事件")
                null
            }
            2 ->{
                L.i("七鱼事件拦截 --->>> eventType：$eventType === 注册自定义消息解析器的事件")
                null
            }
            3 ->{
                L.i("七鱼事件拦截 --->>> eventType：$eventType === 退出客服界面事件(fragment 的集成方式不会回调该事件)")
                MyLeaveActivityEvent()
            }
            4 ->{
                L.i("七鱼事件拦截 --->>> eventType：$eventType === 点击头像事件")
                null
            }
            5 ->{
                L.i("七鱼事件拦截 --->>> eventType：$eventType === 申请权限事件")
                MyRequestPermissionEvent()
            }
            else ->{
                // Any code outside 0 to 5 is logged at error level and gets no handler.
                L.e("七鱼事件拦截 --->>> eventType：$eventType === 未知事件")
                null
            }
        }
    }

}
