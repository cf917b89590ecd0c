/*
 * A two-level horizontal filter in which a first-level row selects which second-level options are
 * shown beneath it. setList1Data fills the first RecyclerView. Choosing a first-level item copies
 * that item's goodsSpecialTypeList into the second RecyclerView and into list2, resets index2, and
 * shows, hides or toggles the second row. index2 and position1 hold the selection state that these
 * click handlers and the public getters share.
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
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.special.Special221FilterAdapter
import com.syvedex.shop.adapter.special.Special222FilterAdapter
import com.syvedex.shop.content.SpecialIdBean

class SpecialFilter22View : LinearLayout {
    private lateinit var rv1: RecyclerView
    private lateinit var rv2: RecyclerView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_special_filter, this)
        initRV()
    }

    fun setList1Data(list: MutableList<SpecialIdBean>?) {
        // Adds the 全部 entry with id "-1" to the caller's own list at index 0, so every adapter
        // position is one higher than the input index. Each call adds another such entry.
        list?.add(0, SpecialIdBean(true, "https://cdn.example/search_all1.png", "https://cdn.example/search_all2.png", id = "-1", name = "全部"))
        rv1Adapter?.setNewInstance(list)
    }

    private var rv1Adapter: Special221FilterAdapter? = null
    var item1Click: ((SpecialIdBean, Int) -> Unit)? = null

    //用来切换二级
    private val list2: MutableList<SpecialIdBean> = mutableListOf()
    /**
     * Holds the previous first-level position, starting at 0, so that a repeated tap can toggle
     * the second row.
     */
    private var position1 = 0
    private fun setList2Data(list: MutableList<SpecialIdBean>?) {
        list?.forEach {
            // Clears any earlier selection on the incoming items so that the new second level
            // starts with nothing selected.
            it.isSelected = false
        }
        rv2Adapter?.setNewInstance(list)
    }

    fun hidden2() {
        rv2.hidden()
    }

    fun changeData1(position1: Int) {
        rv1Adapter?.setSelectedDataByPosition(position1)
    }

    /**
     * Set to 0 on each first-level pick, set to the tapped position by a second-level click, and
     * set to the adapter's result in autoSetSelectedData, which falls back to 0 when there is no
     * adapter.
     */
    var index2 = 0
    fun changeData2(position2: Int) {
        rv2Adapter?.setSelectedDataByPosition(position2)
    }

    private var rv2Adapter: Special222FilterAdapter? = null
    var item2Click: ((SpecialIdBean, Int) -> Unit)? = null

    /**
     * When true, a first-level pick still refreshes the second-level data but leaves its
     * visibility unchanged.
     */
    var isSticky = false

    fun autoSetSelectedData(bean: SpecialIdBean?){
        index2 = rv2Adapter?.setSelectedDataByNetBean(bean) ?: 0
    }

    fun getSelected2Index() = index2

    fun getChildList2() = list2

    private fun initRV() {
        val newAdapter1 = Special221FilterAdapter()
        // A null or empty goodsSpecialTypeList empties and hides the second row. Otherwise, with
        // position1 = 2, tapping item 2 again toggles the row, while tapping item 3 always shows
        // it.
        newAdapter1.onItemSelected = { item, position ->
            var isChild = false
            isChild = item.goodsSpecialTypeList.isNullOrEmpty()

            list2.clear()
            index2 = 0

            if (isChild) {
                setList2Data(null)
                rv2.hidden()
            } else {
                setList2Data(item.goodsSpecialTypeList?.toMutableList())
                rv2.scrollToPosition(0)

                if (isSticky) {
                    L.e("已经是 Sticky 不显示二级")
                } else {
                    if (position == position1) {
                        if (rv2.visibility == View.VISIBLE) {
                            rv2.hidden()
                        } else {
                            rv2.show()
                        }
                    } else {
                        rv2.show()
                    }
                }
                // getChildList2 returns this same list object, so callers see it refilled on each
                // pick.
                item.goodsSpecialTypeList?.let { list2.addAll(it) }
            }

            position1 = position

            item1Click?.invoke(item, position)
        }

        rv1Adapter = newAdapter1
        rv1 = findViewById(R.id.special_filter_rv1)
        rv1.layoutManager = LinearLayoutManager(rv1.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rv1.adapter = newAdapter1


        val newAdapter2 = Special222FilterAdapter("SpecialFilter22View")
        newAdapter2.onItemSelected = { item, position ->
            index2 = position
            item2Click?.invoke(item, position)
        }
        rv2Adapter = newAdapter2
        rv2 = findViewById(R.id.special_filter_rv2)
        rv2.layoutManager = LinearLayoutManager(rv2.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rv2.adapter = newAdapter2
    }
}
