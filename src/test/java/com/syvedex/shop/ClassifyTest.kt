/*
 * Drives the classify tab and the search screen under Robolectric against the shared test server,
 * and checks what the lists show after taps, filter popups, paging and refresh. The top-level
 * helpers lay a RecyclerView out on a large fixed canvas so its rows are bound, then read row
 * texts by view id. pickInPop works on whichever dialog was shown last, so it has to follow the
 * tap that opens a filter popup. Tests that add goods or purchase requests change the server under
 * its lock and take them out again in finally, so later tests see only the seeded data.
 */
package com.syvedex.shop

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.syvedex.server.Goods
import com.syvedex.server.PurchaseRequest
import com.syvedex.server.Sku
import com.syvedex.server.fmtTime
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.classify.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// ---- helpers shared by ClassifyTest and GoodsTest ----

/** Empties the seeded account's cart on the server. */
fun emptyCart() = synchronized(ShopTest.server) {
    // The non-null assertion throws if the seeded account is missing. The lock is the same server
    // object that the tests below lock while they change the catalogue.
    val id = ShopTest.server.userByPhone(PHONE)!!.id
    // Removes every cart entry of that user and does nothing when there are none.
    ShopTest.server.shop.carts.removeAll { it.userId == id }
}

/** The rows of a list, laid out tall and wide enough that every row is bound. */
fun ShopTest.rows(rv: RecyclerView): List<View> {
    // Settles before measuring, so the layout below works on the adapter's current data.
    settle(100)
    // A RecyclerView creates child views only for rows that fit, so a 3000×9000 box lets every row
    // of these short lists be bound; a list taller than that would come back cut off.
    rv.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 3000, 9000)
    // childCount counts only laid-out children, so the views come back in layout order, top to
    // bottom.
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/** The texts of view [id] in each row of a list. */
fun ShopTest.column(rv: RecyclerView, id: Int): List<String> =
    rows(rv).mapNotNull { it.findViewById<TextView>(id)?.text?.toString()?.removePrefix("- ") }

/** The row of a list showing [text]. */
fun ShopTest.row(rv: RecyclerView, text: String): View =
    rows(rv).firstOrNull { r -> texts(r).any { it.removePrefix("- ") == text } } ?: error("no row $text in ${rows(rv).map { texts(it) }}")

/** Picks [text] in the open filter popup and confirms it (or resets the popup). */
fun ShopTest.pickInPop(text: String?) {
    // Lets the popup opened by the caller's tap appear before the newest dialog is looked up.
    settle()
    // The filter popup is taken to be the most recently shown dialog; window!! fails if that
    // dialog has no window.
    val root = ShadowDialog.getLatestDialog().window!!.decorView
    // Passing null taps the popup's reset button and returns without tapping the confirm button.
    if (text == null) {
        tap(root.findViewById(R.id.pop_shop_selectedRestBtn))
        return
    }
    // Selects the option row by its text first; the choice only applies once the confirm button
    // below is tapped.
    tap(row(root.findViewById(R.id.pop_shop_selectedRV), text))
    tap(root.findViewById(R.id.pop_shop_selectedDownBtn))
}

/**
 * Reads the adapter's model list rather than views, so it reflects loaded data whether or not rows
 * are laid out; it fails with a cast error if the adapter is not a BaseQuickAdapter.
 */
fun items(rv: RecyclerView): List<*> = (rv.adapter as BaseQuickAdapter<*, *>).data

/** MainActivity with its classify tab open, the product page loaded. */
fun ShopTest.openClassify(): MainActivity {
    val main = launch(MainActivity::class.java).get()
    settle()
    // Setting the selected item switches the tab the same way a tap on the bottom bar does.
    main.findViewById<BottomNavigationView>(R.id.main_bnv).selectedItemId = R.id.menu_main_classify
    // The safe call plus == true treats a grid that is not inflated yet the same as an empty one,
    // so the wait keeps polling instead of throwing.
    waitUntil { main.findViewById<RecyclerView>(R.id.product_shopRV)?.let { items(it).isNotEmpty() } == true }
    return main
}

/**
 * Covers the product page (three category levels, price sort, area filter, paging), the brand page
 * and the search screen with its goods and purchase-request modes.
 */
class ClassifyTest : ShopTest() {

    /**
     * Titles of the goods cards in a grid, in display order.
     */
    private fun goods(grid: RecyclerView) = column(grid, R.id.item_cs_titleTxt)

    private fun refresh(layout: SwipeRefreshLayout) {
        // Reads SwipeRefreshLayout's private listener field by reflection and calls it, which
        // starts a refresh without a drag gesture; this depends on the library keeping that field
        // name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun productPageBrowsesThreeLevelsSortsAndFiltersByArea() {
        val main = openClassify()
        val top = main.findViewById<RecyclerView>(R.id.product_topRV)
        val left = main.findViewById<RecyclerView>(R.id.product_leftRV)
        val tags = main.findViewById<View>(R.id.product_tagView).findViewById<RecyclerView>(R.id.classify_tag_rv)
        val grid = main.findViewById<RecyclerView>(R.id.product_shopRV)
        val filter = main.findViewById<View>(R.id.product_filterView)

        // 劳保用品 has no second level and is left out
        assertEquals(listOf("消防器材", "五金工具"), column(top, R.id.item_ct_titleTxt))
        // The left list holds the second level of the first top entry, which starts out selected.
        assertEquals(listOf("灭火器", "消防栓"), column(left, R.id.item_cl_titleTxt))
        // The tag list opens with the 全部 entry, followed by the third-level categories of the
        // selected second level.
        assertEquals(listOf("全部", "干粉灭火器", "二氧化碳灭火器"), column(tags, R.id.item_cr_titleTxt))
        // With 全部 selected, the grid holds every goods item under the selected second level.
        assertEquals(listOf("4kg手提式干粉灭火器", "3kg二氧化碳灭火器"), goods(grid))
        // Prices show with two decimals.
        assertEquals(listOf("85.00", "260.00"), column(grid, R.id.item_cs_priceTxt))

        // Picking one tag narrows the grid to that category alone.
        tap(row(tags, "二氧化碳灭火器"))
        waitUntil { goods(grid) == listOf("3kg二氧化碳灭火器") }
        // Picking another second level reloads both its tags and the grid.
        tap(row(left, "消防栓"))
        waitUntil { goods(grid) == listOf("室内消火栓箱") }
        // A goods item with no price shows the 价格待议 label in its card.
        assertTrue(texts(rows(grid)[0]).contains("价格待议"))

        tap(row(top, "五金工具"))
        waitUntil { goods(grid).size == 3 }
        // The price block of the filter bar opens the sort popup.
        tap(filter.findViewById(R.id.shop_filter_priceLayout))
        pickInPop("从高到低")
        waitUntil { goods(grid) == listOf("活动礼盒（优惠券专区）", "双头呆扳手套装", "十字螺丝刀") }
        // each goods' origin city (all in 广东省)
        assertEquals(listOf("深圳市", "广州市", "广州市"), column(grid, R.id.item_cs_addressTxt))

        // nothing of this category comes from Beijing: the empty state shows
        tap(filter.findViewById(R.id.shop_filter_addressLayout))
        // An area with no matching goods empties the adapter data, and the grid then shows its
        // empty-state text.
        pickInPop("北京市")
        waitUntil { items(grid).isEmpty() }
        assertTrue(texts(grid).toString(), texts(grid).contains("暂无数据"))
        tap(filter.findViewById(R.id.shop_filter_addressLayout))
        // Resetting the area popup brings back the unfiltered list with the price order kept.
        pickInPop(null)
        waitUntil { goods(grid) == listOf("活动礼盒（优惠券专区）", "双头呆扳手套装", "十字螺丝刀") }
    }

    @Test
    fun productGridLoadsMoreTenAtATimeAndRefreshes() {
        // Twelve extra goods in category 111, with ids 9101..9112 and sku ids 9501..9512, each
        // priced 1000 + i. Together with the two seeded goods of that category they make 14.
        val extra = (1..12).map { i ->
            Goods(
                id = "9${100 + i}", name = "测试灭火器$i", brandId = "1", categoryId = "111", supplierId = "26359", province = "110000",
                cover = "goods/t$i.png", created = fmtTime(), skus = mutableListOf(Sku(id = "9${500 + i}", color = "红色", spec = "1kg", price = 1000L + i, stock = 5))
            )
        }
        // The server is locked because it is also read while it answers the app.
        synchronized(server) { server.catalogue.goods += extra }
        // The finally block below removes the extra goods and puts goods 1001 back on the shelf,
        // even when an assertion fails.
        try {
            val main = openClassify()
            val grid = main.findViewById<RecyclerView>(R.id.product_shopRV)
            val adapter = grid.adapter as BaseQuickAdapter<*, *>
            // The first page holds 10 of the 14 goods.
            assertEquals(10, items(grid).size)
            adapter.loadMoreModule.loadMoreToLoading()
            // The second page adds the remaining 4, which gives 14.
            waitUntil { items(grid).size == 14 }
            assertEquals("测试灭火器12", goods(grid)[13])
            // A further load finds nothing more, so after settling the count is still 14.
            adapter.loadMoreModule.loadMoreToLoading()
            settle(1000)
            assertEquals(14, items(grid).size)

            // taken off the shelf on the server, gone after a pull to refresh
            synchronized(server) { server.catalogue.goods("1001")!!.onShelf = false }
            refresh(main.findViewById(R.id.product_refreshLayout))
            // A refresh reloads from the first page: 10 items again, and the first card is no
            // longer goods 1001.
            waitUntil { items(grid).size == 10 && goods(grid)[0] == "3kg二氧化碳灭火器" }
        } finally {
            synchronized(server) {
                // Removes by set, so only these exact objects leave the catalogue.
                server.catalogue.goods -= extra.toSet()
                server.catalogue.goods("1001")!!.onShelf = true
            }
        }
    }

    @Test
    fun brandPageListsBrandsAndAPickedBrandShowsItsCategoriesAndGoods() {
        val main = openClassify()
        // The second header tab switches the classify pager to the brand page.
        tap(main.findViewById(R.id.classify_vp_tag2Txt))
        val top = main.findViewById<RecyclerView>(R.id.brand_topRV)
        val left = main.findViewById<RecyclerView>(R.id.brand_leftRV)
        val tags = main.findViewById<View>(R.id.brand_tagView).findViewById<RecyclerView>(R.id.classify_tag_rv)
        val grid = main.findViewById<RecyclerView>(R.id.brand_shopRV)
        // Waits for the A-Z list, which is loaded after the page switch.
        waitUntil { left.adapter!!.itemCount > 0 }

        // The top list holds the recommended brands.
        assertEquals(listOf("安盾", "百固"), column(top, R.id.item_ct_titleTxt))
        // The A-Z list puts a letter header before each group of brands; a brand whose name starts
        // with a digit goes under #. Each row is flattened to its joined texts.
        assertEquals(listOf("A", "安盾", "B", "百固", "Z", "正衡", "#", "3K"), rows(left).map { texts(it).joinToString() })

        // Picking a brand loads its goods and its categories as tags.
        tap(row(left, "正衡"))
        waitUntil { goods(grid) == listOf("室内消火栓箱") }
        assertEquals(listOf("全部", "室内消火栓"), column(tags, R.id.item_cr_titleTxt))

        // a recommended brand picks the same brand in the A-Z list
        tap(row(top, "安盾"))
        waitUntil { goods(grid) == listOf("4kg手提式干粉灭火器", "3kg二氧化碳灭火器") }
        assertEquals(listOf("全部", "干粉灭火器", "二氧化碳灭火器"), column(tags, R.id.item_cr_titleTxt))
        // Picking a recommended brand also marks that brand's row as selected in the A-Z list.
        assertTrue(row(left, "安盾").isSelected)

        tap(row(tags, "干粉灭火器"))
        waitUntil { goods(grid) == listOf("4kg手提式干粉灭火器") }
    }

    /**
     * Builds a purchase request by another user, created daysAgo days back (86,400,000 ms a day)
     * and closing at the end of the day closesInDays ahead. The id comes from the server, so each
     * request is distinct.
     */
    private fun want(title: String, province: String, daysAgo: Int, closesInDays: Int) = PurchaseRequest(
        id = server.nextId(), userId = "other", created = fmtTime(System.currentTimeMillis() - daysAgo * 86_400_000L),
        fields = JsonObject().apply {
            addProperty("title", title)
            addProperty("province", province)
            addProperty("city", "")
            addProperty("area", "")
            addProperty("excepted_receving_date", fmtTime(System.currentTimeMillis() + closesInDays * 86_400_000L, "yyyy-MM-dd") + " 23:59:59")
        }
    )

    @Test
    fun searchFindsGoodsByKeyWithFiltersAndPurchaseWantsWithTheirs() {
        // The first two match the key 灭火器: one is 2 days old and closes in 20 days, the other is
        // 40 days old and closes in 60. The third matches only 扳手, is 1 day old and closes in 5.
        val wants = listOf(want("采购灭火器一批", "北京市", 2, 20), want("灭火器年度采购", "上海市", 40, 60), want("采购扳手", "北京市", 1, 5))
        // The finally block below removes these three requests again.
        synchronized(server) { server.purchases.requests += wants }
        try {
            val main = openClassify()
            // The key "kg" matches the two goods whose names contain it.
            main.findViewById<EditText>(R.id.classify_searchEdit).setText("kg")
            tap(main.findViewById(R.id.classify_searchBtn))
            // The search button starts SearchActivity, which follow then builds from the started
            // intent.
            val search = follow(SearchActivity::class.java).get()
            val list = search.findViewById<View>(R.id.search_shop_include).findViewById<RecyclerView>(R.id.cRecyclerView)
            waitUntil { items(list).size == 2 }
            // A lambda, so each call reads the list again while the waits poll.
            val names = { column(list, R.id.item_shop_titleTxt) }
            assertEquals(listOf("4kg手提式干粉灭火器", "3kg二氧化碳灭火器"), names())

            val filter = search.findViewById<View>(R.id.search_sfv)
            tap(filter.findViewById(R.id.shop_filter_priceLayout))
            // Descending price puts the 260.00 goods before the 85.00 one.
            pickInPop("从高到低")
            waitUntil { names() == listOf("3kg二氧化碳灭火器", "4kg手提式干粉灭火器") }
            tap(filter.findViewById(R.id.shop_filter_addressLayout))
            // Neither goods comes from that area, so the list empties.
            pickInPop("上海市")
            waitUntil { items(list).isEmpty() }

            // switch to the purchase wants
            tap(search.findViewById(R.id.search_headerSearchTxt))
            // The header opens a mode dialog; its purchase entry switches the search to purchase
            // requests.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.pop_s_change_buyTxt))
            assertEquals("采购", search.findViewById<TextView>(R.id.search_headerSearchTxt).text.toString())
            search.findViewById<EditText>(R.id.search_headerSearchEdit).setText("灭火器")
            tap(search.findViewById(R.id.search_headerSearchBtn))
            val buy = search.findViewById<View>(R.id.search_buy_include).findViewById<RecyclerView>(R.id.cRecyclerView)
            // other purchase wants on the server are left out of the comparisons
            val mine = wants.map { it.fields.get("title").asString }
            // Keeps only this test's requests, in the order shown, so other requests on the server
            // cannot change the result.
            val titles = { column(buy, R.id.item_search_buy_titleTxt).filter { it in mine } }
            waitUntil { titles() == listOf("灭火器年度采购", "采购灭火器一批") }

            val buyFilter = search.findViewById<View>(R.id.search_buy_filterView)
            tap(buyFilter.findViewById(R.id.buy_filter_startTimeView))
            // Created within a week: the 2-day-old request stays and the 40-day-old one drops out.
            pickInPop("近一周")
            waitUntil { titles() == listOf("采购灭火器一批") }
            tap(buyFilter.findViewById(R.id.buy_filter_startTimeView))
            pickInPop(null)
            tap(buyFilter.findViewById(R.id.buy_filter_endTimeView))
            // Closing within a week: both matching requests close later (in 20 and 60 days), so
            // none is left.
            pickInPop("往后一周内")
            waitUntil { titles().isEmpty() }
            tap(buyFilter.findViewById(R.id.buy_filter_endTimeView))
            pickInPop(null)
            tap(buyFilter.findViewById(R.id.buy_filter_addressView))
            // The area filter alone leaves the request made for that area.
            pickInPop("上海市")
            waitUntil { titles() == listOf("灭火器年度采购") }

            // a new key searches the wants
            search.findViewById<EditText>(R.id.search_headerSearchEdit).setText("扳手")
            tap(search.findViewById(R.id.search_headerSearchBtn))
            // The area filter from before still applies, so the new key finds nothing at first.
            waitUntil { titles().isEmpty() }
            tap(buyFilter.findViewById(R.id.buy_filter_addressView))
            pickInPop(null)
            // Without the area filter, the request matching the new key shows.
            waitUntil { titles() == listOf("采购扳手") }
        } finally {
            // Removes only this test's requests from the server.
            synchronized(server) { server.purchases.requests -= wants.toSet() }
        }
    }

    @Test
    fun emptyOrIllegalSearchKeyIsRefused() {
        val main = openClassify()
        val edit = main.findViewById<EditText>(R.id.classify_searchEdit)
        // Clears the queue of started activities, so the null check below sees only starts made by
        // this tap.
        shadowOf(app).clearNextStartedActivities()
        // The keyboard's done action on an empty field is refused with a toast, and no activity
        // starts.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals("搜索内容不能为空", lastToast())
        assertNull(shadowOf(app).nextStartedActivity)

        main.findViewById<EditText>(R.id.classify_searchEdit).setText("扳手")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val search = follow(SearchActivity::class.java).get()
        val list = search.findViewById<View>(R.id.search_shop_include).findViewById<RecyclerView>(R.id.cRecyclerView)
        // Both goods whose names contain the key.
        val wrenches = listOf("双头呆扳手套装", "活动礼盒（优惠券专区）")
        waitUntil { column(list, R.id.item_shop_titleTxt) == wrenches }
        search.findViewById<EditText>(R.id.search_headerSearchEdit).setText("扳手<script>")
        // A key with markup characters is refused with a toast.
        tap(search.findViewById(R.id.search_headerSearchBtn))
        assertEquals("搜索内容含有非法字符", lastToast())
        settle(500)
        // After waiting, the list still holds the results of the previous key.
        assertEquals(wrenches, column(list, R.id.item_shop_titleTxt))
    }
}
