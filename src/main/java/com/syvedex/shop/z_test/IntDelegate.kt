/*
 * Backs an Int property with a field that starts at 0 and calls L.i with the property's name and
 * value on every get and set. All properties delegated to one instance share that one value.
 */
package com.syvedex.shop.z_test

import com.syvedex.base.util.sys.L
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 自定义 Int 属性代理：保存属性值，读写时打印日志
 */
class IntDelegate : ReadWriteProperty<Any?, Int> {
    private var value: Int = 0

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        L.i("IntDelegate get ${property.name} ---> $value")
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        L.i("IntDelegate set ${property.name} ---> $value")
        this.value = value
    }
}
