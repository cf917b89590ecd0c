/*
 * A flow layout for RecyclerView. Each layout pass creates and places every adapter item, left to
 * right, and starts a new row when the next item would cross the right padding.
 */
package com.syvedex.base.widget.other

import androidx.recyclerview.widget.RecyclerView

/**
 * 标签流式布局：一行放不下时换行
 */
class TagLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val maxRight = width - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // A row is wrapped only when it already holds an item, so an item wider than the row
            // still takes a row of its own rather than leaving an empty row above it.
            if (left + w > maxRight && left > paddingLeft) {
                left = paddingLeft
                // The next row starts below the tallest item of the previous row, margins
                // included.
                top += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, left, top, left + w, top + h)
            left += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
