/*
 * Smoothly scrolls a RecyclerView so that a chosen adapter position ends up near the top, and
 * holds the view only through a soft reference. smoothMoveToPosition picks one of three paths by
 * comparing the target with the first and last attached children. When the target lies below them,
 * it scrolls toward it and records a pending target. The owner must forward scroll-state changes
 * to onScrollStateChanged, which at idle repeats the move so the now-attached item can be aligned
 * by pixel offset.
 */
package com.syvedex.base.widget.basic

import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.util.sys.L
import java.lang.ref.SoftReference

@Deprecated(message = "推荐使用LinearSmoothScroller")
class RVScrollHelp(recyclerView: RecyclerView) {
    /**
     * 以软引用持有RecyclerView
     */
    private val soft by lazy {
        SoftReference(recyclerView)
    }

    private val recyclerView: RecyclerView?
        get() = soft.get()
    /**
     * Target for the follow-up move, read only while shouldScroll is true.
     */
    private var toPosition = 0
    private var shouldScroll = false

    fun smoothMoveToPosition(
        position: Int,
        dy: Int = 0,
        interpolator: Interpolator? = null,
        duration: Int = RecyclerView.UNDEFINED_DURATION
    ) {
        if (recyclerView == null) {
            L.e("RecyclerView is Null, return")
            return
        }
        if (recyclerView!!.childCount == 0) {
            L.e("RecyclerView has no children, return")
            return
        }
        val firstChildPosition = recyclerView!!.getChildLayoutPosition(recyclerView!!.getChildAt(0))
        val lastChildPosition =
            recyclerView!!.getChildLayoutPosition(recyclerView!!.getChildAt(recyclerView!!.childCount - 1))
        if (position < firstChildPosition) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView!!.smoothScrollToPosition(position)
        } else if (position <= lastChildPosition) {
            // 第二种可能:跳转位置在第一个可见项之后，且已经显示在当前屏幕

            val movePosition = position - firstChildPosition
            // Example: if the first attached position is 5 and the target is 8, the child index is
            // 3, and the list scrolls by that child's top minus dy.
            if (movePosition in 0 until recyclerView!!.childCount) {
                val top = recyclerView!!.getChildAt(movePosition).top
                // dy 为目标项与顶部保留的距离
                recyclerView!!.smoothScrollBy(0, top - dy, interpolator, duration)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后，则先调用smoothScrollToPosition到达指定项，
            // 停止滚动后再次调用本方法
            recyclerView!!.smoothScrollToPosition(position)
            toPosition = position
            shouldScroll = true
        }
    }

    fun onScrollStateChanged(newState: Int) {
        if (shouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Cleared first, so only a new third-case move sets it again; the repeated call uses
            // the default dy, interpolator and duration.
            shouldScroll = false
            smoothMoveToPosition(toPosition)
        }
    }

}
