/*
 * Estimates the vertical scroll offset of a topic section in a list that starts with a banner,
 * followed by sections that each have a header row and goods counted two per row. The constructor
 * derives the banner and row heights once, from the screen width and dimension resources. Callers
 * then load a list with setListData or setListDataByZX and ask getScrollYByName or
 * getScrollByZxBean for the offset. The result is -1 when the list is empty or the section is not
 * found. The two lists and their lookups are kept apart and do not affect each other.
 */
package com.syvedex.shop.util

import android.content.Context
import android.widget.FrameLayout
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getAppContext
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.SpecialBean
import com.syvedex.shop.content.SpecialFilterBean
import com.syvedex.shop.content.SpecialZXBean
import java.lang.ref.WeakReference

/**
 * 专题列表的点击分块滚动辅助类，记录data就可以
 */
@Deprecated("不推荐使用")
class SpecialScrollHelp(context: Context) {
    private val weakReference: WeakReference<Context> = WeakReference(context)

    /**
     * Becomes null once clear() has run or the context has been collected.
     */
    private val context: Context? get() = weakReference.get()

    private val data: MutableList<SpecialBean> = mutableListOf()
    private val dataZx: MutableList<SpecialZXBean> = mutableListOf()

    //用于重新设置banner布局的参数
    var layout: FrameLayout.LayoutParams

    //banner布局的默认高度
    var bannerPicLayoutHeight = 0

    //筛选菜单的高度
    private var filterViewHeight = 0

    //list多布局的高度
    private var itemHeaderHeight = 0
    private var itemShopHeight = 0

    init {
        //获取屏幕宽度
        val screen = getAppContext().getDdisplay()
        // The banner width is the screen width minus the default padding on both sides.
        val width = screen[0] - getDimenById(R.dimen.default_padding) * 2
        // Keeps a 690:300 width-to-height ratio: a width of 690 px gives 300 px, and 345 px gives
        // 150 px.
        val speciaLayoutHeight = (300 * width) / 690
        this.layout = FrameLayout.LayoutParams(width.toInt(), speciaLayoutHeight.toInt())
        // The baseline for scrolling is the banner height plus one default padding and 14dp below
        // it.
        this.bannerPicLayoutHeight = (speciaLayoutHeight.toInt()) + getDimenById(R.dimen.default_padding).toInt() + dip2px(14f)
        //初始化高度
        this.filterViewHeight = getDimenById(R.dimen.special_filter_rv_height).toInt() * 2
        this.itemHeaderHeight = getDimenById(R.dimen.item_special_header_height).toInt()
        val dividerHeight = getDimenById(R.dimen.default_padding_7).toInt()
        // Each goods row counts one divider above it and one below it.
        this.itemShopHeight = getDimenById(R.dimen.item_special_shop_height).toInt() + dividerHeight * 2
    }

    fun setListData(list: List<SpecialBean>) {
        data.clear()
        data.addAll(list)
    }

    /**
     * 根据菜单名字滚动到相应的位置
     * @return 错误时返回-1，正确返回对应的滚动高度
     */
    fun getScrollYByName(keyName: String): Int {
        // An empty list gives -1 before any lookup is done.
        if (data.isEmpty()) {
            return -1
        }
        val (item, position) = getItemPairByName(keyName)
        if (item == null || position == -1) {
            return -1
        }
        var scrollY = 0
        var scrollHeadY = 0
        if (position >= 0) {
            // For each section up to and including the target, this adds one header height and the
            // section's goods rows, rounding odd counts up. For example, sections with 3 and 4
            // goods and position 1 give 2 headers plus (2 + 2) rows.
            for (i in 0..position) {
                scrollHeadY += itemHeaderHeight
                val size: Int = data[i].goodsListSize
                scrollY += if (size % 2 == 0) {//偶数
                    size / 2 * itemShopHeight
                } else {//奇数
                    (size / 2 + 1) * itemShopHeight
                }
                if (i == position) {
                    break
                }
            }
        }
        // The banner baseline and the header total are added last. Because the target section's
        // own header and goods are included, the offset reaches past the end of that section.
        scrollY += bannerPicLayoutHeight + scrollHeadY
        L.i("scrollY ---> $scrollY")
        return scrollY
    }


    /**
     * 根据名字获取具体的item和位置
     * 有多个同名时取最后一个
     */
    private fun getItemPairByName(keyName: String): Pair<SpecialBean?, Int> {
        var item: SpecialBean? = null
        var index: Int = -1
        for ((i, listBean) in data.withIndex()) {
            if (listBean.name == keyName) {
                item = listBean
                index = i
            }
        }
        return Pair(item, index)
    }


    //----------------------------------------------------------------------------------------------
    fun setListDataByZX(list: List<SpecialZXBean>) {
        // Replaces the list that getScrollByZxBean reads; the list set by setListData is not
        // touched.
        dataZx.clear()
        dataZx.addAll(list)
    }

    /**
     * 根据list结合设置滚动高度
     */
    fun getScrollByZxBean(bean: SpecialFilterBean): Int {
        if (dataZx.isEmpty()) {
            return -1
        }
        var item: SpecialZXBean? = null
        var index = -1
        for ((i, listBean) in dataZx.withIndex()) {
            // Only header entries (viewType 2) match, and the last matching header wins. The
            // result is -1 when dataZx is empty or no header matches.
            if (listBean.viewType == 2 && listBean.header_name == bean.name) {
                item = listBean
                index = i
            }
        }
        if (item == null || index == -1) {
            return -1
        }
        var scrollY = 0
        var scrollHeadY = 0
        if (index >= 0) {
            // Works like getScrollYByName, except that non-header rows add nothing. Each header
            // instead supplies its goods rows through header_shop_size.
            for (i in 0..index) {
                val viewType = dataZx[i].viewType
                // Only header rows count: each adds its own height and the rows of its goods.
                if (viewType != SpecialZXBean.TYPE_HEADER) continue
                scrollHeadY += itemHeaderHeight
                val size: Int = dataZx[i].header_shop_size
                scrollY += if (size % 2 == 0) {//偶数
                    size / 2 * itemShopHeight
                } else {//奇数
                    (size / 2 + 1) * itemShopHeight
                }
                if (i == index) {
                    break
                }
            }
        }
        // Finishes the same way as getScrollYByName, adding the banner baseline and every counted
        // header height.
        scrollY += bannerPicLayoutHeight + scrollHeadY
        L.i("scrollY ---> $scrollY")
        return scrollY
    }


    //销毁引用
    fun clear() {
        // Drops the context reference and the list from setListData; dataZx is left as it is.
        weakReference.clear()
        data.clear()
    }
}
