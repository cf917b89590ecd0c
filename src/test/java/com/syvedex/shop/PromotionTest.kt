/*
 * Drives the promotion screens in Robolectric against the in-process test server. Each test signs
 * a fresh account in, swaps the server's home banners for a single one, clicks it and lands on
 * PromotionalActivity. Server lists are touched only inside synchronized(server). Anything a test
 * adds to shared lists (banners, coupons, claims) is restored or removed in a finally block, so
 * later tests see the seeded data. One test checks how purchase totals become progress and a
 * one-time coupon claim; the other decodes the share poster's QR code and checks the saved PNG.
 */
package com.syvedex.shop

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.syvedex.server.Coupon
import com.syvedex.server.Order
import com.syvedex.server.User
import com.syvedex.shop.content.PromotionalItemBean
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.pro.ProListActivity
import com.syvedex.shop.view.pro.ProShareActivity
import com.syvedex.shop.view.pro.PromotionalActivity
import com.syvedex.shop.viewmodel.my.login.LoginViewModel
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.syvedex.server.Banner as AdBanner

class PromotionTest : ShopTest() {

    /**
     * Milliseconds in a day (24 × 60 × 60 × 1000), used to back-date order pay times.
     */
    private val day = 86_400_000L

    /**
     * Puts fen into both amount and goodsTotal, with payTime as an epoch-millisecond string
     * daysAgo days back; the screen shows 2_500_000 as 25000.00, so 100 units make one yuan, and
     * daysAgo * day is computed as Long (20 days is 1_728_000_000 ms).
     */
    private fun paidOrder(user: User, fen: Long, daysAgo: Int) = synchronized(server) {
        server.shop.orders += Order(id = "P" + server.nextId(), userId = user.id, amount = fen, goodsTotal = fen, payState = Order.PAID,
            payTime = (System.currentTimeMillis() - daysAgo * day).toString())
    }

    /** Home (signed in) → the activity banner → the coupon page. */
    private fun openPromotional(user: User): PromotionalActivity {
        // Consent is recorded before signing in, and the wait holds until UserContent reports the
        // account's phone, so the home screen opens already signed in.
        PrivacyImpl.instance.setPrivacy()
        LoginViewModel().login(user.phone, user.password, "", 1)
        waitUntil { UserContent.getUserPhone(false) == user.phone }
        // The seeded banners are copied out and cleared, then one banner is added, so the header
        // has exactly one page at position 0; the finally block puts the copy back even if the
        // click fails.
        val seeded = synchronized(server) { server.catalogue.banners.toList().also { server.catalogue.banners.clear() } }
        synchronized(server) { server.catalogue.banners += AdBanner(id = "bj", position = "31", ad_code = "1", ad_file = "banner/b1.png", ad_name = "年货节", ad_order = "1") }
        try {
            val main = launch(MainActivity::class.java).get()
            settle()
            val banner = main.findViewById<Banner<*, *>>(R.id.home_headerBanner)
            waitUntil { banner.adapter?.realCount == 1 }
            // The first child of ViewPager2 is its internal RecyclerView, which exposes the page
            // view holders.
            val pages = banner.viewPager2.getChildAt(0) as RecyclerView
            // a banner of one page does not loop
            pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        } finally {
            synchronized(server) { server.catalogue.banners.clear(); server.catalogue.banners += seeded }
        }
        return follow(PromotionalActivity::class.java).get().also { settle() }
    }

    private fun list(page: PromotionalActivity) = page.findViewById<RecyclerView>(R.id.promotional_recyclerView)

    /** The goods row (type 0) of the coupon for [goodsId]. */
    private fun couponRow(page: PromotionalActivity, goodsId: String) = rows(list(page)).first { r ->
        (items(list(page))[list(page).getChildAdapterPosition(r)] as PromotionalItemBean).let { it.type == 0 && it.shopId == goodsId }
    }

    @Test
    fun progressCountsActualPurchasesAndEarnedCouponIsClaimedOnce() {
        val user = newAccount()
        val friend = newAccount()
        synchronized(server) {
            server.misc.invite(user, friend)
            server.misc.coupons += Coupon(id = "pj4", name = "酒券", goods_id = "11404", used_amount = 30000, total = 5, created = com.syvedex.server.fmtTime())
        }
        paidOrder(user, 2_500_000, daysAgo = 20)
        paidOrder(user, 900_000, daysAgo = 2) // not yet 15 days old
        paidOrder(friend, 1_500_000, daysAgo = 20) // friends count up to 10 000 yuan
        try {
            val page = openPromotional(user)
            waitUntil { page.text(R.id.promotional_allCountPrice).contains("35000.00") }
            assertTrue(page.text(R.id.promotional_buyPriceTxt).contains("25000.00"))
            assertTrue(page.text(R.id.promotional_friendPriceTxt).contains("10000.00"))
            waitUntil { items(list(page)).size == 3 }
            tap(couponRow(page, "11404").findViewById(R.id.item_pro_shop_get))
            waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
            assertEquals("确认要领取酒券吗？剩余【1】张", answerDialog())
            waitUntil { items(list(page)).size == 4 }
            assertEquals("领取成功", lastToast())
            assertEquals(listOf("pj4"), synchronized(server) { server.misc.takes.filter { it.userId == user.id }.map { it.couponId } })
            // the one claim earned is used: a second tap is refused
            tap(couponRow(page, "11404").findViewById(R.id.item_pro_shop_get))
            waitUntil { lastToast() == "您暂无可用优惠券！" }
            assertEquals(1, synchronized(server) { server.misc.takes.count { it.userId == user.id } })

            // invited friends
            tap(page.v(R.id.promotional_friendTxt))
            val friends = follow(ProListActivity::class.java).get()
            val rv = friends.findViewById<RecyclerView>(R.id.pro_list_rv)
            waitUntil { items(rv).size == 1 }
            assertEquals(listOf(friend.account), column(rv, R.id.item_pro_list_nameTxt))
            assertTrue(column(rv, R.id.item_pro_list_downTxt).single().contains("15000.00"))
        } finally {
            // Removes the coupon and every claim of it whether or not the assertions passed, since
            // later tests share the server.
            synchronized(server) { server.misc.coupons.removeAll { it.id == "pj4" }; server.misc.takes.removeAll { it.couponId == "pj4" } }
        }
    }

    @Test
    fun sharePosterCarriesTheInviteLinkAndIsSaved() {
        val user = newAccount()
        val page = openPromotional(user)
        tap(page.v(R.id.promotional_shareBtn))
        val share = follow(ProShareActivity::class.java).get()
        val code = share.findViewById<ImageView>(R.id.pro_share_codePic)
        waitUntil { code.drawable is BitmapDrawable }
        val bitmap = (code.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(text, text.endsWith("liquorParty?inviteId=${user.id}"))
        // Storage permission is granted before saving; the resolver's last insert is then the
        // poster, checked for the external images URI and PNG type.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(share.v(R.id.pro_share_saveBtn))
        waitUntil { lastToast() == "保存成功" }
        val album = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.uri)
        assertEquals("image/png", album.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }
}
