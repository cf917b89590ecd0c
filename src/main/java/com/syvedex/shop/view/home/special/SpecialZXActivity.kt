/*
 * Shows a topic screen: the launching intent supplies an id and a title, the id goes to
 * SpecialViewModel, and the list it publishes fills a two-column RecyclerView. A horizontal filter
 * strip and the filter row inside the main list mirror each other's selection, and picking in
 * either one scrolls the main list to the matching section. A scroll listener keeps a running
 * vertical offset and compares it with the banner height to set the state of the strip's
 * container. When scrolling stops, the section of the last visible item becomes the selection in
 * both adapters. Callers open the screen through start, whose keys initView reads back.
 */
package com.syvedex.shop.view.home.special

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.print
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.special.Special1FilterAdapter
import com.syvedex.shop.adapter.special.SpecialZxAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.SpecialFilterBean
import com.syvedex.shop.content.SpecialZXBean
import com.syvedex.shop.databinding.ActivitySpecialZxBinding
import com.syvedex.shop.viewmodel.home.SpecialViewModel

@Deprecated("不推荐使用")
class SpecialZXActivity : ShopVBActivity<ActivitySpecialZxBinding, SpecialViewModel>() {
    /**
     * Topic id from the intent; it is null if the extra is absent and is passed to the view model
     * unchanged.
     */
    private var sId: String? = ""


    override fun initView(savedInstanceState: Bundle?) {
        this.sId = intent?.getStringExtra("id")
        var name = intent?.getStringExtra("name")
        try {
            // Titles longer than 10 characters are cut to their first 10, so a 14-character name
            // keeps characters 0 to 9; null or short names pass through.
            if (!name.isNull() && (name?.length ?: 0) > 10) {
                name = name?.substring(0, 10)
            }
        } catch (e: Exception) {
            e.print()
        }
        // 设置标题
        setBarTitle(name ?: "")
        // The list is set up before the data request, so results delivered later find
        // specialAdapter in place rather than being skipped by the safe call.
        initRV()
        // Results arrive through specialZxDataSuccess, which bindObserver handles.
        vm?.getSpecialInfoDataForZX(sId)
    }

    override fun bindObserver() {
        vm?.specialZxDataSuccess?.changeUI(this) {
            // Each emission replaces the whole list rather than appending to it.
            specialAdapter?.setNewInstance(it)
        }
    }

    private var specialAdapter: SpecialZxAdapter? = null
    /**
     * Sum of every dy seen by scrollListener, so it tracks the list's vertical offset from the
     * top; it is never reset here, so reloaded data keeps the old sum.
     */
    private var scrollY = 0
    /**
     * Height in pixels of the banner block including its top and bottom padding, set in initRV.
     */
    private var bannerPicLayoutHeight = 0
    private lateinit var gridLayoutManager: GridLayoutManager

    private fun initRV() {
        // Usable width is the screen width minus padding on both sides, e.g. 1080 − 2×30 = 1020
        // px.
        val rvWidth = getDdisplay()[0] - getDimenById(R.dimen.default_padding) * 2
        // The banner keeps a 690:300 width-to-height ratio, so a width of 1020 gives 300×1020/690
        // ≈ 443 px.
        val rvHeight = (300 * rvWidth/690)
        // Adds the padding twice, e.g. 443.48 + 60 → 503 px after truncation; scrollListener
        // compares scrollY against this.
        bannerPicLayoutHeight = (rvHeight + getDimenById(R.dimen.default_padding).toInt()*2).toInt()
        specialAdapter = SpecialZxAdapter(rvWidth.toInt(), rvHeight.toInt()).apply {
            // Tapping the filter row inside the list selects the same position in the horizontal
            // strip, so the two rows stay in step, then scrolls to that section.
            itemFilterClick = { item, position ->
                filterAdapter?.setSelectedDataByPosition(position)
                onScroll(item, position)
            }
        }

        this.gridLayoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items with viewType 3 take one of two spans and so sit two to a row; every
                    // other item, and any position with no item, fills the whole row.
                    return if (specialAdapter?.getItem(position)?.viewType == 3)
                        1
                    else
                        2
                }
            }
        }

        vb.specialZxRecyclerView.run {
            layoutManager = this@SpecialZXActivity.gridLayoutManager
            adapter = specialAdapter
            // scrollListener is a property initializer, so it already exists when initView runs.
            addOnScrollListener(scrollListener)
        }

        this.filterAdapter = Special1FilterAdapter().apply {
            onItemSelected = { item, i ->
                specialAdapter?.setFilterClickData(i, 0)
                onScroll(item, i)
            }
        }
        vb.specialZxFilterView.apply {
            layoutManager = LinearLayoutManager(this@SpecialZXActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@SpecialZXActivity.filterAdapter
        }
        // Strip entries come from getTestData, not from the view model response.
        filterAdapter?.setNewInstance(this.getTestData())
    }


    private var filterAdapter: Special1FilterAdapter? = null
    private fun onScroll(item: SpecialFilterBean, position: Int) {
        // Position 0 always returns to the top instead of looking up a section.
        if (position == 0) {
            vb.specialZxRecyclerView.smoothScrollToPosition(0)
        } else {
            // -1 stands for no matching section or no adapter, and then nothing scrolls.
            val findPositionByBean = specialAdapter?.getPositionByFilterBean(item) ?: -1
            if (findPositionByBean >= 0) { // 存在需要滑动
                vb.specialZxRecyclerView.smoothScrollToPosition(findPositionByBean)
            }
        }
    }

    /**
     * Returns nothing; it logs the first and last visible items and takes the selection from the
     * last one only.
     */
    private fun findFirstVisibleItemPosition() {
        val firstItem = gridLayoutManager.findFirstVisibleItemPosition()
        val lastItem = gridLayoutManager.findLastVisibleItemPosition()
        // The layout manager reports -1 when nothing is visible, e.g. for an empty list, so no
        // lookup is made.
        if (firstItem >= 0 && lastItem >= 0) {
            val firstSpecialZxItem = specialAdapter?.getItem(firstItem)
            val lastSpecialZxItem = specialAdapter?.getItem(lastItem)
            L.i("${firstSpecialZxItem?.banner_banner} ${firstSpecialZxItem?.filter_list} ${firstSpecialZxItem?.header_name}  ${firstSpecialZxItem?.shop_product_name}已选中")
            L.i("${lastSpecialZxItem?.banner_banner} ${lastSpecialZxItem?.filter_list} ${lastSpecialZxItem?.header_name}  ${lastSpecialZxItem?.shop_product_name}已选中")
            // Type 2 items take their label from header_name and type 3 items from
            // shop_header_name; name is filled before the bean goes to both adapters, and other
            // types leave the selection unchanged.
            when (lastSpecialZxItem?.itemType) {
                2->{
                    lastSpecialZxItem.name = lastSpecialZxItem.header_name
                    filterAdapter?.setSelectedDataByNetZxBean(lastSpecialZxItem)
                    specialAdapter?.setSelectedDataByNetZxBean(lastSpecialZxItem)
                }
                3->{
                    lastSpecialZxItem.name = lastSpecialZxItem.shop_header_name
                    filterAdapter?.setSelectedDataByNetZxBean(lastSpecialZxItem)
                    specialAdapter?.setSelectedDataByNetZxBean(lastSpecialZxItem)
                }
            }
        }
    }

    /**
     * Builds six fixed entries, each unselected, with an id, a label and two image URLs; each call
     * returns a new list.
     */
    private fun getTestData(): MutableList<SpecialFilterBean> {
        val test_filterData = mutableListOf<SpecialFilterBean>()
        test_filterData.add(SpecialFilterBean(false, "94", "干粉灭火器", "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"))
        test_filterData.add(SpecialFilterBean(false, "95", "水基灭火器", "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"))
        test_filterData.add(SpecialFilterBean(false, "96", "二氧化碳灭火器", "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"))
        test_filterData.add(SpecialFilterBean(false, "2", "应急包", "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"))
        test_filterData.add(SpecialFilterBean(false, "3", "无人机", "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"))
        test_filterData.add(SpecialFilterBean(false, "4", "消防车", "https://ts1.cn.mm.bing.net/th/id/R-C.3db9a5524e12f23ddffcc901131b1973?rik=7oF%2bTt%2f61uD5lA&riu=http%3a%2f%2fpic.ntimg.cn%2ffile%2f20200520%2f30841795_133804930088_2.jpg&ehk=nb%2bGYRd1Nct31XUFlNBu5cjCQC3Tsc0cOBfSdrZZ3Cg%3d&risl=&pid=ImgRaw&r=0",
                "https://img.zcool.cn/community/01ad225fe1ba9d11013ee04d09b160.png@1280w_1l_2o_100sh.png"))
        return test_filterData
    }
    private var scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Every delta is added, and upward scrolls are negative, so scrolling back up lowers
            // the sum.
            this@SpecialZXActivity.scrollY += dy
            L.i("scrollY ---> ${scrollY}")
            // The flag turns true once the list has scrolled past the banner, e.g. scrollY of 503
            // or more against a 503 px banner.
            vb.specialZxFilterLayout.autoSet( scrollY >= bannerPicLayoutHeight)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Selection is synced only once the list comes to rest, not on each frame of a
                    // drag or fling.
                    findFirstVisibleItemPosition()
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    // 手指抬起 惯性 滑动
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // 手指 触摸拖动
                }
            }
        }
    }

    companion object {
        /**
         * The keys "id" and "name" must match the extras read in initView; both are non-null here,
         * though initView still copes with missing ones.
         */
        fun start(context: Context, id: String, name: String) {
            context.jumpActivity(SpecialZXActivity::class.java, ArrayMap<String, Any>().apply {
                put("id", id)
                put("name", name)
            })
        }
    }

}
