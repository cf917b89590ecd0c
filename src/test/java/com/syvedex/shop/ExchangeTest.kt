/*
 * Exercises the gift-card exchange end to end: entering a code, choosing gifts, confirming
 * delivery or store pickup, and handling the resulting orders in the history and detail screens.
 * Each test checks both screen texts and the shared server's objects, which it reads right after
 * UI actions to see what the app changed. card() creates a new gift activity with its own code on
 * each call, so stock and ownership are never shared between tests; order() builds orders for the
 * current user directly on the server. openCard and confirm chain to reach the confirm page, and
 * orderList opens the history's orders tab.
 */
package com.syvedex.shop

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.syvedex.server.ExchangeOrder
import com.syvedex.server.Gift
import com.syvedex.server.GiftActivity
import com.syvedex.server.GiftCode
import com.syvedex.server.User
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ExchangeShopItemBean
import com.syvedex.shop.content.utm
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.viewmodel.my.login.LoginViewModel
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.home.exchange.EHConfirmOrderActivity
import com.syvedex.shop.view.home.exchange.EHOrderInfoActivity
import com.syvedex.shop.view.home.exchange.EHShopInfoActivity
import com.syvedex.shop.view.home.exchange.ExchangeHistoryActivity
import com.syvedex.shop.view.home.exchange.ExchangeIndexActivity
import com.syvedex.shop.view.home.exchange.ExchangeInfoActivity
import com.syvedex.shop.view.home.exchange.ExchangeSubmitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ExchangeTest : ShopTest() {

    /**
     * The account made by loginFresh when it has run, otherwise the seeded account.
     */
    private val me: User get() = user ?: server.userByPhone(PHONE)!!
    /**
     * Set only by loginFresh.
     */
    private var user: User? = null

    /** A fresh account logged in through the app's own password login, so its history holds only this test's. */
    private fun loginFresh() {
        // Stores the new account first, so me refers to it from here on.
        val u = newAccount().also { user = it }
        PrivacyImpl.instance.setPrivacy()
        // Logs in through the app's password login rather than by setting state directly.
        LoginViewModel().login(u.phone, u.password, "", 1)
        // Waits until both the login flag and the stored user id show the new account, so later
        // requests run as that user.
        waitUntil { utm.isLogin() && UserContent.userId == u.id }
    }

    /** A card of a fresh gift activity (a screwdriver and a wrench set, [stock] each; [exCount] to choose). */
    private fun card(exCount: Int = 2, stock: Int = 5, end: String = "2099-12-31 23:59:59"): GiftCode = synchronized(server) {
        // The "a" plus server id keeps activity ids unique. exCount is how many pieces a user may
        // choose; a test below passes 0 and gets the "take all gifts" wording.
        val a = GiftActivity(
            id = "a" + server.nextId(), brandLogo = "gift/logo1.png", startTime = "2024-01-01 00:00:00", endTime = end, exCount = exCount,
            gifts = mutableListOf(
                Gift("g" + server.nextId(), "1005", "十字螺丝刀", "{\"颜色\":\"黄色\",\"规格\":\"PH2\"}", "1500", "goods/1005a.png", "1", stock),
                Gift("g" + server.nextId(), "1004", "双头呆扳手套装", "{\"颜色\":\"银色\",\"规格\":\"8件套\"}", "6900", "goods/1004a.png", "1", stock)
            )
        )
        server.exchange.activities += a
        // Registers a code of "GC" followed by 8 random digits for this activity and returns it.
        GiftCode(code = "GC" + server.randomDigits(8), activityId = a.id).also { server.exchange.codes += it }
    }

    /**
     * first throws if no activity has the card's id.
     */
    private fun gifts(c: GiftCode) = synchronized(server) { server.exchange.activities.first { it.id == c.activityId }.gifts }

    /** An exchange order of the demo user on the server: the card's first gift, by express (or at store 1). */
    private fun order(status: Int, pickup: Boolean = false): ExchangeOrder = synchronized(server) {
        // Every order gets its own new card, already owned by me and marked received.
        val c = card().also { it.owner = me.id; it.exTime = "2099-01-01 09:00:00"; it.received = true }
        // Holds one piece of the card's first gift. Pickup type "1" is store pickup and "2" is
        // express, matching what the submit tests read back.
        ExchangeOrder(server.nextId(), me.id, c.code, listOf(gifts(c)[0] to 1), if (pickup) "1" else "2", status = status).also {
            if (pickup) {
                it.storeId = "1"
                // A fixed six-digit pickup code, the same length that a submitted pickup order
                // gets.
                it.pickupCode = "246810"
            } else it.address.putAll(mapOf("receiver" to "张三", "tel" to "13900000001", "province" to "北京市", "city" to "北京市", "area" to "朝阳区", "address" to "示例路2号"))
            server.exchange.orders += it
        }
    }

    /**
     * Orders made with one card; an empty result means nothing was submitted.
     */
    private fun ordersOf(code: String) = synchronized(server) { server.exchange.orders.filter { it.code == code } }

    /** Enters [code] on the exchange page and taps 兑换. */
    private fun redeem(page: ExchangeIndexActivity, code: String) {
        type(page, R.id.ei_edit, code)
        tap(page.v(R.id.ei_btn))
    }

    /** The exchange page → a valid code → its gift page, gifts shown. */
    private fun openCard(code: String): ExchangeInfoActivity {
        val page = launch(ExchangeIndexActivity::class.java).get()
        redeem(page, code)
        // Waits until the gift page has been started before building it from that intent.
        waitStarted(ExchangeInfoActivity::class.java)
        val info = follow(ExchangeInfoActivity::class.java).get()
        waitUntil { items(info.v(R.id.ein_recyclerView)).isNotEmpty() }
        // rows redrawn at once (no change animation), so a tapped row is the one shown
        info.v<RecyclerView>(R.id.ein_recyclerView).itemAnimator = null
        return info
    }

    /** The gift page's 确认 → the confirm page, its first address or store loaded. */
    private fun confirm(info: ExchangeInfoActivity): EHConfirmOrderActivity {
        tap(info.v(R.id.ein_btn))
        val co = follow(EHConfirmOrderActivity::class.java).get()
        // The confirm page counts as ready once its first addresses or stores are loaded.
        waitUntil { items(co.v(R.id.ehco_addressRV)).isNotEmpty() }
        return co
    }

    /** My → 兑换 opens the history page (checked by MyTest); its second tab: the exchange orders. */
    private fun orderList(): Pair<ExchangeHistoryActivity, RecyclerView> {
        val history = launch(ExchangeHistoryActivity::class.java).get()
        settle()
        // Tab index 1 is the order list, and index 0 is the card list.
        history.v<TabLayout>(R.id.eh_tabLayout).getTabAt(1)!!.select()
        settle()
        val rv = history.v<View>(R.id.eh_vp).findViewById<RecyclerView>(R.id.eh2_recyclerView)
        // Waits for at least one order, so callers must have created one beforehand.
        waitUntil { items(rv).isNotEmpty() }
        return history to rv
    }

    /** The card of the address (or store) [name] in the confirm page's sideways list, scrolled into view. */
    private fun addressCard(rv: RecyclerView, name: String): View {
        // Finds the item's adapter position by the bean's name, not by view text.
        val pos = items(rv).indexOfFirst { (it as AddressBean).name == name }
        rv.scrollToPosition(pos)
        // Lays the list out after scrolling, so the holder at that position is bound when it is
        // looked up.
        rows(rv)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Reads a text from the most recently shown dialog.
     */
    private fun dialogText(id: Int): String = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun exchangePageOpensAValidCardAndTellsWhyOthersFail() {
        login()
        val free = card()
        // Already owned by another user, so redeeming it fails as used.
        val used = card().also { it.owner = "9999"; it.exTime = "2024-05-01 10:00:00"; it.received = true }
        // The end time is in the past, so redeeming it fails as expired.
        val expired = card(end = "2020-12-31 23:59:59")
        val page = launch(ExchangeIndexActivity::class.java).get()
        assertFalse(page.v<View>(R.id.ei_btn).isEnabled) // no code, no exchange
        // Each failing code shows a dialog with its reason; closing the dialog starts no activity.
        for ((code, why) in listOf(used.code to "该兑换码已兑换", expired.code to "该兑换码已过期", "NOSUCHCODE" to "该兑换码已失效")) {
            redeem(page, code)
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(why, dialogText(R.id.dialog_ei_stateTxt))
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ei_btn).performClick()
            settle()
            assertNull(shadowOf(app).nextStartedActivity)
        }
        assertEquals("9999", used.owner)
        // A failed redeem leaves the expired card without an owner.
        assertEquals("", expired.owner)

        // A lower-case code is still accepted.
        redeem(page, free.code.lowercase())
        waitStarted(ExchangeInfoActivity::class.java)
        val info = follow(ExchangeInfoActivity::class.java).get()
        val rv = info.v<RecyclerView>(R.id.ein_recyclerView)
        waitUntil { items(rv).isNotEmpty() }
        // The page shows the code as stored, in upper case.
        assertEquals(free.code, info.text(R.id.ein_noTxt))
        assertEquals("该兑换卡含2种礼品，您可以任选2件礼品领取", info.text(R.id.ein_CountTxt))
        assertEquals(listOf("十字螺丝刀", "双头呆扳手套装"), column(rv, R.id.item_ein_titleTxt))
        // Each gift's spec JSON is shown as key:value pairs joined by commas.
        assertEquals(listOf("颜色:黄色,规格:PH2", "颜色:银色,规格:8件套"), column(rv, R.id.item_ein_specTxt))
        // the card is now the user's
        assertEquals(me.id, free.owner)
        assertTrue(free.exTime.isNotEmpty())
    }

    @Test
    fun chosenGiftsAreSentToTheChosenAddress() {
        login()
        // Two addresses: the first is not the default, the second is.
        accountHolds(listOf(beijing("李四", default = false), beijing()))
        val c = card()
        val info = openCard(c.code)
        val rv = info.v<RecyclerView>(R.id.ein_recyclerView)
        // the first gift starts chosen (1 of 2): not enough yet
        assertFalse(info.v<View>(R.id.ein_btn).isEnabled)
        tap(row(rv, "双头呆扳手套装").findViewById(R.id.item_ein_box))
        // Two of 2 pieces chosen enables the button.
        assertTrue(info.v<View>(R.id.ein_btn).isEnabled)
        // a third piece is over the card's limit
        tap(row(rv, "十字螺丝刀").findViewById(R.id.num_addTxt))
        assertEquals("您最多可以领取2份", lastToast())
        // The refused extra piece leaves both quantities at 1.
        assertEquals(listOf(1, 1), items(rv).map { (it as ExchangeShopItemBean).value })

        val co = confirm(info)
        assertEquals(listOf("X1", "X1"), column(co.v(R.id.ehco_shopRV), R.id.item_cos_countTxt))
        // 15.00 + 69.00 = 84.00 is the goods value, and the amount to pay below is 0.00.
        assertEquals("84.00", co.text(R.id.ehco_priceTxt))
        assertEquals("共2件", co.text(R.id.ehco_realCountTxt))
        assertEquals("0.00", co.text(R.id.ehco_realPriceTxt))
        // the second address card
        tap(addressCard(co.v(R.id.ehco_addressRV), "张三"))
        co.v<EditText>(R.id.ehco_lyEdit).setText("请工作日送")
        tap(co.v(R.id.ehco_submitBtn))
        waitStarted(ExchangeSubmitActivity::class.java)
        val done = follow(ExchangeSubmitActivity::class.java).get()
        // Submitting closes the confirm page.
        assertTrue(co.isFinishing)

        val o = ordersOf(c.code).single()
        // "2" means express delivery.
        assertEquals("2", o.selfPickup)
        // A new order starts with status 1 (to ship).
        assertEquals(1, o.status)
        assertEquals("张三", o.address["receiver"])
        assertEquals("示例路2号", o.address["address"])
        assertEquals("请工作日送", o.notes)
        assertEquals(gifts(c).map { it.id to 1 }, o.gifts.map { it.first.id to it.second })
        // Each gift's stock dropped by one, from 5 to 4.
        assertEquals(listOf(4, 4), gifts(c).map { it.stock })
        assertTrue(c.received)

        tap(done.v(R.id.es_historyBtn))
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The history button goes back to MainActivity with JUMP_MAIN set to 15.
        assertEquals(15, main.getIntExtra("JUMP_MAIN", -1))
    }

    @Test
    fun pickupAtAStoreAndARefusedSubmitStaysOnTheConfirmPage() {
        login()
        accountHolds(listOf(beijing()))
        // With exCount 1, the preselected first gift already fills the card. Stock 1 lets the
        // stock change below decide whether submitting succeeds.
        val c = card(exCount = 1, stock = 1)
        val co = confirm(openCard(c.code))
        // Switches the list from addresses to pickup stores, which load asynchronously.
        tap(co.v(R.id.ehco_ztState))
        val stores = co.v<RecyclerView>(R.id.ehco_addressRV)
        waitUntil { items(stores).any { (it as AddressBean).name == "广州天河自提点" } }
        tap(addressCard(stores, "广州天河自提点"))

        // meanwhile someone else took the last one
        synchronized(server) { gifts(c)[0].stock = 0 }
        tap(co.v(R.id.ehco_submitBtn))
        waitUntil { lastToast().isNotEmpty() }
        // A failed submit names the gift that ran out.
        assertEquals("十字螺丝刀 库存不足", lastToast())
        // The failed submit keeps the page open, creates no order and leaves the card not
        // received.
        assertFalse(co.isFinishing)
        assertTrue(ordersOf(c.code).isEmpty())
        assertFalse(c.received)

        // With the stock restored, the same page submits successfully.
        synchronized(server) { gifts(c)[0].stock = 1 }
        tap(co.v(R.id.ehco_submitBtn))
        waitStarted(ExchangeSubmitActivity::class.java)
        val o = ordersOf(c.code).single()
        assertEquals("1", o.selfPickup)
        // The store picked on the page has id "2".
        assertEquals("2", o.storeId)
        // The server hands out a six-character pickup code.
        assertEquals(6, o.pickupCode.length)
        assertEquals(1, o.status)
    }

    @Test
    fun aCardOfAllGiftsSendsThemAllAndATakenCardIsOnlyShown() {
        login()
        accountHolds(listOf(beijing()))
        // exCount 0 means every gift is sent, one piece each.
        val all = card(exCount = 0)
        val info = openCard(all.code)
        assertEquals("该兑换卡含2种礼品，您可以全部领取", info.text(R.id.ein_CountTxt))
        val co = confirm(info)
        assertEquals(listOf("十字螺丝刀", "双头呆扳手套装"), column(co.v(R.id.ehco_shopRV), R.id.item_cos_nameTxt))
        tap(co.v(R.id.ehco_submitBtn))
        waitStarted(ExchangeSubmitActivity::class.java)
        assertEquals(gifts(all).map { it.id to 1 }, ordersOf(all.code).single().gifts.map { it.first.id to it.second })

        // the card is taken now: it opens again, to be looked at only
        val taken = openCard(all.code)
        assertEquals("该兑换卡含2种礼品，您已全部领取", taken.text(R.id.ein_CountTxt))
        assertEquals(View.GONE, taken.v<View>(R.id.ein_btn).visibility)
        // The submit button is hidden and ein_btn2 is shown in its place.
        assertEquals(View.VISIBLE, taken.v<View>(R.id.ein_btn2).visibility)
    }

    @Test
    fun historyListsCardsAndOrdersByStateAndConfirmsReceipt() {
        // A fresh account, so the history holds only what this test creates.
        loginFresh()
        // Owned but never exchanged, so it shows gifts still to take.
        val waiting = card().also { it.owner = me.id; it.exTime = "2099-01-02 10:00:00" }
        // Status 2 is shipped and waiting for receipt; the order below has status 1 (to ship).
        // Each order brings its own card, so three cards are listed.
        val sent = order(2)
        val toShip = order(1)
        val history = launch(ExchangeHistoryActivity::class.java).get()
        val cards = history.v<View>(R.id.eh_vp).findViewById<RecyclerView>(R.id.eh1_recyclerView)
        waitUntil { items(cards).isNotEmpty() }
        // Keeps only rows that have a card title, which leaves out rows of other kinds.
        val mine = rows(cards).filter { it.findViewById<View>(R.id.item_eh1_titleTxt) != null }.map { texts(it) }
        assertEquals(3, mine.size)
        // The waiting card is listed first, showing its count of gifts still to take and its
        // exchange time.
        assertEquals(listOf(waiting.code, "2项待领取", "兑换时间：2099-01-02 10:00:00"), mine.first())
        // Both order cards show as fully taken.
        assertTrue(mine.drop(1).all { "已全部领取" in it })
        // a card opens its gift page
        tap(row(cards, waiting.code))
        // Tapping a card passes its code to the gift page as the cardCode extra.
        assertEquals(waiting.code, follow(ExchangeInfoActivity::class.java).get().intent.getStringExtra("cardCode"))

        history.v<TabLayout>(R.id.eh_tabLayout).getTabAt(1)!!.select()
        settle()
        val rv = history.v<View>(R.id.eh_vp).findViewById<RecyclerView>(R.id.eh2_recyclerView)
        waitUntil { items(rv).isNotEmpty() }
        // The newer order (to ship) is listed first.
        assertEquals(listOf("待发货", "待收货"), column(rv, R.id.item_order_top_stateTxt))
        // an exchange order is no package: its rows wear no package tags
        assertTrue(rows(rv).flatMap { texts(it) }.none { it == "套餐" || it == "组合" })
        history.v<View>(R.id.eh_vp).findViewById<TabLayout>(R.id.eh2_tabLayout).getTabAt(1)!!.select()
        // The to-ship sub-tab holds only the one order, which fills three adapter items.
        waitUntil { items(rv).size == 3 }
        assertEquals(listOf("待发货"), column(rv, R.id.item_order_top_stateTxt))
        history.v<View>(R.id.eh_vp).findViewById<TabLayout>(R.id.eh2_tabLayout).getTabAt(2)!!.select()
        waitUntil { column(rv, R.id.item_order_top_stateTxt) == listOf("待收货") }

        // only a sent order can be confirmed
        val footer = rows(rv).first { it.findViewById<View>(R.id.item_eh2f_btn3) != null }
        tap(footer.findViewById(R.id.item_eh2f_btn3))
        tapInDialog("确认收货")
        // Status 3 is done.
        waitUntil { sent.status == 3 }
        // the list is asked again: the order left the "waiting" tab
        waitUntil { items(rv).isEmpty() }
        // The other order is untouched.
        assertEquals(1, toShip.status)
    }

    @Test
    fun orderDetailChangesAddressOrStoreConfirmsAndCallsService() {
        loginFresh()
        val toShip = order(1)
        val atStore = order(1, pickup = true)
        val (history, rv) = orderList()
        // Opens the first to-ship row, which is the newer pickup order.
        tap(row(rv, "待发货"))
        var detail = follow(EHOrderInfoActivity::class.java).get()
        waitUntil { detail.text(R.id.ehoi_noTxt).isNotEmpty() }
        // the newest order (the pickup one) is listed first
        assertEquals(atStore.id, detail.text(R.id.ehoi_noTxt))
        // A pickup order shows the pickup label and the store's name in place of a receiver.
        assertEquals("自提", detail.text(R.id.ehoi_ysfsTxt))
        assertEquals("北京朝阳自提点", detail.text(R.id.ehoi_peopleNameTxt))
        tap(detail.v(R.id.ehoi_updateAddressBtn))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val stores = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_custom_shop_rv)
        // the order's store is the one ticked
        assertEquals(View.VISIBLE, row(stores, "北京朝阳自提点").findViewById<View>(R.id.item_custom_shop_group).visibility)
        tap(row(stores, "广州天河自提点"))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_shop_downBtn))
        // Confirming the dialog updates the store on the server before the page redraws.
        waitUntil { atStore.storeId == "2" }
        waitUntil { detail.text(R.id.ehoi_peopleNameTxt) == "广州天河自提点" }

        // Starts the detail page for the given order id from the history activity.
        EHOrderInfoActivity.info(history, toShip.id)
        detail = follow(EHOrderInfoActivity::class.java).get()
        waitUntil { detail.text(R.id.ehoi_noTxt) == toShip.id }
        assertEquals("待发货", detail.text(R.id.ehoi_stateTxt))
        assertEquals("张三", detail.text(R.id.ehoi_peopleNameTxt))
        tap(detail.v(R.id.ehoi_updateAddressBtn))
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.dialog_update_address_nameTxt).setText("王五")
        edit.findViewById<EditText>(R.id.dialog_update_address_infoEdit).setText("新路8号")
        tap(edit.findViewById(R.id.dialog_update_address_updateBtn))
        waitUntil { toShip.address["receiver"] == "王五" }
        assertEquals("新路8号", toShip.address["address"])
        // Only the edited fields change; the phone stays as it was.
        assertEquals("13900000001", toShip.address["tel"])
        waitUntil { detail.text(R.id.ehoi_peopleNameTxt) == "王五" }

        // shipped: the express shows, the address is fixed, receipt can be confirmed
        server.shipExchangeOrder(toShip.id)
        EHOrderInfoActivity.info(history, toShip.id)
        detail = follow(EHOrderInfoActivity::class.java).get()
        waitUntil { detail.text(R.id.ehoi_stateTxt) == "待收货" }
        assertEquals(toShip.expressNo, detail.text(R.id.ehoi_wlNoTxt))
        // A shipped order no longer allows its address to be changed.
        assertEquals(View.GONE, detail.v<View>(R.id.ehoi_updateAddressBtn).visibility)
        tap(detail.v(R.id.ehoi_btn3))
        tapInDialog("确认收货")
        waitUntil { toShip.status == 3 }
        // After confirming receipt, the page reloads and shows the done state.
        waitUntil { detail.text(R.id.ehoi_stateTxt) == "已完成" }

        tap(detail.v(R.id.ehoi_btn1))
        // Confirming the dialog starts a dial intent for the service number.
        tapInDialog("拨打电话")
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:4000000000", call.dataString)

        // a gift opens its goods page
        tap(rows(detail.v(R.id.ehoi_rv)).first())
        // Tapping the first gift row opens its goods page.
        val goods = follow(EHShopInfoActivity::class.java).get()
        waitUntil { goods.text(R.id.ehsi_nameTxt).isNotEmpty() }
        assertEquals("十字螺丝刀", goods.text(R.id.ehsi_nameTxt))
    }
}
