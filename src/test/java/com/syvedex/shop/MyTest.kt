/*
 * Checks the My tab against seeded server data: the name, company, VIP end date, purchase area,
 * order counts and message dot. It then checks that each entry starts the expected screen or
 * intent. open takes the next started intent after each tap, so the entries are checked one after
 * another. The second test covers an account with no VIP window or application and with every
 * message read.
 */
package com.syvedex.shop

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.syvedex.server.Order
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.home.exchange.ExchangeHistoryActivity
import com.syvedex.shop.view.home.purchase.AddPurchaseActivity
import com.syvedex.shop.view.home.purchase.PurchaseListActivity
import com.syvedex.shop.view.my.MessageActivity
import com.syvedex.shop.view.my.order.OrderActivity
import com.syvedex.shop.view.my.other.AddressActivity
import com.syvedex.shop.view.my.other.InvoiceActivity
import com.syvedex.shop.view.my.other.SetActivity
import com.syvedex.shop.view.my.svip.SVipS1Activity
import com.syvedex.shop.view.my.svip.SVipS2Activity
import com.syvedex.shop.widget.ItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MyTest : ShopTest() {

    /** Taps an entry of the My tab and returns the screen it opened. */
    private fun open(main: MainActivity, id: Int): Intent {
        tap(main.v(id))
        return shadowOf(app).nextStartedActivity
    }

    private fun count(main: MainActivity, id: Int) = main.v<ItemView>(id).count

    @Test
    fun myTabShowsServerDataAndOpensEachEntry() {
        // The seeded state is an active VIP window, an approved purchase application, one unpaid
        // order and two paid orders with logistics "2".
        val user = newAccount(company = "测试机电有限公司")
        synchronized(server) {
            user.vipStart = "2024-01-01 00:00:00"
            user.vipEnd = "2099-12-31 23:59:59"
            server.misc.applies[user.id] = mutableMapOf("id" to server.nextId(), "user_id" to user.id, "status" to "1", "company_name" to user.ent_name)
            server.shop.orders += Order(id = "T" + server.nextId(), userId = user.id)
            server.shop.orders += Order(id = "T" + server.nextId(), userId = user.id, payState = Order.PAID, logistics = "2")
            server.shop.orders += Order(id = "T" + server.nextId(), userId = user.id, payState = Order.PAID, logistics = "2")
        }
        val main = loggedIn(user).get()
        waitUntil { main.v<TextView>(R.id.my_companyNameTxt).text == "测试机电有限公司" }
        assertEquals("手机用户${user.phone}", main.v<TextView>(R.id.my_nameTxt).text.toString())
        // Only the date part of vipEnd is shown, followed by a fixed suffix.
        assertEquals("2099-12-31到期", main.v<TextView>(R.id.my_svipEndTimeTxt).text.toString())
        assertEquals(View.VISIBLE, main.v<View>(R.id.my_svipEndTimeTxt).visibility)
        // The purchase area is shown because of the application with status "1".
        assertEquals(View.VISIBLE, main.v<View>(R.id.my_buyBg).visibility)
        // The two paid orders with logistics "2" count under my_noHadView, not my_payedView, so
        // the four counts read 2, 1, 0 and 0.
        waitUntil { count(main, R.id.my_noHadView) == 2 }
        assertEquals(1, count(main, R.id.my_noPayView))
        assertEquals(0, count(main, R.id.my_payedView))
        assertEquals(0, count(main, R.id.my_downView))
        // the seeded notices are unread
        waitUntil { main.v<View>(R.id.my_msgDianView).visibility == View.VISIBLE }

        assertEquals(MessageActivity::class.java.name, open(main, R.id.my_msgPic).component?.className)
        assertEquals(SVipS2Activity::class.java.name, open(main, R.id.my_svipBtn).component?.className)
        val all = open(main, R.id.my_allOrderTxt)
        assertEquals(OrderActivity::class.java.name, all.component?.className)
        // The all-orders entry carries orderType 4, and the four state entries below carry 0 to 3
        // in the listed order.
        assertEquals(4, all.getIntExtra("orderType", -1))
        listOf(R.id.my_noPayView, R.id.my_payedView, R.id.my_noHadView, R.id.my_downView).forEachIndexed { index, id ->
            assertEquals(index, open(main, id).getIntExtra("orderType", -1))
        }
        assertEquals(AddPurchaseActivity::class.java.name, open(main, R.id.my_buySubmitView).component?.className)
        assertEquals(PurchaseListActivity::class.java.name, open(main, R.id.my_buyListView).component?.className)
        assertEquals(AddressActivity::class.java.name, open(main, R.id.my_addressView).component?.className)
        assertEquals(InvoiceActivity::class.java.name, open(main, R.id.my_tickerView).component?.className)
        assertEquals(ExchangeHistoryActivity::class.java.name, open(main, R.id.my_exchangeView).component?.className)
        assertEquals(SetActivity::class.java.name, open(main, R.id.my_utilEmpView).component?.className)
        // The service entry starts a dial intent with a tel: URI rather than placing the call.
        val call = open(main, R.id.my_serviceView)
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:4000000000", call.dataString)
    }

    @Test
    fun plainUserSeesApplyCardNoPurchaseAreaAndNoDot() {
        val user = newAccount()
        // Marking every seeded message read keeps the dot hidden, so its GONE state reflects read
        // messages.
        synchronized(server) { server.misc.messages.forEach { server.misc.readBy.getOrPut(it.id) { HashSet() } += user.id } }
        val main = loggedIn(user).get()
        waitUntil { main.v<TextView>(R.id.my_nameTxt).text == "手机用户${user.phone}" }
        // The name shows that the profile has loaded, and the extra settle gives the other
        // requests time to arrive, because the GONE and zero checks would also pass before any
        // data came in.
        settle(500)
        assertEquals(app.getString(R.string.str_svip2), main.v<TextView>(R.id.my_svipTxt1).text.toString())
        assertEquals(View.GONE, main.v<View>(R.id.my_svipEndTimeTxt).visibility)
        assertEquals(View.GONE, main.v<View>(R.id.my_buyBg).visibility)
        assertEquals(View.GONE, main.v<View>(R.id.my_msgDianView).visibility)
        assertEquals(0, count(main, R.id.my_noPayView))
        // Without a VIP window or application, the same button leads to SVipS1Activity instead of
        // SVipS2Activity.
        assertEquals(SVipS1Activity::class.java.name, open(main, R.id.my_svipBtn).component?.className)
    }
}
