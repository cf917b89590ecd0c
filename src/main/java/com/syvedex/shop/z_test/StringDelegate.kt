/*
 * Backs a String property with a field that starts as an empty, non-null string and calls L.i with
 * the property's name and value on every get and set. All properties delegated to one instance
 * share that one value.
 */
package com.syvedex.shop.z_test

import com.syvedex.base.util.sys.L
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 自定义 String 属性代理：保存属性值，读写时打印日志
 */
class StringDelegate : ReadWriteProperty<Any?, String> {
    private var value: String = ""

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        L.i("StringDelegate get ${property.name} ---> $value")
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        L.i("StringDelegate set ${property.name} ---> $value")
        this.value = value
    }
}
