/*
 * Opens the home-page topic and banner screens, and the special pages nothing in the app starts.
 * For each one it checks that a goods row opens the goods detail page with the expected id and
 * name. tapBanner() selects a page of a looping home banner and clicks its view. The banner test
 * swaps in its own six banner records and restores the seeded ones in a finally block, so later
 * tests see the usual home page. Pages without an entry point are opened through their own start()
 * functions, using a launched main screen as the context.
 */
package com.syvedex.shop

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.home.banner.HCCar2Activity
import com.syvedex.shop.view.home.banner.HCCarActivity
import com.syvedex.shop.view.home.banner.MHQActivity
import com.syvedex.shop.view.home.banner.SafetyMActivity
import com.syvedex.shop.view.home.banner.XFZCActivity
import com.syvedex.shop.content.XXXFYItemBean
import com.syvedex.shop.view.home.banner.XXXFYActivity
import com.syvedex.shop.view.home.banner.YJBActivity
import com.syvedex.shop.view.home.combo.ComboListActivity
import com.syvedex.shop.view.home.special.Special22Activity
import com.syvedex.shop.view.home.special.Special2Activity
import com.syvedex.shop.view.home.special.SpecialActivity
import com.syvedex.shop.view.home.special.SpecialFilterActivity
import com.syvedex.shop.view.home.special.SpecialHelpActivity
import com.syvedex.shop.view.home.special.SpecialZXActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem
import com.syvedex.server.Banner as AdBanner

class TopicTest : ShopTest() {

    /** Taps page [index] of a looping home banner once it holds [count] pages. */
    private fun tapBanner(banner: Banner<*, *>, count: Int, index: Int) {
        // realCount counts only the real pages, so the wait ends once the server's banners are
        // bound.
        waitUntil { banner.adapter?.realCount == count }
        // In the looping adapter, real page index sits at position index + 1, so page 0 is
        // position 1. Setting the item without smooth scroll jumps there at once.
        banner.viewPager2.setCurrentItem(index + 1, false)
        settle()
        // A ViewPager2's first child is its internal RecyclerView, whose holders carry the page
        // views.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // Scrolling the inner list lays the holder out. findViewHolderForAdapterPosition returns
        // null for positions not laid out, and the !! would then throw.
        pages.scrollToPosition(index + 1)
        settle()
        pages.findViewHolderForAdapterPosition(index + 1)!!.itemView.performClick()
        settle()
    }

    /** Taps the [clickId] view of the first row of [list] that has one (goods rows, not headers). */
    private fun tapFirst(list: RecyclerView, clickId: Int) = tap(rows(list).firstNotNullOf { it.findViewById<android.view.View>(clickId) })

    /**
     * Row texts are compared without the "- " prefix, matching how detailShown() strips it from
     * names.
     */
    private fun shows(list: RecyclerView, name: String) = rows(list).any { r -> texts(r).any { it.removePrefix("- ") == name } }

    private fun <T : Activity> started(clazz: Class<T>, start: (Context) -> Unit): T {
        // The launched main screen only supplies the Context passed to start().
        start(launch(MainActivity::class.java).get())
        return follow(clazz).get().also { settle() }
    }

    @Test
    fun homeTopicOpensItsPageWhoseGoodsOpenDetail() {
        login()
        val main = launch(MainActivity::class.java).get()
        settle()
        tapBanner(main.findViewById(R.id.home_zcBanner), 2, 0)
        val topic = follow(Special22Activity::class.java).get()
        assertEquals("消防专场", topic.titleTxt.text.toString())
        val goods = topic.findViewById<RecyclerView>(R.id.special22_recyclerView)
        // The topic's goods load asynchronously, so the test waits until the row is shown before
        // clicking it.
        waitUntil { shows(goods, "4kg手提式干粉灭火器") }
        row(goods, "4kg手提式干粉灭火器").performClick()
        assertEquals("1001" to "4kg手提式干粉灭火器", detailShown())
        // The topic's scan menu item opens the help page.
        topic.onMenuItemClick(RoboMenuItem(R.id.menu_scan))
        follow(SpecialHelpActivity::class.java)
    }

    @Test
    fun homeBannersOpenTheirActivityPagesWhoseGoodsOpenDetail() {
        // The seeded banners are copied first so the finally block can put them back.
        val seeded = synchronized(server) { server.catalogue.banners.toList() }
        synchronized(server) {
            server.catalogue.banners.clear()
            // Each code opens a different page. In this order they lead to HCCarActivity,
            // XXXFYActivity, YJBActivity, XFZCActivity, SafetyMActivity and MHQActivity, with page
            // i carrying ad_order i.
            listOf("8", "12", "14", "15", "9", "13").forEachIndexed { i, code ->
                server.catalogue.banners += AdBanner(id = "t$i", position = "31", ad_code = code, ad_file = "banner/t$i.png", ad_name = "活动$code", ad_order = "$i")
            }
        }
        try {
            val main = launch(MainActivity::class.java).get()
            settle()
            val banner = main.findViewById<Banner<*, *>>(R.id.home_headerBanner)
            tapBanner(banner, 6, 0)
            val car = follow(HCCarActivity::class.java).get()
            tap(car.v(R.id.hcc_btn1))
            assertEquals("12835" to "合创Z03 在线咨询", detailShown())

            tapBanner(banner, 6, 1)
            val fy = follow(XXXFYActivity::class.java).get()
            // each goods row's saving is its original price less its price
            items(fy.findViewById(R.id.xxxfyRv)).map { it as XXXFYItemBean }.filter { it.id.isNotEmpty() }
                .forEach { assertEquals(it.name, it.originalPrice.toInt() - it.price.toInt(), it.jianPrice.toInt()) }
            tap(row(fy.findViewById(R.id.xxxfyRv), "火焰战士 多功能停车牌安全锤 CS-B08"))
            assertEquals("13223" to "火焰战士 多功能停车牌安全锤 CS-B08", detailShown())

            tapBanner(banner, 6, 2)
            val yjb = follow(YJBActivity::class.java).get()
            tapFirst(yjb.findViewById(R.id.yjbRv), R.id.item_yjbc_clickLayout)
            assertEquals("11446" to "【中消集团】车载应急包 红色款", detailShown())

            tapBanner(banner, 6, 3)
            val zc = follow(XFZCActivity::class.java).get()
            tap(rows(zc.findViewById(R.id.xfzcRv1)).first())
            assertEquals("13415" to "小型企业应急套餐", detailShown())

            tapBanner(banner, 6, 4)
            val sm = follow(SafetyMActivity::class.java).get()
            // This list fills asynchronously, and first() throws on an empty list.
            waitUntil { rows(sm.findViewById(R.id.safetymRV)).isNotEmpty() }
            tap(rows(sm.findViewById(R.id.safetymRV)).first())
            assertEquals("13232" to "科洛（CROR）户外背囊YS-N-010A", detailShown())

            tapBanner(banner, 6, 5)
            val mhq = follow(MHQActivity::class.java).get()
            tapFirst(mhq.findViewById(R.id.mhqRv), R.id.item_mhqc_clickLayout)
            assertEquals("13045" to "简易式干粉灭火器MFJ500", detailShown())
        } finally {
            // Restoring inside finally keeps the seeded home banners in place even when an
            // assertion above fails.
            synchronized(server) { server.catalogue.banners.clear(); server.catalogue.banners += seeded }
        }
    }

    @Test
    fun pagesNothingStartsShowTheirTopicOrGoods() {
        // no place in the app starts these; each is opened the way its own start() does
        login()
        // Each page receives a topic id and title through its start().
        val plain = started(SpecialActivity::class.java) { SpecialActivity.start(it, "2", "工具专场") }
        val list = plain.findViewById<RecyclerView>(R.id.special_recyclerView)
        waitUntil { shows(list, "双头呆扳手套装") }
        row(list, "双头呆扳手套装").performClick()
        assertEquals("1004" to "双头呆扳手套装", detailShown())

        val second = started(Special2Activity::class.java) { Special2Activity.start(it, "1", "消防专场") }
        val list2 = second.findViewById<RecyclerView>(R.id.special2_recyclerView)
        waitUntil { shows(list2, "室内消火栓箱") }
        row(list2, "室内消火栓箱").performClick()
        assertEquals("1003" to "室内消火栓箱", detailShown())

        val zx = started(SpecialZXActivity::class.java) { SpecialZXActivity.start(it, "1", "消防专场") }
        waitUntil { shows(zx.findViewById(R.id.special_zxRecyclerView), "4kg手提式干粉灭火器") }

        // SpecialFilterActivity is only launched, to show it starts.
        launch(SpecialFilterActivity::class.java)
        val combo = launch(ComboListActivity::class.java).get()
        assertEquals("定制套餐", combo.titleTxt.text.toString())
        val car2 = launch(HCCar2Activity::class.java).get()
        tap(car2.v(R.id.hcc2_btn))
        assertEquals("12963" to "合创V09 立即咨询", detailShown())
    }
}
