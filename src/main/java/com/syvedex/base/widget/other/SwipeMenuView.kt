/*
 * A list row that swipes left: the first child fills the row, and the other children sit
 * off-screen to its right until the group scrolls its own content, with scrollX held between 0 and
 * menuWidth. onMeasure adds up the menu widths, and the touch handlers use that sum as the scroll
 * limit. Interception takes over a horizontal drag once it passes the touch slop. onTouchEvent
 * then follows the finger and, on release, snaps fully open or shut at the halfway point.
 */
package com.syvedex.base.widget.other

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * 左滑出菜单的列表项：第一个子 View 是内容，其余子 View 是依次排在右侧的菜单
 */
class SwipeMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /** 能否左滑 */
    var swipeEnable = true

    /**
     * The minimum horizontal travel, in pixels, before a drag counts as a swipe rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    /**
     * The total measured width of all menu children. It is reset on each measure pass so that it
     * never accumulates.
     */
    private var menuWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                height = child.measuredHeight
            } else {
                // Each menu item takes its width from its layout params and is forced to exactly
                // the content's height, so the items line up with the row.
                val lp = child.layoutParams
                child.measure(
                    getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
                menuWidth += child.measuredWidth
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The content takes the group's full width, so the menus start at measuredWidth, out
            // of view until the group scrolls.
            val width = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + width, child.measuredHeight)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                // 打开时点内容区域先关闭
                if (scrollX > 0 && ev.x < width - scrollX) {
                    close()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> if (swipeEnable && abs(ev.x - downX) > touchSlop) {
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> if (swipeEnable) {
                // A finger moving left makes lastX - x positive and raises scrollX. For example,
                // with menuWidth 200 and scrollX 150, a move 80px left gives 230, which is clamped
                // to 200.
                scrollTo((scrollX + (lastX - event.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (scrollX > menuWidth / 2) scrollTo(menuWidth, 0) else close()
        }
        return true
    }

    /** 收起菜单 */
    fun close() {
        scrollTo(0, 0)
    }
}
