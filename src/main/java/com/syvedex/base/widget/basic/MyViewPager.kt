/*
 * A ViewPager whose swiping can be switched off. It also catches IllegalArgumentException from
 * ViewPager's touch handling, passes it to a callback and reports the event as unhandled.
 */
package com.syvedex.base.widget.basic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * Desc:viewPager 防误触崩溃
 *
 */
class MyViewPager
@JvmOverloads
constructor(context: Context?, attrs: AttributeSet? = null) : ViewPager(
    context!!,
    attrs
) {

    // 系统奔溃回调
     var systemErrorVPTouchListener: ((ViewPager, IllegalArgumentException) -> Unit)? = null
    // When false, both touch methods return false, so the pager neither intercepts nor handles
    // swipes.
    var isCanScroll = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isCanScroll) {
            return false
        }
        try {
            return super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // After the callback, false is returned as if the event was not consumed.
            systemErrorVPTouchListener?.invoke(this, e)
        }

        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isCanScroll) {
            return false
        }
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            systemErrorVPTouchListener?.invoke(this, e)
        }

        return false
    }
}
