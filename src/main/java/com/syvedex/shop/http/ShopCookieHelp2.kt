/*
 * Persists OkHttp cookies in a private SharedPreferences file, keyed by request host, and rebuilds
 * them as Cookie objects on read. saveCookie filters the incoming list and serializes each kept
 * cookie through DiskHttpCookie into a hex string. It also records the host in an in-memory map so
 * that host is not written again. getCookie and get(String) decode the stored string and fall back
 * to the host of URL.ROOT_URL. iniCookieManager opens the preferences lazily, and clearCookie
 * wipes both the map and the file.
 */
package com.syvedex.shop.http

import android.content.Context
import android.content.SharedPreferences

import androidx.collection.ArrayMap

import com.syvedex.base.extend.appContext
import com.syvedex.base.extend.has
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.utm

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.MalformedURLException

import okhttp3.Cookie
import okhttp3.HttpUrl

class ShopCookieHelp2 {

    companion object {
        private const val COOKIE_PREFS = "New_Cookies_Prefs"
        private const val COOKIE_SIZE = "New_Cookies_size"
    }

    @Synchronized
    fun saveCookie(url: HttpUrl, cookies: List<Cookie>) {
        iniCookieManager()

        // The map gains a host after a save that kept at least one cookie or after a non-empty
        // read. From then on, later responses from that host never replace the stored cookie until
        // clearCookie runs.
        if (!cookieArrayMap.containsKey(url.host())) {
            //还没保存过的地址才进行保存，防止重复保存
            saveCookieToFile2(url, cookies)
        }
    }


    @Synchronized
    fun getCookie(url: HttpUrl): List<Cookie> {
        iniCookieManager()

        // getCookie always reads from preferences, never from the map; the entry it adds only
        // serves as the already-saved marker for saveCookie.
        val list = get(url)

        if (!list.isNullOrEmpty()) {
            if (!cookieArrayMap.containsKey(url.host())) {
                cookieArrayMap[url.host()] = list
            }

            for (cookie1 in list) {
                showLog("单例获取cookie：${cookie1.name()}\n", true)
            }
        }
        return list
    }


    private val cookieArrayMap = ArrayMap<String, List<Cookie>>()

    private fun saveCookieToFile2(url: HttpUrl, cookies: List<Cookie>) {
        val edit = cookiePrefs!!.edit()
        var index = cookiePrefs?.getInt(COOKIE_SIZE, 0) ?: 0//当前有多少条cookie
        var size = 0
        for (i in cookies.indices) {
            val cookie = cookies[i]
            // Only cookies that pass has(...) against "zxzx" are written, and all of them go under
            // the same host key. With two such cookies the second overwrites the first, so one
            // string remains while COOKIE_SIZE still rises by 2.
            if (has(cookie.name(), "zxzx")) {
                showLog("单个保存：${cookie.name()}")
                val key = url.host()
                showLog("保存 key ---> $key")
                edit.putString(key, encodeCookie(DiskHttpCookie(cookie)))
                edit.apply()
                size += 1
            }
        }
        // If nothing matched, the host is not cached and the next saveCookie for it tries again.
        // On a match the map stores the whole unfiltered list.
        if (size > 0) {
            edit.putInt(COOKIE_SIZE, index + size).apply()
            cookieArrayMap[url.host()] = cookies
            showLog("单列保存完毕   cookieSize：${cookieArrayMap.size}")
        }
    }

    private fun saveCookieToFile(url: HttpUrl, cookies: List<Cookie>) {
        val edit = cookiePrefs!!.edit()
        var index = cookiePrefs?.getInt(COOKIE_SIZE, 0) ?: 0//当前有多少条cookie
        edit.putInt(COOKIE_SIZE, index + cookies.size).apply()
        for (i in cookies.indices) {
            val cookie = cookies[i]
            showLog("单个保存：${cookie.name()}")
            var key = "${url.host()}_${index + i + 1}"
            showLog("保存 key ---> $key")
            edit.putString(key, encodeCookie(DiskHttpCookie(cookie)))
            edit.apply()
        }
    }

    @Synchronized
    fun clearCookie() {
        cookieArrayMap.clear()
        // Clearing also removes COOKIE_SIZE, so get reads no entries until the next save. If the
        // preferences were never opened, the safe calls leave the file untouched.
        cookiePrefs?.edit()?.clear()?.apply()
        showLog("退出登录后已清空本地和内存中的cookie信息")
    }


    private var cookiePrefs: SharedPreferences? = null


    /**
     * Relies on its callers having opened the preferences. It returns an empty list whenever
     * utm.isLogin() is false, whatever is stored.
     */
    private operator fun get(url: HttpUrl): List<Cookie> {
        if (!utm.isLogin()) return ArrayList()
        val ret = java.util.ArrayList<Cookie>()
        // Stays 0 while cookiePrefs is null, that is before iniCookieManager has run.
        // All stored cookies share one key, so it is read at most once.
        val i = (cookiePrefs?.getInt(COOKIE_SIZE, 0) ?: 0).coerceAtMost(1)
        for (k in 0 until i) {
            val key = url.host()
            showLog("获取 key ---> $key")
            val cookieString = cookiePrefs?.getString(key, "")
            if (cookieString.isNull()) continue
            val decodeCookie = decodeCookie(cookieString!!)
            decodeCookie?.let { ret.add(it) }
        }
        // When the request host has nothing stored, the same single-slot read is retried under the
        // host of URL.ROOT_URL. A malformed root URL is printed and leaves the list empty.
        if (ret.isEmpty()) {
            try {
                val cookie = URL.ROOT_URL
                val rootUrl = HttpUrl.get(java.net.URL(cookie)) //域名不一致，我存的是 原始的域名，现在取的变成了跟目录的域名
                for (k in 0 until i) {
                    val key = rootUrl!!.host()
                    showLog("根目录不一致转换后 获取 key ---> $key", true)
                    val cookieString = cookiePrefs?.getString(key, "")
                    if (cookieString.isNull()) continue
                    val decodeCookie = decodeCookie(cookieString!!)
                    decodeCookie?.let { ret.add(it) }
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        }
        return ret
    }

    operator fun get(url: String): List<Cookie> {
        iniCookieManager()
        try {
            val url1 = HttpUrl.get(java.net.URL(url))
            return get(url1!!)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return arrayListOf()
    }

    private fun iniCookieManager() {
        if (cookiePrefs == null)
            cookiePrefs = appContext.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * The wrapper's own writeObject fixes the byte layout, and CookieJ.byteArrayToHexString turns
     * those bytes into the stored string; null comes back on IOException.
     */
    private fun encodeCookie(cookie: DiskHttpCookie?): String? {
        if (cookie == null) return null
        val os = ByteArrayOutputStream()
        try {
            ObjectOutputStream(os).writeObject(cookie)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        return CookieJ.byteArrayToHexString(os.toByteArray())
    }

    /**
     * Reverses encodeCookie; an IOException or ClassNotFoundException is printed and yields null,
     * which get skips.
     */
    private fun decodeCookie(cookieString: String): Cookie? {
        val bytes = CookieJ.hexStringToByteArray(cookieString)
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        var cookie: Cookie? = null
        try {
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            cookie = (objectInputStream.readObject() as DiskHttpCookie).cookies
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        return cookie
    }

    private fun showLog(value: String, red: Boolean = false) {
        if (red) {
            L.e("cookie", value)
        } else {
            L.i("cookie", value)
        }
    }

    /**
     * Serializable wrapper whose custom writeObject and readObject define the stored format.
     * cookieField is what gets written, and clientCookies is what readObject rebuilds.
     */
    private class DiskHttpCookie constructor(@Transient private val cookieField: Cookie) :
        Serializable {

        @Transient
        private var clientCookies: Cookie? = null

        val cookies: Cookie
            get() {
                // Only readObject sets clientCookies, so a deserialized wrapper returns the
                // rebuilt cookie, while one built by the constructor returns the original.
                var cookie = cookieField
                clientCookies?.let { cookie = it }


                return cookie
            }

        @Throws(IOException::class)
        private fun writeObject(out: ObjectOutputStream) {
            // The order must match readObject exactly: name, value, expiry, domain, path, then the
            // secure, httpOnly, hostOnly and persistent flags. persistent is written last and is
            // not read back.
            out.writeObject(cookieField.name())
            out.writeObject(cookieField.value())
            out.writeLong(cookieField.expiresAt())
            out.writeObject(cookieField.domain())
            out.writeObject(cookieField.path())
            out.writeBoolean(cookieField.secure())
            out.writeBoolean(cookieField.httpOnly())
            out.writeBoolean(cookieField.hostOnly())
            out.writeBoolean(cookieField.persistent())
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        private fun readObject(ois: ObjectInputStream) {
            val name = ois.readObject() as String
            val value = ois.readObject() as String
            val expiresAt = ois.readLong()
            val domain = ois.readObject() as String
            val path = ois.readObject() as String
            val secure = ois.readBoolean()
            val httpOnly = ois.readBoolean()
            val hostOnly = ois.readBoolean()
            var builder = Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt)
            // hostOnlyDomain makes the rebuilt cookie match only that exact host, while domain
            // also matches its subdomains.
            builder = if (hostOnly) builder.hostOnlyDomain(domain) else builder.domain(domain)
            builder = builder.path(path)
            if (secure) builder = builder.secure()
            if (httpOnly) builder = builder.httpOnly()
            clientCookies = builder.build()
        }
    }
}
