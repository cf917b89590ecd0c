/*
 * Top-level helpers that turn loosely typed values and strings into numbers, text and file
 * categories. They look up colors, dimensions and strings through the context from getAppContext,
 * and convert between dp and px using the display density. The parsing helpers share the isNull
 * blank test and report exceptions through Exception.print, so bad input falls back to a default
 * instead of throwing. The functions marked @JvmName wrap the extension forms under distinct JVM
 * names so that Java callers can reach them.
 */
package com.syvedex.base.extend

import android.net.Uri
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.syvedex.base.R
import com.syvedex.base.content.PicInfoBean
import com.syvedex.base.util.sys.L
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * 描述：　　: 扩展相关函数
 */


fun Any?.anyToInt(): Int {
    // Branch order matters here: Int and String are also Serializable, so they must match before
    // the hashCode branches. Null and unmatched types give -1, and strings go through toNumber, so
    // "12" gives 12 and "abc" gives 0.
    return when (this) {
        is Int -> this
        is String -> this.toNumber()
        is Double -> this.toInt()
        is Float -> this.toInt()
        is Long -> this.toInt()
        is Boolean -> if (this) 1 else 0
        is Array<*> -> this.size
        is List<*> -> this.size
        is Map<*, *> -> this.size
        is Serializable -> this.hashCode()
        is Parcelable -> this.hashCode()
        else -> -1
    }
}

fun Any.log() {
    log("APP_TAG")
}

fun Any.log(tag: Any) {
    L.i(tag.toString(), this)
}

fun Any.logE() {
    logE("APP_TAG")
}

fun Any.logE(tag: Any) {
    L.e(tag.toString(), this)
}

/**
 * Adding 0.5 makes the later Int truncation round to the nearest value: at density 2.75, 10dp
 * gives 27.5 + 0.5 = 28.0, so dip2px returns 28.
 */
fun dip2pxF(dpValue: Float) = getAppContext().resources.displayMetrics.density * dpValue + 0.5f

fun dip2px(dpValue: Float): Int {
    return dip2pxF(dpValue).toInt()
}

@JvmName("floatDip2px")
fun Float.dip2px(): Int = dip2px(this)

@JvmName("floatDip2pxF")
fun Float.dip2pxF(): Float = dip2pxF(this)

fun px2dipF(pxValue: Float) = pxValue / getAppContext().resources.displayMetrics.density + 0.5f

fun px2dip(pxValue: Float): Int {
    return px2dipF(pxValue).toInt()
}

fun getBaseColor() = getColorById(R.color.baseColor)
@get:JvmName("baseColor")
val baseColor: Int
    get() = getBaseColor()
fun getColorById(colorID: Int): Int {
    return ContextCompat.getColor(getAppContext(), colorID)
}

fun getDimenById(dimenID: Int): Float = getAppContext().resources.getDimension(dimenID)
fun getStringById(stringID: Int): String = getAppContext().resources.getString(stringID)

@JvmName("intGetColorById")
fun Int.getColorById(): Int = getColorById(this)
@JvmName("intGetDimenById")
fun Int.getDimenById(): Float = getDimenById(this)
@JvmName("intGetStringById")
fun Int.getStringById(): String = getStringById(this)
@get:JvmName("colorById")
val Int.colorById: Int
    get() = getColorById(this)

fun getTextValue(any: Any?): String = any.getTextValue()

fun Any?.getTextValue(isNullStr: String = "Null"): String {
    // An Int is treated as a string resource ID. If no such resource exists, the lookup throws and
    // the catch returns the number's own text, so 5 becomes "5".
    return try {
        when (this) {
            null -> isNullStr
            is Int -> getStringById(this)
            is String -> this
            else -> this.toString()
        }
    } catch (e: Exception) {
        e.print()
        this?.toString() ?: isNullStr
    }
}

fun Exception.print() {
    // isDebug decides whether the stack trace is printed; either way the exception is swallowed.
    if (isDebug) printStackTrace()
}

fun String?.checkFileType(typeEndStr: String): Boolean {
    try {
        if (isNull()) return false
        // With no dot, lastIndexOf yields -1, so the substring starts at 0 and the whole string is
        // compared. The comparison is case-sensitive.
        val endStr = this!!.substring(this.lastIndexOf(".") + 1, this.length)
        return typeEndStr == endStr
    } catch (e: Exception) {
        e.print()
        return false
    }
}

fun File.getFileType(): String {
    val typeEndStr = name.substring(name.lastIndexOf(".") + 1, name.length)
    return typeEndStr.getFileType()
}

/**
 * The extension is lowercased before mapping, so "clip.MOV" gives "video". Any unlisted extension,
 * or a name without a dot, maps to "form".
 */
fun String.getFileType(): String {
    val typeEndStr = substring(this.lastIndexOf(".") + 1, this.length)
    val fileType = typeEndStr.lowercase(Locale.CHINA)
    L.i("fileType ---> $fileType")
    return when (fileType) {
        "avi" -> "video"
        "gif" -> "image"
        "jpg" -> "image"
        "mp4" -> "video"
        "mov" -> "video"
        "png" -> "image"
        "jpeg" -> "image"
        else -> "form"
    }
}


fun Date.format(pattern: String = "yyyy年MM月dd日"): String = SimpleDateFormat(pattern, Locale.CHINA).format(this)

/**
 * Only space characters are stripped before the emptiness check, so a string made of tabs or
 * newlines does not count as null.
 */
fun String?.isNull() = this == null || "" == this || "" == this.replace(" ".toRegex(), "")

@JvmName("isNullOf")
fun isNull(s: String?) = s.isNull()
@get:JvmName("isNullValue")
val String?.isNull: Boolean
    get() = isNull()

fun String.checkTxtTrue(regex: String = "^[\u4e00-\u9fa50-9a-zA-Z_!@#\$&*+=.|,:()\"'\n\uff0c\u3002\uff01\u3001\uff1a\\-\uff08\uff09\u201c\u201d\u300a\u300b\uff1f]+\$"): Boolean {
    // Blank input passes. Otherwise spaces are removed and every remaining character must belong
    // to the pattern's character class.
    if (isNull()) return true
    val p: Pattern = Pattern.compile(regex)
    val matcher = p.matcher(this.replace(" ".toRegex(), ""))
    return matcher.matches()
}

/**
 * The allow argument lists characters that Uri.encode leaves unescaped; it is not a charset name.
 */
fun String.encode(allow: String = "GBK"): String {
    return Uri.encode(this, allow)
}

fun String?.toNumber(defaultValue: Int = 0): Int {
    // Null, blank or unparsable input returns defaultValue, so "12a" gives 0 by default.
    if (this.isNull()) return defaultValue
    var result = defaultValue
    try {
        result = this!!.toInt()
    } catch (e: Exception) {
        e.print()
    }
    return result
}

/**
 * Unlike toNumber, a blank or unparsable value falls back to 10000.00 and logs an error in both
 * cases.
 */
fun String?._toDouble(defaultValue: Double = 10000.00): Double {
    if (this.isNull()) {
        L.e("价格有误，【String?._toDouble】已设置默认值：$defaultValue")
        return defaultValue
    }
    var result = defaultValue
    try {
        result = this!!.toDouble()
    } catch (e: Exception) {
        e.print()
        L.e("价格有误，【String?._toDouble】已设置默认值：$defaultValue")
    }
    return result
}

fun String?._toLong(defaultValue: Long = 10000L): Long {
    if (this.isNull()) {
        L.e("价格有误，【String?._toLong】已设置默认值：$defaultValue")
        return defaultValue
    }
    var result = defaultValue
    try {
        result = this!!.toLong()
    } catch (e: Exception) {
        e.print()
        L.e("价格有误，【String?._toLong】已设置默认值：$defaultValue")
    }
    return result
}

fun getPermissionStr(permissionTipStr: String? = null) =
    (permissionTipStr ?: "") + R.string.msg_permission_error.getTextValue()

/**
 * Matches containment in either direction: "abc" has "b" and "b" has "abc" are both true, while a
 * null or empty side gives false.
 */
infix fun String?.has(value: String?): Boolean {
    if (isNullOrEmpty() || value.isNullOrEmpty()) return false
    return indexOf(value) != -1 || value.indexOf(this) != -1
}

@JvmName("hasOf")
fun has(s: String?, value: String?) = s has value

/**
 * A null list yields an empty list, and entries whose picFile is null are skipped.
 */
fun MutableList<PicInfoBean>?.toListFile(): MutableList<File> {
    val list = mutableListOf<File>()
    this?.forEach {
        it.picFile?.let {
            list.add(it)
        }
    }
    return list
}

@JvmName("checkTxtTrueOf")
fun checkTxtTrue(s: String) = s.checkTxtTrue()
@JvmName("toNumberOf")
fun toNumber(s: String?, defaultValue: Int = 0) = s.toNumber(defaultValue)
@JvmName("formatOf")
fun format(date: Date, pattern: String = "yyyy年MM月dd日") = date.format(pattern)
