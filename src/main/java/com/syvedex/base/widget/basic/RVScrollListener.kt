/*
 * Base scroll listener that turns RecyclerView scroll callbacks into named hooks for subclasses to
 * override. A state change goes first to onScrollStateChanged2. Dragging then maps to startScroll,
 * settling maps to onScrollByiInertia, and idle maps to stopScroll plus the edge checks. Each
 * onScrolled delta is added to a running vertical offset, which is passed either to onScrolling or
 * to a direction-specific hook, as chosen by the constructor flag. The default hooks only log or
 * do nothing.
 */
package com.syvedex.base.widget.basic

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.util.sys.L

abstract class RVScrollListener(
    //根据滚动状态回调
    private var needScrollingState: Boolean = true
) : RecyclerView.OnScrollListener() {

    /**
     * Sum of every dy this listener has received; it is only ever added to, so an instance reused
     * on another list carries the old total over.
     */
    private var verticalOffset = 0

    /***
    当屏幕滚动且用户的手指还在屏幕上时为「SCROLL_STATE_DRAGGING」,
    当屏幕因为惯性滚动时为「SCROLL_STATE_SETTLING」，
    当屏幕停止滚动时为「SCROLL_STATE_IDLE」
    确定当前RecyclerView是否可以滚动时，可以检查newState是否为RecyclerView.SCROLL_STATE_IDLE，使用recyclerView.canScrollVertically(1)检查到是否到达底部
     */

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        onScrollStateChanged2(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                stopScroll(recyclerView)
                // At idle, both edge hooks can fire in one pass, bottom first and then top, when
                // the content is too short to scroll either way.
                if (!recyclerView.canScrollVertically(1)) {
                    //已经到达最底部,也就是拉到最底部了
                    scrollToBottom(recyclerView)
                }
                if (!recyclerView.canScrollVertically(-1)) {
                    //已经到达顶部
                    scrollToTop(recyclerView)
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                onScrollByiInertia(recyclerView)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                startScroll(recyclerView)
            }
        }

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        verticalOffset+=dy
        // When the flag is false, a dy of zero counts as upward and reaches onScrollUp.
        if (needScrollingState) {
            onScrolling(recyclerView, dy, verticalOffset)
        } else {
            if (dy > 0) {
                onScrollDown(recyclerView, dy, verticalOffset)//上拉
            } else {
                onScrollUp(recyclerView, dy, verticalOffset)//下拉
            }
        }
    }

    open fun onScrollDown(
        recyclerView: RecyclerView,
        dy: Int,
        verticalOffset: Int
    ) {
    }

    open fun onScrollUp(
        recyclerView: RecyclerView,
        dy: Int,
        verticalOffset: Int
    ) {
    }

    /**
     * 滚动距离
     *    ------------------------
     *  |           第一项        |
     *  |                        |
     *  |    --------------------|-----   滚动距离
     *  |   |                    |
     *  |----                    |
     *  |  |          第二项      |
     *   ————————————————————————
     */
    private fun getScollYDistance(recyclerView: RecyclerView): Int {
        // Estimates the scrolled distance as if every item had the first visible child's height:
        // position 3, height 100 and top -40 give 340. The cast throws if the layout manager is
        // not a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(position)!!
        val itemHeight = firstVisiableChildView.height
        return position * itemHeight - firstVisiableChildView.top
    }


    open fun onScrolling(
        recyclerView: RecyclerView,
        dy: Int,
        verticalOffset: Int
    ) {
    }

    open fun onScrollStateChanged2(recyclerView: RecyclerView, newState: Int) {
    }

    open fun startScroll(recyclerView: RecyclerView) {
        L.i("开始滚动")
    }

    /**
     *  惯性,或者手指拖动
     */
    open fun onScrollByiInertia(recyclerView: RecyclerView) {
        L.i("由于惯性或手指拖动 滚动")
    }

    /**
     *  停止
     */
    open fun stopScroll(recyclerView: RecyclerView) {
        L.i("停止滚动")
    }

    /**
     *  滚动到顶部
     */
    open fun scrollToTop(recyclerView: RecyclerView) {
        L.i("滚动至顶部")
    }

    /**
     *  滚动到底部
     */
    open fun scrollToBottom(recyclerView: RecyclerView) {
        L.i("滚动至底部")
    }

}
