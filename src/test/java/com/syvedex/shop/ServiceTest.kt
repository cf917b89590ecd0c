/*
 * Checks how the app hands users to the in-app customer service through the Unicorn API. Signing
 * in and out of the shop signs the service user in and out. Pages that open the service pass a
 * source with a page name and title, which openedFrom reads back. Tests that need orders add
 * records to the shared server and remove them in finally blocks. The notification test follows a
 * received message through its notification into MainActivity.newIntent.
 */
package com.syvedex.shop

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.unicorn.api.Unicorn
import com.syvedex.server.ExchangeOrder
import com.syvedex.server.Order
import com.syvedex.server.OrderLine
import com.syvedex.shop.content.openWechatService
import com.syvedex.shop.content.utm
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.home.exchange.EHOrderInfoActivity
import com.syvedex.shop.view.my.login.OneKeyLoginActivity
import com.syvedex.shop.view.my.order.OrderActivity
import com.syvedex.shop.view.my.other.SetActivity
import com.syvedex.shop.view.my.svip.SVipS1Activity
import com.syvedex.shop.view.my.svip.SVipS3Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ServiceTest : ShopTest() {

    /** The privacy policy agreed as on the start page, which starts the service; no one signed in to it yet. */
    @Before
    fun agreed() {
        // Logging out first clears any service user left from an earlier test, so checks on
        // Unicorn.user start from null.
        Unicorn.logout()
        PrivacyImpl.instance.setPrivacy()
        PrivacyImpl.instance.init(app)
    }

    /** The page (name, title) the last service request came from. */
    private fun openedFrom(): Pair<String?, String?> = Unicorn.openedSource.let { it?.sourceUri to it?.sourceTitle }

    /** Taps "联系客服" in the return/refund dialog the page showed. */
    private fun contactService() {
        // The cast requires the latest dialog to be an AppCompat AlertDialog, and its positive
        // button must be the contact-service action.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("联系客服", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        answerDialog()
    }

    @Test
    fun loginAndLogoutTellTheService() {
        val user = newAccount()
        val main = loggedIn(user)
        // Logging into the shop must sign the same user id into the service, with the account's
        // phone somewhere in its data string.
        val signedIn = Unicorn.user!!
        assertEquals(UserContent.userId, signedIn.userId)
        assertTrue(signedIn.data, signedIn.data!!.contains(user.phone))

        tap(main.get().v(R.id.my_utilEmpView))
        val set = follow(SetActivity::class.java).get()
        settle()
        tap(set.v(R.id.set_exitTxt))
        answerDialog()
        // Logout completes asynchronously, so the service user is expected to be cleared only
        // after utm reports logged out.
        waitUntil { !utm.isLogin() }
        assertNull(Unicorn.user)
    }

    @Test
    fun goodsDetailOpensTheServiceWithTheGoodsCardAndGuestsAreSentToLogin() {
        val main = openClassify()
        tap(row(main.v(R.id.product_shopRV), "4kg手提式干粉灭火器").findViewById(R.id.item_cs_rootLayout))
        val guest = follow(ShopInfoActivity::class.java).get()
        waitUntil { guest.shopInfoBean != null }
        // As a guest, the service button opens no service session and sends the user to one-key
        // login instead.
        tap(guest.v(R.id.shop_info_serviceLayout))
        assertNull(Unicorn.openedSource)
        follow(OneKeyLoginActivity::class.java)

        login()
        // The same intent relaunches the detail page, now that a user is logged in.
        val info = launch(ShopInfoActivity::class.java, guest.intent).get()
        waitUntil { info.shopInfoBean != null }
        tap(info.v(R.id.shop_info_serviceLayout))
        assertEquals("在线客服", Unicorn.openedTitle)
        assertEquals("ShopInfoActivity" to "商品详情", openedFrom())
        val goods = info.shopInfoBean!!.goods!!
        // The product card carries the goods name as title, the goods id as ext, and a goodsdetail
        // link for that id.
        val card = Unicorn.openedSource!!.productDetail!!
        assertEquals(goods.product_name, card.title)
        assertEquals(goods.id, card.ext)
        assertTrue(card.url, card.url!!.endsWith("goodsdetail?goodsId=${goods.id}"))
        assertEquals(UserContent.userId, Unicorn.user?.userId)
    }

    @Test
    fun ordersExchangeOrdersAndSvipPagesOpenTheService() {
        login()
        val user = server.userByPhone(PHONE)!!
        val (goods, sku) = server.catalogue.sku("5001")!!
        val gift = server.exchange.activities.first().gifts.first()
        // A paid order for one unit of SKU 5001, priced at the SKU's unit price, is put straight
        // on the server so the order list has a row to act on.
        val order = Order(id = server.nextId(), userId = user.id, userPhone = PHONE, lines = listOf(OrderLine("5001", goods, sku, 1, sku.unit, "1")),
            goodsTotal = sku.unit, amount = sku.unit, payState = Order.PAID, receiver = "张三", phone = PHONE)
        // An exchange order for one of the first activity's first gift, with code GIFT2024A1 and
        // an address, gives the exchange detail page something to load by id.
        val exchange = ExchangeOrder(server.nextId(), user.id, "GIFT2024A1", listOf(gift to 1), "2",
            address = mutableMapOf("receiver" to "张三", "tel" to PHONE, "address" to "长安街1号"))
        // The server's lists are changed under its lock, as elsewhere in these tests.
        synchronized(server) {
            server.shop.orders += order
            server.exchange.orders += exchange
        }
        try {
            val orders = launch(OrderActivity::class.java).get()
            lateinit var list: RecyclerView
            // OrderActivity holds several fragments, so the wait picks the shown RecyclerView that
            // already has rows.
            waitUntil {
                orders.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.order_recyclerView) }
                    .firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }?.also { list = it } != null
            }
            // Only rows whose btn5 is shown count, and the first such button is tapped.
            tap(rows(list).mapNotNull { it.findViewById<View>(R.id.item_order_btn5) }.first { it.isShown })
            contactService()
            assertEquals("OrderFragment" to "订单列表", openedFrom())

            val exchangeInfo = launch(EHOrderInfoActivity::class.java, Intent(app, EHOrderInfoActivity::class.java).putExtra("orderId", exchange.id)).get()
            // A longer settle gives the detail page time to load the order by id before its button
            // is tapped.
            settle(1000)
            tap(exchangeInfo.v(R.id.ehoi_btn1))
            contactService()
            assertEquals("EHOrderInfoActivity" to "兑换商品订单订单详情", openedFrom())

            // The SVIP pages open the service straight from their icon, with no dialog in between.
            tap(launch(SVipS1Activity::class.java).get().v(R.id.svip_s1_servicePic))
            assertEquals("SVipS1Activity" to "示例会员", openedFrom())
            tap(launch(SVipS3Activity::class.java).get().v(R.id.svip_s3_servicePic))
            assertEquals("SVipS3Activity" to "专属服务", openedFrom())
        } finally {
            // Removing the added orders in finally restores the shared server's lists even if an
            // assertion failed.
            synchronized(server) {
                server.shop.orders.remove(order)
                server.exchange.orders.remove(exchange)
            }
        }
    }

    @Test
    fun serviceNotificationTappedOpensTheMainScreenAndTheService() {
        login()
        val main = startMain()
        // receiveMessage must report the message as handled, and exactly one notification must
        // follow, which single() enforces.
        assertTrue(Unicorn.receiveMessage(IMMessage("shop", "您的退款已处理")))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("您的退款已处理", shadowOf(notification).contentText.toString())
        // Sending the content intent records the start on the shadow app, where
        // nextStartedActivity takes it.
        notification.contentIntent.send()
        val tapped = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tapped.component!!.className)
        // Handing the intent to the running MainActivity is what opens the service, with
        // MainActivity as the source.
        main.newIntent(tapped)
        settle()
        assertEquals("在线客服", Unicorn.openedTitle)
        assertEquals("MainActivity", openedFrom().first)
        assertEquals(UserContent.userId, Unicorn.user?.userId)
    }

    @Test
    fun wechatServiceFallsBackWithoutWechat() {
        val main = startMain().get()
        var fallback: Context? = null
        // Without WeChat, openWechatService passes the activity itself to the fallback and starts
        // nothing.
        main.openWechatService { fallback = it }
        assertSame(main, fallback)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
