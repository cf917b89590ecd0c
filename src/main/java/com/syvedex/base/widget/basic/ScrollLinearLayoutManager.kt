/*
 * Linear layout manager that reports its vertical scroll offset from cached child heights. After
 * each layout pass, it records every attached child's height under that child's adapter position.
 * computeVerticalScrollOffset adds the cached heights of the positions above the first visible
 * item to how far that item sits above the top. The cache is cleared when the manager is detached
 * from a window.
 */
package com.syvedex.base.widget.basic

import android.content.Context
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.util.sys.L

/**
 * 通过缓存子项高度计算纵向滚动偏移
 */
class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private val heightMap = ArrayMap<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        for (index in 0 until childCount) {
            val item = getChildAt(index)!!
            // The key is the child's adapter position, as computeVerticalScrollOffset reads it.
            heightMap[getPosition(item)] = item.height
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        try {
            val firstChildPos = findFirstVisibleItemPosition()
            val firstChildView = findViewByPosition(firstChildPos)
            // Any exception, such as no view being found for the position, makes the method return
            // 0.
            val offset = (-firstChildView!!.y).toInt()
            var distance = offset
            for (i in 0 until firstChildPos) {
                // A position that was never laid out adds 0. Example: first position 2, cached
                // heights 100 and 120, and y of -30 give 250.
                distance += (heightMap[i] ?: 0)
            }
            return distance
        } catch (e: Exception) {
        }
        return 0
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        L.i("ScrollLinearLayoutManager ---> heightMap.clear()")
        heightMap.clear()
    }
}
