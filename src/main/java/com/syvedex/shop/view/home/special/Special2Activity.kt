/*
 * Shows an event page made of a banner, a two-column grouped goods list and a two-level filter bar
 * that sticks while the outer layout scrolls. initView reads the id and name extras, builds the
 * list and the filters, then asks SpecialViewModel for data; bindObserver hands the same group
 * list to SpecialAdapter and SpecialScrollHelp so that group names map to scroll offsets. A filter
 * tap scrolls the outer layout to the offset for that name and sets itemClick2AndNotScroll. Any
 * other scroll callback finds the first visible group and moves both filter rows to it.
 */
package com.syvedex.shop.view.home.special

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.print
import com.syvedex.base.extend.property
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.show
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.shop.adapter.special.SpecialAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.SpecialFilterBean
import com.syvedex.shop.content.SpecialFilterChildBean
import com.syvedex.shop.content.needH5
import com.syvedex.shop.databinding.ActivitySpecial2Binding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.util.SpecialScrollHelp
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL
import com.syvedex.shop.viewmodel.home.SpecialViewModel
import com.syvedex.shop.R

/**
 * 活动专场
 * 不推荐使用
 */
@Deprecated(message = "不推荐使用")
class Special2Activity : ShopVBActivity<ActivitySpecial2Binding, SpecialViewModel>() {

    /**
     * Taken from the "id" extra, so it can be null; both the first load and every pull-to-refresh
     * send this same value.
     */
    private var sId: String? = ""

    /**
     * Filled lazily in findFirstVisibleItemPosition; the assignment inside the RecyclerView apply
     * block below sets the RecyclerView's own layoutManager property, not this field.
     */
    private var layoutManager: GroupedGridLayoutManager? = null
    private var specialAdapter: SpecialAdapter? = null
    private var specialScrollHelp: SpecialScrollHelp? = null

    override fun initView(savedInstanceState: Bundle?) {

        sId = intent?.getStringExtra("id")
        val name = intent?.getStringExtra("name")

        var title = "活动专场"

        try {
            if (!name.isNull()) {
                // Caps the bar title at 10 characters, so a 12-character name shows only its first
                // 10.
                title = if (name!!.length > 10) name.substring(0, 10) else name
            }
        } catch (e: Exception) {
            e.print()
        }
        setBarTitle(title)

        initPicAndRV()
        initFilterView()
        // Runs after initPicAndRV, so the adapter and scroll helper exist by the time the observer
        // receives the result.
        vm?.getSpecialInfoData(sId)
    }

    override fun bindObserver() {
        vm?.specialDataSuccess?.changeUI(this) {
            ImageLoad.loadImage(
                vb.special2BannerPic, ElseUtil.formatPic(it?.banner),
                placeholder = R.drawable.image_error_shape, error = R.drawable.image_error_shape
            )

            val data = it?.goodsSpecialTypeList

            // A null or empty group list shows the no-data state; otherwise the adapter and the
            // scroll helper get the same groups, which keeps the offsets from getScrollYByName in
            // step with the groups on screen.
            if (data.isNullOrEmpty()) {
                noAnyData()
            } else {
                specialAdapter?.list = data.toMutableList()
                specialScrollHelp?.setListData(data)
            }
            // The refresh spinner is stopped on success here and on failure in reqFailed, so a
            // pull never leaves it spinning.
            vb.special2RefreshLayout.isRefreshing = false
        }
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb.special2RefreshLayout.isRefreshing = false
    }

    private fun initPicAndRV() {

        specialScrollHelp = SpecialScrollHelp(this)

        // The banner's size and position come from the helper's layout params rather than from the
        // XML.
        vb.special2BannerPic.layoutParams = specialScrollHelp!!.layout

        // Pulling to refresh repeats the same request with the stored sId.
        vb.special2RefreshLayout.property {
            vm?.getSpecialInfoData(sId)
        }

        specialAdapter = SpecialAdapter(this).apply {
            setOnChildClickListener { _, _, groupPosition, childPosition ->

                val childItem = specialAdapter?.getChildItem(groupPosition, childPosition)
                // id为空
                if (childItem?.id.isNull()) {
                    // When isNull reports the tapped goods id, the tap shows a toast and opens
                    // nothing.
                    L.e("item.id is null")
                    showToast(R.string.str_hdzwks)
                    return@setOnChildClickListener
                }

                // needH5 picks the web page or the native detail screen; both are given the item
                // id and supplier_id.
                if (needH5) {
                    ShopWebActivity.jump(this@Special2Activity, WebURL.getShopInfoUrl(childItem!!.id, childItem.supplier_id))
                } else {
                    ShopInfoActivity.info(this@Special2Activity, childItem!!.id, childItem.supplier_id)
                }
            }
        }

        vb.special2RecyclerView.apply {
            // Two columns per row, and the grouped adapter is passed in as well.
            layoutManager = GroupedGridLayoutManager(this@Special2Activity, 2, specialAdapter)
            adapter = specialAdapter
        }
    }

    private fun initFilterView() {

        // 悬停事件
        vb.special2ScrollLayout.setOnStickyChangeListener { observable, changeView ->

            vb.special2FileterView.isSticky = changeView == vb.special2FileterView
        }

        // 滑动方向改变事件
        vb.special2ScrollLayout.setOnVerticalScrollChangeListener { view, oldY, newY, scrollY ->
            when (scrollY) {
                // Only the values 0 and 1 are handled: 0 re-indexes the filter selection, 1 also
                // collapses the filter first; any other value is ignored.
                0 -> {
                    findFirstVisibleItemPosition()
                }
                1 -> {
                    // 隐藏筛选布局
                    autoHiddenFilterView()
                    // 索引页面
                    findFirstVisibleItemPosition()
                }
            }
        }

        // 父一级数据更新
        vb.special2FileterView.setList1Data(getTestData())
        // 第一个父二级数据更新
        vb.special2ChildFilterView.setList2Data(vb.special2FileterView.getFirstChildData())

        // A parent tap acts only while the bar is sticky: with no children it clears and hides the
        // child row, otherwise it fills the row and highlights the index from getSelected2Index.
        vb.special2FileterView.apply {
            // 父一级点击事件
            item1Click = { item, index ->

                if (vb.special2FileterView.isSticky) {
                    // 父二级数据为空
                    if (item.list.isNullOrEmpty()) {

                        vb.special2ChildFilterView.setList2Data(null)
                        hidden(vb.special2ChildFilterView)


                    } else {

                        vb.special2ChildFilterView.setList2Data(item.list)

                        val findPosition = vb.special2FileterView.getSelected2Index()
                        L.i("index ---> $findPosition")
                        vb.special2ChildFilterView.changeData2(findPosition)

                        show(vb.special2ChildFilterView)
                    }
                } else {
                    L.e("未吸顶")
                }
            }
            // 父二级点击事件
            item2Click = { item, oldIndex ->

                vb.special2ChildFilterView.changeData2(oldIndex)

                // 回滚至默认状态
                autoHiddenFilterView()

                // 列表滚动（跳转）至指定位置
                onScroll(item)
            }
        }

        vb.special2ChildFilterView.apply {

            // Mirrors the tapped index into the parent view's second level, collapses the filters,
            // then jumps the list to that item.
            childItemClick = { item, changFindPosition ->

                vb.special2FileterView.changeData2(changFindPosition)
                // 回滚至默认状态
                autoHiddenFilterView()
                // 列表滚动（跳转）至指定位置
                onScroll(item)

            }

        }
    }

    /**
     * Set just before a programmatic scrollTo so that the scroll callback it triggers skips
     * re-indexing once, instead of overriding the selection the user just tapped.
     */
    private var itemClick2AndNotScroll = false

    /**
     * 索引页面
     */
    private fun findFirstVisibleItemPosition() {

        // Consumes the flag on the first callback after a filter jump.
        if (itemClick2AndNotScroll) {
            itemClick2AndNotScroll = false
            return
        }

        if (layoutManager == null) {
            // The cast relies on initPicAndRV having installed a GroupedGridLayoutManager on the
            // RecyclerView.
            layoutManager = vb.special2RecyclerView.layoutManager as GroupedGridLayoutManager
        }

        // Falls back to -1 if there is no layout manager; the group lookup below then gives a
        // negative group and nothing is selected.
        val findPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val view = layoutManager?.findViewByPosition(findPosition)

        view?.top

        // Turns the flat adapter position into a group index, so headers and children of one group
        // all select that group.
        val groupPosition = specialAdapter?.getGroupPositionForPosition(findPosition) ?: -1

        if (groupPosition >= 0) {

            // 获取数据
            val item = specialAdapter?.getItem(groupPosition)
            L.i("${item?.name} 已选中")

            // 自动设置选中
            vb.special2FileterView.autoSetSelectedData(item)
            // Both filter rows are moved to the same group, so the sticky bar and the expanded
            // child row stay in agreement.
            vb.special2ChildFilterView.autoSetSelectedData(item)
        }
    }

    /**
     * 当前位置滚动到
     */
    private fun onScroll(item: SpecialFilterChildBean) {

        // Looks up the offset by the child's name, so two children with the same name resolve to
        // the same position; a missing helper gives -1.
        val scrollY = specialScrollHelp?.getScrollYByName(item.name) ?: -1

        // Only a positive offset scrolls; a result of 0 or less leaves both the position and the
        // flag untouched.
        if (scrollY > 0) {
            itemClick2AndNotScroll = true
            vb.special2ScrollLayout.scrollTo(0, scrollY)
        }
    }


    /**
     * 自动隐藏筛选器
     */
    private fun autoHiddenFilterView() {
        // 回滚至默认状态
        vb.special2FileterView.autoHidden2()
        // Resets the second level inside the parent filter view and hides the separate child row,
        // which is the default collapsed state.
        hidden(vb.special2ChildFilterView)
    }

    override fun onDestroy() {
        // Clears the helper before the base teardown runs.
        specialScrollHelp?.clear()
        super.onDestroy()
    }

    companion object {

        /**
         * Puts id and name under the same keys that initView reads back from the intent.
         */
        fun start(context: Context, id: String, name: String) {

            val parmas = ArrayMap<String, Any>().apply {
                put("id", id)
                put("name", name)
            }

            jumpActivity(context, Special2Activity::class.java, parmas)
        }
    }


    /**
     * Builds a fixed four-parent filter tree: parents "1" and "3" carry three children each, while
     * "2" and "4" use the constructor without a child list, so tapping them hides the child row.
     */
    private fun getTestData(): MutableList<SpecialFilterBean> {

        val data = mutableListOf<SpecialFilterBean>()

        // 第一个
        var list = mutableListOf<SpecialFilterChildBean>().apply {
            add(
                SpecialFilterChildBean(
                false,
                "94",
                "干粉灭火器",
                "https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"
            ))
            add(
                SpecialFilterChildBean(
                false,
                "95",
                "水基灭火器",
                "https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"
            ))
            add(
                SpecialFilterChildBean(
                false,
                "96",
                "二氧化碳灭火器",
                "https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"
            ))
        }

        data.add(SpecialFilterBean(
            false,
            "1",
            "灭火器",
            "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
            "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png",
            list
        ))

        data.add(SpecialFilterBean(
            false,
            "2",
            "应急包",
            "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
            "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"
        ))

        // Reassigning list creates a new list, so parent "1" keeps its own three children.
        list = mutableListOf<SpecialFilterChildBean>().apply {
            add(
                SpecialFilterChildBean(
                false,
                "31",
                "消防无人机",
                "https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"
            ))
            add(
                SpecialFilterChildBean(
                false,
                "32",
                "DJI",
                "https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"
            ))
            add(
                SpecialFilterChildBean(
                false,
                "33",
                "四旋翼多用途无人机",
                "https://img.zcool.cn/community/01f8c05ade9f16a801214a6164052d.jpg@1280w_1l_2o_100sh.jpg"
            ))
        }

        data.add(SpecialFilterBean(
            false,
            "3",
            "无人机",
            "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
            "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png",
            list
        ))

        data.add(SpecialFilterBean(
            false,
            "4",
            "消防车",
            "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
            "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"
        ))

        // Returned as a mutable list and passed to setList1Data in initFilterView.
        return data
    }

}
