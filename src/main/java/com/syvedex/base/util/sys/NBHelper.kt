package com.syvedex.base.util.sys

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 监听底部导航栏(虚拟按键)的显示与隐藏
 */
class NBHelper(activity: Activity) {

    private val decorView = activity.window.decorView
    private var showNavigation: ((Int) -> Unit)? = null
    private var hiddenNavigation: (() -> Unit)? = null
    private var height = 0

    /** 导航栏是否显示 */
    var isShowNavigation = false
        private set

    init {
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets ->
            height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val show = height > 0
            if (show != isShowNavigation) {
                isShowNavigation = show
                if (show) showNavigation?.invoke(height) else hiddenNavigation?.invoke()
            }
            ViewCompat.onApplyWindowInsets(v, insets)
        }
    }

    fun setShowNavigation(block: (Int) -> Unit) {
        showNavigation = block
    }

    fun setHiddenNavigation(block: () -> Unit) {
        hiddenNavigation = block
    }

    /** 导航栏高度 */
    fun getNVHeight(): Int = height

    fun onDestory() {
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
        showNavigation = null
        hiddenNavigation = null
    }
}
