package com.syvedex.base.content

/**
 * 消息数据结构
 */
class EBMsgBean<T>(
        var tag:String="",
        var data: T?=null
)
