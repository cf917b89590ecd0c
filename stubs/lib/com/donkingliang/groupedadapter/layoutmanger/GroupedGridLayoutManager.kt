// Stand-in for the GroupedRecyclerViewAdapter library (not served): only the members this app calls.
package com.donkingliang.groupedadapter.layoutmanger

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter

/** A grid in which children take one column each and headers and footers take a whole row. */
open class GroupedGridLayoutManager(
    context: Context, spanCount: Int, private val adapter: GroupedRecyclerViewAdapter?
) : GridLayoutManager(context, spanCount) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter == null || adapter.isChild(position)) 1 else getSpanCount()
        }
    }
}
