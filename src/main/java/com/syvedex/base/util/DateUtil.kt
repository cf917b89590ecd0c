package com.syvedex.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期工具，时间戳以秒计
 */
object DateUtil {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** 当前时间 */
    fun getDate(pattern: String = PATTERN): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    /** 时间戳(秒) 转 日期 */
    fun timeDateStamp(time: Long, pattern: String = PATTERN): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(time * 1000))

    /** 日期 转 时间戳(秒)，无法解析时为空 */
    fun date2TimeStamp(date: String?, pattern: String = PATTERN): String =
        timeForDate(date, pattern)?.let { (it.time / 1000).toString() } ?: ""

    /** 日期 转 Date，无法解析时为 null */
    fun timeForDate(date: String?, pattern: String = PATTERN): Date? = try {
        SimpleDateFormat(pattern, Locale.CHINA).parse(date ?: "")
    } catch (e: Exception) {
        null
    }

    /** 取日期部分 yyyy-MM-dd */
    fun formatDateStr(date: String?): String = date?.substringBefore(" ") ?: ""
}
