/*
 * Manages the app's launcher shortcuts for the cart and search screens through ShortcutManager.
 * buildShortcut turns an id, label, icon, target activity and optional extras into a ShortcutInfo,
 * and getShortcutsByAuth assembles both shortcuts. clearShortcut disables and removes them by the
 * ids in shortcutIds, while addShortcut only writes a log line.
 */
package com.syvedex.shop.util

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.collection.ArrayMap
import com.syvedex.base.extend.formatToBundle
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isDebug
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.classify.SearchActivity

object ShopShortcutUtil {
    private const val ID_CAR = "id_zx_shop_shortcut_car"
    private const val ID_SEARCH = "id_zx_shop_shortcut_search"

    /**
     * Must hold the same ids that are passed to buildShortcut, because clearShortcut acts on
     * exactly these ids and no others.
     */
    private val shortcutIds: ArrayList<String> by lazy {
        arrayListOf(ID_CAR, ID_SEARCH)
    }

    ///添加快捷方式
    fun addShortcut(context: Context) {
        L.i("还没想好，功能暂定。。。")
    }

    /**
     * 获取所有的快捷方式
     */
    private fun getShortcutsByAuth(context: Context): ArrayList<ShortcutInfo> {
        val builds = arrayListOf<ShortcutInfo>()
        // The cart shortcut opens MainActivity with the extra JUMP_MAIN=100, while the search
        // shortcut opens SearchActivity with no extras.
        builds.add(buildShortcut(context, ID_CAR, R.string.car, R.drawable.ic_shortcut_car_128, MainActivity::class.java, ArrayMap<String, Any>().apply { put("JUMP_MAIN", 100) }))
        builds.add(buildShortcut(context, ID_SEARCH, R.string.str_search, R.drawable.ic_shortcut_search_128, SearchActivity::class.java))
        return builds
    }

    /**
     * 构建快捷方式
     * @param id -- 快捷方式的ID
     * @param label -- 快捷方式的label，长短label使用同一个
     * @param icon -- 快捷方式的图标
     * @param clazz -- 快捷方式的intent跳转的activity
     * @param map -- 快捷方式的传值参数
     */
    private fun buildShortcut(context: Context, id: String, label: Int, icon: Int, clazz: Class<*>, map: ArrayMap<String, Any>? = null): ShortcutInfo {
        // The same string resource supplies both the short and the long label.
        val builds = ShortcutInfo.Builder(context, id)
                .setShortLabel(getStringById(label))
                .setLongLabel(getStringById(label))
                .setIcon(Icon.createWithResource(context, icon))
        val intent = Intent(context, clazz)
        // ShortcutInfo requires its intent to carry an action, so ACTION_VIEW is set here.
        intent.action = Intent.ACTION_VIEW
        // Extras are added only when the map is non-null and non-empty.
        if (map?.isNotEmpty() == true) {
            intent.putExtras(map.formatToBundle())
        }
        builds.setIntent(intent)
        return builds.build()
    }

    ///清除快捷方式
    fun clearShortcut(context: Context) {
        try {
            // ShortcutManager 从 API 25 开始才有
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val systemService: ShortcutManager? = context.getSystemService(ShortcutManager::class.java)
                if (systemService != null) {
                    // Disabling first stops any pinned copies from launching; removing then
                    // deletes the dynamic ones.
                    systemService.disableShortcuts(shortcutIds)
                    systemService.removeDynamicShortcuts(shortcutIds)
                    L.i("Clear Shortcut Success")
                }
            }
        } catch (e: Exception) {
            // Any failure is caught here: the stack trace prints only in debug builds, and the
            // failure line is always logged.
            if (isDebug()) {
                e.printStackTrace()
            }
            L.e("Clear Shortcut Failed")
        }
    }

}
