/*
 * Lays out a horizontal row whose positions wrap around. Scrolling past the last item continues
 * with item 0, and scrolling back past item 0 continues with the last. onLayoutChildren fills the
 * width starting at position 0. scrollHorizontallyBy then has fill attach wrapped neighbours on
 * the side being revealed, shifts every child by the distance fill allows, and lets recycle drop
 * the children that left the opposite edge. fill stops as soon as the next wrapped position is
 * already attached, so no position is shown twice. When all the items together are narrower than
 * the viewport, this keeps the scroll capped.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 无限循环的横向LayoutManager：最后一项之后接着排第0项，第0项之前接着排最后一项（[AutoScrollRecyclerView]用）。
 * 一个条目同时只显示一次，所以条目总宽度不足一屏时不滚动。
 */
class LooperLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun canScrollHorizontally(): Boolean = true

    override fun canScrollVertically(): Boolean = false

    override fun supportsPredictiveItemAnimations(): Boolean = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The pre-layout pass is skipped, which matches predictive item animations being switched
        // off above.
        if (state.isPreLayout) return
        // All views are scrapped first, so each layout pass rebuilds from position 0 and any
        // earlier scroll offset is dropped.
        detachAndScrapAttachedViews(recycler)
        if (itemCount <= 0) return
        // 从第0项开始铺满一屏
        var left = paddingLeft
        var position = 0
        // Example: width 1080, no padding, items 400 wide: positions 0, 1 and 2 are placed as left
        // moves 0→400→800→1200, and the loop stops.
        while (left < width - paddingRight && position < itemCount) {
            left = addItem(recycler, position, left, true)
            position++
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dx == 0) return 0
        // fill may return less than dx once every item is attached, and only that amount is
        // applied and reported back.
        val scrolled = fill(dx, recycler)
        offsetChildrenHorizontal(-scrolled)
        // This runs after the offset, so the out-of-bounds test sees the children's new positions.
        recycle(scrolled, recycler)
        return scrolled
    }

    /**
     * 在滚动方向上补上循环的下一项，返回实际可滚动的距离
     */
    private fun fill(dx: Int, recycler: RecyclerView.Recycler): Int {
        if (dx > 0) {
            var last = getChildAt(childCount - 1) ?: return 0
            // Keeps appending while the last child's right edge, after the shift by dx, would
            // leave a gap before the right padding.
            while (getDecoratedRight(last) - dx < width - paddingRight) {
                // The modulo wraps the position: with 5 items, 4 is followed by 0.
                val next = (getPosition(last) + 1) % itemCount
                // 已经在屏幕上，说明所有条目都已显示
                if (findViewByPosition(next) != null) {
                    // Allows only enough scroll to bring the last child's right edge to the padded
                    // edge. Example: right edge 1100, width 1080, no padding gives 20. The result
                    // is never negative.
                    return maxOf(0, getDecoratedRight(last) - (width - paddingRight))
                }
                addItem(recycler, next, getDecoratedRight(last), true)
                // addItem's return value is not used; the loop re-reads the last child so that
                // getDecoratedRight includes the decorations.
                last = getChildAt(childCount - 1) ?: return 0
            }
        } else {
            var first = getChildAt(0) ?: return 0
            while (getDecoratedLeft(first) - dx > paddingLeft) {
                // Adding itemCount keeps the result non-negative: position 0 with 5 items gives 4.
                val previous = (getPosition(first) - 1 + itemCount) % itemCount
                if (findViewByPosition(previous) != null) {
                    // The mirror of the right-hand case: the result is zero or negative, enough to
                    // bring the first child's left edge to paddingLeft.
                    return minOf(0, getDecoratedLeft(first) - paddingLeft)
                }
                addItem(recycler, previous, getDecoratedLeft(first), false)
                first = getChildAt(0) ?: return 0
            }
        }
        return dx
    }

    /**
     * 添加一项：toEnd为true时放在x右侧，否则放在x左侧；返回新的右边界（toEnd）或左边界
     */
    private fun addItem(recycler: RecyclerView.Recycler, position: Int, x: Int, toEnd: Boolean): Int {
        val view: View = recycler.getViewForPosition(position)
        // Inserting at index 0 keeps the children ordered left to right. fill relies on that order
        // when it takes child 0 as the leftmost and the last child as the rightmost.
        if (toEnd) addView(view) else addView(view, 0)
        measureChildWithMargins(view, 0, 0)
        val w = getDecoratedMeasuredWidth(view)
        val h = getDecoratedMeasuredHeight(view)
        return if (toEnd) {
            // Every item is top-aligned at paddingTop with its own measured height; nothing
            // centres the items vertically.
            layoutDecorated(view, x, paddingTop, x + w, paddingTop + h)
            x + w
        } else {
            layoutDecorated(view, x - w, paddingTop, x, paddingTop + h)
            x - w
        }
    }

    /**
     * 回收滑出屏幕的条目
     */
    private fun recycle(dx: Int, recycler: RecyclerView.Recycler) {
        // The loop walks backwards, so removing a child does not shift the indices still to be
        // visited.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            // Only the edge the content moved away from is checked. After a positive dx the
            // children move left, so a child whose right edge passes paddingLeft has left the
            // screen.
            val out = if (dx > 0) getDecoratedRight(child) < paddingLeft
            else getDecoratedLeft(child) > width - paddingRight
            if (out) removeAndRecycleView(child, recycler)
        }
    }
}
