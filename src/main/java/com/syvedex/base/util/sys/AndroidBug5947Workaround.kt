/*
 * Keeps the activity's content above the soft keyboard by listening for global layouts and setting
 * the height of the content frame's first child to the visible window height. The constructor
 * registers the listener, and each layout pass compares the visible height with the last one it
 * handled before resizing and requesting a new layout.
 */
package com.syvedex.base.util.sys

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * android:windowSoftInputMode="adjustResize" 兼容方案：
 * 根据窗口可见区域高度调整内容布局的高度，避免软键盘遮挡输入内容
 */
class AndroidBug5947Workaround {

    private var mChildOfContent: View? = null
    private var usableHeightPrevious = 0
    private var frameLayoutParams: FrameLayout.LayoutParams? = null

    // 是否全屏
    private var isFull=false

    companion object {
        /**
         * The new instance is not stored anywhere and stays reachable only through the layout
         * listener it registers.
         */
        fun assistActivity(activity: Activity,isFull: Boolean) {
            AndroidBug5947Workaround(activity,isFull)
        }
    }

    constructor(activity: Activity,isFull:Boolean) {
        this.isFull=isFull
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout

        mChildOfContent = content.getChildAt(0)
        if (null != mChildOfContent) {
            mChildOfContent?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                possiblyResizeChildOfContent()
            })
        }

        frameLayoutParams = mChildOfContent?.layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val rootViewHeight = mChildOfContent!!.rootView.height
            val heightDifference = rootViewHeight - usableHeightNow
            // Root height 2000 with visible height 1200 gives a difference of 800, which is above
            // 500, so the height becomes 1200. A visible height of 1900 gives 100, so the height
            // goes back to 2000.
            if (heightDifference > rootViewHeight / 4) { // 高度差大于屏幕高度1/4
                // keyboard probably just became visible
                frameLayoutParams?.height = rootViewHeight - heightDifference
            } else {
                // keyboard probably just became hidden
                frameLayoutParams?.height = rootViewHeight
            }
            mChildOfContent?.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }


    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent?.getWindowVisibleDisplayFrame(r)

        // 全屏模式下直接返回r.bottom
        return if (isFull) {
            // In full-screen mode only the bottom edge is used, so space above the visible frame's
            // top still counts as usable.
            r.bottom
        } else r.bottom - r.top
    }

}
