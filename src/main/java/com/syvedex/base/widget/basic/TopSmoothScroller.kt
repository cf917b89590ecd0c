/*
 * A smooth scroller that targets one adapter position and brings that item to rest with its top
 * offset pixels below the top of the list.
 */
package com.syvedex.base.widget.basic

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 滑动到 [position] 并停在距顶部 [offset] 像素处
 */
class TopSmoothScroller(context: Context?, position: Int, private val offset: Int) : LinearSmoothScroller(context) {

    init {
        targetPosition = position
    }

    /**
     * snapPreference is ignored. For example, boxStart 0, offset 20 and viewStart 300 give -280,
     * which moves the item up until its top is at 20.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart + offset - viewStart
}
