/*
 * Follows one notice from the server to the screen: the home header's unread count, the message
 * centre list, the detail page and the count after reading. unread works out the expected count
 * from the server's own data, so other seeded messages do not change the checks. The home
 * activity's controller is paused while the detail is open and resumed afterwards, and the test
 * relies on that resume for the header and My tab to show fresh counts.
 */
package com.syvedex.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.server.User
import com.syvedex.shop.view.my.MessageActivity
import com.syvedex.shop.view.my.MessageInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MessageTest : ShopTest() {

    /**
     * A message counts as unread for u when it is addressed to everyone (empty userId) or to u,
     * and u is not in its readBy set; the server lock is held, as for every server access in this
     * test.
     */
    private fun unread(u: User) = synchronized(server) {
        server.misc.messages.count { (it.userId.isEmpty() || it.userId == u.id) && u.id !in server.misc.readBy[it.id].orEmpty() }
    }

    @Test
    fun messagesListedReadingOneLowersTheCount() {
        val user = newAccount()
        synchronized(server) { server.misc.notify(user.id, "订单已发货", "订单T1已由顺丰速运发出。") }
        // Taken after notify, so the expected count includes the new message.
        val unreadAtFirst = unread(user)
        val mainc = loggedIn(user)
        val main = mainc.get()
        tab(main, R.id.menu_main_home)
        waitUntil { main.v<TextView>(R.id.home_headerMsgCountTxt).let { it.visibility == View.VISIBLE && it.text == "$unreadAtFirst" } }

        // home header → message centre: newest first
        shadowOf(app).clearNextStartedActivities()
        tap(main.v(R.id.home_headerMsgLayout))
        val msgs = follow(MessageActivity::class.java).get()
        val rv = msgs.findViewById<RecyclerView>(R.id.messageRV)
        waitUntil { rv.adapter!!.itemCount >= unreadAtFirst }
        // The row shows the message body (the third argument of notify), and the newest message
        // comes first.
        assertEquals("订单T1已由顺丰速运发出。", column(rv, R.id.item_message_titleTxt).first())

        // a message's detail
        mainc.pause()
        tap(rows(rv).first())
        val info = follow(MessageInfoActivity::class.java).get()
        waitUntil { info.text(R.id.message_info_titleTxt) == "订单已发货" }
        assertEquals("订单T1已由顺丰速运发出。", info.text(R.id.message_info_contentTxt))
        assertEquals(unreadAtFirst - 1, unread(user))

        // back on the home page the count is one lower
        mainc.resume()
        waitUntil { main.v<TextView>(R.id.home_headerMsgCountTxt).text == "${unreadAtFirst - 1}" }
        // all read: the count and the My tab's dot are gone
        synchronized(server) { server.misc.messages.forEach { server.misc.readBy.getOrPut(it.id) { HashSet() } += user.id } }
        // Marking everything read directly on the server needs another pause and resume before the
        // screen fetches the count again.
        mainc.pause().resume()
        waitUntil { main.v<View>(R.id.home_headerMsgCountTxt).visibility != View.VISIBLE }
        tab(main, R.id.menu_main_my)
        waitUntil { main.v<View>(R.id.my_msgDianView).visibility == View.GONE }
    }
}
