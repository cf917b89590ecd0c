package com.syvedex.base.common

import androidx.collection.ArrayMap

/**
 * Model 基类
 */
open class BaseModel {

    /**
     * 每次取一个新的请求参数集合
     */
    protected fun getMap(): ArrayMap<String, Any> = ArrayMap()
}
