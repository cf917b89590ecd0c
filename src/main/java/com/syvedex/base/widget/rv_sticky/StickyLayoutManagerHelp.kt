/*
 * Wraps a `StickyLinearLayoutManager` subclass that always turns on auto-measure and
 * smooth-scrolls with `TopSmoothScroller`. The `init` block registers a listener that forwards
 * header attach and detach events to the nullable lambdas `headerAttached` and `headerDetached`.
 * These lambdas are read when each event fires, so they can be assigned after construction.
 * Callers take the manager from `getLayoutManager` and hand it to a `RecyclerView`.
 */
package com.syvedex.base.widget.rv_sticky

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description 吸顶辅助类
 */
class StickyLayoutManagerHelp(context: Context, headerProvider: AdapterDataProvider) {

    private val stickyLinearLayoutManager = object : StickyLinearLayoutManager(context, headerProvider) {
        // Replaces the default scroller so that the target item lands at the top of the list
        // instead of at the nearest visible edge.
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            val smoothScroller = TopSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        override fun isAutoMeasureEnabled(): Boolean {
            return true
        }
    }

    init {
        // The listener is registered once, here. Events that arrive while a lambda is still null
        // are dropped.
        stickyLinearLayoutManager.setStickyHeaderListener(object : StickyLinearLayoutManager.StickyHeaderListener {
            override fun headerDetached(headerView: View, adapterPosition: Int) {
                this@StickyLayoutManagerHelp.headerDetached?.invoke(headerView, adapterPosition)
            }

            override fun headerAttached(headerView: View, adapterPosition: Int) {
                this@StickyLayoutManagerHelp.headerAttached?.invoke(headerView, adapterPosition)
            }
        })
    }

    fun getLayoutManager(): StickyLinearLayoutManager {
        return stickyLinearLayoutManager
    }

    /***
     * [dpElevation] 悬浮标题栏区域
     */
    fun elevateHeaders(dpElevation: Int) {
        // The dp value is passed through unchanged to the manager.
        stickyLinearLayoutManager.elevateHeaders(dpElevation)
    }

    /**
     * 悬浮标签显示
     */
    var headerAttached: ((headerView: View, adapterPosition: Int) -> Unit)? = null

    /**
     * 悬浮标签隐藏
     */
    var headerDetached: ((headerView: View, adapterPosition: Int) -> Unit)? = null

    /*===================================内部类定义==================================*/
    internal class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        /**
         * Ignores `snapPreference` and always lines up the view's start with the box's start. For
         * example, a view starting at 300 with the box at 0 gives -300, which moves the view up to
         * the top.
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
            snapPreference: Int,
        ): Int {
            return boxStart - viewStart
        }
    }

}
