// Stand-in for the GroupedRecyclerViewAdapter library (not served): only the members this app calls.
package com.donkingliang.groupedadapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.holder.BaseViewHolder

/**
 * A list made of groups; each group is an optional header, its children, and an optional footer,
 * in that order. Subclasses give the counts, layouts and bindings.
 */
abstract class GroupedRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnChildClickListener {
        fun onChildClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int)
    }

    private var childClickListener: OnChildClickListener? = null

    abstract fun getGroupCount(): Int
    abstract fun getChildrenCount(groupPosition: Int): Int
    abstract fun hasHeader(groupPosition: Int): Boolean
    abstract fun hasFooter(groupPosition: Int): Boolean
    abstract fun getHeaderLayout(viewType: Int): Int
    abstract fun getFooterLayout(viewType: Int): Int
    abstract fun getChildLayout(viewType: Int): Int
    abstract fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int)
    abstract fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int)
    abstract fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int)

    fun setOnChildClickListener(listener: OnChildClickListener?) {
        childClickListener = listener
    }

    private fun groupSize(group: Int): Int =
        (if (hasHeader(group)) 1 else 0) + getChildrenCount(group) + (if (hasFooter(group)) 1 else 0)

    /** Type, group and child index (-1 for header/footer) of an adapter position, or null when out of range. */
    private fun locate(position: Int): IntArray? {
        if (position < 0) return null
        var start = 0
        for (group in 0 until getGroupCount()) {
            val size = groupSize(group)
            if (position < start + size) {
                var offset = position - start
                if (hasHeader(group)) {
                    if (offset == 0) return intArrayOf(TYPE_HEADER, group, -1)
                    offset--
                }
                return if (offset < getChildrenCount(group)) intArrayOf(TYPE_CHILD, group, offset)
                else intArrayOf(TYPE_FOOTER, group, -1)
            }
            start += size
        }
        return null
    }

    /** The group holding adapter [position], or -1 when there is none. */
    fun getGroupPositionForPosition(position: Int): Int = locate(position)?.get(1) ?: -1

    /** Whether adapter [position] is a child item (not a header or footer). */
    internal fun isChild(position: Int): Boolean = locate(position)?.get(0) == TYPE_CHILD

    override fun getItemCount(): Int = (0 until getGroupCount()).sumOf { groupSize(it) }

    override fun getItemViewType(position: Int): Int = locate(position)?.get(0) ?: TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_HEADER -> getHeaderLayout(viewType)
            TYPE_FOOTER -> getFooterLayout(viewType)
            else -> getChildLayout(viewType)
        }
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
        if (viewType == TYPE_CHILD) {
            holder.itemView.setOnClickListener {
                // Read at click time, so the indices follow later data changes.
                val where = locate(holder.adapterPosition) ?: return@setOnClickListener
                childClickListener?.onChildClick(this, holder, where[1], where[2])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val where = locate(position) ?: return
        val h = holder as BaseViewHolder
        when (where[0]) {
            TYPE_HEADER -> onBindHeaderViewHolder(h, where[1])
            TYPE_FOOTER -> onBindFooterViewHolder(h, where[1])
            else -> onBindChildViewHolder(h, where[1], where[2])
        }
    }

    private companion object {
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
        const val TYPE_CHILD = 3
    }
}
