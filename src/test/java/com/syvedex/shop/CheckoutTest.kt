/*
 * Checkout tests that run from the cart through confirm order, pay select, bank transfer and the
 * pay result screen. Top-level helpers arrange the demo user's addresses and coupons, tap a
 * dialog's view by its text, wait for an activity start, and walk the cart into confirm order.
 * confirmOrderFromCart builds on cartHolds and openCart, and submitToPay continues from its
 * screen, so most tests chain the two and then read lastOrder on the server to check what the app
 * submitted. Screens show yuan strings with two decimals, while the server's order stores whole
 * hundredths, e.g. 277.00 is stored as 27700.
 */
package com.syvedex.shop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.server.Address
import com.syvedex.server.CouponTake
import com.syvedex.server.Order
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.view.car.ConfirmOrderActivity
import com.syvedex.shop.view.car.PaySelectActivity
import com.syvedex.shop.view.car.PayResultActivity
import com.syvedex.shop.view.car.BankPayActivity
import com.syvedex.shop.view.my.other.AddressEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Arranges the demo user's addresses and taken coupons on the server. */
fun ShopTest.accountHolds(addresses: List<Address> = emptyList(), coupons: List<String> = emptyList()) {
    val s = ShopTest.server
    val u = s.userByPhone(PHONE)!!
    synchronized(s) {
        s.shop.addresses.removeAll { it.user_id == u.id }
        // The passed Address objects are changed in place: each one gets a fresh id and the demo
        // user's id before it is stored.
        addresses.forEach { it.id = s.nextId(); it.user_id = u.id; s.shop.addresses += it }
        s.misc.takes.removeAll { it.userId == u.id }
        // Each entry is a coupon id, recorded as a take by the demo user with a fresh take id.
        coupons.forEach { s.misc.takes += CouponTake(s.nextId(), it, u.id) }
    }
}

fun beijing(name: String = "张三", default: Boolean = true) =
    Address(name = name, phone = "13900000001", province = "北京市", city = "北京市", area = "朝阳区", address = "示例路2号", is_default = if (default) "1" else "0")

/** The demo user's latest order on the server. */
fun ShopTest.lastOrder(): Order? = synchronized(ShopTest.server) {
    // lastOrNull picks the order added most recently for this phone, by the order of the server's
    // list.
    ShopTest.server.shop.orders.lastOrNull { it.userPhone == PHONE }
}

/** Clicks the view showing [text] in the dialog shown last (the app's SystemDialog). */
fun ShopTest.tapInDialog(text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        // A depth-first search through view groups that returns the first TextView whose whole
        // text matches.
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // The !! fails the test if nothing in the latest dialog shows that text.
    find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    settle()
}

fun <T : android.app.Activity> ShopTest.waitStarted(clazz: Class<T>) =
    waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == clazz.name }

/** Cart (signed in, these lines) → select all → settle: the confirm-order screen once its freight is shown. */
fun ShopTest.confirmOrderFromCart(vararg lines: Pair<String, Int>): ActivityController<ConfirmOrderActivity> {
    login()
    cartHolds(*lines)
    val (_, car) = openCart()
    // Select-all and buy together send every line in the cart to the confirm order screen.
    car.requireView().findViewById<View>(R.id.carBox).performClick()
    settle()
    car.requireView().findViewById<View>(R.id.carBuyBtn).performClick()
    waitStarted(ConfirmOrderActivity::class.java)
    val co = follow(ConfirmOrderActivity::class.java)
    // The freight text is filled in once the server has answered, so tests can read prices as soon
    // as this helper returns.
    waitUntil { co.get().text(R.id.confirm_order_countYfTxt).isNotEmpty() }
    settle(500)
    return co
}

fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Ticks the agreement and submits: the pay select screen the app opens. */
fun ShopTest.submitToPay(co: ConfirmOrderActivity): ActivityController<PaySelectActivity> {
    // Submit stays disabled until the agreement row is tapped, so the order of these two clicks
    // matters.
    co.findViewById<View>(R.id.confirm_order_readLayout).performClick()
    co.findViewById<View>(R.id.confirm_order_submitBtn).performClick()
    waitStarted(PaySelectActivity::class.java)
    return follow(PaySelectActivity::class.java).also { settle() }
}

class CheckoutTest : ShopTest() {

    /** [f] of each address (or store) card as shown, scrolled into view in turn. */
    private fun <T> eachCard(co: ConfirmOrderActivity, f: (View) -> T): List<T> {
        val rv = co.findViewById<RecyclerView>(R.id.confirm_order_addressRV)
        return (0 until rv.adapter!!.itemCount).mapNotNull { pos ->
            rv.scrollToPosition(pos)
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 800)
            rv.findViewHolderForAdapterPosition(pos)?.itemView?.let(f)
        }
    }

    private fun cards(co: ConfirmOrderActivity) = eachCard(co) { texts(it) }

    /**
     * first fails the test if no card contains the name.
     */
    private fun row(co: ConfirmOrderActivity, name: String) = eachCard(co) { it }.first { name in texts(it) }

    private fun mine() = synchronized(server) { server.shop.addresses.filter { it.user_id == server.userByPhone(PHONE)!!.id } }

    @Test
    fun settleAppliesFreightAndCouponThenSubmitOpensPayment() {
        accountHolds(listOf(beijing()), coupons = listOf("c1"))
        val co = confirmOrderFromCart("5001" to 3).get()
        waitUntil { co.text(R.id.confirm_order_jianPriceTxt) == "20.00" }
        // 3 × 85.00; 16.5 kg: 10.00 + 16 kg × 2.00; coupon c1 (200 off 20)
        assertEquals("255.00", co.text(R.id.confirm_order_priceTxt))
        // Freight for 16.5 kg is 10.00 plus 16 × 2.00 = 42.00; the total is 255.00 + 42.00 − 20.00
        // = 277.00.
        assertEquals("42.00", co.text(R.id.confirm_order_countYfTxt))
        assertEquals("277.00", co.text(R.id.confirm_order_realPriceTxt))
        // the agreement must be ticked first
        assertFalse(co.findViewById<View>(R.id.confirm_order_submitBtn).isEnabled)
        val pay = submitToPay(co).get()
        val order = lastOrder()!!
        // The same figures in hundredths: amount 27700, freight 4200, discount 2000.
        assertEquals(listOf(27700L, 4200L, 2000L), listOf(order.amount, order.freight, order.discount))
        assertEquals("北京市朝阳区示例路2号张三", order.province + order.area + order.detailAddress + order.receiver)
        // The coupon take is tied to the new order with status "1", and the cart is empty after
        // submitting.
        assertEquals("1", synchronized(server) { server.misc.takes.first { it.couponId == "c1" && it.orderId == order.id }.status })
        assertTrue(server.shop.cartOf(server.userByPhone(PHONE)!!).isEmpty())
        assertEquals("￥277.00", pay.text(R.id.pay_select_priceTxt))
    }

    @Test
    fun couponThresholdCountsEveryLineOfItsGoods() {
        accountHolds(listOf(beijing()), coupons = listOf("c1"))
        val co = confirmOrderFromCart("5001" to 1).get()
        settle(1000)
        // One extinguisher, 85.00, is below the coupon's 200 threshold, so there is no discount.
        // Freight for 5.5 kg is 10.00 + 5 × 2.00 = 20.00, giving 105.00.
        assertEquals("0.00", co.text(R.id.confirm_order_jianPriceTxt))
        assertEquals("105.00", co.text(R.id.confirm_order_realPriceTxt))
        submitToPay(co)
        assertEquals(listOf(10500L, 0L, ""), lastOrder()!!.let { listOf(it.amount, it.discount, it.couponTakeId) })
        // two SKUs of goods 1001: 85.00 + 138.00 reach the 200 threshold together
        accountHolds(listOf(beijing()), coupons = listOf("c1"))
        val both = confirmOrderFromCart("5001" to 1, "5002" to 1).get()
        waitUntil { both.text(R.id.confirm_order_jianPriceTxt) == "20.00" }
        submitToPay(both)
        // Two SKUs of the same goods reach the threshold together, 85.00 + 138.00 = 223.00, so the
        // full discount applies.
        assertEquals(2000L, lastOrder()!!.discount)
    }

    @Test
    fun addressListChoosesFreightSetsDefaultAndDeletes() {
        val far = Address(name = "李四", phone = "13900000002", province = "新疆维吾尔自治区", city = "乌鲁木齐市", area = "天山区", address = "示例街3号")
        accountHolds(listOf(beijing(), far))
        val co = confirmOrderFromCart("5001" to 3).get()
        assertEquals("42.00", co.text(R.id.confirm_order_countYfTxt))
        // the remote address costs 20.00 more
        row(co, "李四").findViewById<View>(R.id.item_invoice_rootLayout).performClick()
        // Picking the remote address raises freight from 42.00 to 62.00.
        waitUntil { co.text(R.id.confirm_order_countYfTxt) == "62.00" }
        row(co, "李四").findViewById<View>(R.id.item_invoice_setDefaultTxt).performClick()
        waitUntil { mine().first { it.name == "李四" }.is_default == "1" }
        settle()
        // Once made the default, that address is listed first.
        assertEquals("李四", cards(co).first().first())
        row(co, "张三").findViewById<View>(R.id.item_invoice_deleteTxt).performClick()
        settle()
        // Deleting needs the dialog's confirmation before the server drops the address.
        tapInDialog("删除")
        waitUntil { mine().none { it.name == "张三" } }
        settle()
        assertEquals(1, cards(co).size)
    }

    @Test
    fun addAndEditAddressFromConfirmOrder() {
        accountHolds()
        val coc = confirmOrderFromCart("5001" to 1)
        val co = coc.get()
        // The account has no addresses, so the list shows no cards.
        assertEquals(0, cards(co).size)
        // add
        co.findViewById<View>(R.id.confirm_order_addAddressBtn).performClick()
        waitStarted(AddressEditActivity::class.java)
        // Confirm order is paused while the edit screen runs and is resumed after that screen
        // finishes, which is when the new card is expected to show.
        coc.pause()
        var edit = follow(AddressEditActivity::class.java).get()
        edit.findViewById<EditText>(R.id.address_edit_nameEdit).setText("王五")
        edit.findViewById<EditText>(R.id.address_edit_phoneEdit).setText("13900000003")
        pickArea(edit, "广东省", "广州市", "天河区")
        edit.findViewById<EditText>(R.id.address_edit_addressInfoEdit).setText("示例大道9号")
        settle()
        edit.findViewById<View>(R.id.address_edit_saveBtn).performClick()
        waitUntil { edit.isFinishing }
        coc.resume()
        // The new address shows as one card and is stored with the chosen province, city and area.
        waitUntil { cards(co).size == 1 }
        assertEquals("广东省广州市天河区示例大道9号", mine().single().let { it.province + it.city + it.area + it.address })
        // edit
        row(co, "王五").findViewById<View>(R.id.item_invoice_editTxt).performClick()
        waitStarted(AddressEditActivity::class.java)
        coc.pause()
        edit = follow(AddressEditActivity::class.java).get()
        edit.findViewById<EditText>(R.id.address_edit_nameEdit).setText("王小五")
        settle()
        edit.findViewById<View>(R.id.address_edit_saveBtn).performClick()
        waitUntil { edit.isFinishing }
        coc.resume()
        // After editing, the card shows the new name, and the server still holds exactly one
        // address.
        waitUntil { "王小五" in cards(co).first() }
        assertEquals("王小五", mine().single().name)
    }

    /** The area picker's choice (the picker has no area data here), handed to the screen's listener. */
    private fun pickArea(edit: AddressEditActivity, province: String, city: String, area: String) {
        // getDeclaredField plus isAccessible reach the screen's private areaDialog so its listener
        // can be called directly.
        val field = AddressEditActivity::class.java.getDeclaredField("areaDialog").apply { isAccessible = true }
        val dialog = field.get(edit) as com.syvedex.shop.dialog.AreaDialog
        dialog.selectedListener!!.invoke(province, city, area, AddressBean(province = province, city = city, area = area))
    }

    @Test
    fun selfPickupOrderHasNoFreight() {
        accountHolds(listOf(beijing()))
        val co = confirmOrderFromCart("5005" to 2).get()
        co.findViewById<View>(R.id.confirm_order_ztState).performClick()
        // The self-pickup option swaps the address cards for pickup points, and freight drops to
        // 0.00.
        waitUntil { cards(co).any { "广州天河自提点" in it } }
        assertEquals("0.00", co.text(R.id.confirm_order_countYfTxt))
        row(co, "广州天河自提点").findViewById<View>(R.id.item_invoice_rootLayout).performClick()
        settle()
        submitToPay(co)
        val order = lastOrder()!!
        // Amount 2 × 69.00 = 138.00 is stored as 13800 with no freight, together with the delivery
        // method and pickup point the app sent.
        assertEquals(listOf("1", "2", 0L, 13800L), listOf(order.deliveryMethod, order.customShopId, order.freight, order.amount))
    }

    // ---- pay select and pay result ----

    private fun payFor(vararg lines: Pair<String, Int>): ActivityController<PaySelectActivity> {
        accountHolds(listOf(beijing()))
        return submitToPay(confirmOrderFromCart(*lines).get())
    }

    private fun choose(pay: PaySelectActivity, layout: Int) {
        // A pay method is chosen by its layout first; only then is the pay button clicked.
        pay.findViewById<View>(layout).performClick()
        pay.findViewById<View>(R.id.pay_select_toPayBtn).performClick()
    }

    /** Alipay answers on this device (its scheme resolves), so the app hands the order to it. */
    private fun alipayInstalled() {
        val info = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "AlipayEntry" }
        }
        // Registers a resolver entry for the alipays scheme, so a query by the app for that intent
        // finds an activity.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), info
        )
    }

    private fun result(): PayResultActivity {
        waitStarted(PayResultActivity::class.java)
        return follow(PayResultActivity::class.java).get().also { settle() }
    }

    @Test
    fun alipayStandInAnswersUnpaidAndShowsFailure() {
        val pay = payFor("5001" to 1).get()
        alipayInstalled()
        choose(pay, R.id.pay_select_aliPayLayout)
        val res = result()
        // No payment is made, so the result screen reports failure, pay select finishes, and the
        // order stays UNPAID with pay order id "P" followed by the order id.
        assertEquals("订单支付失败", res.text(R.id.pay_result_titleTxt))
        assertTrue(pay.isFinishing)
        val order = lastOrder()!!
        assertEquals(listOf(Order.UNPAID, "P" + order.id), listOf(order.payState, order.payOrderId))
    }

    /** What WeChat sends back to the app's entry activity after a pay request ([errCode] 0 paid, -2 cancelled). */
    private fun wechatReply(errCode: Int): android.content.Intent {
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val version = 0x27000D00
        val resp = com.tencent.mm.opensdk.modelpay.PayResp().apply { this.errCode = errCode; prepayId = "wx1" }
        // PayResp writes its fields into the bundle, which becomes the intent's extras next to the
        // message header extras added below.
        val extras = android.os.Bundle().also { resp.toBundle(it) }
        return android.content.Intent(app, com.syvedex.shop.wxapi.WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX)
    }

    @Test
    fun wechatWithoutWechatReportsItAndEntryResultLeadsToResultPage() {
        val pay = payFor("5001" to 1).get()
        choose(pay, R.id.pay_select_wechatPayLayout)
        waitUntil { lastOrder()!!.payOrderId.isNotEmpty() }
        settle()
        // No WeChat app resolves in this environment; the toast appears only after the server has
        // given the order a pay order id.
        assertEquals("微信未安装或微信版本过低！请先下载最新版本微信！", lastToast())
        // WeChat's answer (cancelled) comes to the entry activity, which hands it to the pay screen
        val entry = org.robolectric.Robolectric.buildActivity(com.syvedex.shop.wxapi.WXPayEntryActivity::class.java, wechatReply(-2)).setup().get()
        // The entry activity finishes right after handling the reply, and the pay result screen it
        // leads to reports failure.
        assertTrue(entry.isFinishing)
        val res = result()
        assertEquals("订单支付失败", res.text(R.id.pay_result_titleTxt))
        assertEquals(Order.UNPAID, lastOrder()!!.payState)
    }

    @Test
    fun bankTransferSendsSerialAndClosesFlow() {
        accountHolds(listOf(beijing()))
        val coc = confirmOrderFromCart("5001" to 1)
        val pay = submitToPay(coc.get()).get()
        choose(pay, R.id.pay_select_bankLayout)
        waitStarted(BankPayActivity::class.java)
        val bank = follow(BankPayActivity::class.java).get()
        val order = lastOrder()!!
        // The bank screen shows the order's id as the order number.
        assertEquals(order.id, bank.text(R.id.bank_pay_orderNoTxt))
        bank.findViewById<View>(R.id.bank_pay_btn).performClick()
        settle()
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<EditText>(R.id.dialog_bank_no_edit).setText("HK20240601001")
        ask.findViewById<View>(R.id.dialog_bank_no_submitBtn).performClick()
        waitUntil { lastOrder()!!.remittanceId == "HK20240601001" }
        settle()
        // order is the same server object read before the transfer, so it shows the channel the
        // server set when the serial arrived.
        assertEquals("remittance", order.channel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_bank_payClosePic).performClick()
        settle()
        assertTrue(bank.isFinishing)
        // Closing the final dialog finishes both the bank screen and the confirm order screen.
        assertTrue(coc.get().isFinishing)
        // approveRemittance turns the stored order PAID; the app is not involved in this step.
        assertEquals(Order.PAID, server.approveRemittance(order.id).payState)
    }

    @Test
    fun leavingPaySelectAsksFirst() {
        val pay = payFor("5001" to 1).get()
        pay.onBackPressed()
        settle()
        // Continue keeps pay select open; the second back press with cancel finishes it and opens
        // the failure page.
        tapInDialog("继续付款")
        assertFalse(pay.isFinishing)
        pay.onBackPressed()
        settle()
        tapInDialog("取消")
        assertTrue(pay.isFinishing)
        assertEquals("订单支付失败", result().text(R.id.pay_result_titleTxt))
    }

    @Test
    fun failurePagePaysAgainOrShowsOrder() {
        val pay = payFor("5001" to 1).get()
        pay.onBackPressed()
        settle()
        tapInDialog("取消")
        val res = result()
        assertEquals(
            listOf("订单支付失败", "请在15天内完成付款，否则订单会被取消如已支付，可稍后查询订单状态，无需重新支付"),
            listOf(res.text(R.id.pay_result_titleTxt), res.text(R.id.pay_result_contentTxt))
        )
        // The failure page offers pay-again, which reopens pay select at 105.00, and a view-order
        // button whose intent carries the order id as orderNo.
        assertEquals(View.VISIBLE, res.findViewById<View>(R.id.pay_result_payFailedBtn).visibility)
        res.findViewById<View>(R.id.pay_result_payFailedBtn).performClick()
        waitStarted(PaySelectActivity::class.java)
        val again = follow(PaySelectActivity::class.java).get()
        assertEquals("￥105.00", again.text(R.id.pay_select_priceTxt))
        res.findViewById<View>(R.id.pay_result_lookOrderBtn).performClick()
        waitStarted(com.syvedex.shop.view.my.order.OrderInfoActivity::class.java)
        assertEquals(lastOrder()!!.id, shadowOf(app).nextStartedActivity.getStringExtra("orderNo"))
    }

    @Test
    fun paidOrderShowsSuccessAndContinuesShopping() {
        val payc = payFor("5001" to 1)
        val pay = payc.get()
        choose(pay, R.id.pay_select_wechatPayLayout)
        waitUntil { lastOrder()!!.payOrderId.isNotEmpty() }
        settle()
        // paid meanwhile (set by the test: the stand-in never confirms a payment); back on the screen the state is asked
        synchronized(server) { lastOrder()!!.payState = Order.PAID }
        // Pausing and resuming pay select makes it ask the server for the payment state, which now
        // reads PAID and leads to the success page.
        payc.pause().resume()
        val res = result()
        assertEquals(
            listOf("订单支付成功", "我们会尽快审核，审核通过后会以短信形式通知您", "继续购买"),
            listOf(res.text(R.id.pay_result_titleTxt), res.text(R.id.pay_result_contentTxt), res.text(R.id.pay_result_paySuccessBtn))
        )
        res.findViewById<View>(R.id.pay_result_paySuccessBtn).performClick()
        waitStarted(com.syvedex.shop.view.MainActivity::class.java)
        // Continue shopping starts MainActivity with JUMP_MAIN 7 and finishes the result page.
        assertEquals(7, shadowOf(app).nextStartedActivity.getIntExtra("JUMP_MAIN", -1))
        assertTrue(res.isFinishing)
    }
}
