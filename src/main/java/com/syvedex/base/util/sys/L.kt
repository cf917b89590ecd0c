/*
 * Logs through android.util.Log only when isDebug() is true, using either a default tag or one the
 * caller supplies. Each public level method passes a numeric level to log(Int, String, Any?). That
 * method turns the message into text with getTextValue and splits text longer than MAX_LENGTH into
 * chunks. It then hands each piece to the String overload, which picks the Log call that matches
 * the level.
 */
package com.syvedex.base.util.sys

import android.util.Log

import com.syvedex.base.extend.getTextValue
import com.syvedex.base.extend.isDebug

//app打印日志
object L {

    private const val LEVEL_INFO = 1//info
    private const val LEVEL_DEBUG = 2//debug
    private const val LEVEL_ERROR = 3//error
    private const val LEVEL_VERBOSE = 4//verbose
    private const val LEVEL_WARN = 5//warn

    /**
     * Longer text is split into chunks of this many characters, with one Log call for each chunk.
     */
    private const val MAX_LENGTH = 4000
    private const val TAG = "APP_LOG"

    /**
     * 基础方法
     */
    fun i(msg: Any?) {
        i(TAG, msg)
    }

    fun d(msg: Any?) {
        d(TAG, msg)
    }

    fun e(msg: Any?) {
        e(TAG, msg)
    }

    fun v(msg: Any?) {
        v(TAG, msg)
    }

    fun w(msg: Any?) {
        w(TAG, msg)
    }

    /**
     * 自己设置tag
     */
    fun i(tag: String, message: Any?) {
        log(LEVEL_INFO, tag, message)
    }

    fun d(tag: String, message: Any?) {
        log(LEVEL_DEBUG, tag, message)
    }

    fun e(tag: String, message: Any?) {
        log(LEVEL_ERROR, tag, message)
    }

    fun v(tag: String, message: Any?) {
        log(LEVEL_VERBOSE, tag, message)
    }

    fun w(tag: String, message: Any?) {
        log(LEVEL_WARN, tag, message)
    }

    /**
     * 具体实现，过长的内容分段打印
     */
    private fun log(type: Int, tag: String, message: Any?) {
        if (isDebug()) {
            val msg = getTextValue(message)
            if (msg.length > MAX_LENGTH) {
                // Example: 9000 characters give the chunks 0–4000, 4000–8000 and 8000–9000, and
                // the last substring ends at msg.length.
                var i = 0
                while (i < msg.length) {
                    if (i + MAX_LENGTH < msg.length) {
                        // msg is a String, so these calls resolve to the String overload instead
                        // of recursing into this method.
                        log(type, tag, msg.substring(i, i + MAX_LENGTH))
                    } else {
                        log(type, tag, msg.substring(i, msg.length))
                    }
                    i += MAX_LENGTH
                }
                return
            }
            log(type, tag, msg)
        }
    }

    /**
     * 选择不同类型
     */
    private fun log(type: Int, tag: String, value: String) {
        when (type) {
            LEVEL_INFO -> {
                Log.i(tag, value)
            }
            LEVEL_DEBUG -> {
                Log.d(tag, value)
            }
            LEVEL_ERROR -> {
                Log.e(tag, value)
            }
            LEVEL_VERBOSE -> {
                Log.v(tag, value)
            }
            LEVEL_WARN -> {
                Log.w(tag, value)
            }
            else -> {
            }
        }
    }
}
