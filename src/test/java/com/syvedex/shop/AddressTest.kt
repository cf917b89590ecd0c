/*
 * Robolectric UI test that drives address management from the My tab. It seeds the demo account
 * with one default address, adds a second one through the edit screen and its area picker, turns
 * the new one into the default while renaming it, and deletes the first. After each step it checks
 * both the list rows and the addresses stored on the server, which mine reads. The list activity
 * is paused while an edit screen runs and is resumed once that screen finishes, as it would be
 * when the edit screen covers it.
 */
package com.syvedex.shop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.syvedex.server.Address
import com.syvedex.shop.view.my.other.AddressActivity
import com.syvedex.shop.view.my.other.AddressEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class AddressTest : ShopTest() {

    /**
     * Reads under the server's monitor, the same lock the arranging helpers take. The !! fails the
     * test if the demo user does not exist.
     */
    private fun mine(): List<Address> = synchronized(server) { server.shop.addresses.filter { it.user_id == server.userByPhone(PHONE)!!.id } }

    /** My tab → address management, its list loaded. */
    private fun openAddresses(): ActivityController<AddressActivity> {
        // Empties Robolectric's queue of started activities, so starts left over from earlier
        // steps don't stay queued.
        shadowOf(app).clearNextStartedActivities()
        val main = startMain().get()
        tab(main, R.id.menu_main_my)
        tap(main.v(R.id.my_addressView))
        return follow(AddressActivity::class.java).also { settle(500) }
    }

    private fun list(a: AddressActivity) = a.findViewById<RecyclerView>(R.id.cRecyclerView)

    /** Runs an edit screen the address list started, then brings the list back to the front. */
    private fun editing(list: ActivityController<AddressActivity>, fill: (AddressEditActivity) -> Unit) {
        // The list is paused before the edit screen is taken over, so the two activities go
        // through their lifecycles in the order they would on a device.
        list.pause()
        val edit = follow(AddressEditActivity::class.java).get()
        settle()
        fill(edit)
        // Saving is expected to finish the edit screen, so the list is only resumed after that.
        waitUntil { edit.isFinishing }
        list.resume()
        settle(500)
    }

    private fun save(edit: AddressEditActivity) = edit.v<View>(R.id.address_edit_saveBtn)

    @Test
    fun listAddWithAreaPickerEditToDefaultAndDelete() {
        login()
        accountHolds(listOf(beijing()))
        val ac = openAddresses()
        val a = ac.get()
        // waitUntil polls until the server's reply has filled the rows, then checks that exactly
        // one name is shown.
        waitUntil { column(list(a), R.id.item_address_nameTxt) == listOf("张三") }
        assertEquals(listOf("北京市北京市朝阳区示例路2号"), column(list(a), R.id.item_address_addressTxt))
        assertEquals(View.VISIBLE, rows(list(a)).first().findViewById<View>(R.id.item_address_defaultTxt).visibility)

        // add: save stays disabled until name, a valid phone, the area and the detail are given
        tap(a.v(R.id.address_addBtn))
        editing(ac) { edit ->
            assertFalse(save(edit).isEnabled)
            type(edit, R.id.address_edit_nameEdit, "王五")
            type(edit, R.id.address_edit_phoneEdit, "1390000")
            type(edit, R.id.address_edit_addressInfoEdit, "示例大道9号")
            tap(edit.v(R.id.address_edit_selectLayout))
            val picker = ShadowDialog.getLatestDialog()
            // Sets index 3 on the third wheel directly; the area text this produces is asserted
            // two lines below.
            picker.findViewById<WheelView>(R.id.options3).currentItem = 3
            tapInDialog("确定")
            assertEquals("北京市北京市海淀区", edit.v<TextView>(R.id.address_edit_addressTxt).text.toString())
            // The phone typed so far has only seven digits, so save stays disabled even with every
            // other field filled; the eleven-digit number typed next enables it.
            assertFalse(save(edit).isEnabled)
            type(edit, R.id.address_edit_phoneEdit, "13900000005")
            assertTrue(save(edit).isEnabled)
            tap(save(edit))
        }
        waitUntil { column(list(a), R.id.item_address_nameTxt).size == 2 }
        // The new address is stored as non-default ("0"), because the one seeded earlier is still
        // the default.
        val added = mine().first { it.name == "王五" }
        assertEquals(listOf("13900000005", "北京市", "北京市", "海淀区", "示例大道9号", "0"),
            listOf(added.phone, added.province, added.city, added.area, added.address, added.is_default))

        // edit: rename and make it the default
        tap(row(list(a), "王五").findViewById(R.id.item_address_editLayout))
        editing(ac) { edit ->
            assertEquals("13900000005", edit.v<EditText>(R.id.address_edit_phoneEdit).text.toString())
            type(edit, R.id.address_edit_nameEdit, "王小五")
            assertTrue(save(edit).isEnabled)
            // Toggles the default switch on the edit screen; after saving, is_default "1" on this
            // address is checked against the server.
            edit.v<View>(R.id.address_edit_compat).performClick()
            tap(save(edit))
        }
        waitUntil { column(list(a), R.id.item_address_nameTxt).first() == "王小五" }
        // Sorting puts the renamed address first. The earlier default now holds "0", so the
        // account ends up with exactly one default.
        assertEquals(listOf("王小五" to "1", "张三" to "0"), mine().sortedBy { it.name != "王小五" }.map { it.name to it.is_default })
        assertEquals(View.GONE, row(list(a), "张三").findViewById<View>(R.id.item_address_defaultTxt).visibility)

        // delete
        tap(row(list(a), "张三").findViewById(R.id.item_address_delLayout))
        // Deleting goes through a confirmation dialog; the row is only removed from the server
        // after its delete button is tapped.
        tapInDialog("删除")
        waitUntil { mine().size == 1 }
        // The server has already changed at this point; settle lets the list redraw before its
        // names are compared.
        settle()
        assertEquals(listOf("王小五"), column(list(a), R.id.item_address_nameTxt))
    }
}
