/*
 * Exercises the purchase-request screens in Robolectric against the in-process test server, for
 * the seeded account known by PHONE. Each test first calls account() to wipe that account's
 * requests and set its enterprise approval, which decides the entry screen. It then seeds requests
 * with published() and changes their status or quotes under synchronized(server) before opening
 * any screen. Screens are driven by taps, typed text and pickers; results that started screens
 * would deliver (area choice, gallery pick, filter) are fed in directly. Assertions read the same
 * server objects back, so the app's changes appear on objects the test holds.
 */
package com.syvedex.shop

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.syvedex.server.PurchaseRequest
import com.syvedex.server.fmtTime
import com.syvedex.base.content.PicInfoBean
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.car.ConfirmOrderActivity
import com.syvedex.shop.view.classify.CBrandFragment
import com.syvedex.shop.view.classify.CProductFragment
import com.syvedex.shop.view.home.NewHomeFragment
import com.syvedex.shop.view.home.purchase.AddPurchaseActivity
import com.syvedex.shop.view.home.purchase.AddPurchaseRActivity
import com.syvedex.shop.view.home.purchase.DirectBuyActivity
import com.syvedex.shop.view.home.purchase.PurachaseCarry2Activity
import com.syvedex.shop.view.home.purchase.PurachaseCarryActivity
import com.syvedex.shop.view.home.purchase.PurachaseListFragment
import com.syvedex.shop.view.home.purchase.PurchaseCallActivity
import com.syvedex.shop.view.home.purchase.PurchaseFilterActivity
import com.syvedex.shop.view.home.purchase.PurchaseHistoryActivity
import com.syvedex.shop.view.home.purchase.PurchaseInfoActivity
import com.syvedex.shop.view.home.purchase.PurchaseListActivity
import com.syvedex.shop.view.home.purchase.PurchaseSearchActivity
import com.syvedex.shop.view.my.svip.SVipS1Activity
import com.syvedex.shop.widget.ClassifyTagView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

class PurchaseTest : ShopTest() {

    /**
     * Milliseconds in a day, used for created times, wanted dates and expected date strings.
     */
    private val day = 86_400_000L

    /**
     * The seeded account; !! fails the test at once if no user has PHONE.
     */
    private fun me() = server.userByPhone(PHONE)!!

    /** The seeded account's purchase requests on the server, oldest first. */
    private fun mine() = synchronized(server) { server.purchases.requests.filter { it.userId == me().id && !it.deleted } }

    /** Starts each test with no purchase requests of the seeded account; its enterprise approved (big B) or not. */
    private fun account(bigB: Boolean = false) = synchronized(server) {
        // Removes every request of the account, deleted ones too, so published() starts from an
        // empty list.
        server.purchases.requests.removeAll { it.userId == me().id }
        // An apply record with status "1" marks the enterprise approved here; without one the home
        // entry leads to the other-buyers screen.
        if (bigB) server.misc.applies[me().id] = mutableMapOf("id" to server.nextId(), "user_id" to me().id, "status" to "1", "company_name" to "示例机电")
        else server.misc.applies.remove(me().id)
    }

    /** A request the account published [daysAgo] days ago, wanting [number] of [goods] within [days] days. */
    private fun published(title: String, goods: String = "灭火器", number: Int = 2, daysAgo: Int = 0, days: Int = 10): PurchaseRequest = synchronized(server) {
        // Every date in the request is derived from this one timestamp.
        val now = System.currentTimeMillis()
        // One goods line; money fields hold hundredths of a yuan, so goods_amount "9000" matches a
        // typed price of 90, and total_amount "50000" shows as ￥500.00元 on the detail screen and
        // as 500 in the edit form.
        val item = JsonObject().apply {
            addProperty("goods_name", goods); addProperty("goods_number", "$number"); addProperty("goods_unit", "个")
            addProperty("goods_amount", "9000"); addProperty("goods_des", "红色")
        }
        val f = JsonObject().apply {
            // The wanted date is days days from now at 23:59:59; with days = -1 it is yesterday,
            // which puts the request under the expired tab "5".
            listOf("title" to title, "province" to "北京市", "city" to "北京市", "area" to "朝阳区", "invoice_requirement" to "1",
                "total_amount" to "50000", "excepted_receving_date" to fmtTime(now + days * day, "yyyy-MM-dd") + " 23:59:59",
                "contact_name" to "张三", "contact_phone" to PHONE).forEach { (k, v) -> addProperty(k, v) }
            add("purchaseGoodsInfoList", JsonArray().apply { add(item) })
            add("purchaseGoodsImgList", JsonArray())
        }
        // Requests are appended, so the server list keeps publishing order; created is back-dated
        // by daysAgo days.
        PurchaseRequest(id = server.nextId(), userId = me().id, fields = f, created = fmtTime(now - daysAgo * day)).also { server.purchases.requests += it }
    }

    /**
     * single() fails unless exactly one home fragment is attached.
     */
    private fun home(main: MainActivity): View = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single().requireView()

    /** Home → 集团集采 (signed in). */
    private fun carryEntry(): MainActivity {
        // Signs in, opens the main screen and waits for the home fragment's view before tapping
        // the group purchase button; which screen then opens depends on the approval set by
        // account().
        login()
        val main = startMain().get()
        waitUntil { main.supportFragmentManager.fragments.any { it is NewHomeFragment && it.view != null } }
        tap(home(main).findViewById(R.id.home_jtjcBtn))
        return main
    }

    /** The dialog fragment shown under [tag], its view. */
    private fun dialogView(activity: AppCompatActivity, tag: String): View {
        // Settles first so the dialog fragment's transaction has run; the cast fails if no
        // fragment carries the tag.
        settle()
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** Picks a day in the date picker the app shows last, [days] from today. */
    private fun pickDay(days: Int) {
        settle()
        // Calendar.add rolls over months and years and goes backwards for negative days; Calendar
        // months are zero-based, as updateDate expects.
        val c = Calendar.getInstance().apply { add(Calendar.DATE, days) }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
        // The positive button fires the app's date listener, whose checks the tests then observe
        // through toasts and text.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        settle()
    }

    // ---- entries ----

    @Test
    fun bigBuyerEntryOpensDirectBuyInSvipModeAndPublish() {
        // An approved account gets PurachaseCarryActivity; its first picture opens
        // DirectBuyActivity, whose product fragment must have items before the mode is checked.
        account(bigB = true)
        carryEntry()
        val carry = follow(PurachaseCarryActivity::class.java).get()
        tap(carry.v(R.id.pc_pic1))
        val db = follow(DirectBuyActivity::class.java).get()
        waitUntil { db.supportFragmentManager.fragments.filterIsInstance<CProductFragment>().singleOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.product_shopRV)?.let { items(it).isNotEmpty() } == true }
        // the pages turn to SVIP mode half a second after they are set
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        val product = db.supportFragmentManager.fragments.filterIsInstance<CProductFragment>().single().requireView()
        // pageState 1 appears only after the delay idled above.
        assertEquals(1, product.findViewById<ClassifyTagView>(R.id.product_tagView).pageState)
        tap(db.v(R.id.db_vp_tag2Txt))
        assertEquals(1, db.v<androidx.viewpager.widget.ViewPager>(R.id.db_vp).currentItem)
        assertTrue(db.supportFragmentManager.fragments.any { it is CBrandFragment })
        // the cart icon of the menu goes to the cart tab
        db.v<androidx.appcompat.widget.Toolbar>(R.id.tool_bar).menu.performIdentifierAction(R.id.menu_search_car, 0)
        settle()
        // The cart action is read from the next started intent's JUMP_MAIN extra.
        assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra("JUMP_MAIN", -1))
        tap(db.v(R.id.db_addDbPic))
        follow(AddPurchaseActivity::class.java)
        // The carry screen is still alive under the later ones, so its second picture can be
        // tapped to reach the same publish screen.
        tap(carry.v(R.id.pc_pic2))
        follow(AddPurchaseActivity::class.java)
    }

    @Test
    fun otherBuyersEntryOffersSvipAndContact() {
        // Without approval the entry is PurachaseCarry2Activity: one button leads to SVIP sign-up,
        // the other shows the hotline dialog and, once answered, a dial intent with the number's
        // digits only.
        account(bigB = false)
        carryEntry()
        val carry = follow(PurachaseCarry2Activity::class.java).get()
        tap(carry.v(R.id.pc2_btn1))
        follow(SVipS1Activity::class.java)
        tap(carry.v(R.id.pc2_btn2))
        assertEquals("请直接拨打客服热线：400-0000-000或联系在线客服！", answerDialog())
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:4000000000", dial.action to dial.data.toString())
    }

    // ---- publish ----

    /** The area picker's choice (the picker has no area data here), handed to the screen's listener. */
    private fun pickArea(ap: AddPurchaseActivity, province: String, city: String, area: String) {
        // areaDialog is a private field read by reflection and its selectedListener is invoked
        // directly; renaming either breaks this helper with an exception, not a failed assertion.
        val field = AddPurchaseActivity::class.java.getDeclaredField("areaDialog").apply { isAccessible = true }
        (field.get(ap) as com.syvedex.shop.dialog.AreaDialog).selectedListener!!.invoke(province, city, area, AddressBean(province = province, city = city, area = area))
        settle()
    }

    /** Add picture → gallery; the gallery (PictureSelector) answers with [file]. */
    private fun addPicture(ap: AddPurchaseActivity, file: File) {
        val rv = ap.v<View>(R.id.ap_picListView).findViewById<RecyclerView>(R.id.photo_view_picRv)
        // The last photo row is the add tile; stored pictures come before it, as the edit test
        // checks.
        tap(rows(rv).last().findViewById(R.id.item_photo_pic))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sp_photoTxt))
        // Only the gallery's start is checked; it never runs, so the picked file is handed back
        // through the selector config's result listener.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        val media = LocalMedia().apply { path = file.path; realPath = file.path }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        settle()
    }

    /** Add item → the item dialog, filled in and confirmed. */
    private fun addItem(ap: AddPurchaseActivity, name: String, count: String, unit: String, price: String, info: String) {
        tap(ap.v(R.id.ap_addCgPic))
        val d = dialogView(ap, "AddPurchaseDialog")
        // Fills the five fields by id; the confirm may be refused, leaving the dialog open for
        // callers to fetch again with dialogView.
        mapOf(R.id.dialog_ap_nameEdit to name, R.id.dialog_ap_countEdit to count, R.id.dialog_ap_dwEdit to unit,
            R.id.dialog_ap_ysPriceEdit to price, R.id.dialog_ap_infoEdit to info).forEach { (id, t) -> d.findViewById<EditText>(id).setText(t) }
        tap(d.findViewById(R.id.dialog_ap_downBtn))
    }

    @Test
    fun publishRequestWithAreaDatePicturesAndItems() {
        account(bigB = true)
        carryEntry()
        tap(follow(PurachaseCarryActivity::class.java).get().v(R.id.pc_pic2))
        val ap = follow(AddPurchaseActivity::class.java).get()
        val submit = ap.v<View>(R.id.ap_submitBtn)
        // The contact phone starts filled with the signed-in account's phone.
        assertEquals(PHONE, ap.text(R.id.ap_peoplePhoneEdit))
        type(ap, R.id.ap_titleEdit, "消防器材采购")
        pickArea(ap, "北京市", "北京市", "朝阳区")
        // The second invoice option is stored as invoice_requirement "2".
        tap(ap.v(R.id.ap_fpRadio2))
        // a budget with a fraction of a yuan is refused, not a crash
        type(ap, R.id.ap_ysPriceEdit, "9.5")
        assertFalse(submit.isEnabled)
        // A budget of 500 yuan is stored as total_amount "50000".
        type(ap, R.id.ap_ysPriceEdit, "500")
        type(ap, R.id.ap_peopleNameEdit, "张三")
        // the delivery day must come after today
        tap(ap.v(R.id.ap_timeLayout))
        // pickDay(0) picks today, which is refused: a toast appears and the time text stays empty.
        pickDay(0)
        assertEquals("期望收货时间必须大于今天", lastToast())
        assertEquals("", ap.text(R.id.ap_timeTxt))
        assertFalse(submit.isEnabled)
        tap(ap.v(R.id.ap_timeLayout))
        pickDay(7)
        // The stored date is this day string followed by 23:59:59.
        val wanted = fmtTime(System.currentTimeMillis() + 7 * day, "yyyy-MM-dd")
        // neither items nor pictures yet
        assertFalse(submit.isEnabled)
        // the item dialog refuses a zero count and stays open
        addItem(ap, "干粉灭火器", "0", "个", "90", "4kg")
        assertEquals("采购数量输入有误", lastToast())
        val d = dialogView(ap, "AddPurchaseDialog")
        // The same dialog is still open after the refusal, so only the count is corrected and
        // confirmed.
        d.findViewById<EditText>(R.id.dialog_ap_countEdit).setText("3")
        tap(d.findViewById(R.id.dialog_ap_downBtn))
        assertEquals(listOf("干粉灭火器"), column(ap.v(R.id.ap_buyRv), R.id.item_ap_nameTxt))
        // One item is enough to enable submit; no picture is needed for that.
        assertTrue(submit.isEnabled)
        // A few bytes in the cache dir; only their exact copy on the server is checked, not
        // whether they form an image.
        val pic = File(app.cacheDir, "site.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)) }
        addPicture(ap, pic)
        tap(submit)
        waitStarted(AddPurchaseRActivity::class.java)
        val p = mine().single()
        val f = p.fields
        assertEquals(
            listOf("消防器材采购", "北京市北京市朝阳区", "2", "50000", "$wanted 23:59:59", "张三", PHONE),
            listOf(f["title"].asString, f["province"].asString + f["city"].asString + f["area"].asString, f["invoice_requirement"].asString,
                f["total_amount"].asString, f["excepted_receving_date"].asString, f["contact_name"].asString, f["contact_phone"].asString)
        )
        val item = f["purchaseGoodsInfoList"].asJsonArray.single().asJsonObject
        // The typed price 90 is sent as "9000".
        assertEquals(listOf("干粉灭火器", "3", "个", "9000", "4kg"), listOf("goods_name", "goods_number", "goods_unit", "goods_amount", "goods_des").map { item[it].asString })
        // the picture went up first and the request names the stored file
        val url = f["purchaseGoodsImgList"].asJsonArray.single().asJsonObject["img_url"].asString
        // The stored file is looked up under files/ by the last path segment of img_url and
        // compared byte for byte.
        assertEquals(pic.readBytes().toList(), server.misc.fileAt("files/" + url.substringAfterLast('/'))!!.bytes.toList())
        // A new request starts in state "0", and the form closes itself after submitting.
        assertEquals("0", p.state)
        assertTrue(ap.isFinishing)
        // the result page leads to the purchase list
        val r = follow(AddPurchaseRActivity::class.java).get()
        tap(r.v(R.id.apr_lookBtn))
        // The result page's button asks the main screen for JUMP_MAIN 12 and closes itself.
        assertEquals(12, shadowOf(app).nextStartedActivity.getIntExtra("JUMP_MAIN", -1))
        assertTrue(r.isFinishing)
    }

    // ---- edit ----

    /** My tab → 采购单: the list screen with its first tab loaded. */
    private fun openList(): PurchaseListActivity {
        // Reaches the list through the My tab; settle(500) gives the first tab's load time to
        // finish.
        login()
        val main = startMain().get()
        tab(main, R.id.menu_main_my)
        tap(main.v(R.id.my_buyListView))
        val list = follow(PurchaseListActivity::class.java).get()
        settle(500)
        return list
    }

    /**
     * Picks the list fragment whose "type" argument equals status; single() fails if that fragment
     * is not attached yet, so showTab selects the tab first.
     */
    private fun page(list: PurchaseListActivity, status: String): RecyclerView =
        list.supportFragmentManager.fragments.filterIsInstance<PurachaseListFragment>()
            .single { it.arguments?.getString("type") == status }.requireView().findViewById(R.id.plRV)

    private fun titles(rv: RecyclerView) = column(rv, R.id.item_pl_titleTxt)

    private fun showTab(list: PurchaseListActivity, index: Int, status: String): RecyclerView {
        // Tab index and status differ: tabs 0, 1, 2, 4 and 5 carry "-1", "0", "1", "4" and "5" in
        // these tests, so both are passed.
        list.v<TabLayout>(R.id.pl_tabLayout).getTabAt(index)!!.select()
        settle(500)
        return page(list, status)
    }

    @Test
    fun purchaseAgainUpdatesTheRequestInsteadOfPublishingAnother() {
        // A cancelled request with one stored picture offers 再次采购; resubmitting it updates that
        // request instead of adding one.
        account()
        val old = published("旧标题")
        synchronized(server) {
            old.status = "4"
            old.fields.getAsJsonArray("purchaseGoodsImgList").add(JsonObject().apply { addProperty("img_url", "files/site.png") })
        }
        val list = openList()
        val row = row(page(list, "-1"), "旧标题")
        assertEquals("再次采购", (row.findViewById<android.widget.TextView>(R.id.item_pl_btn1)).text.toString())
        tap(row.findViewById(R.id.item_pl_btn1))
        val ap = follow(AddPurchaseActivity::class.java).get()
        waitUntil { ap.text(R.id.ap_titleEdit) == "旧标题" }
        // The form is filled from the stored fields: address parts joined, total_amount 50000
        // shown as 500.
        assertEquals(listOf("北京市北京市朝阳区", "500"), listOf(ap.text(R.id.ap_addressTxt), ap.text(R.id.ap_ysPriceEdit)))
        assertEquals(listOf("灭火器"), column(ap.v(R.id.ap_buyRv), R.id.item_ap_nameTxt))
        // the stored picture, then the add tile
        val pics = ap.v<View>(R.id.ap_picListView).findViewById<RecyclerView>(R.id.photo_view_picRv)
        // picType -1 marks the add tile, so the stored picture comes first and the tile last.
        assertEquals(listOf(false, true), items(pics).map { (it as PicInfoBean).picType == -1 })
        type(ap, R.id.ap_titleEdit, "新标题")
        tap(ap.v(R.id.ap_timeLayout))
        pickDay(5)
        tap(ap.v(R.id.ap_submitBtn))
        waitStarted(AddPurchaseRActivity::class.java)
        // Still only the old id, its title changed and its state back to "0".
        assertEquals(listOf(old.id), mine().map { it.id })
        assertEquals(listOf("新标题", "0"), listOf(old.fields["title"].asString, old.state))
    }

    // ---- the list ----

    @Test
    fun listTabsSearchAndFilterByTimeAndState() {
        account()
        // Five requests: 泵站配件 waits, 灭火器补充 is quoted, two are cancelled (5 and 100 days old) and
        // 过期采购 wanted yesterday.
        published("泵站配件", goods = "水泵", daysAgo = 2)
        val quoted = published("灭火器补充")
        val cancelledLately = published("旧灭火器更换", daysAgo = 5)
        val cancelledLongAgo = published("去年采购", daysAgo = 100)
        published("过期采购", days = -1)
        synchronized(server) {
            server.purchases.quote(quoted.id)
            cancelledLately.status = "4"
            cancelledLongAgo.status = "4"
        }
        val list = openList()
        // The all tab lists requests in reverse of the order they were added, not by created time;
        // each other tab holds only its own state.
        assertEquals(listOf("过期采购", "去年采购", "旧灭火器更换", "灭火器补充", "泵站配件"), titles(page(list, "-1")))
        assertEquals(listOf("泵站配件"), titles(showTab(list, 1, "0")))
        assertEquals(listOf("灭火器补充"), titles(showTab(list, 2, "1")))
        assertEquals(listOf("去年采购", "旧灭火器更换"), titles(showTab(list, 4, "4")))
        assertEquals(listOf("过期采购"), titles(showTab(list, 5, "5")))
        // filter: the last month, cancelled
        tap(list.v(R.id.pl_filterBtn))
        // The filter is started for a result that Robolectric does not run, so it is built from
        // the captured intent and its result handed back with receiveResult.
        val asked = shadowOf(list).nextStartedActivityForResult
        val filter = org.robolectric.Robolectric.buildActivity(PurchaseFilterActivity::class.java, asked.intent).setup().get()
        // a refused start day is not kept: with the end 10 days back, a start 5 days back is refused, then an end 7 days back is taken
        tap(filter.v(R.id.pf_endTimeTxt))
        pickDay(-10)
        tap(filter.v(R.id.pf_startTimeTxt))
        pickDay(-5)
        assertEquals("开始时间必须小于结束时间", lastToast())
        tap(filter.v(R.id.pf_endTimeTxt))
        pickDay(-7)
        // The end day shows as yyyy-MM-dd, seven days back.
        assertEquals(fmtTime(System.currentTimeMillis() - 7 * day, "yyyy-MM-dd"), filter.text(R.id.pf_endTimeTxt))
        tap(filter.v(R.id.pf_time1Txt))
        tap(filter.v(R.id.pl_buyState4))
        tap(filter.v(R.id.pf_downBtn))
        assertTrue(filter.isFinishing)
        shadowOf(list).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        settle(500)
        assertEquals(4, list.v<androidx.viewpager.widget.ViewPager>(R.id.pl_viewPager).currentItem)
        // With the last-month window and cancelled state, the 100-day-old request drops out and
        // the pager moves to the cancelled tab, index 4.
        assertEquals(listOf("旧灭火器更换"), titles(page(list, "4")))
        // search within that filter
        type(list, R.id.pl_searchEdit, "灭火器")
        tap(list.v(R.id.pl_searchBtn))
        val search = follow(PurchaseSearchActivity::class.java).get()
        settle(500)
        assertEquals(listOf("旧灭火器更换"), column(search.v(R.id.psRV), R.id.item_pl_titleTxt))
        // The search box on the list is cleared once the search screen starts.
        assertEquals("", list.text(R.id.pl_searchEdit))
    }

    @Test
    fun listAndSearchLoadTheNextPage() {
        account()
        (1..11).forEach { published("采购$it") }
        val list = openList()
        val rv = page(list, "-1")
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitUntil { items(rv).size == 11 }
        type(list, R.id.pl_searchEdit, "采购")
        tap(list.v(R.id.pl_searchBtn))
        val found = follow(PurchaseSearchActivity::class.java).get().v<RecyclerView>(R.id.psRV)
        waitUntil { items(found).isNotEmpty() }
        found.scrollToPosition(found.adapter!!.itemCount - 1)
        waitUntil { items(found).size == 11 }
    }

    @Test
    fun listCancelsWithAndWithoutReasonDeletesAndUrgesAQuote() {
        account()
        // Four requests in different states: waiting, waiting to be urged, quoted then set to "2",
        // and cancelled.
        val waiting = published("待报价单")
        val urged = published("催报价单")
        val mismatched = published("不匹配单")
        val done = published("已取消单")
        synchronized(server) {
            server.purchases.quote(mismatched.id)
            mismatched.status = "2"
            done.status = "4"
        }
        val list = openList()
        val all = page(list, "-1")
        // cancel, asked first
        tap(row(all, "待报价单").findViewById(R.id.item_pl_btn2))
        // The confirm dialog's positive button cancels without a reason.
        tap(dialogView(list, "PurchaseConfirmDialog").findViewById(R.id.dialog_pc_downBtn))
        waitUntil { waiting.state == "4" }
        // cancel a mismatched quote with a reason
        settle(500)
        // Rows are looked up again after each reload, since the list rebuilds them.
        tap(row(all, "不匹配单").findViewById(R.id.item_pl_btn1))
        val adjust = dialogView(list, "AdjustPurchaseDialog")
        // Confirming before a reason is chosen is refused with a toast; the chosen tag's own text
        // becomes the stored reason.
        tap(adjust.findViewById(R.id.dialog_ap_downBtn))
        assertEquals("请选择原因", lastToast())
        tap(adjust.findViewById(R.id.dialog_ap_tag1))
        val reason = adjust.findViewById<android.widget.TextView>(R.id.dialog_ap_tag1).text.toString()
        tap(adjust.findViewById(R.id.dialog_ap_downBtn))
        waitUntil { mismatched.state == "4" }
        assertEquals(reason, mismatched.reason)
        // delete a cancelled one
        settle(500)
        tap(row(all, "已取消单").findViewById(R.id.item_pl_btn2))
        tap(dialogView(list, "PurchaseConfirmDialog").findViewById(R.id.dialog_pc_downBtn))
        // Deleting only sets the deleted flag, which mine() hides.
        waitUntil { done.deleted }
        // urge a quote: the supplier quotes at once and the app says so
        settle(500)
        tap(row(all, "催报价单").findViewById(R.id.item_pl_btn1))
        waitUntil { urged.state == "1" }
        settle()
        // Only once the state and the single quote are in place is the notice dialog checked for
        // text and dismissed.
        assertEquals(1, urged.quotes.size)
        assertTrue(texts(dialogView(list, "PurchaseConfirmDialog")).isNotEmpty())
        tap(dialogView(list, "PurchaseConfirmDialog").findViewById(R.id.dialog_pc_iKonwBtn))
        // the cancelled tab shows both cancelled requests
        assertEquals(listOf("不匹配单", "待报价单"), titles(showTab(list, 4, "4")))
    }

    // ---- quotes ----

    /** List → 待处理 tab → the quoted request: its quote screen. */
    private fun openQuote(title: String): PurchaseCallActivity {
        // Opens the list, switches to tab 2 (status "1", quoted requests) and taps the row with
        // that title.
        val list = openList()
        tap(row(showTab(list, 2, "1"), title))
        return follow(PurchaseCallActivity::class.java).get().also { settle(500) }
    }

    @Test
    fun choosingQuotedGoodsOrdersThem() {
        account()
        accountHolds(listOf(beijing()))
        val p = published("灭火器补充", number = 2)
        synchronized(server) { server.purchases.quote(p.id).discount = "90" }
        val call = openQuote("灭火器补充")
        val rv = call.v<RecyclerView>(R.id.pc_rv)
        assertEquals(listOf("4kg手提式干粉灭火器"), column(rv, R.id.item_pcs_titleTxt))
        // X2 is the number set by published(number = 2).
        assertEquals(listOf("X2"), column(rv, R.id.item_pcs_countTxt))
        tap(call.v(R.id.pcBoxLayout))
        // all chosen: the quote's discount (90%) applies to 2 × 85.00
        assertEquals("153.00", call.text(R.id.pc_allPriceTxt))
        tap(call.v(R.id.pc_downBtn))
        waitStarted(ConfirmOrderActivity::class.java)
        val co = follow(ConfirmOrderActivity::class.java)
        // The order screen is opened with orderSType 3; after payment the request is in state "3"
        // and holds the new order id.
        assertEquals(3, co.get().intent.getIntExtra("orderSType", -1))
        waitUntil { co.get().text(R.id.confirm_order_countYfTxt).isNotEmpty() }
        settle(500)
        submitToPay(co.get())
        val order = lastOrder()!!
        assertEquals(listOf("3", order.id), listOf(p.state, p.orderId))
    }

    @Test
    fun adjustingRefusesTheQuoteWhichTheHistoryKeeps() {
        // Adjusting refuses the quote with a chosen reason: the request goes to state "2", and the
        // quote stores status "2" and that reason.
        account()
        val p = published("灭火器补充")
        synchronized(server) { server.purchases.quote(p.id) }
        val call = openQuote("灭火器补充")
        assertEquals("订单调整", call.text(R.id.pc_btn2).trim())
        tap(call.v(R.id.pc_btn2))
        val adjust = dialogView(call, "PurchaseConfirmDialog")
        tap(adjust.findViewById(R.id.dialog_ap_tag2))
        val reason = adjust.findViewById<android.widget.TextView>(R.id.dialog_ap_tag2).text.toString()
        tap(adjust.findViewById(R.id.dialog_ap_downBtn))
        waitUntil { p.state == "2" }
        assertEquals(listOf("2", reason), p.quotes.single().let { listOf(it.status, it.reason) })
        // the screen shows the new state
        waitUntil { call.text(R.id.pc_btn1).trim() == "取消" }
        // isShown is false once the view or any parent is hidden.
        assertFalse(call.v<View>(R.id.pc_downBtn).isShown)
        // the quote history keeps the refused quote with its reason, shown as it was quoted
        call.v<androidx.appcompat.widget.Toolbar>(R.id.tool_bar).menu.performIdentifierAction(R.id.menu_common, 0)
        val history = follow(PurchaseHistoryActivity::class.java).get()
        waitUntil { items(history.v(R.id.phRV)).isNotEmpty() }
        // The history list mixes rows; the quote row is the only one with a title view.
        val past = rows(history.v(R.id.phRV)).single { it.findViewById<View>(R.id.item_pl_titleTxt) != null }
        assertTrue(texts(past).toString(), texts(past).any { reason in it })
        tap(past)
        val old = follow(PurchaseCallActivity::class.java).get()
        settle(500)
        // The past quote opens read-only: same goods, no bottom bar.
        assertEquals(listOf("4kg手提式干粉灭火器"), column(old.v(R.id.pc_rv), R.id.item_pcs_titleTxt))
        assertFalse(old.v<View>(R.id.pc_bottomRootLayout).isShown)
        // cancelled with a reason, the quote screen offers to delete or purchase again
        tap(call.v(R.id.pc_btn1))
        val cancel = dialogView(call, "PurchaseConfirmDialog")
        tap(cancel.findViewById(R.id.dialog_ap_tag1))
        val why = cancel.findViewById<android.widget.TextView>(R.id.dialog_ap_tag1).text.toString()
        tap(cancel.findViewById(R.id.dialog_ap_downBtn))
        waitUntil { p.state == "4" }
        assertEquals(why, p.reason)
        waitUntil { call.text(R.id.pc_btn1).trim() == "删除" }
        assertEquals("再次采购", call.text(R.id.pc_btn2))
    }

    @Test
    fun detailShowsTheRequestAsPublished() {
        // The detail screen shows stored fields converted: area parts spaced, invoice "1" as 专票,
        // total_amount 50000 as ￥500.00元.
        account()
        val p = published("灭火器补充")
        synchronized(server) { server.purchases.quote(p.id) }
        val call = openQuote("灭火器补充")
        tap(call.v<View>(R.id.pc_pview).findViewById(R.id.lp_btn1))
        val info = follow(PurchaseInfoActivity::class.java).get()
        waitUntil { info.text(R.id.pi_title2Txt) == "灭火器补充" }
        assertEquals(
            listOf("北京市 北京市 朝阳区", "专票", "￥500.00元", "张三", PHONE),
            listOf(R.id.pi_address2Txt, R.id.pi_fpTxt, R.id.pi_priceTxt, R.id.pi_peopleNameTxt, R.id.pi_peoplePhoneTxt).map { info.text(it) }
        )
        assertTrue("灭火器" in texts(info.v(R.id.pi_buyListRv)))
    }
}
