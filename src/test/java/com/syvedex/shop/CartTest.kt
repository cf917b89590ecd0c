/*
 * Cart tab tests, plus two helpers that CheckoutTest also uses: cartHolds, which rewrites the demo
 * user's cart lines on the server, and openCart, which opens MainActivity on the cart tab and
 * waits for CarFragment to load. The tests find rows by goods title and tap their controls. They
 * then check the total shown, the last toast and serverCart, the server's count per SKU id. They
 * cover selection totals across shops, minimum-quantity and stock refusals, the count dialog after
 * an earlier shop's line is deleted, and switching a line's SKU.
 */
package com.syvedex.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.server.CartLine
import com.syvedex.server.Sku
import com.syvedex.shop.content.utm
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.car.CarFragment
import com.syvedex.shop.viewmodel.my.login.LoginViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf




/** Arranges the demo user's cart on the server (SKU id to count), as an earlier visit would have left it. */
fun ShopTest.cartHolds(vararg lines: Pair<String, Int>) {
    val s = ShopTest.server
    val u = s.userByPhone(PHONE)!!
    synchronized(s) {
        // Removing first makes the call replace the cart rather than add to it, so each test
        // starts with exactly the lines it lists.
        s.shop.carts.removeAll { it.userId == u.id }
        for ((skuId, number) in lines) {
            // sku(skuId) returns a pair whose first element supplies the goods id for the line; an
            // unknown SKU id fails the test at the !!.
            s.shop.carts += CartLine(s.nextId(), u.id, s.catalogue.sku(skuId)!!.first.id, skuId, number, "2024-06-01 10:00:00")
        }
    }
}

/** MainActivity → the cart tab; waits for the list to load. */
fun ShopTest.openCart(): Pair<MainActivity, CarFragment> {
    val main = launch(MainActivity::class.java).get()
    settle()
    // Setting selectedItemId goes through the same selection listener that a user's tap would
    // trigger.
    main.findViewById<BottomNavigationView>(R.id.main_bnv).selectedItemId = R.id.menu_main_car
    settle()
    val car = main.supportFragmentManager.fragments.filterIsInstance<CarFragment>().first()
    // Polls the fragment's fIndex until it rises above 0 before any rows are read.
    waitUntil { car.fIndex > 0 }
    settle()
    return main to car
}

class CartTest : ShopTest() {

    private fun list(car: CarFragment): RecyclerView = car.requireView().findViewById<RecyclerView>(R.id.cRecyclerView).also {
        // Measures and lays out the list at 1080×6000 so every row gets a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 6000)
    }

    /** The rows as shown, one view per adapter position. */
    private fun rows(car: CarFragment): List<View> {
        val rv = list(car)
        // mapNotNull drops any position that still has no holder, so a list taller than the forced
        // height would come back short.
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The shown row of a goods (by its title). */
    private fun row(car: CarFragment, title: String): View = rows(car).first { title in texts(it) }

    private fun shown(car: CarFragment) = rows(car).flatMap { texts(it) }

    private fun click(v: View, id: Int) {
        v.findViewById<View>(id).performClick()
        settle(700)
    }

    private fun serverCart() = synchronized(server) {
        // If the same SKU appeared on two lines, associate would keep only the last one's count.
        server.shop.carts.filter { it.userId == server.userByPhone(PHONE)!!.id }.associate { it.skuId to it.number }
    }

    private fun total(car: CarFragment) = car.requireView().findViewById<TextView>(R.id.carPriceTxt).text.toString()

    @Test
    fun cartByShopCountsSelectionAndDelete() {
        login()
        cartHolds("5001" to 2, "5005" to 1)
        val (_, car) = openCart()
        assertEquals(
            listOf("示例消防器材旗舰店", "4kg手提式干粉灭火器", "示例五金工具店", "双头呆扳手套装"),
            shown(car).filter { it.startsWith("示例") || it.endsWith("灭火器") || it.endsWith("套装") }
        )
        // select all: 2 × 85.00 + 69.00
        car.requireView().findViewById<View>(R.id.carBox).performClick()
        settle()
        assertEquals("￥239.00", total(car))
        // + on the extinguisher
        click(row(car, "4kg手提式干粉灭火器"), R.id.num_addTxt)
        waitUntil { serverCart()["5001"] == 3 }
        // The server now holds 3 extinguishers: 3 × 85.00 + 69.00 = 324.00.
        assertEquals("￥324.00", total(car))
        // the count dialog
        click(row(car, "4kg手提式干粉灭火器"), R.id.num_valueTxt)
        val dialog = car.parentFragmentManager.findFragmentByTag("CarNumDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.dialog_cn_numEdit).setText("5")
        dialog.requireView().findViewById<View>(R.id.dialog_cn_downBtn).performClick()
        waitUntil { serverCart()["5001"] == 5 }
        // With 5 extinguishers and the spanner still selected: 5 × 85.00 + 69.00 = 494.00.
        assertEquals("￥494.00", total(car))
        // two shops selected: no settlement
        car.requireView().findViewById<View>(R.id.carBuyBtn).performClick()
        settle()
        // The two selected lines belong to different shops, so buying is refused with this toast.
        assertEquals("您只能购买同一店铺下的商品！", lastToast())
        // deselect the spanner: the total and select-all follow
        click(row(car, "双头呆扳手套装"), R.id.item_ics_box)
        // Only the extinguishers stay selected: 5 × 85.00 = 425.00. Select-all unchecks because
        // one line is now off.
        assertEquals("￥425.00", total(car))
        assertFalse(car.requireView().findViewById<CheckBox>(R.id.carBox).isChecked)
        // delete the spanner line
        click(row(car, "双头呆扳手套装"), R.id.item_ics_delTxt)
        waitUntil { "5005" !in serverCart() }
        assertFalse(shown(car).contains("示例五金工具店"))
        // With the spanner's shop gone, the only line left is selected, so select-all is checked
        // again.
        assertTrue(car.requireView().findViewById<CheckBox>(R.id.carBox).isChecked)
    }

    @Test
    fun countStaysWithinMinimumAndRefusedChangeRollsBack() {
        login()
        cartHolds("5005" to 1, "5003" to 2)
        val (_, car) = openCart()
        // the CO2 extinguisher sells from 2
        click(row(car, "3kg二氧化碳灭火器"), R.id.num_jianTxt)
        // Minus at the sale minimum of 2 is refused in the app with a toast, and the server count
        // is not touched.
        assertEquals("该商品2件起售", lastToast())
        assertEquals(2, serverCart()["5003"])
        // With stock 1, the server refuses a second spanner. The row then has to show 1 again, and
        // the server still holds 1.
        keepingStock("5005") { sku ->
            sku.stock = 1
            click(row(car, "双头呆扳手套装"), R.id.num_addTxt)
            settle(1500)
        }
        assertEquals("1", row(car, "双头呆扳手套装").findViewById<TextView>(R.id.num_valueTxt).text.toString())
        assertEquals(1, serverCart()["5005"])
    }

    @Test
    fun countDialogOfARowBelowADeletedShopChangesItsOwnGoods() {
        login()
        cartHolds("5001" to 1, "5005" to 1)
        val (_, car) = openCart()
        click(row(car, "4kg手提式干粉灭火器"), R.id.item_ics_delTxt)
        waitUntil { "5001" !in serverCart() }
        // The extinguisher's shop has just been deleted, so positions in the list have shifted.
        // The dialog still has to change the spanner's line, which the server's count of 3
        // confirms.
        click(row(car, "双头呆扳手套装"), R.id.num_valueTxt)
        val dialog = car.parentFragmentManager.findFragmentByTag("CarNumDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.dialog_cn_numEdit).setText("3")
        dialog.requireView().findViewById<View>(R.id.dialog_cn_downBtn).performClick()
        waitUntil { serverCart()["5005"] == 3 }
    }

    /** Runs [block] with the server's SKU [skuId], putting its stock back afterwards. */
    private fun keepingStock(skuId: String, block: (Sku) -> Unit) {
        // The second element of the pair is the SKU whose stock is changed. The finally block
        // restores that stock even if block throws, because later tests read the same server
        // object.
        val sku = server.catalogue.sku(skuId)!!.second
        val stock = sku.stock
        try {
            block(sku)
        } finally {
            sku.stock = stock
        }
    }

    /** The line's SKU dialog: picks [spec] and confirms; [meanwhile] runs while the dialog is open. */
    private fun pickSku(car: CarFragment, title: String, spec: String, meanwhile: () -> Unit = {}) {
        click(row(car, title), R.id.item_ics_skuLayout)
        // The SKU dialog is only added some time after the tap, so the test polls for its tag
        // before using it.
        waitUntil { car.parentFragmentManager.findFragmentByTag("SkuDialog") != null }
        settle()
        // meanwhile runs after the dialog has opened and before a spec is chosen, which lets a
        // test change stock between the two.
        meanwhile()
        val dialog = car.parentFragmentManager.findFragmentByTag("SkuDialog") as DialogFragment
        // Only the spec tags attached as children are searched; first fails the test if none shows
        // the wanted text.
        val specs = dialog.requireView().findViewById<RecyclerView>(R.id.dialog_sku_specRecyclerView)
        (0 until specs.childCount).map { specs.getChildAt(it).findViewById<TextView>(R.id.item_sku_tag_txt) }.first { it.text == spec }.performClick()
        settle()
        dialog.requireView().findViewById<View>(R.id.dialog_sku_submitBtn).performClick()
        settle(1500)
    }

    @Test
    fun changeSkuOfLineAndRefusedChangeRollsBack() {
        login()
        cartHolds("5001" to 1)
        val (_, car) = openCart()
        // the 8kg runs out while the dialog is open: the server refuses and the line shows 4kg again
        keepingStock("5002") { sku -> pickSku(car, "4kg手提式干粉灭火器", "8kg") { sku.stock = 0 } }
        // The 8kg stock dropped to 0 while the dialog was open, so the server refused the change
        // and the line shows the 4kg variant at 85.00 again.
        assertTrue(texts(row(car, "4kg手提式干粉灭火器")).containsAll(listOf("颜色:红色  规格:4kg", "￥85.00")))
        assertEquals(mapOf("5001" to 1), serverCart())
        // With the stock restored, the same choice goes through: the server line becomes SKU 5002
        // and the row shows 138.00.
        pickSku(car, "4kg手提式干粉灭火器", "8kg")
        waitUntil { serverCart() == mapOf("5002" to 1) }
        assertTrue(texts(row(car, "4kg手提式干粉灭火器")).containsAll(listOf("颜色:红色  规格:8kg", "￥138.00")))
    }
}
