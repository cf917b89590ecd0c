/*
 * Shows two horizontal lists, a first row of filter items and a second row of child filters.
 * Picking a first-row item loads that item's children into the second row. Unless isSticky is set,
 * it also shows or hides the second row, and then forwards the pick to item1Click. Picking a
 * second-row item stores its position in index2 and forwards it to item2Click. The constructor
 * inflates the layout and wires both lists, so rv1 and rv2 are ready before any public method
 * runs.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.show
import com.syvedex.shop.R
import com.syvedex.shop.adapter.special.Special1FilterAdapter
import com.syvedex.shop.adapter.special.Special2FilterAdapter
import com.syvedex.shop.content.SpecialBean
import com.syvedex.shop.content.SpecialFilterBean
import com.syvedex.shop.content.SpecialFilterChildBean

@Deprecated("不推荐使用")
class SpecialFilterView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout must be inflated before initRV, because initRV looks up both RecyclerViews by
        // id.
        inflate(context, R.layout.layout_special_filter, this)

        initRV()
    }

    private var rv1Adapter: Special1FilterAdapter? = null
    private var rv2Adapter: Special2FilterAdapter? = null
    private lateinit var rv1: RecyclerView
    private lateinit var rv2: RecyclerView

    /**
     * When true, picking a first-row item leaves the second row's visibility alone, so only
     * autoHidden2 and autoShowAndHidden2 change it.
     */
    var isSticky = false

    var item1Click: ((data: SpecialFilterBean, position: Int) -> Unit)? = null
    var item2Click: ((data: SpecialFilterChildBean, position: Int) -> Unit)? = null

    fun setList1Data(list: List<SpecialFilterBean>?) {
        rv1Adapter?.setNewInstance(list as MutableList<SpecialFilterBean>?)
        // The second row is preloaded with the first entry's children, or with null if the list is
        // null or empty; its visibility is not changed here.
        val firstChildList = list?.firstOrNull()?.list
        setList2Data(firstChildList)
    }

    /**
     * Reads back through the adapter, so it returns null before any data is set or when the first
     * row is empty.
     */
    fun getFirstChildData(): List<SpecialFilterChildBean>? = rv1Adapter?.getItem(0)?.list

    private fun setList2Data(list: List<SpecialFilterChildBean>?) {
        rv2Adapter?.setNewInstance(list as MutableList<SpecialFilterChildBean>?)
    }

    fun autoHidden2() {
        if (rv2.visibility != View.GONE) {
            rv2.hidden()
        }
    }

    /**
     * Toggles the second row: GONE becomes shown, and any other state, INVISIBLE included, is
     * hidden.
     */
    fun autoShowAndHidden2() {

        if (rv2.visibility == View.GONE) {
            rv2.show()
        } else {
            rv2.hidden()
        }
    }

    fun changeData1(position1: Int) {
        rv1Adapter?.setSelectedDataByPosition(position1)
    }

    fun changeData2(position2: Int) {
        rv2Adapter?.setSelectedDataByPosition(position2)
    }

    /**
     * Written both by autoSetSelectedData and by a tap in the second row, so whichever happened
     * last wins; it falls back to 0 when rv2Adapter is null.
     */
    var index2 = 0
    fun autoSetSelectedData(bean: SpecialBean?) {
        index2 = rv2Adapter?.setSelectedDataByNetBean(bean) ?: 0
    }

    fun getSelected2Index(): Int {
        return index2
    }

    private fun initRV() {
        rv1Adapter = Special1FilterAdapter().apply {
            onItemSelected = { item, position ->
                val list2 = item.list
                if (list2.isNullOrEmpty()) {
                    //没有2
                    setList2Data(null)

                    if (!isSticky) {
                        rv2.hidden()
                    }
                } else {
                    //有2
                    setList2Data(list2)
                    // Resets the scroll so a newly loaded child list starts at its first item
                    // instead of the previous list's offset.
                    rv2.scrollToPosition(0)

                    if (!isSticky) {
                        rv2.show()
                    }
                }
                item1Click?.invoke(item, position)
            }
        }

        rv1 = findViewById<RecyclerView>(R.id.special_filter_rv1).apply {

            //初始化rv
            val manager = LinearLayoutManager(this.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = manager
            adapter = rv1Adapter
        }

        rv2Adapter = Special2FilterAdapter().apply {
            onItemSelected = { item, position ->
                index2 = position
                item2Click?.invoke(item, position)
            }
        }

        rv2 = findViewById<RecyclerView>(R.id.special_filter_rv2).apply {

            //初始化rv
            val manager = LinearLayoutManager(this.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = manager
            adapter = rv2Adapter
        }

    }

}
