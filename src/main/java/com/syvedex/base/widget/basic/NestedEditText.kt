/*
 * An EditText that, while its text can scroll vertically, asks its parent to stop intercepting
 * touches so that its own scrolling wins.
 */
package com.syvedex.base.widget.basic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 放在滑动布局中可自身上下滑动的 EditText
 */
class NestedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 内容可滑动时不让父布局拦截
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // ACTION_UP passes false and releases the parent again, and every other action keeps
            // it blocked.
            parent?.requestDisallowInterceptTouchEvent(event?.action != MotionEvent.ACTION_UP)
        }
        return super.onTouchEvent(event)
    }
}
