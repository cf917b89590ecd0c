/*
 * Exercises the SVIP screens reached from the My tab. It covers applying with a licence picture
 * that fills the company form, the review result once the server accepts or rejects the
 * application, and opening membership through an order that leads to payment. It also covers the
 * service pages with their call-back booking and the older SMS-checked form. Each test signs in a
 * fresh account through signedIn(), whose arrange hook edits that account's server records before
 * login so the app reads the prepared state. Assertions check both the screens and the records the
 * server holds, read through applyOf() and the server's order and booking lists.
 */
package com.syvedex.shop

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import cn.jzvd.JzvdStd
import com.luck.picture.lib.entity.LocalMedia
import com.syvedex.base.content.LocaPicBean
import com.syvedex.base.content.PicInfoBean
import com.syvedex.server.User
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.content.utm
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.car.PaySelectActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.my.svip.SVipApplyActivity
import com.syvedex.shop.view.my.svip.SVipEActivity
import com.syvedex.shop.view.my.svip.SVipEResultActivity
import com.syvedex.shop.view.my.svip.SVipResultActivity
import com.syvedex.shop.view.my.svip.SVipS1Activity
import com.syvedex.shop.view.my.svip.SVipS2Activity
import com.syvedex.shop.view.my.svip.SVipS3Activity
import com.syvedex.shop.view.my.svip.SVipS3CallActivity
import com.syvedex.shop.view.my.svip.SVipS3InfoActivity
import com.syvedex.shop.viewmodel.my.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class SvipTest : ShopTest() {

    /** A fresh account signed in through the app's password login (its user data saved). */
    private fun signedIn(arrange: (User) -> Unit = {}): User {
        // Signing out first keeps the previous account's data from satisfying the wait below.
        if (utm.isLogin()) UserContent.loginOut(app)
        val user = newAccount()
        // The hook runs while holding the server's monitor, the same lock every server read and
        // write in these tests takes.
        synchronized(server) { arrange(user) }
        PrivacyImpl.instance.setPrivacy()
        LoginViewModel().login(user.phone, user.password, "", 1)
        // Matching the stored phone as well as a non-empty id ensures the saved user data belongs
        // to this new account.
        waitUntil { UserContent.userId.isNotEmpty() && UserContent.getUserPhone(false) == user.phone }
        return user
    }

    /** My tab → the SVIP entry: the screen it opens, started. */
    private fun <T : Activity> fromMyTab(clazz: Class<T>): T {
        val main = startMain().get()
        tab(main, R.id.menu_main_my)
        tap(main.v(R.id.my_svipBtn))
        // Which screen the SVIP entry opens depends on the account's application state. A new
        // account reaches SVipS1Activity and one with an approved application reaches
        // SVipS2Activity, so the caller names the class it expects.
        return follow(clazz).get().also { settle() }
    }

    private fun <T : Activity> tapTo(view: View, clazz: Class<T>): T {
        tap(view)
        waitStarted(clazz)
        return follow(clazz).get().also { settle() }
    }

    /** A licence picture: a PNG whose text chunk the stand-in reader picks up. */
    private fun licence(): File = File.createTempFile("licence", ".png").apply {
        // The file is the eight header bytes followed by newline-separated KEY=value lines. The
        // company name, capital, address parts and owner the form shows below all come from these
        // lines.
        writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A) + (
            "\nENTERPRISE_NAME_CH=安盾消防器材有限公司\nENTERPRISE_CAPITAL=500万元\nENTERPRISE_PROVINCE=北京市\n" +
                "ENTERPRISE_CITY=北京市\nENTERPRISE_DISTRICT=朝阳区\nENTERPRISE_REGISTER_ADDRESS=北京市北京市朝阳区示例路8号\n" +
                "ENTERPRISE_OWNER=王五\n").toByteArray())
    }

    /**
     * Returns a copy of the account's application record taken under the lock, so later server
     * writes do not change it. It returns null when the account has none.
     */
    private fun applyOf(user: User) = synchronized(server) { server.misc.applies[user.id]?.toMap() }

    @Test
    fun applyUploadsLicenceFillsCompanyAndResultFollowsReview() {
        val user = signedIn()
        val intro = fromMyTab(SVipS1Activity::class.java)
        val apply = tapTo(intro.v(R.id.svip_s1_p1), SVipApplyActivity::class.java)
        val submit = apply.v<View>(R.id.svip_apply_openBtn)
        // The submit button starts disabled while the form is empty.
        assertFalse(submit.isEnabled)
        // the photo picker hands the chosen picture on to the form
        apply.setPicData(mutableListOf(LocaPicBean<LocalMedia>().apply { picType = PicInfoBean.PIC_TYPE_FILE; picFile = licence() }))
        // The picture's fields arrive asynchronously, so the test waits for the company name
        // before checking the rest.
        waitUntil { apply.text(R.id.svip_apply_companyNameEdit) == "安盾消防器材有限公司" }
        assertEquals("500", apply.text(R.id.svip_apply_companyMoneyEdit))
        // The register address line is split: its province, city and district prefix fills the
        // address text, and the remainder goes to the detail field. The capital 500万元 becomes the
        // plain number 500.
        assertEquals("北京市北京市朝阳区", apply.text(R.id.svip_apply_companyAddressTxt))
        assertEquals("示例路8号", apply.text(R.id.svip_apply_companyInfoAddressEdit))
        assertEquals("王五", apply.text(R.id.svip_apply_companyPeopleNameEdit))
        assertTrue(apply.text(R.id.svip_apply_companyNoEdit).startsWith("91"))
        // The first company-type radio shows as 制造商 on the result page and is stored as
        // company_type "2".
        apply.v<RadioButton>(R.id.svip_apply_copanyType1).isChecked = true
        type(apply, R.id.svip_apply_companyByMoneyTypeEdit, "灭火器")
        type(apply, R.id.svip_apply_companyContentEdit, "消防器材生产")
        val result = tapTo(submit, SVipResultActivity::class.java)
        waitUntil { result.text(R.id.svip_result_stateTitleTxt) == "审核中" }
        assertEquals("制造商", result.text(R.id.svip_result_companyTypeTxt))
        assertEquals("500万元", result.text(R.id.svip_result_companyMoneyTxt))
        assertEquals("灭火器", result.text(R.id.svip_result_byMoneyTypeTxt))
        val held = applyOf(user)!!
        // While under review, the record's status and the user's sVipState are both "0", and the
        // stored area is the licence's district.
        assertEquals("0", held["status"])
        assertEquals("安盾消防器材有限公司", held["company_name"])
        assertEquals("2", held["company_type"])
        assertEquals("朝阳区", held["area"])
        assertEquals("0", UserContent.sVipState)

        // the back office turns it down: the result shows why and offers a new application
        synchronized(server) { server.reviewSupplierApply(user.phone, false, "执照不清晰") }
        // With an application on file, the same intro entry now opens the result screen instead of
        // the form.
        val again = tapTo(intro.v(R.id.svip_s1_p1), SVipResultActivity::class.java)
        waitUntil { again.text(R.id.svip_result_stateTitleTxt) == "审核未通过" }
        assertEquals("执照不清晰", again.text(R.id.svip_result_stateErrorTxt))
        assertEquals("重新审请", again.text(R.id.svip_result_stateBtn))
        // The result button of a rejected application leads back to the apply form.
        tapTo(again.v(R.id.svip_result_stateBtn), SVipApplyActivity::class.java)
    }

    @Test
    fun openingSvipNeedsAnApprovedEntryThenOrdersAndGoesToPayment() {
        // not yet applied: the open button offers the application
        signedIn()
        val s2 = fromMyTab(SVipS1Activity::class.java).let { tapTo(it.v(R.id.svip_s1_p2), SVipS2Activity::class.java) }
        tap(s2.v(R.id.svip_s2_openBtn))
        // With no application, the open button's dialog offers to apply. Its target is checked
        // from the started intent without running that screen.
        tapInDialog("去申请")
        assertEquals(SVipApplyActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The second account is given an application with status "1" before it signs in.
        val user = signedIn { u ->
            server.misc.applies[u.id] = mutableMapOf("id" to server.nextId(), "user_id" to u.id, "status" to "1", "company_name" to "测试有限公司")
        }
        // With that application, the My-tab entry opens the membership page directly.
        val open = fromMyTab(SVipS2Activity::class.java)
        tap(open.v(R.id.svip_s2_openBtn))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val pay = dialog.findViewById<View>(R.id.dialog_soToApplyBtn)
        // The dialog's pay button stays disabled until dialog_soBox is clicked.
        assertFalse(pay.isEnabled)
        dialog.findViewById<View>(R.id.dialog_soBox).performClick()
        pay.performClick()
        waitStarted(PaySelectActivity::class.java)
        val select = follow(PaySelectActivity::class.java).get()
        settle()
        // The user's newest order is the one the dialog created: kind "vip", unpaid, and priced at
        // the seed's svip price.
        val order = synchronized(server) { server.shop.orders.last { it.userId == user.id } }
        assertEquals("vip", order.kind)
        assertFalse(order.paid)
        assertEquals(server.seed.getAsJsonObject("svip").get("price").asLong, order.amount)
        // The payment screen shows a per-year price label.
        assertTrue(texts(select.window.decorView).any { it.contains("/ 年") })
    }

    @Test
    fun servicesShowTheirPagesAndBookACallBackForMembers() {
        // page 5: its video and goods
        signedIn()
        val s3 = fromMyTab(SVipS1Activity::class.java).let { tapTo(it.v(R.id.svip_s1_p3), SVipS3Activity::class.java) }
        val rescue = tapTo(s3.v(R.id.svip_s3_btn5), SVipS3InfoActivity::class.java)
        assertEquals("中消救援服务", rescue.titleTxt.text.toString())
        assertEquals("微型消防站", rescue.findViewById<JzvdStd>(R.id.ss35_jzvd).titleTextView.text.toString())
        tap(rescue.v(R.id.ss35_btn))
        // The fifth service page's button opens goods 10829 in the detail page.
        assertEquals("10829" to "中消救援服务", detailShown())
        // no membership yet: booking asks to open SVIP first
        val info = tapTo(s3.v(R.id.svip_s3_btn1), SVipS3InfoActivity::class.java)
        tap(info.v(R.id.ss3i_submitBtn))
        // Without membership, the booking button starts nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The member account gets a membership period that ends far ahead and an application with
        // status "1".
        val member = signedIn { u ->
            u.vipStart = "2024-01-01 00:00:00"; u.vipEnd = "2099-12-31 23:59:59"
            server.misc.applies[u.id] = mutableMapOf("id" to server.nextId(), "user_id" to u.id, "status" to "1")
        }
        // The earlier info page is tapped again. The membership check is made at tap time, so the
        // newly signed-in member now reaches the call-back form.
        val call = tapTo(info.v(R.id.ss3i_submitBtn), SVipS3CallActivity::class.java)
        // The contact phone is prefilled with the member's phone.
        assertEquals(member.phone, call.text(R.id.ss3c_phonEdit))
        type(call, R.id.ss3c_nameEdit, "赵六")
        type(call, R.id.ss3c_informationEdit, "厂区物联网改造")
        tap(call.v(R.id.ss3c_submitBtn))
        waitUntil { call.v<View>(R.id.ss3c_resultLayout).visibility == View.VISIBLE }
        assertEquals("提交成功", call.titleTxt.text.toString())
        // The new booking is the last one the server holds; it is stored with type "1".
        val booked = synchronized(server) { server.misc.bookings.last() }
        assertEquals(member.id, booked["user_id"])
        assertEquals("赵六", booked["contact_name"])
        assertEquals("1", booked["type"])
    }

    @Test
    fun olderApplyFormChecksTheSmsCodeAndShowsTheResult() {
        val user = signedIn()
        // nothing in the app starts the older form (it is marked no longer used)
        val form = launch(SVipEActivity::class.java).get()
        settle()
        type(form, R.id.svipe_companyNameEdit, "老表单消防有限公司")
        form.v<RadioButton>(R.id.svipe_zzsRadio).isChecked = true
        type(form, R.id.svipe_peopleNameEdit, "钱七")
        val code = sentCode(form.v(R.id.svipe_codeView), user.phone)
        // Choosing whichever of two fixed codes differs from the sent one guarantees a wrong code.
        type(form, R.id.svipe_codeEdit, if (code == "000000") "111111" else "000000")
        tap(form.v(R.id.svipe_btn))
        // A wrong code stores no application.
        assertEquals(null, applyOf(user))
        type(form, R.id.svipe_codeEdit, code)
        tap(form.v(R.id.svipe_btn))
        waitStarted(SVipEResultActivity::class.java)
        val result = follow(SVipEResultActivity::class.java).get()
        // The result screen receives type "0" in its intent.
        assertEquals("0", result.intent.getStringExtra("type"))
        assertEquals("老表单消防有限公司", applyOf(user)!!["company_name"])
    }
}
