package com.syvedex.base.util.sys

import android.content.Context
import com.syvedex.base.extend.getAppContext

/**
 * SharedPreferences 工具，按默认值的类型存取
 */
object SPUtil {

    private val sp
        get() = getAppContext().getSharedPreferences("ZXZX_SHOP_SP", Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        sp.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun get(key: String, default: Any): Any = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
