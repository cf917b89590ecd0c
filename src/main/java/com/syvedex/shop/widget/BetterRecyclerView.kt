/*
 * A RecyclerView that declines to intercept a drag that runs mostly along an axis its layout
 * manager cannot scroll, so the gesture stays with the child views. ACTION_DOWN records the start
 * point. Each ACTION_MOVE beyond the touch slop then compares the horizontal and vertical distance
 * from that point with what the layout manager can scroll. Every other case falls through to
 * RecyclerView's own interception.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 只在手势主要沿自身滚动方向时才拦截触摸：竖向列表不抢条目里的横向滑动（反之亦然）。
 */
class BetterRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                val lm = layoutManager
                // No direction is decided while both distances are within the slop, or when there
                // is no layout manager. Example: slop 16, dx 20, dy 5 on a vertical-only list
                // returns false.
                if (lm != null && (dx > touchSlop || dy > touchSlop)) {
                    if (!lm.canScrollHorizontally() && dx > dy) return false
                    if (!lm.canScrollVertically() && dy > dx) return false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
