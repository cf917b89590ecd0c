/*
 * Loads provinces, cities and areas from the province.json asset on a background thread and
 * delivers them to the result callback on the main thread. getData creates a main-looper handler
 * and then starts the worker. The worker parses the provinces, builds city-name lists and area
 * lists whose indices line up with the province and city order, and posts them in one message.
 * clear removes pending messages and drops the handler's reference, so the callback stops running.
 */
package com.syvedex.base.util.sys

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.syvedex.base.content.ProvinceBean
import com.syvedex.base.extend.getDefaultGson
import org.json.JSONArray
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.SoftReference
import kotlin.concurrent.thread

class AreaHelp(private val context: Context) {
    private var handler: AreaHandler? = null

    /**
     * Receives the provinces, each province's city names and each city's areas, all in matching
     * order. It must be set before the message arrives, or the data is dropped.
     */
    var result: ((list: List<ProvinceBean>, list2: List<List<String?>>, list3: List<List<List<String>>>) -> Unit)? = null

    fun getData() {
        handler = AreaHandler(this)
        thread {
            start()
        }
    }

    private fun start() {
        val list: List<ProvinceBean> = parseData(getAssetsStr())
        val optionsItems: MutableList<List<String?>> = ArrayList()
        val options3Items: MutableList<List<List<String>>> = ArrayList()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val cityList: MutableList<String?> = ArrayList()
                //该省份的城市
                val areaList_in: MutableList<List<String>> = ArrayList()
                // For a province with cities A and B, where A has areas x and y, this adds [A, B]
                // to optionsItems and [[x, y], B's areas] to options3Items. A province with no
                // city list gets empty lists.
                for (j in 0 until (list[i].city?.size ?: 0)) {
                    cityList.add(list[i].city?.get(j)?.name)
                    //城市所属区域列表
                    val areaList: MutableList<String> = ArrayList()
                    areaList.addAll(list[i].city?.get(j)?.area ?: arrayListOf())
                    //同省份下各区域
                    areaList_in.add(areaList)
                }
                // 同省份
                optionsItems.add(cityList)
                // 三级
                options3Items.add(areaList_in)
            }
        }
        // If clear ran first, handler is null and no message is sent.
        val m: Message = Message.obtain(handler, 10, Triple(list, optionsItems, options3Items))
        handler?.sendMessage(m)
    }

    // 解析数据
    private fun parseData(result: String)= ArrayList<ProvinceBean>().apply {
        // On a parse error, the provinces read so far are kept and the rest are skipped.
        try {
            val jSONArray = JSONArray(result)
            for (i in 0 until jSONArray.length()) {
                val jsonObject = jSONArray.optJSONObject(i)
                add( getDefaultGson.fromJson(jsonObject.toString(), ProvinceBean::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //从asserts文件夹中读取省市区的json文件，然后转化为json对象
    private fun getAssetsStr(): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            BufferedReader(InputStreamReader(
                            assetManager.open("province.json")
                    )).use { bf ->
                var line:String?
                while (bf.readLine().also { line = it } != null) {
                    // Lines are joined without line breaks. An IOException leaves whatever was
                    // read before it.
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun clear() {
        handler?.removeMessages(10)
        handler?.removeCallbacksAndMessages(null)
        handler?.clear()
        handler = null
    }

    internal class AreaHandler(areaHelp: AreaHelp) : Handler(Looper.getMainLooper()) {

        private val soft by lazy {
            SoftReference(areaHelp)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10 -> {
                    // The cast relies on start being the only sender of what 10. The callback is
                    // skipped once the soft reference has been cleared or collected.
                    val (first, second, third) = msg.obj as Triple<List<ProvinceBean>, List<List<String?>>, List<List<List<String>>>>
                    soft.get()?.result?.invoke(first, second, third)
                }

            }
        }

        fun clear() {
            soft.clear()
        }
    }


}
