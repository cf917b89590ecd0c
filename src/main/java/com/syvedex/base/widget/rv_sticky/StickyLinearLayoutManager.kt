/*
 * A vertical LinearLayoutManager that draws a copy of the current section's header on the
 * RecyclerView overlay. Items whose provider data implement StickyHeaderModel are headers. After
 * every layout and scroll, updateHeader finds the nearest header at or above the first visible
 * item, binds a fresh ViewHolder for it through the adapter, and slides it up as the next header
 * arrives. The RecyclerView reference is held only while attached to the window, and the listener
 * hears about each header attach and detach.
 */
package com.syvedex.base.widget.rv_sticky

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 标题吸顶的纵向列表：当前分组的标题画在列表顶部
 */
open class StickyLinearLayoutManager(context: Context, private val provider: AdapterDataProvider) :
    LinearLayoutManager(context) {

    interface StickyHeaderListener {
        fun headerAttached(headerView: View, adapterPosition: Int)
        fun headerDetached(headerView: View, adapterPosition: Int)
    }

    private var listener: StickyHeaderListener? = null
    private var recyclerView: RecyclerView? = null
    private var holder: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION
    private var elevation = 0f

    fun setStickyHeaderListener(listener: StickyHeaderListener?) {
        this.listener = listener
    }

    /** 吸顶标题的阴影高度(dp) */
    fun elevateHeaders(dpElevation: Int) {
        // dp is converted with the attached list's density, or with the system density before
        // attachment. A header that is already showing keeps its old elevation until it is
        // rebuilt.
        elevation = dpElevation * (recyclerView?.resources ?: Resources.getSystem()).displayMetrics.density
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        detachHeader()
        recyclerView = null
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Detaching first makes the following updateHeader rebind the header against the new
        // layout and data.
        detachHeader()
        updateHeader()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateHeader()
        return scrolled
    }

    private fun updateHeader() {
        val rv = recyclerView ?: return
        val data = provider.getAdapterData()
        val first = findFirstVisibleItemPosition()
        // This scans backwards from the first visible position, capped to the data size, for the
        // nearest header. The result is -1 when nothing is visible or when no header lies at or
        // above that position.
        val position = if (first < 0) -1 else (first.coerceAtMost(data.size - 1) downTo 0).firstOrNull { data[it] is StickyHeaderModel } ?: -1
        if (position != headerPosition) {
            detachHeader()
            if (position >= 0) attachHeader(rv, position)
        }
        val view = holder?.itemView ?: return
        // 下一个标题顶上来时把当前标题推出去
        val next = (first + 1 until minOf(data.size, first + childCount + 1)).firstOrNull { data[it] is StickyHeaderModel }
        val nextTop = next?.let { findViewByPosition(it)?.top } ?: Int.MAX_VALUE
        // For example, with a header 60 tall and the next header's top at 40, the translation is
        // -20 and pushes the header partly off. With no next header, the translation stays 0.
        view.translationY = minOf(0, nextTop - view.height).toFloat()
    }

    @Suppress("UNCHECKED_CAST")
    private fun attachHeader(rv: RecyclerView, position: Int) {
        val adapter = rv.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        // The header is a separate ViewHolder created outside the recycler, so the list's own row
        // for that position is left untouched.
        val vh = adapter.createViewHolder(rv, adapter.getItemViewType(position))
        adapter.bindViewHolder(vh, position)
        val view = vh.itemView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The header is placed at the list's top-left at full width, because the overlay draws it
        // without giving it a layout.
        view.layout(0, 0, rv.width, view.measuredHeight)
        view.elevation = elevation
        rv.overlay.add(view)
        holder = vh
        headerPosition = position
        listener?.headerAttached(view, position)
    }

    private fun detachHeader() {
        val view = holder?.itemView ?: return
        (recyclerView?.overlay ?: (view.parent as? ViewGroup)?.overlay)?.remove(view)
        listener?.headerDetached(view, headerPosition)
        holder = null
        headerPosition = RecyclerView.NO_POSITION
    }
}
