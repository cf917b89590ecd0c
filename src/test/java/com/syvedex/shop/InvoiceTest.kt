/*
 * Walks the invoice management screen from the My tab, first adding an invoice title and then
 * editing it, and checks both the form and the record the server stores. openInvoice clears the
 * queued activity starts so that follow picks up the page the tap opens, then waits until the
 * address list has items. myInvoice reads the logged-in user's record under the server's lock as a
 * map of field names to values, and it is null when the user has none.
 */
package com.syvedex.shop

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.shop.view.my.other.InvoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class InvoiceTest : ShopTest() {

    /**
     * Locks the same server object that the app's requests write to, and copies the record with
     * toMap so later changes don't show through.
     */
    private fun myInvoice() = synchronized(server) { server.shop.invoices[server.userByPhone(PHONE)!!.id]?.toMap() }

    /** My tab → invoice management, its addresses loaded. */
    private fun openInvoice(): InvoiceActivity {
        // Drops earlier activity starts so that follow finds the InvoiceActivity the tap starts,
        // and not a page left over from before.
        shadowOf(app).clearNextStartedActivities()
        val main = startMain().get()
        tab(main, R.id.menu_main_my)
        tap(main.v(R.id.my_tickerView))
        val page = follow(InvoiceActivity::class.java).get()
        waitUntil { page.findViewById<RecyclerView>(R.id.invoice_rv).adapter!!.itemCount > 0 }
        settle()
        return page
    }

    private fun save(page: InvoiceActivity) = page.v<View>(R.id.invoice_saveBtn)

    @Test
    fun invoiceTitleIsAddedThenShownAndEdited() {
        login()
        accountHolds(listOf(beijing()))
        // Removes any stored invoice, so the page opens with empty fields and saving creates a new
        // record.
        synchronized(server) { server.shop.invoices.remove(server.userByPhone(PHONE)!!.id) }
        var page = openInvoice()
        assertEquals("", page.v<EditText>(R.id.invoice_companyNameEdit).text.toString())
        assertFalse(save(page).isEnabled)
        type(page, R.id.invoice_companyNameEdit, "测试机电有限公司")
        type(page, R.id.invoice_noEdit, "91110000MA00000001")
        type(page, R.id.invoice_addressEdit, "北京市朝阳区示例路2号")
        type(page, R.id.invoice_phoneEdit, "01000000001")
        type(page, R.id.invoice_bankEdit, "示例银行朝阳支行")
        // the fields' check: a hyphen is refused
        type(page, R.id.invoice_bankNameEdit, "6222-0001")
        // A hyphen in the account number keeps save disabled even when every other field is
        // filled; removing it enables the button.
        assertFalse(save(page).isEnabled)
        type(page, R.id.invoice_bankNameEdit, "62220001")
        assertTrue(save(page).isEnabled)
        tap(save(page))
        waitUntil { page.isFinishing }
        assertEquals("操作成功！", lastToast())
        val added = myInvoice()!!
        assertEquals(listOf("测试机电有限公司", "91110000MA00000001", "示例银行朝阳支行", "62220001", "张三"),
            listOf("invoice_rise", "tax_num", "bank", "account", "reciver_name").map { added[it] })

        // shown again, then edited under the same id
        page = openInvoice()
        waitUntil { page.v<EditText>(R.id.invoice_companyNameEdit).text.toString() == "测试机电有限公司" }
        assertEquals("62220001", page.v<EditText>(R.id.invoice_bankNameEdit).text.toString())
        type(page, R.id.invoice_companyNameEdit, "测试机电（北京）有限公司")
        tap(save(page))
        waitUntil { myInvoice()!!["invoice_rise"] == "测试机电（北京）有限公司" }
        // After the edit the record keeps the id it got when it was added, so the save changed the
        // existing record.
        assertEquals(added["id"], myInvoice()!!["id"])
    }
}
