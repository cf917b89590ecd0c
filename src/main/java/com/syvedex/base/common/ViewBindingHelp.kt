package com.syvedex.base.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 按页面的泛型参数 VB 生成 ViewBinding
 */
object ViewBindingHelp {

    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater): VB =
        invoke(owner, arrayOf(LayoutInflater::class.java), inflater)

    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VB =
        invoke(owner, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType!!), inflater, parent, attach)

    @Suppress("UNCHECKED_CAST")
    private fun <VB : ViewBinding> invoke(owner: Any, types: Array<Class<*>>, vararg args: Any?): VB {
        var clazz: Class<*>? = owner.javaClass
        // 沿继承链找到第一个 ViewBinding 类型参数
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                    ?.let { return it.getMethod("inflate", *types).invoke(null, *args) as VB }
            }
            clazz = clazz.superclass
        }
        throw IllegalArgumentException("${owner.javaClass.name} has no ViewBinding type argument")
    }
}
