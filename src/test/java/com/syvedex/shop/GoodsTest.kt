/*
 * Robolectric tests that drive the goods detail page, the SKU dialog, the phone-enquiry dialog,
 * sharing and picture saving through the app's own screens, then read the results back from the
 * server object inherited from ShopTest. Each test logs in or stays a guest, opens the classify
 * tab and taps a goods row. It then checks views, toasts, started activities, the server's cart
 * and enquiry lists, the media store or the ShareSDK platforms' last share params. Server state is
 * read under synchronized(server), and changed data is put back in finally blocks. Share client
 * users are cleared after every test, so no test depends on another having run. Waiting is done by
 * polling conditions with waitUntil, with settle letting pending work run.
 */
package com.syvedex.shop

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.syvedex.server.CartLine
import com.syvedex.server.fmtTime
import com.syvedex.shop.http.URL
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.car.ConfirmOrderActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

class GoodsTest : ShopTest() {

    /**
     * Clears the client users set by installClient and the share test for all three platforms, so
     * the next test starts with no share client logged in.
     */
    @After
    fun uninstallShareClients() {
        listOf(Wechat.NAME, WechatMoments.NAME, QQ.NAME).forEach { ShareSDK.setClientUser(it, null) }
    }

    /**
     * The classify tab's goods list, which the tests search by goods name through row.
     */
    private fun grid(main: MainActivity) = main.findViewById<RecyclerView>(R.id.product_shopRV)

    /** The detail page of a goods tapped in the classify grid. */
    private fun openDetail(main: MainActivity, name: String): ShopInfoActivity {
        // Taps the row's root layout and not its cart icon, which opens the SKU dialog instead.
        // The page is returned only once shopInfoBean is loaded, so callers can read the detail
        // views at once.
        tap(row(grid(main), name).findViewById(R.id.item_cs_rootLayout))
        val info = follow(ShopInfoActivity::class.java).get()
        waitUntil { info.shopInfoBean != null }
        settle()
        return info
    }

    /** The view of the dialog fragment shown under [tag]. */
    private fun dialog(activity: FragmentActivity, tag: String): View {
        // Polls until the fragment exists and has created its view, since dialog fragments are
        // shown asynchronously. Once the wait passes, the second lookup cannot be null.
        waitUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** Picks [spec] in the SKU dialog, adds [more] to the count and submits. */
    private fun chooseSku(activity: FragmentActivity, spec: String?, more: Int = 0) {
        // A null spec taps no tag, which is how a submit with nothing picked is tested. The count
        // starts at one, as the 5001 to 1 line in the SKU test shows, so more = 1 submits two.
        val sku = dialog(activity, "SkuDialog")
        if (spec != null) tap(row(sku.findViewById(R.id.dialog_sku_specRecyclerView), spec).findViewById(R.id.item_sku_tag_txt))
        repeat(more) { tap(sku.findViewById(R.id.num_addTxt)) }
        tap(sku.findViewById(R.id.dialog_sku_submitBtn))
    }

    /**
     * Reads the test user's cart straight from the server under its lock, as (skuId, number) pairs
     * in stored order, so assertions can compare exact lists.
     */
    private fun cart(): List<Pair<String, Int>> = synchronized(server) {
        val id = server.userByPhone(PHONE)!!.id
        server.shop.carts.filter { it.userId == id }.map { it.skuId to it.number }
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shown(activity: FragmentActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun detailShowsPicturesCheapestPriceActivityIntroAndCartBadge() {
        // A day in milliseconds. The end lies nine and a half days ahead, which the page rounds up
        // to 10 days left.
        val day = 86_400_000L
        val end = System.currentTimeMillis() + 9 * day + day / 2
        val sku = server.catalogue.sku("5001")!!.second
        synchronized(server) {
            // With the detail showing 85.00 as the original price, 7650 gives the 76.50 price, and
            // 76.50 / 85.00 = 0.9 is shown as 9.0折. The activity started a day ago, so it is
            // running now.
            sku.discount = 7650
            sku.actStart = fmtTime(System.currentTimeMillis() - day)
            sku.actEnd = fmtTime(end)
        }
        try {
            login()
            emptyCart()
            // Adds a line for another goods directly on the server, so the badge reads 1 before
            // anything is added from this page.
            synchronized(server) { server.shop.carts += CartLine(server.nextId(), server.userByPhone(PHONE)!!.id, "1004", "5005", 1, fmtTime()) }
            val info = openDetail(openClassify(), "4kg手提式干粉灭火器")

            assertEquals(2, info.findViewById<Banner<*, *>>(R.id.shop_info_banner).realCount)
            assertEquals("76.50", text(info, R.id.shop_info_priceTxt))
            assertEquals("￥85.00", text(info, R.id.shop_info_oPriceTxt))
            assertTrue(shown(info, R.id.shop_info_oPriceTxt) && shown(info, R.id.shop_info_qiTxt))
            // The end date is formatted with the same pattern the page shows, so the expected text
            // follows the clock and the test holds on any day.
            val endDay = SimpleDateFormat("MM月dd日", Locale.CHINA).format(end)
            assertEquals("9.0折起 截止至$endDay 仅剩10天", text(info, R.id.shop_info_zxTxt))
            assertTrue(texts(info.findViewById(R.id.shop_info_nameTxt)).joinToString().contains("4kg手提式干粉灭火器"))
            assertEquals("安盾", text(info, R.id.shop_info_ppnameTxt))
            assertTrue(text(info, R.id.shop_info_addressTxt).startsWith("北京市"))
            assertEquals("钢", text(info, R.id.shop_info_materialTxt))
            // The description is loaded into the WebView as HTML, so it is read back from the
            // Robolectric shadow's last loadDataWithBaseURL call.
            val html = shadowOf(info.findViewById<WebView>(R.id.shop_info_webView)).lastLoadDataWithBaseURL.data
            assertTrue(html, html.contains("ABC干粉，适用于A、B、C类火灾"))
            // The badge becomes visible later than the detail data, so the test waits for it
            // before reading its text.
            waitUntil { shown(info, R.id.shop_info_carCountTxt) }
            assertEquals("1", text(info, R.id.shop_info_carCountTxt))
        } finally {
            // Removes the discount and activity dates even when an assertion failed, because the
            // catalogue is shared with the other tests.
            synchronized(server) {
                sku.discount = 0
                sku.actStart = ""
                sku.actEnd = ""
            }
        }
    }

    @Test
    fun deepLinkOpensTheDetailAndBadLinksAreRefused() {
        // The first assertion checks that the manifest routes this scheme and host to
        // ShopInfoActivity. The launch then shows goods 1004 at 69.00.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zxzxshop://shopinfo?from=zxzx&goodsId=1004&supplierId=26400"))
        assertEquals(ShopInfoActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val info = launch(ShopInfoActivity::class.java, link).get()
        waitUntil { info.shopInfoBean != null }
        settle()
        assertTrue(texts(info.findViewById(R.id.shop_info_nameTxt)).joinToString().contains("双头呆扳手套装"))
        assertEquals("69.00", text(info, R.id.shop_info_priceTxt))

        // Each bad link is refused with its own message: one has a from value other than zxzx, and
        // one lacks goodsId.
        for ((uri, message) in listOf(
            "zxzxshop://shopinfo?from=other&goodsId=1004&supplierId=26400" to "非法的跳转类型，请检查！",
            "zxzxshop://shopinfo?from=zxzx_qq&supplierId=26400" to "非法的参数类型，请检查！"
        )) {
            val refused = launch(ShopInfoActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).get()
            settle()
            // The latest dialog is cast to the AppCompat AlertDialog so its message view can be
            // found by the platform id.
            val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals(message, alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertNull(refused.shopInfoBean)
            // Confirming the alert must close the page, which never loaded any goods.
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            assertTrue(refused.isFinishing)
        }
    }

    @Test
    fun skuDialogAddsToTheServerCartFromTheListAndTheDetail() {
        login()
        emptyCart()
        val main = openClassify()
        // A row's cart icon opens the SKU dialog over the classify screen itself, without going to
        // the detail.
        tap(row(grid(main), "4kg手提式干粉灭火器").findViewById(R.id.item_cs_addCarPic))
        val sku = dialog(main, "SkuDialog")
        // one colour is chosen by itself; the price is the first SKU's until a spec is picked
        assertEquals("￥85.00", sku.findViewById<TextView>(R.id.dialog_sku_priceTxt).text.toString())
        // typing more than the 8kg SKU's stock of 80 is refused, naming that stock
        tap(row(sku.findViewById(R.id.dialog_sku_specRecyclerView), "8kg").findViewById(R.id.item_sku_tag_txt))
        // Setting the text alone triggers the dialog's stock check, so the toast appears without a
        // submit.
        sku.findViewById<EditText>(R.id.num_valueEdit).setText("100")
        assertEquals("输入数量已超过最大80库存", lastToast())
        sku.findViewById<EditText>(R.id.num_valueEdit).setText("2")
        tap(sku.findViewById(R.id.dialog_sku_submitBtn))
        // The add request runs asynchronously, so the server cart is polled until the line
        // arrives.
        waitUntil { cart().isNotEmpty() }
        assertEquals(listOf("5002" to 2), cart())
        assertEquals("加入购物车成功！", lastToast())

        // From the detail page, 4kg at the starting count of one adds a second line, for SKU 5001.
        val info = openDetail(main, "4kg手提式干粉灭火器")
        tap(info.findViewById(R.id.shop_info_addCarTxt))
        chooseSku(info, "4kg")
        waitUntil { cart().size == 2 }
        assertEquals(listOf("5002" to 2, "5001" to 1), cart())
        // The badge now counts two lines, one per SKU.
        waitUntil { text(info, R.id.shop_info_carCountTxt) == "2" }
    }

    @Test
    fun skuDialogNeedsASpecAndGuestsAreSentToLogin() {
        val main = openClassify()
        // Clears earlier started activities so the check below sees only the one this tap starts.
        shadowOf(app).clearNextStartedActivities()
        tap(row(grid(main), "4kg手提式干粉灭火器").findViewById(R.id.item_cs_addCarPic))
        assertNull(main.supportFragmentManager.findFragmentByTag("SkuDialog"))
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("Login"))

        login()
        emptyCart()
        tap(row(grid(main), "4kg手提式干粉灭火器").findViewById(R.id.item_cs_addCarPic))
        chooseSku(main, null)
        assertEquals("请选择规格", lastToast())
        // Gives any stray add request half a second before checking that the cart is still empty.
        settle(500)
        assertEquals(emptyList<Pair<String, Int>>(), cart())
    }

    @Test
    fun buyNowSettlesTheLineAndOpensConfirmOrder() {
        login()
        emptyCart()
        val info = openDetail(openClassify(), "4kg手提式干粉灭火器")
        // Buy now goes through the same SKU dialog. 8kg with one more than the starting count
        // orders two.
        tap(info.findViewById(R.id.shop_info_buyTxt))
        chooseSku(info, "8kg", more = 1)
        // Peeks without consuming the started intent, so follow can still pick it up.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == ConfirmOrderActivity::class.java.name }
        val confirm = follow(ConfirmOrderActivity::class.java).get()
        settle(1000)
        val lines = rows(confirm.findViewById(R.id.confirm_order_shopRV)).flatMap { texts(it) }
        assertTrue(lines.toString(), lines.any { it.contains("4kg手提式干粉灭火器") })
        // 276.00 is the amount for the two 8kg units, searched for anywhere in the window's text.
        assertTrue(texts(confirm.window.decorView).toString(), texts(confirm.window.decorView).any { it.contains("276.00") })
        // settling is not adding to the cart
        assertEquals(emptyList<Pair<String, Int>>(), cart())
    }

    @Test
    fun phonePriceGoodsSendTheEnquiryFromTheListAndTheDetail() {
        login()
        // Counts the enquiries first, so only the two this test sends are compared at the end.
        val before = synchronized(server) { server.catalogue.enquiries.size }
        val main = openClassify()
        // Picking this category in the left list leaves one goods in the grid, and that goods is
        // priced by phone enquiry.
        tap(row(main.findViewById(R.id.product_leftRV), "消防栓"))
        waitUntil { column(grid(main), R.id.item_cs_titleTxt) == listOf("室内消火栓箱") }
        tap(row(grid(main), "室内消火栓箱").findViewById(R.id.item_cs_addCarPic))
        var tel = dialog(main, "DialogTel")
        assertEquals("室内消火栓箱", tel.findViewById<TextView>(R.id.dialog_tel_buyShopTxt).text.toString())
        // A five-digit number is refused by the dialog with a toast.
        tel.findViewById<EditText>(R.id.dialog_tel_phoneEdit).setText("12345")
        tap(tel.findViewById(R.id.dialog_tel_downBtn))
        assertEquals("请输入正确的手机号！", lastToast())
        tel.findViewById<EditText>(R.id.dialog_tel_phoneEdit).setText("13912345678")
        tap(tel.findViewById(R.id.dialog_tel_downBtn))
        waitUntil { server.catalogue.enquiries.size == before + 1 }
        assertEquals("提交成功，客服将尽快与您联系", lastToast())

        val info = openDetail(main, "室内消火栓箱")
        // Phone-priced goods hide the price and show the enquiry text and button instead.
        assertFalse(shown(info, R.id.shop_info_priceTxt))
        assertTrue(shown(info, R.id.shop_info_dyTxt) && shown(info, R.id.shop_info_telUsBtn))
        tap(info.findViewById(R.id.shop_info_telUsBtn))
        tel = dialog(info, "DialogTel")
        tel.findViewById<EditText>(R.id.dialog_tel_phoneEdit).setText("13700000000")
        tap(tel.findViewById(R.id.dialog_tel_downBtn))
        waitUntil { server.catalogue.enquiries.size == before + 2 }
        val sent = synchronized(server) { server.catalogue.enquiries.takeLast(2) }
        // Both enquiries are recorded for goods 1003 with the numbers typed, first the one from
        // the list, then the one from the detail.
        assertEquals(listOf("1003" to "13912345678", "1003" to "13700000000"), sent.map { it.goodsId to it.phone })
    }

    private fun installClient(pkg: String, platform: String?) {
        // Registers the package with the shadow package manager so the installed-app check passes.
        // A null platform leaves ShareSDK without a client user, which the QQ case needs.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        if (platform != null) ShareSDK.setClientUser(platform, PlatformDb().apply { userId = "u-$platform" })
    }

    private fun openShare(info: ShopInfoActivity): View {
        // Returns the share dialog's view once its fragment has created it.
        tap(info.findViewById(R.id.shop_info_shareLayout))
        return dialog(info, "ShareDialog")
    }

    @Test
    fun shareDialogSharesToWechatMomentsAndQqAndCopiesTheLink() {
        login()
        val info = openDetail(openClassify(), "4kg手提式干粉灭火器")
        // The H5 detail link for business 26359 and goods 1001. The moments, QQ and copy actions
        // all carry it.
        val link = URL.ROOT_URL3 + "goodsdetail?businessId=26359&goodsId=1001"

        // The params object before the tap. The same reference afterwards shows that no share was
        // made while WeChat is missing.
        val before = ShareSDK.getPlatform(Wechat.NAME).lastShareParams
        tap(openShare(info).findViewById(R.id.dialog_share_wehcatLayout))
        assertEquals("微信未安装或微信版本过低！请先下载最新版本微信！", lastToast())
        assertTrue(before === ShareSDK.getPlatform(Wechat.NAME).lastShareParams)

        installClient("com.tencent.mm", Wechat.NAME)
        // Moments is a separate ShareSDK platform and needs its own client user.
        ShareSDK.setClientUser(WechatMoments.NAME, PlatformDb().apply { userId = "u-moments" })
        tap(openShare(info).findViewById(R.id.dialog_share_wehcatLayout))
        val mini = ShareSDK.getPlatform(Wechat.NAME).lastShareParams
        // Sharing to WeChat friends sends a mini-program path for goods 1001, while moments gets
        // the H5 link with isWechat=1 appended.
        assertEquals("/pages/goods-detail/goods-detail?goodId=1001&type=share&from=app", mini.wxPath)
        assertEquals("4kg手提式干粉灭火器", mini.title)
        tap(openShare(info).findViewById(R.id.dialog_share_wehcatFLayout))
        assertEquals("$link&isWechat=1", ShareSDK.getPlatform(WechatMoments.NAME).lastShareParams.url)

        // QQ installed but its client reports a failure
        installClient("com.tencent.mobileqq", null)
        tap(openShare(info).findViewById(R.id.dialog_share_qqLayout))
        assertEquals(link, ShareSDK.getPlatform(QQ.NAME).lastShareParams.url)
        assertTrue(lastToast().startsWith("授权失败"))

        tap(openShare(info).findViewById(R.id.dialog_share_copyLayout))
        // The copy action puts the plain link, without isWechat, on the system clipboard.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(link, clip.getItemAt(0).text.toString())
    }

    /** The pictures in the album (the media store), newest last: folder and bytes. */
    private fun album(): List<Pair<String, ByteArray>> {
        // Rows come sorted by _ID. The sequence stops at the cursor's end, each image is opened
        // through its content URI and read in full, and use closes the cursor.
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cols = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH)
        return app.contentResolver.query(images, cols, null, null, MediaStore.Images.Media._ID)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) to ContentUris.withAppendedId(images, c.getLong(0)) else null }
                .map { (dir, uri) -> dir to app.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }.toList()
        }
    }

    /**
     * Checks the P and N of the PNG signature at bytes 1 and 2. Arrays of eight bytes or fewer
     * count as not PNG.
     */
    private fun isPng(bytes: ByteArray) = bytes.size > 8 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte()

    @Test
    fun zoomedPictureIsSavedToTheAlbum() {
        // Saving to the album needs the storage permission granted first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        login()
        val info = openDetail(openClassify(), "4kg手提式干粉灭火器")
        val before = album().size
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The holder for the
        // current item is clicked there to open the zoom dialog.
        val pages = info.findViewById<Banner<*, *>>(R.id.shop_info_banner).viewPager2
        (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)!!.itemView.performClick()
        val zoom = dialog(info, "PicInfoDialog")
        assertEquals("1 / 2", zoom.findViewById<TextView>(R.id.dialog_pic_info_vpIndexTxt).text.toString())
        settle()
        val pager = zoom.findViewById<androidx.viewpager.widget.ViewPager>(R.id.dialog_pic_info_vp)
        // A long press on the zoomed page opens a menu dialog that holds the save action.
        pager.getChildAt(0).performLongClick()
        settle()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lpl_saveTxt))
        waitUntil { lastToast() == "图片已保存至相册" }
        val saved = album()
        assertEquals(before + 1, saved.size)
        // The saved file lies under Pictures and is written as PNG.
        assertTrue(saved.last().first.startsWith("Pictures"))
        assertTrue(isPng(saved.last().second))
    }

    @Test
    fun posterIsSavedToTheAlbumAndSharedToWechat() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        login()
        installClient("com.tencent.mm", Wechat.NAME)
        val info = openDetail(openClassify(), "4kg手提式干粉灭火器")
        val pictures = album().size
        tap(openShare(info).findViewById(R.id.dialog_share_picLayout))
        // the poster is drawn half a second after the picture arrives
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); lastToast() == "保存成功" }
        assertEquals(pictures + 1, album().size)
        assertTrue(isPng(album().last().second))
        val before = ShareSDK.getPlatform(Wechat.NAME).lastShareParams
        // the bitmap the poster was drawn on is held only weakly: the share must carry the saved poster
        System.gc()
        // The poster dialog's button shares the poster to WeChat.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save_pic_btn))
        val shared = ShareSDK.getPlatform(Wechat.NAME).lastShareParams
        assertTrue(shared !== before)
        assertEquals(Platform.SHARE_IMAGE, shared.shareType)
        val poster = album().last().second.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The shared image must have the saved poster's width and height.
        assertEquals(poster.width to poster.height, shared.imageData.width to shared.imageData.height)
    }
}
