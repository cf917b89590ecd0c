/*
 * Robolectric tests for the home tab of MainActivity: what it loads from the test server, where
 * its entries, banners and search boxes lead, and how the message badge follows read messages.
 * Each test opens the tab through openHome, which keeps the activity and its controller in fields.
 * Later steps use those fields to reach the classify tab or to pause and resume the activity.
 * Goods, categories and banners a test adds are removed or restored in finally blocks, and read
 * records are cleared, so the server stays as seeded for the other tests. Navigation is checked
 * through the application shadow's started activities or through follow.
 */
package com.syvedex.shop

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvedex.base.widget.basic.MyViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.syvedex.server.Category
import com.syvedex.server.Goods
import com.syvedex.server.Sku
import com.syvedex.shop.adapter.ShopAdapter
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.view.MainActivity
import com.syvedex.server.Banner as AdBanner
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.SearchActivity
import com.syvedex.shop.view.home.NewHomeFragment
import com.syvedex.shop.view.home.ScanActivity
import com.syvedex.shop.view.home.banner.MHQActivity
import com.syvedex.shop.view.home.banner.SafetyMActivity
import com.syvedex.shop.view.home.exchange.ExchangeIndexActivity
import com.syvedex.shop.view.home.purchase.PurachaseCarry2Activity
import com.syvedex.shop.view.my.MessageActivity
import com.syvedex.shop.view.my.svip.SVipS1Activity
import com.syvedex.shop.view.pro.PromotionalActivity
import com.syvedex.shop.view.my.login.LoginActivity
import com.syvedex.shop.view.my.login.OneKeyLoginActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import com.syvedex.shop.view.my.MessageInfoActivity

class HomeTest : ShopTest() {

    /**
     * Set by openHome. The message test pauses and resumes the activity through it.
     */
    private lateinit var mainCtl: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    /** The home tab as the app shows it at start, once its first goods page is in. */
    private fun openHome(): View {
        // The main pager's adapter is awaited before the fragment lookup, and single() fails
        // unless exactly one home fragment exists. The wait then goes on until its goods adapter
        // holds data.
        mainCtl = launch(MainActivity::class.java)
        main = mainCtl.get()
        waitUntil { main.findViewById<MyViewPager>(R.id.main_vp).adapter != null }
        val home = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        waitUntil { home.view != null && goods(home.requireView()).data.isNotEmpty() }
        settle()
        return home.requireView()
    }

    private fun goods(home: View) = home.findViewById<RecyclerView>(R.id.cRecyclerView).adapter as ShopAdapter
    private fun banner(home: View, id: Int) = home.findViewById<Banner<*, *>>(id)

    @Test
    fun homeShowsWhatTheServerHolds() {
        // Six extra goods in category 111 push the list past the first page of ten, so paging is
        // exercised. Their ids, 901 to 906, start with 90 so the finally block can find them.
        val extra = (1..6).map { n ->
            Goods(id = "90$n", name = "测试商品$n", categoryId = "111", supplierId = "26116", skus = mutableListOf(Sku(id = "95$n", color = "红", spec = "1kg", price = 1000L * n, stock = 10)))
        }
        server.catalogue.goods += extra
        try {
            oneKeyLogIn()
            val home = openHome()
            assertEquals(2, banner(home, R.id.home_headerBanner).realCount)
            assertEquals(2, banner(home, R.id.home_zcBanner).realCount)
            assertEquals(2, home.findViewById<RecyclerView>(R.id.home_headerRec_brandRV).adapter!!.itemCount)
            assertEquals(10, home.findViewById<RecyclerView>(R.id.home_headerClassifyRv).adapter!!.itemCount)
            val msg = home.findViewById<TextView>(R.id.home_headerMsgCountTxt)
            assertEquals("2", msg.text.toString())
            assertTrue(msg.isShown)
            assertFalse(home.findViewById<View>(R.id.home_noLoginLayout).isShown)

            // the first page holds 10; the next pages come in as the list end shows, then the end is reached
            val list = goods(home)
            waitUntil { list.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
            // Once the end is reached, every server goods is listed. The extras were appended
            // last, so the last row is the sixth.
            assertEquals(server.catalogue.goods.size, list.data.size)
            assertEquals("测试商品6", list.data.last().product_name)

            server.catalogue.goods -= extra.toSet()
            val refresh = home.findViewById<SwipeRefreshLayout>(R.id.cRefreshLayout)
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // The refreshed list is reloaded from the server, which no longer holds the extras.
            waitUntil { list.data.isNotEmpty() && list.data.none { it.product_name.startsWith("测试商品") } }
        } finally {
            // Removes the extras again in case the test failed before the removal above.
            server.catalogue.goods.removeAll { it.id.startsWith("90") }
        }
    }

    /** Taps the [index]th item of a list the way a finger does, once the list has laid it out. */
    private fun tapItem(list: RecyclerView, index: Int) {
        // Scrolls first so the holder for index is bound, because findViewHolderForAdapterPosition
        // returns null for items not laid out.
        list.scrollToPosition(index)
        settle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle()
    }

    /**
     * For index 0 the pager is set to position 1, and the holder at position 1 of its inner
     * RecyclerView is clicked.
     */
    private fun tapBanner(banner: Banner<*, *>, index: Int) {
        val pager = banner.viewPager2
        pager.setCurrentItem(index + 1, false) // the looping banner keeps a copy of the last page in front
        settle()
        tapItem(pager.getChildAt(0) as RecyclerView, index + 1)
    }

    /**
     * Names of the goods an adapter holds, cast to ShopItemBean to read product_name.
     */
    private fun shopNames(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as ShopItemBean).product_name }

    @Test
    fun searchCategoriesAndBrandsLeadToSearchAndClassify() {
        // Builds a three-level tree, 71 above 77 above 7701, with one goods at the lowest level.
        // That lets the classify grid's entry be traced to that goods.
        val top = Category("71", "灭火设备")
        val second = Category("77", "灭火器材").also { it.parent = top; top.children += it }
        Category("7701", "推车式").also { it.parent = second; second.children += it }
        server.catalogue.categories += top
        server.catalogue.goods += Goods(id = "9101", name = "推车式干粉灭火器", categoryId = "7701", brandId = "1", supplierId = "26116",
            skus = mutableListOf(Sku(id = "9501", color = "红", spec = "35kg", price = 120000, stock = 5)))
        try {
            searchCategoriesAndBrands()
        } finally {
            server.catalogue.categories -= top
            server.catalogue.goods.removeAll { it.id == "9101" }
        }
    }

    private fun searchCategoriesAndBrands() {
        val home = openHome()
        val edit = home.findViewById<EditText>(R.id.home_headerSearchEdit)
        // With the box empty, the search button starts nothing.
        home.findViewById<View>(R.id.home_headerSearchBtn).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        edit.setText("灭火器")
        Thread.sleep(700) // the app ignores a second tap on the same view within 600 ms
        home.findViewById<View>(R.id.home_headerSearchBtn).performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals(SearchActivity.SEARCH_TYPE_SHOP, search.getIntExtra("searchType", -1))
        assertEquals("灭火器", search.getStringExtra("searchStr"))
        // A search that starts clears the box.
        assertEquals("", edit.text.toString())

        // Opens the search-type popup and switches to the buy search, whose label and second box
        // are then used.
        home.findViewById<View>(R.id.home_headerSearchTxt).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pop_s_change_buyTxt).performClick()
        settle()
        assertEquals(app.getString(R.string.str_search_cg), home.findViewById<TextView>(R.id.home_headerSearchTxt2).text.toString())
        home.findViewById<EditText>(R.id.home_headerSearchEdit2).setText("扳手")
        home.findViewById<View>(R.id.home_headerSearchBtn2).performClick()
        val buy = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity.SEARCH_TYPE_BUY, buy.getIntExtra("searchType", -1))
        assertEquals("扳手", buy.getStringExtra("searchStr"))

        // the grid's "灭火设备" is category 71 / 77 of the server
        tapItem(home.findViewById(R.id.home_headerClassifyRv), 1)
        val pager = main.findViewById<MyViewPager>(R.id.main_vp)
        // A classify entry switches the main pager to page 1 and selects the classify menu item.
        assertEquals(1, pager.currentItem)
        assertEquals(R.id.menu_main_classify, main.findViewById<BottomNavigationView>(R.id.main_bnv).selectedItemId)
        val products = main.findViewById<RecyclerView>(R.id.product_shopRV)
        waitUntil { shopNames(products) == listOf("推车式干粉灭火器") }

        // Back to the home page before the brand list is tapped.
        pager.setCurrentItem(0, false)
        settle()
        tapItem(home.findViewById(R.id.home_headerRec_brandRV), 1) // 百固
        assertEquals(1, pager.currentItem)
        // A brand entry opens the classify tab on its inner page 1, where the brand's goods are
        // listed.
        assertEquals(1, main.findViewById<ViewPager>(R.id.classify_vp).currentItem)
        val brandGoods = main.findViewById<RecyclerView>(R.id.brand_shopRV)
        // Compared as a set, so the order of the brand's goods does not matter.
        waitUntil { shopNames(brandGoods).toSet() == setOf("双头呆扳手套装", "活动礼盒（优惠券专区）") }
    }

    @Test
    fun entriesAndBannersOpenTheirScreens() {
        // Copies the seeded banners so they can be put back afterwards.
        val seeded = server.catalogue.banners.toList()
        server.catalogue.banners.clear()
        // Six banners at position 31, ordered by index, where ad_code picks the screen. 1 opens
        // promotions, 6 opens the web page at its ad_url, 9, 11 and 13 open three activity
        // screens, and 7 opens nothing.
        listOf("1", "6", "9", "11", "13", "7").forEachIndexed { i, code ->
            server.catalogue.banners += AdBanner(id = "b$i", position = "31", ad_code = code, ad_file = "banner/b$i.png",
                ad_name = "活动$code", ad_url = if (code == "6") "https://h5.shop.example/act" else "", ad_order = "$i")
        }
        try {
            val guestHome = openHome()
            // A guest tapping scan is sent through one-key login to login.
            guestHome.findViewById<View>(R.id.home_headerScanLayout).performClick()
            follow(OneKeyLoginActivity::class.java)
            follow(LoginActivity::class.java)
            oneKeyLogIn()
            val home = openHome()
            home.findViewById<View>(R.id.home_headerScanLayout).performClick()
            assertEquals(ScanActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            home.findViewById<View>(R.id.home_headerMsgLayout).performClick()
            follow(MessageActivity::class.java)
            home.findViewById<View>(R.id.home_jtjcBtn).performClick()
            follow(PurachaseCarry2Activity::class.java)
            tapItem(home.findViewById(R.id.home_headerClassifyRv), 0) // 厂家入驻
            follow(SVipS1Activity::class.java)
            home.findViewById<View>(R.id.home_empe3Btn).performClick()
            follow(PromotionalActivity::class.java)
            listOf(
                R.id.home_headerPic1_txt1 to "https://m.shop-app.example/microFireHouse?isApp=2",
                R.id.home_headerPic1_txt2 to "https://m.mall.example/activity/accompanyBagh5?isApp=1",
                R.id.home_headerScheme1 to "https://m.mall.example/microFireHouse?isApp=2",
            ).forEach { (entry, url) ->
                home.findViewById<View>(entry).performClick()
                // Each web entry opens ShopWebActivity with its fixed URL in the shopUrl extra.
                assertEquals(url, follow(ShopWebActivity::class.java).get().intent.getStringExtra("shopUrl"))
            }

            val banner = banner(home, R.id.home_headerBanner)
            tapBanner(banner, 0)
            follow(PromotionalActivity::class.java)
            tapBanner(banner, 1)
            val web = follow(ShopWebActivity::class.java).get()
            assertEquals("https://h5.shop.example/act", web.intent.getStringExtra("shopUrl"))
            tapBanner(banner, 2)
            // Code 9 opens SafetyMActivity, and its title is checked.
            assertEquals("安全小管家活动", follow(SafetyMActivity::class.java).get().titleTxt.text.toString())
            tapBanner(banner, 3)
            follow(ExchangeIndexActivity::class.java)
            tapBanner(banner, 4)
            follow(MHQActivity::class.java)
            // Cleared so the check below sees only what the last tap starts.
            shadowOf(app).clearNextStartedActivities()
            tapBanner(banner, 5) // a code no page belongs to
            assertNull(shadowOf(app).nextStartedActivity)

            home.findViewById<View>(R.id.home_morePPLayout).performClick()
            // the classify tab, never shown yet, turns to its brand page once it has built itself
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            settle()
            assertEquals(1, main.findViewById<ViewPager>(R.id.classify_vp).currentItem)
        } finally {
            // Restores the seeded banners whatever happened above.
            server.catalogue.banners.clear()
            server.catalogue.banners += seeded
        }
    }

    @Test
    fun guestHomeOffersLoginAndSearchRefusesOddCharacters() {
        val home = openHome()
        // Guests see the login panel and no message badge.
        assertTrue(home.findViewById<View>(R.id.home_noLoginLayout).isShown)
        assertFalse(home.findViewById<View>(R.id.home_headerMsgCountTxt).isShown)
        // Both entries lead a guest to one-key login, then to login.
        for (entry in listOf(R.id.home_noLoginBtn, R.id.home_headerMsgLayout)) {
            home.findViewById<View>(entry).performClick()
            follow(OneKeyLoginActivity::class.java)
            follow(LoginActivity::class.java)
        }

        // The angle brackets make the search be refused with a toast and no started activity.
        home.findViewById<EditText>(R.id.home_headerSearchEdit).setText("灭火器<>")
        home.findViewById<View>(R.id.home_headerSearchBtn).performClick()
        assertEquals("搜索内容含有非法字符", lastToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun readMessagesLowerTheBadgeOnReturn() {
        try {
            oneKeyLogIn()
            val home = openHome()
            val badge = home.findViewById<TextView>(R.id.home_headerMsgCountTxt)
            assertEquals("2", badge.text.toString())
            home.findViewById<View>(R.id.home_headerMsgLayout).performClick()
            val list = follow(MessageActivity::class.java).get().findViewById<RecyclerView>(R.id.messageRV)
            waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
            // left is the unread count after each pass. The first pass opens item 0 and leaves one
            // unread, and the second opens item 1 and leaves none.
            for (left in listOf(1, 0)) {
                tapItem(list, 1 - left)
                follow(MessageInfoActivity::class.java)
                waitUntil { server.misc.readBy.size == 2 - left }
                // Pause and resume stand for returning to the home tab, after which the badge is
                // expected to update.
                mainCtl.pause().resume()
                // With no unread message the badge is hidden, not showing 0.
                waitUntil { if (left == 0) !badge.isShown else badge.text.toString() == "$left" }
            }
        } finally {
            // Clears the read records so the other tests see two unread messages again.
            server.misc.readBy.clear()
        }
    }
}
