/*
 * Detects the soft keyboard opening and closing by watching layout changes of the Activity's
 * content view and comparing its visible window height with the last saved height. The constructor
 * registers the listener. onGlobalLayout reports a change only when the height moves by more than
 * MIN_KEY_BOARD_HEIGHT, then saves the new height as the baseline. onDestroy must be called to
 * unregister, because the observer keeps a reference to this helper.
 */
package com.syvedex.base.util.sys

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import java.lang.ref.SoftReference

/**
 * 键盘帮助类
 */
class KeyBoardHelper(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    //键盘打开回调
    var isOpen: ((height: Int) -> Unit)? = null

    //键盘关闭回调
    var isClose: ((height: Int) -> Unit)? = null

    companion object {
        /**
         * 最小的键盘高度
         */
        private const val MIN_KEY_BOARD_HEIGHT: Int = 200
    }


    private var rootViewHeight: Int = 0

    private val softReference: SoftReference<Activity> = SoftReference(activity)
    private var rootView: View? = null

    init {
        rootView = softReference.get()?.findViewById(
            android.R.id.content
        )
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }


    override fun onGlobalLayout() {
        val rootView = this.rootView ?: return
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val displayHeight = rect.height()
        // The first layout only records the baseline, so no callback fires for it.
        if (this.rootViewHeight == 0) {
            this.rootViewHeight = displayHeight
            return
        }
        if (this.rootViewHeight == displayHeight) {
            return
        }
        //键盘打开
        if (this.rootViewHeight - displayHeight > MIN_KEY_BOARD_HEIGHT) {
            val keyBoardHeight = this.rootViewHeight - displayHeight
            isOpen?.invoke(keyBoardHeight)
            L.e("chromium","键盘已弹出，键盘高度：$keyBoardHeight")
            L.e("键盘已弹出，键盘高度：$keyBoardHeight")
            this.rootViewHeight = displayHeight
            return
        }
         //键盘收起了
        if (displayHeight - this.rootViewHeight > MIN_KEY_BOARD_HEIGHT) {
            val keyBoardHeight = displayHeight - this.rootViewHeight
            isClose?.invoke(keyBoardHeight)
            L.e("chromium","键盘已关闭，键盘高度：$keyBoardHeight")
            L.e("键盘已关闭，键盘高度：$keyBoardHeight")
            this.rootViewHeight = displayHeight
            return
        }
    }


    /**
     * 释放资源
     */
    fun onDestroy(){
        softReference.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
