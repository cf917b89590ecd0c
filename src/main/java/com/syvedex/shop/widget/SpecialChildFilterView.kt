/*
 * A horizontal strip of child filter options that forwards selection and data calls to a
 * Special2FilterAdapter. Construction inflates the layout and then wires the adapter to the
 * RecyclerView, so the other methods do nothing until that wiring is done. Callers supply rows
 * through setList2Data, and pick a row by position or from a SpecialBean. The adapter's
 * onItemSelected reports each pick through childItemClick.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.shop.R
import com.syvedex.shop.adapter.special.Special2FilterAdapter
import com.syvedex.shop.content.SpecialBean
import com.syvedex.shop.content.SpecialFilterChildBean

@Deprecated("不推荐使用")
class SpecialChildFilterView : LinearLayout {
    private lateinit var rv: RecyclerView

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0) {

    }

    /**
     * The other two constructors chain here. The property initializers, which set rvAdapter and
     * childItemClick to null, run before this body, so initRV's assignment is not overwritten.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_special_child_filter, this)
        initRV()
    }

    fun setList2Data(list: List<SpecialFilterChildBean>?) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        rvAdapter?.setNewInstance(list?.toMutableList())
    }

    private var rvAdapter: Special2FilterAdapter? = null

    fun autoSetSelectedData(bean: SpecialBean?){
        rvAdapter?.setSelectedDataByNetBean(bean)
    }

    fun changeData2(position: Int) {
        rvAdapter?.setSelectedDataByPosition(position)
    }

    var childItemClick: ((SpecialFilterChildBean, Int) -> Unit)? = null

    private fun initRV() {
        val newAdapter = Special2FilterAdapter()
        // childItemClick is read only when a row is selected, so it can be set at any time after
        // construction.
        newAdapter.onItemSelected = { item, position ->
            childItemClick?.invoke(item, position)
        }
        rvAdapter = newAdapter

        rv = findViewById(R.id.sc_rv)
        rv.layoutManager = LinearLayoutManager(rv.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rv.adapter = newAdapter
    }
}
