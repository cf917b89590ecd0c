/*
 * Walks the app from the search screen's purchase-offers menu into the H5 shop page, whose bridge
 * call opens the micro-station package list. From there the test goes through one package's goods,
 * the SKU dialog and the buy button to order confirmation. It checks the package price and savings
 * on screen, then the chosen goods and the total both in the confirmation intent and in the order
 * beans the app leaves in appManager's temp value.
 */
package com.syvedex.shop

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.common.appManager
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.view.car.ConfirmOrderActivity
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.SearchActivity
import com.syvedex.shop.view.micro.StationActivity
import com.syvedex.shop.view.micro.StationListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.fakes.RoboMenuItem

class StationTest : ShopTest() {

    /** An H5 shop page (search → purchase offers) → its bridge's micro-station call → the package list. */
    private fun stations(): StationActivity {
        login()
        val search = launch(SearchActivity::class.java).get()
        settle()
        search.onMenuItemClick(RoboMenuItem(R.id.menu_search_buy))
        waitStarted(ShopWebActivity::class.java)
        val page = follow(ShopWebActivity::class.java).get()
        settle()
        page.toMicroStationPage()
        settle()
        return follow(StationActivity::class.java).get().also { settle() }
    }

    private fun skuDialog(activity: StationListActivity): View {
        // requireView throws while the dialog fragment has no view yet, so the lookup first waits
        // until it has one.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("SkuDialog")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("SkuDialog")!!.requireView()
    }

    @Test
    fun packageItemsAreChosenWithTheirSkusAndBoughtAtPackagePrices() {
        val list = stations()
        val packages = list.findViewById<RecyclerView>(R.id.station_recyclerView)
        waitUntil { items(packages).size == 1 }
        // the package price: 4 × 79.00 + 680.00 + 2 × 12.00
        assertTrue("1020.00" in texts(row(packages, "微型消防站（标准型）")))
        tap(row(packages, "微型消防站（标准型）"))
        val pkg = follow(StationListActivity::class.java).get()
        val goods = pkg.findViewById<RecyclerView>(R.id.station_list_rv1)
        waitUntil { items(goods).size == 3 }
        assertEquals("微型消防站（标准型）", pkg.text(R.id.station_list_titleTxt))
        // the hydrant box is a fixed part of the package; the extinguishers and screwdrivers are optional
        // 750.00 catalogue price, 680.00 in the package
        assertEquals("已选1件，已省￥70.00", pkg.text(R.id.station_list_countTxt))
        tap(row(goods, "4kg手提式干粉灭火器").findViewById(R.id.item_station_list_box))
        tap(row(goods, "4kg手提式干粉灭火器").findViewById(R.id.item_station_list_skuLayout))
        // take the 8 kg extinguisher instead of the 4 kg one
        val sku = skuDialog(pkg)
        tap(row(sku.findViewById(R.id.dialog_sku_specRecyclerView), "8kg").findViewById(R.id.item_sku_tag_txt))
        tap(sku.findViewById(R.id.dialog_sku_submitBtn))
        assertTrue(column(goods, R.id.item_station_list_skuTxt).any { it.contains("8kg") })
        assertTrue(pkg.text(R.id.station_list_countTxt).startsWith("已选2件"))
        // Two of the three rows are chosen and the screwdrivers are still out, so the select-all
        // box stays unchecked.
        assertFalse(pkg.v<CheckBox>(R.id.station_list_allBox).isChecked)

        tap(pkg.v(R.id.station_list_buyBtn))
        waitStarted(ConfirmOrderActivity::class.java)
        // The goods handed to the confirmation screen are read from the shared temp value once
        // that screen has started, before it is followed.
        @Suppress("UNCHECKED_CAST")
        val settled = appManager.getTempValue() as List<ConfirmOrderNetBean>
        val confirm = follow(ConfirmOrderActivity::class.java).get()
        // Only the extinguisher (1001) and the hydrant box (1003) are settled, so the unchosen row
        // adds no goods id.
        assertEquals(setOf("1001", "1003"), settled.flatMap { it.goodsDetailList.orEmpty() }.map { it.goods_id }.toSet())
        // 4 × 138.00 (the 8 kg SKU) + 680.00 (the hydrant box at its package price)
        assertEquals(123200.0, confirm.intent.getDoubleExtra("allShopPrice", 0.0), 0.001)
        assertEquals(123200L, settled.sumOf { it.amount.toLong() })
        // On this path the order type extra must be 2.
        assertEquals(2, confirm.intent.getIntExtra("orderSType", -1))
    }
}
