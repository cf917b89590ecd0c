/*
 * Converts bytes to an uppercase hex string with two digits per byte and back again, so cookie
 * data can be stored as text.
 */
package com.syvedex.shop.http

/**
 * Cookie 持久化时的字节与十六进制字符串互转
 */
object CookieJ {

    fun byteArrayToHexString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking turns negative bytes into 0..255, so -1 becomes 255 and is written as FF.
            val v = b.toInt() and 0xff
            if (v < 16) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString().uppercase()
    }

    fun hexStringToByteArray(hexString: String): ByteArray {
        val len = hexString.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len - 1) {
            // Each pair of characters makes one byte, and a trailing odd character is dropped.
            data[i / 2] = ((Character.digit(hexString[i], 16) shl 4) + Character.digit(hexString[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }
}
