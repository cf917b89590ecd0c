/*
 * Shows a horizontal row of selectable tag items and a button that opens a popup listing the same
 * items. Data comes in through setTagList, or through setTagListByCB, which converts category
 * beans and puts a fixed entry with id "-1" first. Clicks from the row and from the popup both
 * reach itemTagClick. Popup clicks also refresh the row and scroll it to the clicked position. The
 * popup is kept in pop only while it is shown, because its dismiss callback clears it.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.syvedex.base.extend.isNull
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.classify.CPRAdapter
import com.syvedex.shop.content.CBrandClassifyTailsBean
import com.syvedex.shop.content.CPItemBean
import com.syvedex.shop.content.PopCallback
import com.syvedex.shop.content.findClick
import com.syvedex.shop.dialog.ClassifyTagPop

class ClassifyTagView : LinearLayout {

    /**
     * Read only when showPop builds a popup, so changing it later does not affect a popup that is
     * already open.
     */
    var pageState: Int = 0

    private var pop: ClassifyTagPop? = null

    private lateinit var popRootView: View
    private lateinit var rv: RecyclerView
    private var cRightAdapter: CPRAdapter? = null

    var itemTagClick: ((Int, CPItemBean) -> Unit)? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // The layout must be inflated before the findViewById calls, and rv must be bound before
        // initRV sets its adapter.
        inflate(context, R.layout.layout_classify_tag, this)
        popRootView = findViewById(R.id.classify_tag_popRootView)
        rv = findViewById(R.id.classify_tag_rv)
        findClick(R.id.classify_tag_allPic) {
            showPop()
        }
        initRV()
    }

    private fun showPop() {
        // With no adapter data (before any setTagList call, or after setting an empty list), the
        // popup is not opened and only a log line is written.
        val data = cRightAdapter?.data
        if (data == null || data.isEmpty()) {
            L.e("数据未加载，等待中...")
            return
        }
        // The row's current selection is passed in so the popup opens showing the same selection.
        val selectData = cRightAdapter?.getSelectedData()
        val pop = ClassifyTagPop(
            context,
            data,
            selectData,
            pageState
        )
        // The asCustom result is cast back to ClassifyTagPop so its click hook can be set. The
        // dismiss callback nulls pop, so no reference to a closed popup is kept. In the hook,
        // notifyDataSetChanged redraws the row so it reflects a selection made in the popup.
        this.pop = XPopup.Builder(context).hasShadowBg(false)
            .atView(popRootView)
            .setPopupCallback(PopCallback(onDismiss = { this.pop = null }))
            .asCustom(pop) as ClassifyTagPop
        //绑定选择点击
        this.pop?.itemTagClick = { position, bean ->
            cRightAdapter?.notifyDataSetChanged()
            rv.scrollToPosition(position)
            itemTagClick?.invoke(position, bean)
        }
        this.pop?.show()
    }

    /**
     * 设置数据源，主页的数据源是由[CBrandClassifyTailsBean]转换过来，
     * 使用[setTagListByCB]；子页面可以直接传入[CPItemBean]
     */
    fun setTagList(list: MutableList<CPItemBean>?, tCid: String? = null) {
        // tCid goes straight to the adapter together with the list.
        cRightAdapter?.setNewList(list, tCid)
    }


    /**
     * Each name falls back to second_category_name when category_name is null per isNull, and each
     * id falls back to second_category_id in the same way. Both become "" if still null. For
     * example, category_name null and second_category_name "Shoes" gives the name "Shoes". A null
     * list yields only the fixed entry.
     */
    fun setTagListByCB(list: List<CBrandClassifyTailsBean>?) {
        val itemBeanList = ArrayList<CPItemBean>().apply {
            list?.forEachIndexed { index, needBean ->
                val categoryModel = needBean.tails
                add(
                    CPItemBean(
                        category_name = (if (categoryModel?.category_name.isNull())
                            categoryModel?.second_category_name
                        else categoryModel?.category_name) ?: "",
                        id = (if (categoryModel?.category_id.isNull())
                            categoryModel?.second_category_id
                        else categoryModel?.category_id) ?: "",
                        tails = needBean
                    )
                )
            }
        }
        // Inserted at index 0 after the mapping, so every converted bean moves down by one: input
        // index 0 appears at adapter position 1.
        itemBeanList.add(0, CPItemBean("全部", id = "-1"))
        setTagList(itemBeanList)
    }

    fun getSelectedData() = cRightAdapter?.getSelectedData()

    /**
     * 自定义选择某个条目
     */
    fun setSelectedValueByPosition(position: Int) {
        // The position is in adapter terms, so it counts the prepended entry when data came from
        // setTagListByCB.
        cRightAdapter?.setSelectedDataByPosition(position)
    }

    /**
     * Row clicks are forwarded as they are, without the refresh and scroll that popup clicks
     * trigger.
     */
    private fun initRV() {
        cRightAdapter = CPRAdapter().apply {
            itemClick = { position, bean ->
                itemTagClick?.invoke(position, bean)
            }
        }

        rv.layoutManager = LinearLayoutManager(rv.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        rv.adapter = cRightAdapter
    }
}
