// Stand-in for the ConsecutiveScroller library (not served): only the members this app calls.
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A vertical scroll container for several children: they are laid out one under the other at
 * their full height (lists show all their items) and the whole column scrolls by drag and fling.
 */
open class ConsecutiveScrollerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** [scrollState]: 0 idle, 1 dragged by the finger, 2 settling after a fling or smooth scroll. */
    fun interface OnScrollChangeListener {
        fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int)
    }

    fun interface OnStickyChangeListener {
        fun onStickyChange(oldStickyView: View?, newStickyView: View?)
    }

    class LayoutParams(width: Int, height: Int) : LinearLayout.LayoutParams(width, height) {
        companion object {
            // Kotlin does not reach ViewGroup.LayoutParams' Java constant through this subclass.
            const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /** Distance kept free above a child scrolled to by [scrollToChild] / [smoothScrollToChild]. */
    var stickyOffset = 0

    private var scrollListener: OnScrollChangeListener? = null
    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var tracker: VelocityTracker? = null
    private var contentHeight = 0
    private var downX = 0f
    private var lastY = 0f
    private var dragging = false
    private var scrollState = 0

    init {
        orientation = VERTICAL
    }

    fun setOnVerticalScrollChangeListener(listener: OnScrollChangeListener?) {
        scrollListener = listener
    }

    /** Accepted for the callers; this stand-in pins no child, so there is no sticky change to report. */
    fun setOnStickyChangeListener(listener: OnStickyChangeListener?) {}

    fun scrollToChild(child: View) {
        scroller.abortAnimation()
        scrollTo(0, child.top - stickyOffset)
        setScrollState(0)
    }

    fun smoothScrollToChild(child: View) {
        scroller.abortAnimation()
        val target = (child.top - stickyOffset).coerceIn(0, maxScrollY())
        scroller.startScroll(0, scrollY, 0, target - scrollY)
        setScrollState(2)
        postInvalidateOnAnimation()
    }

    private fun maxScrollY() = maxOf(0, contentHeight - height)

    private fun setScrollState(state: Int) {
        if (scrollState == state) return
        scrollState = state
        scrollListener?.onScrollChange(this, scrollY, scrollY, state)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured without a height limit, then this view takes the height it is given.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        contentHeight = measuredHeight
        setMeasuredDimension(measuredWidth, resolveSize(contentHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (scrollY > maxScrollY()) scrollTo(0, maxScrollY())
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(0, y.coerceIn(0, maxScrollY()))
    }

    override fun canScrollVertically(direction: Int): Boolean =
        if (direction < 0) scrollY > 0 else scrollY < maxScrollY()

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChange(this, t, oldt, scrollState)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.currY)
            postInvalidateOnAnimation()
        } else if (scrollState == 2) {
            setScrollState(0)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = abs(ev.y - lastY)
                if (!dragging && dy > touchSlop && dy > abs(ev.x - downX)) {
                    dragging = true
                    lastY = ev.y
                    scroller.abortAnimation()
                    setScrollState(1)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val velocity = tracker ?: VelocityTracker.obtain().also { tracker = it }
        velocity.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.abortAnimation()
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(ev.y - lastY) > touchSlop) {
                    dragging = true
                    lastY = ev.y
                    setScrollState(1)
                }
                if (dragging) {
                    val dy = (lastY - ev.y).toInt()
                    if (dy != 0) {
                        scrollBy(0, dy)
                        lastY -= dy
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocity.computeCurrentVelocity(1000)
                val vy = -velocity.yVelocity.toInt()
                if (dragging && ev.actionMasked == MotionEvent.ACTION_UP && abs(vy) > minFling) {
                    scroller.fling(0, scrollY, 0, vy, 0, 0, 0, maxScrollY())
                    setScrollState(2)
                    postInvalidateOnAnimation()
                } else {
                    setScrollState(0)
                }
                dragging = false
                velocity.recycle()
                tracker = null
            }
        }
        return true
    }
}
