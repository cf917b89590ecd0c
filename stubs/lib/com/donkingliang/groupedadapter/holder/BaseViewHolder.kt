// Stand-in for the GroupedRecyclerViewAdapter library (not served): only the members this app calls.
package com.donkingliang.groupedadapter.holder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    /** The view with [id] in this item, looked up once. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> get(id: Int): T =
        (views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }) as T

    fun setText(id: Int, text: CharSequence?): BaseViewHolder {
        get<TextView>(id).text = text
        return this
    }

    /** Shows the view, or removes it from the layout (GONE). */
    fun setVisible(id: Int, visible: Boolean): BaseViewHolder {
        get<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }
}
