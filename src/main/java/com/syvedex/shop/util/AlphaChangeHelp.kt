/*
 * Fades a bar view and an optional title text in as content scrolls, reaching full opacity at the
 * height given to initAndSetHeight, which should run first so both start transparent. Views are
 * held weakly and read through getters, so a collected or cleared title is skipped by the
 * null-safe calls. changing maps scroll to alpha, and the paired lifecycle methods save, restore
 * or force full opacity.
 */
package com.syvedex.shop.util

import android.view.View
import android.widget.TextView
import com.syvedex.base.extend.setAalpha
import java.lang.ref.WeakReference

/**
 * 导航和title透明度助手，根据需求创建了title和bar的传入
 */
class AlphaChangeHelp(barLayout: View?, titleTxt: TextView?, titleTxtNeedChange: Boolean = true) {

    /**
     * Scroll distance for full opacity; stays 0 until initAndSetHeight runs.
     */
    private var needHeight = 0
    private val barWeakReference = WeakReference(barLayout)
    private val titleWeakReference = WeakReference(titleTxt)
    private val titleTxtNeedChange: Boolean

    /**
     * 初始设置透明度，刚好背景滑出屏幕的高度
     */
    fun initAndSetHeight(height: Int) {
        needHeight = height
        barLayout.setAalpha(0)
        if (titleTxtNeedChange) {
            titleTxt?.alpha = 0F
        }
    }

    /**
     * 根据滑动距离改变透明度，达到设定高度后完全显示
     */
    fun changing(scrollY: Int) {
        // Worked: needHeight 400 and scrollY 100 give bar 100/400*255 = 63.75, truncated to 63,
        // and title alpha 0.25; scrollY 400 or more takes the fully opaque branch.
        if (scrollY >= needHeight) {
            resetAlpha()
        } else {
            barLayout.setAalpha((scrollY.toFloat() / needHeight * 255).toInt())
            if (titleTxtNeedChange) {
                val f = (scrollY.toFloat() / needHeight) * 1f
                titleTxt?.alpha = f
            }
        }
    }

    private val barLayout: View?
        get() = barWeakReference.get()
    private val titleTxt: TextView?
        get() = titleWeakReference.get()

    /**
     * -1 marks that nothing has been saved, so setLastAlpha leaves the views alone.
     */
    private var lastBarAlpha = -1
    private var lastTitleAplha = -1f

    init {
        this.titleTxtNeedChange = titleTxtNeedChange
    }

    /**
     * 少用或者暂时不用
     */
    @Deprecated("暂不使用")
    fun onResume() {
        setLastAlpha()
    }

    /**
     * 少用或者暂时不用
     */
    @Deprecated("暂不使用")
    fun onPause() {
        saveLastAlpha()
        resetAlpha()
    }

    fun onDestroy() {
        barWeakReference.clear()
        titleWeakReference.clear()
    }

    /**
     * 保存最后设置的透明值
     */
    private fun saveLastAlpha() {
        lastBarAlpha = barLayout?.background?.mutate()?.alpha ?: -1
        lastTitleAplha = titleTxt?.alpha ?: -1f
    }

    /**
     * 设置最后保存的透明值
     */
    private fun setLastAlpha() {
        if (lastBarAlpha != -1) {
            barLayout.setAalpha(lastBarAlpha)
        }
        if (lastTitleAplha != -1f && titleTxtNeedChange) {
            titleTxt?.alpha = lastTitleAplha
        }
    }

    /**
     * 直接恢复为完全不透明
     */
    private fun resetAlpha() {
        barLayout.setAalpha(255)
        if (titleTxtNeedChange) {
            titleTxt?.alpha = 1F
        }
    }
}
