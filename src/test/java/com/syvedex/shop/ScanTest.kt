/*
 * Drives the scan screen through Robolectric. Each test reaches ScanActivity, feeds a decoded text
 * to DefaultCameraScan.scanText and checks what the page does with it. A goods code built by
 * goodsCode opens ShopInfoActivity. Codes of the wrong shape raise one of two error toasts while
 * the page stays open. A scan page started for a result returns an exchange code to
 * ExchangeIndexActivity. The camera flow runs in a fixed order: the rationale dialog shows first,
 * no system request exists until its positive button is tapped, and only then does allowCamera
 * answer that request.
 */
package com.syvedex.shop

import android.Manifest
import android.content.pm.PackageManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.king.zxing.DefaultCameraScan
import com.permissionx.guolindev.dialog.RationaleDialog
import com.syvedex.shop.http.URL
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.home.ScanActivity
import com.syvedex.shop.view.home.ScanHelpActivity
import com.syvedex.shop.view.home.exchange.ExchangeIndexActivity
import com.syvedex.shop.view.home.exchange.ExchangeInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ScanTest : ShopTest() {

    /**
     * Appends the goodsdetail path and the given query to URL.ROOT_URL3, so
     * goodsCode("goodsId=1004") yields ROOT_URL3 followed by goodsdetail?goodsId=1004; the tests
     * vary only the query.
     */
    private fun goodsCode(query: String) = "${URL.ROOT_URL3}goodsdetail?$query"

    /** Logged in, Classify tab → scan: the scan page asks for the camera with its reason dialog first. */
    private fun scanFromClassify(): Pair<ScanActivity, RationaleDialog> {
        login()
        val main = openClassify()
        tap(main.v(R.id.classify_scanPic))
        val scan = follow(ScanActivity::class.java).get()
        // settle lets the permission library post its dialog on the main looper before the dialog
        // is looked up.
        settle()
        // The cast fails unless the latest dialog is the rationale dialog, so any other dialog
        // shown on the way in breaks the helper.
        val reason = ShadowDialog.getLatestDialog() as RationaleDialog
        assertTrue(reason.isShowing)
        assertEquals(app.getString(R.string.str_permission_camear), reason.findViewById<TextView>(R.id.dialog_pr_contentTxt).text.toString())
        return scan to reason
    }

    /** The system's permission prompt allows the camera. */
    private fun allowCamera(scan: ScanActivity) {
        // The assertion below requires that CAMERA, and only CAMERA, was passed to
        // requestPermissions.
        val asked = shadowOf(scan).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Robolectric shows no system prompt. The grant is therefore recorded on the shadow app
        // first, so later permission checks agree with the granted result that is then passed to
        // the callback by hand.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
    }

    @Test
    fun goodsCodeOpensItsDetailAfterTheCameraIsAllowed() {
        val (scan, reason) = scanFromClassify()
        // Before the rationale is accepted, no system request may have been made.
        assertNull(shadowOf(scan).lastRequestedPermission)
        tap(reason.positiveButton)
        allowCamera(scan)
        assertTrue(DefaultCameraScan.scanText(goodsCode("goodsId=1004&businessId=26400")))
        settle()
        val started = shadowOf(app).peekNextStartedActivity()
        // The businessId from the query reaches the detail page as the supplierId extra, next to
        // goodsId.
        assertEquals(listOf("1004", "26400"), listOf(started.getStringExtra("goodsId"), started.getStringExtra("supplierId")))
        val info = follow(ShopInfoActivity::class.java).get()
        // The detail arrives from the server asynchronously, and shopInfoBean stays null until
        // then.
        waitUntil { info.shopInfoBean != null }
        assertTrue(texts(info.v(R.id.shop_info_nameTxt)).joinToString().contains("双头呆扳手套装"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun refusedCameraLeavesTheScanPage() {
        val (scan, reason) = scanFromClassify()
        // Refusing the rationale finishes the page without any system request.
        tap(reason.negativeButton!!)
        assertTrue(scan.isFinishing)
        assertNull(shadowOf(scan).lastRequestedPermission)
    }

    @Test
    fun otherCodesShowTheirErrorAndScanningGoesOn() {
        // With the camera already granted, the test scans straight after launch without answering
        // a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        login()
        val scan = launch(ScanActivity::class.java).get()
        settle()
        // Texts that are not a link on ROOT_URL3 (another host, plain text) give error1. Links on
        // ROOT_URL3 that are not a full goods code (no businessId, or an exchange link with a card
        // parameter) give error2.
        for ((code, error) in listOf(
            "https://example.org/goodsdetail?goodsId=1004&businessId=26400" to R.string.str_scan_error1,
            "not a link" to R.string.str_scan_error1,
            goodsCode("goodsId=1004") to R.string.str_scan_error2,
            "${URL.ROOT_URL3}exchange?card=GIFT2024A1" to R.string.str_scan_error2
        )) {
            // The code is also the assertion message, so a failing case names itself.
            assertTrue(code, DefaultCameraScan.scanText(code))
            settle()
            assertEquals(code, app.getString(error), lastToast())
        }
        assertFalse(scan.isFinishing)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun exchangePageGetsTheScannedCodeBackAndExchangesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        login()
        // The code record is fetched so its owner can be checked and later cleared on the server
        // that all tests share.
        val code = server.exchange.codes.first { it.code == "GIFT2024A1" }
        try {
            val page = launch(ExchangeIndexActivity::class.java).get()
            tap(page.v(R.id.ei_scanPic))
            val asked = shadowOf(page).nextStartedActivityForResult
            // ExchangeIndexActivity asks with type 1. With that type, the scan page rejects goods
            // codes and accepts exchange codes.
            assertEquals(1, asked.intent.getIntExtra("type", 0))
            // The scan page is built from the requested intent so it sees the type extra.
            val scan = org.robolectric.Robolectric.buildActivity(ScanActivity::class.java, asked.intent).setup().get()
            settle()
            // a goods code is no exchange code
            assertTrue(DefaultCameraScan.scanText(goodsCode("goodsId=1004&businessId=26400")))
            settle()
            assertEquals(app.getString(R.string.str_scan_error2), lastToast())
            // An exchange link with a code parameter is accepted, and the page finishes with a
            // result instead of starting anything.
            assertTrue(DefaultCameraScan.scanText("${URL.ROOT_URL3}exchange?code=GIFT2024A1"))
            assertTrue(scan.isFinishing)
            val back = shadowOf(scan)
            assertEquals(10002, back.resultCode)
            // Delivers the scan page's result code and intent to the exchange page, as the system
            // would after the scan page finishes.
            shadowOf(page).receiveResult(asked.intent, back.resultCode, back.resultIntent)
            // The exchange page fills its field and, after the server call, starts the info page;
            // waiting for that start covers both steps.
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals("GIFT2024A1", page.v<EditText>(R.id.ei_edit).text.toString())
            assertEquals("GIFT2024A1", follow(ExchangeInfoActivity::class.java).get().intent.getStringExtra("cardCode"))
            assertEquals(server.userByPhone(PHONE)!!.id, code.owner)
        } finally {
            // Owner and exTime are reset under the server's lock, which returns the code to unused
            // for later tests even when an assertion failed.
            synchronized(server) {
                code.owner = ""
                code.exTime = ""
            }
        }
    }

    @Test
    fun helpPageOpensFromTheScanMenu() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = launch(ScanActivity::class.java).get()
        // Runs the toolbar menu item as a tap would, and must report it handled.
        assertTrue(scan.v<Toolbar>(R.id.tool_bar).menu.performIdentifierAction(R.id.menu_scan, 0))
        val help = follow(ScanHelpActivity::class.java).get()
        assertEquals("帮助", help.v<TextView>(R.id.tool_bar_title).text.toString())
        assertTrue(texts(help.window.decorView).contains("3. 支持扫描商品二维码和兑换卡二维码"))
    }
}
