/*
 * Takes orders placed through the app's own checkout through the order centre and the order detail
 * page, and checks each action against the test server's order records. Orders come from
 * placeOrder on the seeded account after noOrders empties it. paid, the server's shipOrder and
 * issueInvoice, and direct field edits then move them between states. Lists are reached by
 * openOrders and then shown, which picks a pager tab, and footer finds an order's button row.
 * Server fields are read and written inside server(...) or synchronized(server), so under the
 * server's lock.
 */
package com.syvedex.shop

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.syvedex.server.Order
import com.syvedex.shop.content.OrderItemBean
import com.syvedex.shop.view.car.PaySelectActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.my.order.OrderActivity
import com.syvedex.shop.view.my.order.OrderInfoActivity
import com.syvedex.shop.view.my.other.InvoiceActivity
import com.syvedex.shop.view.my.other.InvoiceInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderTest : ShopTest() {

    /** An order placed through the app's checkout (cart → confirm order → submit), left unpaid. */
    private fun placeOrder(vararg lines: Pair<String, Int>, pickup: Boolean = false): Order {
        accountHolds(listOf(beijing()))
        val co = confirmOrderFromCart(*lines).get()
        // The pickup switch is tapped on the confirm page, with a one-second settle so its change
        // is in place before submitting.
        if (pickup) {
            co.findViewById<View>(R.id.confirm_order_ztState).performClick()
            settle(1000)
        }
        submitToPay(co)
        // The order is left unpaid; callers that need it paid pass it on to paid.
        return lastOrder()!!
    }

    /** The seeded account starts with no orders (other tests share it). */
    private fun noOrders() = synchronized(server) { server.shop.orders.removeAll { it.userPhone == PHONE } }

    /** The pay provider's confirmation (the app's pay stand-ins never pay). */
    private fun paid(o: Order) = synchronized(server) {
        o.payState = Order.PAID
        // payTime is kept as a millisecond string, which the detail test turns back with toLong to
        // format the pay time; the channel "alipay" is what the detail page shows as its pay type.
        o.payTime = System.currentTimeMillis().toString()
        o.channel = "alipay"
    }

    /** My tab → an order entry → the order centre with its tab's list loaded. */
    private fun openOrders(entry: Int = R.id.my_allOrderTxt): OrderActivity {
        // Intents started by earlier steps are cleared first, so the next one taken is the order
        // centre.
        shadowOf(app).clearNextStartedActivities()
        val main = startMain().get()
        tab(main, R.id.menu_main_my)
        tap(main.v(entry))
        // The half-second settle lets the first tab's fragment load its list.
        return follow(OrderActivity::class.java).get().also { settle(500) }
    }

    /** The list of the tab shown, once it holds rows. */
    private fun shown(oa: OrderActivity, tab: Int? = null): RecyclerView {
        val vp = oa.v<ViewPager>(R.id.order_viewPager)
        if (tab != null) {
            // Changing currentItem switches tabs as a swipe would, and the settle lets the new
            // fragment request its orders.
            vp.currentItem = tab
            settle(500)
        }
        // The list is read from the fragment that the adapter's getItem returns for the current
        // tab, so a tab is read only after it has been shown.
        val rv = (vp.adapter as FragmentPagerAdapter).getItem(vp.currentItem).requireView().findViewById<RecyclerView>(R.id.order_recyclerView)
        // An empty tab never satisfies this wait, so shown is only called on tabs expected to hold
        // rows.
        waitUntil { rv.adapter!!.itemCount > 0 }
        return rv
    }

    private fun states(rv: RecyclerView) = column(rv, R.id.item_order_top_stateTxt)

    /** The footer row (price and buttons) of an order in a list. */
    private fun footer(rv: RecyclerView, o: Order): View {
        rows(rv)
        // Each order spans several adapter items that all carry its orderNo. The last of them is
        // the footer with price and buttons, while openDetail uses the first, the top row.
        val pos = items(rv).indexOfLast { (it as OrderItemBean).orderNo == o.id }
        check(pos >= 0) { "order ${o.id} not listed" }
        // The holder is null for a row that is not laid out, and the !! turns that into a failure
        // here.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun View.btn(id: Int): TextView = findViewById(id)
    /**
     * Button texts come in this fixed order (pay, then btn1 to btn5) and only visible ones are
     * kept, so an expected list pins both which buttons show and their order.
     */
    private fun View.shownButtons() = listOf(
        R.id.item_order_payBtn, R.id.item_order_btn1, R.id.item_order_btn2, R.id.item_order_btn3, R.id.item_order_btn4, R.id.item_order_btn5
    ).map { btn(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /** The page the app handed to a browser (through the app chooser). */
    private fun browsed(): Intent = shadowOf(app).nextStartedActivity.let {
        // A page may be sent through an ACTION_CHOOSER wrapper; the intent inside EXTRA_INTENT
        // carries the page's action and data.
        if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT)!! else it
    }

    /**
     * Amounts are in fen: 17050 gives 17050 / 100 = 170 and 17050 % 100 = 50, formatted as
     * ￥170.50, and 8500 gives ￥85.00.
     */
    private fun yuan(fen: Long) = "￥%d.%02d".format(fen / 100, fen % 100)

    /**
     * Runs f on the order under the server lock and returns its value, for reads and writes of
     * fields that the app's requests also change.
     */
    private fun server(o: Order, f: (Order) -> Any?) = synchronized(server) { f(o) }

    @Test
    fun ordersByStateThenPayChangeAddressAndDeleteAnUnpaidOne() {
        login()
        noOrders()
        // The unpaid order is placed first, so the paid one is newer and is listed first on the
        // all-orders tab 0.
        val unpaid = placeOrder("5001" to 1)
        val paidOne = placeOrder("5005" to 2).also { paid(it) }
        val oa = openOrders()
        assertEquals(listOf("待发货", "待付款"), states(shown(oa)))
        // Tab 1 holds only unpaid orders and tab 2 only paid orders awaiting shipment.
        assertEquals(listOf("待付款"), states(shown(oa, 1)))
        assertEquals(listOf("待发货"), states(shown(oa, 2)))
        // The first row on tab 0 is the newer paid order, with quantity 2.
        assertEquals("X2", column(shown(oa), R.id.item_order_shop_countTxt).first())

        var rv = shown(oa, 1)
        assertEquals(listOf("立即付款", "删除订单", "修改地址"), footer(rv, unpaid).shownButtons())
        // change the address
        tap(footer(rv, unpaid).btn(R.id.item_order_btn2))
        val dialog = oa.supportFragmentManager.findFragmentByTag("UpdateAddressDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.dialog_update_address_nameTxt).setText("李四")
        dialog.findViewById<EditText>(R.id.dialog_update_address_infoEdit).setText("示例路8号")
        tap(dialog.findViewById(R.id.dialog_update_address_updateBtn))
        waitUntil { server(unpaid) { it.receiver } == "李四" }
        assertEquals("示例路8号", server(unpaid) { it.detailAddress })
        assertEquals(app.getString(R.string.str_change_address), lastToast())
        // pay: the pay select page for this order's amount
        shadowOf(app).clearNextStartedActivities()
        tap(footer(rv, unpaid).btn(R.id.item_order_payBtn))
        val pay = follow(PaySelectActivity::class.java).get()
        settle()
        // The pay page's price equals the order's stored amount in the yuan format.
        assertEquals(yuan(unpaid.amount), pay.text(R.id.pay_select_priceTxt))
        // delete
        tap(footer(rv, unpaid).btn(R.id.item_order_btn1))
        tapInDialog("删除")
        waitUntil { server(unpaid) { it.deleted } == true }
        settle()
        assertEquals(0, items(rv).size)
        rv = shown(oa, 0)
        waitUntil { states(rv) == listOf("待发货") }
        // Only the paid order is left undeleted for the seeded account.
        assertEquals(listOf(paidOne.id), synchronized(server) { server.shop.orders.filter { it.userPhone == PHONE && !it.deleted }.map { it.id } })
    }

    @Test
    fun paidOrderRemindConfirmReceiptContractAndRefundHelp() {
        login()
        noOrders()
        val o = placeOrder("5001" to 1).also { paid(it) }
        // My → "paid" entry opens the awaiting-delivery tab
        val oa = openOrders(R.id.my_payedView)
        var rv = shown(oa)
        // my_payedView opens pager tab 2, the awaiting-shipment list.
        assertEquals(2, oa.v<ViewPager>(R.id.order_viewPager).currentItem)
        assertEquals(listOf("下载合同", "申请发票", "提醒发货", "退货退款"), footer(rv, o).shownButtons())
        // btn3 sends the reminder, which the server records as isReminded "1".
        tap(footer(rv, o).btn(R.id.item_order_btn3))
        waitUntil { server(o) { it.isReminded } == "1" }
        assertEquals(app.getString(R.string.str_remind_delivery), lastToast())
        // the list's contract download fetches this order's own contract
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(footer(rv, o).btn(R.id.item_order_btn1))
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && "合同已下载，是否立即打开？" in texts(it.window!!.decorView) } == true }
        tapInDialog("取消")
        // The path falls back to filesDir when there is no external files folder. ISO_8859_1 maps
        // each byte to one char, so the binary PDF can be searched for the ASCII marker.
        val pdf = File(app.getExternalFilesDir(null) ?: app.filesDir, "other/${o.id}.pdf")
        assertTrue("Order: ${o.id}" in String(pdf.readBytes(), Charsets.ISO_8859_1))
        // refund help: the service dialog dials the hotline
        tap(footer(rv, o).btn(R.id.item_order_btn5))
        shadowOf(app).clearNextStartedActivities()
        tapInDialog("拨打电话")
        assertEquals("tel:4000000000", shadowOf(app).nextStartedActivity.dataString)

        // Shipping on the server moves the order to tab 3, awaiting receipt.
        server.shipOrder(o.id)
        rv = shown(oa, 3)
        assertEquals(listOf("待收货"), states(rv))
        // On that tab btn2 confirms receipt; logistics "3" marks the order received, and the row
        // leaves the list.
        tap(footer(rv, o).btn(R.id.item_order_btn2))
        tapInDialog("确认收货")
        waitUntil { server(o) { it.logistics } == "3" }
        assertEquals(app.getString(R.string.str_confirm_success), lastToast())
        settle()
        assertEquals(0, items(rv).size)

        // the back office signed the contract: the finished order shows it
        server(o) { it.docState = "1" }
        // With docState "1", the finished tab 4 shows a view-contract button that hands the
        // contract's web address to a browser instead of downloading the file.
        rv = shown(oa, 4)
        assertEquals("查看合同", footer(rv, o).btn(R.id.item_order_btn1).text.toString())
        shadowOf(app).clearNextStartedActivities()
        tap(footer(rv, o).btn(R.id.item_order_btn1))
        browsed().let {
            assertEquals(Intent.ACTION_VIEW to "https://cdn.example/contracts/${o.id}.pdf", it.action to it.dataString)
        }
    }

    @Test
    fun actionOnAStaleRowShowsTheServersRefusal() {
        login()
        noOrders()
        val o = placeOrder("5001" to 1).also { paid(it) }
        val rv = shown(openOrders(R.id.my_payedView))
        // shipped by the back office while the list is open
        server.shipOrder(o.id)
        tap(footer(rv, o).btn(R.id.item_order_btn3))
        // The server refuses a reminder for a shipped order; its message becomes the toast, and
        // isReminded stays "0".
        waitUntil { lastToast() == "订单已发货" }
        assertEquals("0", server(o) { it.isReminded })
    }

    @Test
    fun pickupOrderChangesItsStore() {
        login()
        noOrders()
        val o = placeOrder("5005" to 1, pickup = true)
        // This is the store id picked at checkout, and the test expects it to be "1" or "2".
        val before = o.customShopId
        val oa = openOrders(R.id.my_noPayView)
        val rv = shown(oa)
        assertEquals("更换门店", footer(rv, o).btn(R.id.item_order_btn2).text.toString())
        tap(footer(rv, o).btn(R.id.item_order_btn2))
        val dialog = oa.supportFragmentManager.findFragmentByTag("CustomShopDialog")!!.requireView()
        val stores = dialog.findViewById<RecyclerView>(R.id.dialog_custom_shop_rv)
        // The other store is chosen by its name in the dialog list, so the expected id is
        // whichever of "1" and "2" was not picked before.
        val other = if (before == "1") "广州天河自提点" else "北京朝阳自提点"
        tap(row(stores, other))
        tap(dialog.findViewById(R.id.dialog_custom_shop_downBtn))
        waitUntil { server(o) { it.customShopId } != before }
        // o is the same object the server changed, so its field is read directly.
        assertEquals(if (before == "1") "2" else "1", o.customShopId)
        assertEquals(app.getString(R.string.str_change_zt), lastToast())
    }

    @Test
    fun invoiceIsAppliedForFromTheListThenShownOnceIssued() {
        login()
        noOrders()
        // Saved invoice details let the invoice form open prefilled with the company title.
        synchronized(server) {
            server.shop.invoices[server.userByPhone(PHONE)!!.id] = mutableMapOf(
                "id" to server.nextId(), "invoice_type" to "2", "rise_type" to "2", "invoice_rise" to "测试机电有限公司", "tax_num" to "91110000MA00000001",
                "bank" to "示例银行", "account" to "62220001", "registe_address" to "北京市朝阳区示例路2号", "registe_phone" to "01000000001"
            )
        }
        val o = placeOrder("5001" to 1).also { paid(it) }
        var oa = openOrders(R.id.my_payedView)
        var rv = shown(oa)
        assertEquals("申请发票", footer(rv, o).btn(R.id.item_order_btn2).text.toString())
        shadowOf(app).clearNextStartedActivities()
        tap(footer(rv, o).btn(R.id.item_order_btn2))
        val form = follow(InvoiceActivity::class.java).get()
        waitUntil { form.text(R.id.invoice_companyNameEdit) == "测试机电有限公司" }
        // the title can't be changed once an order's invoice is asked for
        tapInDialog("确认")
        waitUntil { form.findViewById<View>(R.id.invoice_saveBtn).isEnabled }
        tap(form.v(R.id.invoice_saveBtn))
        waitUntil { form.isFinishing }
        // Saving marks the order INVOICE_ASKED and stores a request keyed by the order id in
        // orderInvoices.
        assertEquals(Order.INVOICE_ASKED, server(o) { it.invoiceState })
        assertEquals("张三", synchronized(server) { server.shop.orderInvoices[o.id]!!["reciver_name"] })
        // the list is told: the order now shows its invoice as asked for
        waitUntil { footer(rv, o).shownButtons() == listOf("下载合同", "提醒发货", "已申请", "退货退款") }

        // After the server issues the invoice, a fresh list is opened, and there btn2 has become
        // the view-invoice button.
        server.issueInvoice(o.id, "顺丰速运", "SF000000000001")
        oa = openOrders(R.id.my_payedView)
        rv = shown(oa)
        assertEquals("查看发票", footer(rv, o).btn(R.id.item_order_btn2).text.toString())
        shadowOf(app).clearNextStartedActivities()
        tap(footer(rv, o).btn(R.id.item_order_btn2))
        val info = follow(InvoiceInfoActivity::class.java).get()
        waitUntil { info.text(R.id.invoice_info_stateTxt) == "已开具" }
        assertEquals(
            listOf("发票抬头：测试机电有限公司", "订单编号：${o.id}", "发票金额：" + yuan(o.amount),
                "物流公司：顺丰速运", "物流单号：SF000000000001"),
            listOf(R.id.invoice_info_nameTxt, R.id.invoice_info_noTxt, R.id.invoice_info_priceTxt, R.id.invoice_info_wlgsTxt, R.id.invoice_info_wlNoTxt)
                .map { info.text(it) }
        )
    }

    /** The order list's row → the order's detail page, loaded. */
    private fun openDetail(oa: OrderActivity, o: Order): OrderInfoActivity {
        val rv = shown(oa)
        rows(rv)
        // indexOfFirst picks the order's top row, whose tap opens the detail; the footer row holds
        // the buttons instead.
        val top = items(rv).indexOfFirst { (it as OrderItemBean).orderNo == o.id }
        shadowOf(app).clearNextStartedActivities()
        tap(rv.findViewHolderForAdapterPosition(top)!!.itemView)
        val info = follow(OrderInfoActivity::class.java).get()
        // The detail counts as loaded once its order-number field shows this order's id.
        waitUntil { info.text(R.id.order_info_noTxt) == o.id }
        return info
    }

    @Test
    fun detailShowsShippedOrderOpensGoodsDownloadsContractAndConfirms() {
        login()
        noOrders()
        val o = placeOrder("5001" to 2).also { paid(it) }
        // shipOrder with a carrier and tracking number leaves the order awaiting receipt with
        // those logistics details.
        server.shipOrder(o.id, "顺丰速运", "SF123456789012")
        val oa = openOrders()
        // Times are formatted with this pattern in the default locale, so the expected text is
        // built the same way.
        val at = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        assertTrue(at.format(Date(o.createTime)) in column(shown(oa), R.id.item_order_top_timeTxt))
        val info = openDetail(oa, o)
        assertEquals("待收货", info.text(R.id.order_info_stateTxt))
        assertEquals(at.format(Date(o.createTime)), info.text(R.id.order_info_orderTime))
        assertEquals(at.format(Date(o.payTime.toLong())), info.text(R.id.order_info_payTimeTxt))
        // paid just now: the 15-day auto-confirm window is nearly whole
        assertEquals("还剩14天23小时自动确认收货", info.text(R.id.order_info_contentTxt))
        // The address line shows the region names and the street run together.
        assertEquals(listOf("张三", "13900000001", "北京市北京市朝阳区示例路2号"),
            listOf(R.id.order_info_peopleNameTxt, R.id.order_info_peoplePhoneTxt, R.id.order_info_peopleAddressTxt).map { info.text(it) })
        assertEquals("顺丰速运" to "SF123456789012", info.text(R.id.order_info_wlNameTxt) to info.text(R.id.order_info_wlNoTxt))
        // 2 × 85.00 + freight
        assertEquals(listOf("￥170.00", yuan(o.freight), "-￥0.00", yuan(o.amount)),
            listOf(R.id.order_info_priceTxt, R.id.order_info_yfTxt, R.id.order_info_jianPriceTxt, R.id.order_info_realPriceTxt).map { info.text(it) })
        // The "alipay" channel set by paid appears under its display name.
        assertEquals("支付宝", info.text(R.id.order_info_payTypeTxt))
        // the goods line opens its goods
        val lines = info.findViewById<RecyclerView>(R.id.order_info_rv)
        // One goods line with quantity 2.
        assertEquals(listOf("X2"), column(lines, R.id.item_order_info_countTxt))
        shadowOf(app).clearNextStartedActivities()
        tap(rows(lines).first())
        // Tapping the goods line opens the goods page with that line's goods id.
        shadowOf(app).nextStartedActivity.let {
            assertEquals(ShopInfoActivity::class.java.name, it.component?.className)
            assertEquals(o.lines.first().goods.id, it.getStringExtra("goodsId"))
        }
        // the contract is downloaded from the server and opened
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        assertEquals("下载合同", info.text(R.id.order_info_btn1))
        tap(info.v(R.id.order_info_btn1))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && "合同已下载，是否立即打开？" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        val pdf = File(app.getExternalFilesDir(null) ?: app.filesDir, "other/${o.id}.pdf")
        // The saved file is a PDF that starts with the %PDF header and names this order.
        assertTrue(String(pdf.readBytes(), Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "Order: ${o.id}" in it })
        shadowOf(app).clearNextStartedActivities()
        tapInDialog("打开")
        // Opening hands the saved file's URI to a viewer, and its path ends with other/<order
        // id>.pdf.
        assertTrue(browsed().dataString!!.endsWith("other/${o.id}.pdf"))
        // confirm receipt
        tap(info.v(R.id.order_info_btn2))
        tapInDialog("确认收货")
        // After confirming, the page updates in place to the finished state.
        waitUntil { info.text(R.id.order_info_stateTxt) == "已完成" }
        assertEquals("3", server(o) { it.logistics })
    }

    @Test
    fun detailOfUnpaidOrderChangesAddressAndDeletes() {
        login()
        noOrders()
        val o = placeOrder("5001" to 1)
        // 23 × 3,600,000 + 1,800,000 ms is 23.5 hours. 360 − 23.5 = 336.5 hours = 14 × 24 + 0.5,
        // and the half hour is dropped from the display.
        server(o) { it.createTime -= 23 * 3_600_000L + 1_800_000L }
        val info = openDetail(openOrders(), o)
        assertEquals("待付款", info.text(R.id.order_info_stateTxt))
        // placed 23.5 hours ago: 14 days and 0 hours of the 15-day window are left
        assertEquals("还剩14天0小时自动取消订单", info.text(R.id.order_info_contentTxt))
        // On an unpaid order the detail shows its pay button, and btn2 changes the address.
        assertEquals(View.VISIBLE, info.v<View>(R.id.order_info_payBtn).visibility)
        assertEquals("修改地址", info.text(R.id.order_info_btn2))
        tap(info.v(R.id.order_info_btn2))
        val dialog = info.supportFragmentManager.findFragmentByTag("UpdateAddressDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.dialog_update_address_phoneEdit).setText("13900000009")
        tap(dialog.findViewById(R.id.dialog_update_address_updateBtn))
        // A valid eleven-digit phone is sent, and the page shows the new number once the server
        // has taken it.
        waitUntil { info.text(R.id.order_info_peoplePhoneTxt) == "13900000009" }
        assertEquals("13900000009", server(o) { it.phone })
        // a wrong phone is refused by the dialog, nothing is sent
        tap(info.v(R.id.order_info_btn2))
        val again = info.supportFragmentManager.findFragmentByTag("UpdateAddressDialog")!!.requireView()
        // Seven digits are refused in the dialog with a toast, and the server's phone is
        // unchanged.
        again.findViewById<EditText>(R.id.dialog_update_address_phoneEdit).setText("1390000")
        tap(again.findViewById(R.id.dialog_update_address_updateBtn))
        assertEquals("收货人手机号输入有误！", lastToast())
        assertEquals("13900000009", server(o) { it.phone })
        // The refused dialog is still open, so it is cancelled before the delete button is used.
        again.findViewById<View>(R.id.dialog_update_address_cancelBtn).performClick()
        settle()
        // delete
        tap(info.v(R.id.order_info_btn1))
        tapInDialog("删除")
        // Deleting from the detail closes the page and flags the order deleted on the server.
        waitUntil { info.isFinishing }
        assertTrue(server(o) { it.deleted } == true)
    }
}
