/*
 * Drives SetActivity and the pages it opens. Each test starts from settings() with a fresh account
 * and checks both the screens and the server's records of password, phone, bindings, sessions and
 * users. Steps that reach the server are followed by waitUntil on a visible result, such as a
 * toast or a text, because replies arrive asynchronously. Pages the app starts are either followed
 * into real activities or only read as intents through started(). noPlatformUsers runs after each
 * test and clears the QQ and WeChat client users set on ShareSDK.
 */
package com.syvedex.shop

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.syvedex.server.Binding
import com.syvedex.server.User
import com.syvedex.shop.content.utm
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.my.login.UpdatePhone2Activity
import com.syvedex.shop.view.my.login.UpdatePhoneActivity
import com.syvedex.shop.view.my.login.UpdatePwdActivity
import com.syvedex.shop.view.my.other.AboutActivity
import com.syvedex.shop.view.my.other.BindActivity
import com.syvedex.shop.view.my.other.PermissionActivity
import com.syvedex.shop.view.my.other.SetActivity
import com.syvedex.shop.view.my.login.OneKeyLoginActivity
import com.syvedex.shop.view.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import java.io.File
import java.time.Duration

class SettingsTest : ShopTest() {

    @After
    fun noPlatformUsers() {
        // Resetting both client users to null keeps a platform user set in one test from being
        // seen by the next.
        ShareSDK.setClientUser(QQ.NAME, null)
        ShareSDK.setClientUser(Wechat.NAME, null)
    }

    /** Logged in, My tab → settings. */
    private fun settings(user: User): Pair<ActivityController<MainActivity>, ActivityController<SetActivity>> {
        // Both controllers are returned: some tests check the My tab of MainActivity after a
        // change, and one pauses and resumes SetActivity.
        val main = loggedIn(user)
        tap(main.get().v(R.id.my_utilEmpView))
        val set = follow(SetActivity::class.java)
        settle()
        return main to set
    }

    /**
     * Takes and removes the next started intent from the shadow app, so each call sees a later
     * start.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun cacheSwitchAgreementsAndPushPage() {
        // A 2 * 1024 * 1024 byte file under cacheDir/img makes the size read 2.00M, that is, bytes
        // divided by 1024 twice.
        File(app.cacheDir, "img").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(2 * 1024 * 1024))
        val set = settings(newAccount()).second.get()
        waitUntil { set.v<TextView>(R.id.set_cacheTxt).text == "2.00M" }
        tap(set.v(R.id.set_changeCacheLayout))
        answerDialog()
        waitUntil { set.v<TextView>(R.id.set_cacheTxt).text == "0.00M" }
        assertEquals("清除成功！", lastToast())
        // cacheDir must hold no entries at all after clearing, not even the img folder.
        assertEquals(0, app.cacheDir.listFiles()!!.size)

        // Idling two seconds of looper time lets work the page posted with a delay run before the
        // switch is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val switch = set.v<CompoundButton>(R.id.set_switch)
        assertTrue(switch.isChecked)
        tap(switch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Turning the switch off clears UserContent.privatePermission.
        assertFalse(UserContent.privatePermission)

        // Each agreement row must start WebActivity with its title in the name extra and an https
        // address in the url extra.
        for ((id, title) in listOf(R.id.set_xyLayout to "用户协议", R.id.set_zcLayout to "隐私政策", R.id.set_ptgzLayout to "示例商城平台规则")) {
            tap(set.v(id))
            val page = started()
            assertEquals(WebActivity::class.java.name, page.component?.className)
            assertEquals(title, page.getStringExtra("name"))
            assertTrue(page.getStringExtra("url")!!.startsWith("https://"))
        }
        // The push row opens the system's notification settings for this package.
        tap(set.v(R.id.set_changeMsgLayout))
        val push = started()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, push.action)
        assertEquals(app.packageName, push.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun changePasswordChecksEntriesAndTheOldOne() {
        val user = newAccount(pwd = "oldpass1")
        val set = settings(user).second.get()
        tap(set.v(R.id.set_changePwdLayout))
        val upd = follow(UpdatePwdActivity::class.java).get()
        settle()
        // save fills the three fields, triggers the toolbar's save item, then settles so a local
        // check or a server reply can show its toast.
        fun save(old: String, new1: String, new2: String) {
            type(upd, R.id.update_pwd_oldEdit, old)
            type(upd, R.id.update_pwd_newEdit, new1)
            type(upd, R.id.update_pwd_new2Edit, new2)
            upd.getBar().menu.performIdentifierAction(R.id.menu_common, 0)
            settle()
        }
        // Mismatched new entries give their toast without any wait for the server.
        save("oldpass1", "newpass1", "newpass2")
        assertEquals("两次密码输入不正确", lastToast())
        save("wrongpw1", "newpass1", "newpass1")
        waitUntil { lastToast() == "原密码错误" }
        // A wrong old password leaves the stored one unchanged.
        assertEquals("oldpass1", user.password)
        save("oldpass1", "newpass1", "newpass1")
        waitUntil { upd.isFinishing }
        assertEquals("密码修改成功！", lastToast())
        assertEquals("newpass1", user.password)
    }

    @Test
    fun changePhoneInTwoStepsShowsNewPhoneOnMyTab() {
        val user = newAccount()
        val oldPhone = user.phone
        val (main, setCtl) = settings(user)
        tap(setCtl.get().v(R.id.set_changePhoneLayout))
        val step1 = follow(UpdatePhoneActivity::class.java).get()
        // The old phone is masked as its first three characters, six stars, then everything after
        // the ninth; for an 11-digit number, the last two digits stay visible.
        assertEquals(oldPhone.take(3) + "******" + oldPhone.drop(9), step1.v<TextView>(R.id.update_phone_numTxt).text.toString())
        val oldCode = sentCode(step1.v(R.id.update_phone_codeView), oldPhone)
        // The wrong code can never equal the real one: it is 000000 unless that was the code sent,
        // and 111111 otherwise.
        type(step1, R.id.update_phone_codeEdit, "000000".takeIf { it != oldCode } ?: "111111")
        tap(step1.v(R.id.update_phone_btn))
        waitUntil { lastToast() == "验证码错误或已失效" }
        type(step1, R.id.update_phone_codeEdit, oldCode)
        tap(step1.v(R.id.update_phone_btn))
        // Step one starts step two for a result with request code 110.
        waitUntil { shadowOf(step1).peekNextStartedActivityForResult() != null }
        val request = shadowOf(step1).nextStartedActivityForResult
        assertEquals(110, request.requestCode)
        val step2 = follow(UpdatePhone2Activity::class.java).get()

        val newPhone = freshPhone()
        type(step2, R.id.update_phone2_numEdit, newPhone)
        type(step2, R.id.update_phone_codeEdit2, sentCode(step2.v(R.id.update_phone_codeView2), newPhone))
        tap(step2.v(R.id.update_phone_now))
        waitUntil { step2.isFinishing }
        assertEquals("手机号已更换", lastToast())
        assertEquals(newPhone, user.phone)
        // Passing step two's result back to step one makes step one finish.
        shadowOf(step1).receiveResult(request.intent, shadowOf(step2).resultCode, shadowOf(step2).resultIntent)
        assertTrue(step1.isFinishing)
        // The My tab shows the new phone after a prefix, once the user info has reloaded.
        waitUntil { main.get().v<TextView>(R.id.my_nameTxt).text == "手机用户$newPhone" }
        assertEquals(newPhone, UserContent.getUserPhone(false))
    }

    @Test
    fun bindAndUnbindThirdPartyAccounts() {
        val user = newAccount()
        val other = newAccount()
        // Gives another account a binding of type 1 whose uid the QQ platform user below reuses,
        // which sets up the refused case.
        synchronized(server) { other.binds += Binding(server.nextId(), "1", "qq-taken-" + other.phone, "别人的QQ") }
        val setCtl = settings(user).second
        val set = setCtl.get()
        waitUntil { set.v<TextView>(R.id.set_bindWechatTxt).text == "未绑定" }
        assertEquals("未绑定", set.v<TextView>(R.id.set_bindQQTxt).text.toString())
        assertEquals("绑定", set.v<TextView>(R.id.set_bindWechatBtn).text.toString())

        // a QQ account another user holds is refused
        platformUser(QQ.NAME, "qq-taken-" + other.phone, "别人的QQ")
        tap(set.v(R.id.set_bindQQBtn))
        waitUntil { lastToast() == "该账号已绑定其他用户" }

        val union = "union-" + user.phone
        // The WeChat binding is stored under the union id, not the open id, as the check on binds
        // below shows.
        platformUser(Wechat.NAME, "wx-open-2", "微信昵称", union)
        tap(set.v(R.id.set_bindWechatBtn))
        waitUntil { set.v<TextView>(R.id.set_bindWechatTxt).text == "微信昵称" }
        assertEquals("解除绑定", set.v<TextView>(R.id.set_bindWechatBtn).text.toString())
        assertEquals(listOf("2" to union), user.binds.map { it.type to it.uid })

        // With WeChat bound, the same button now opens BindActivity for unbinding.
        tap(set.v(R.id.set_bindWechatBtn))
        val bind = follow(BindActivity::class.java).get()
        assertEquals("微信：微信昵称", bind.v<TextView>(R.id.bind_nameTxt).text.toString())
        tap(bind.v(R.id.bindBtn))
        val dialogView = (bind.supportFragmentManager.findFragmentByTag("UnBindDialog") as DialogFragment).requireView()
        // The code sent to the user's phone through the dialog's code view is typed into the
        // dialog before unbinding.
        val code = requestCode(dialogView.findViewById(R.id.dialog_un_bindCodeView), user.phone)
        dialogView.findViewById<TextView>(R.id.dialog_un_bind_codeEdit).text = code
        settle()
        tap(dialogView.findViewById(R.id.dialog_unbindBtn))
        waitUntil { bind.isFinishing }
        assertEquals("解绑成功！", lastToast())
        assertTrue(user.binds.isEmpty())
        // Pausing and resuming the settings page makes it reload the binding state.
        setCtl.pause().resume()
        waitUntil { set.v<TextView>(R.id.set_bindWechatTxt).text == "未绑定" }
    }

    @Test
    fun aboutPageVersionCopyCallPermissionsAndEgg() {
        val set = settings(newAccount()).second.get()
        tap(set.v(R.id.set_changeAboutLayout))
        val about = follow(AboutActivity::class.java).get()
        assertEquals("V1.5.2", about.v<TextView>(R.id.about_versionTxt).text.toString())
        tap(about.v(R.id.about_wechatLayout))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("示例商城", clip.getItemAt(0).text.toString())
        assertEquals("复制成功！", lastToast())
        tap(about.v(R.id.about_phoneLayout))
        // The phone row starts a dial intent with a tel: URI.
        assertEquals("tel:4000000000", started().dataString)

        // Granting only CAMERA makes the first row read as on and the second as off.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(about.v(R.id.about_permissionLayout))
        val perm = follow(PermissionActivity::class.java).get()
        settle()
        val rv = perm.v<RecyclerView>(R.id.permission_RV)
        assertEquals(4, rv.adapter!!.itemCount)
        val camera = rv.getChildAt(0)
        assertEquals(listOf("相机（摄像头）权限", "已开启"), texts(camera).take(2))
        assertEquals("未开启", texts(rv.getChildAt(1))[1])
        // Tapping a title collapses its entry and hides its content text.
        tap(rv.getChildAt(0).findViewById(R.id.item_permission_titleLayout))
        assertEquals(View.GONE, rv.getChildAt(0).findViewById<View>(R.id.item_permission_contentTxt).visibility)
        // the install entry lies below the fold: scroll to it
        rv.scrollToPosition(3)
        settle()
        tap(rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById(R.id.item_permission_getTxt))
        val install = started()
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", install.action)
        assertEquals("package:" + app.packageName, install.dataString)

        // the easter egg: always drawn on the super-egg device, after five taps on its text
        ShadowBuild.setModel("SM-N9760")
        val egg = about.v<TextView>(R.id.about_eggTxt)
        repeat(5) { egg.performClick() }
        assertEquals("恭喜您触发彩蛋功能", lastToast())
        // Once triggered, the egg text is disabled, and a tap on the logo must vibrate for 500 ms.
        assertFalse(egg.isEnabled)
        tap(about.v(R.id.about_logoPic))
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(500L, shadowOf(vibrator).milliseconds)
    }

    @Test
    fun logOutReturnsHomeLoggedOut() {
        val user = newAccount()
        val (main, set) = settings(user)
        // The server holds exactly one session for the account while it is logged in, and none
        // after logout.
        assertEquals(1, sessionsOf(user).size)
        tap(set.get().v(R.id.set_exitTxt))
        assertEquals("您确定要退出吗？", answerDialog())
        waitUntil { !utm.isLogin() }
        val home = started()
        // Logout sends home with JUMP_MAIN 4, while account deletion uses 5.
        assertEquals(4, home.getIntExtra("JUMP_MAIN", -1))
        // newIntent hands the intent to the running MainActivity, which must then select the home
        // tab.
        main.newIntent(home)
        settle()
        assertEquals(R.id.menu_main_home, main.get().selectedTab())
        assertTrue(sessionsOf(user).isEmpty())
        tab(main.get(), R.id.menu_main_my)
        // For a logged-out user, the My tab sends to one-key login.
        follow(OneKeyLoginActivity::class.java)
    }

    @Test
    fun deleteAccountAfterTwoConfirmations() {
        val user = newAccount()
        val (main, set) = settings(user)
        tap(set.get().v(R.id.set_clearNoLayout))
        // Cancelling the first confirmation keeps the user logged in.
        answerDialog(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(utm.isLogin())
        tap(set.get().v(R.id.set_clearNoLayout))
        // Deletion needs two confirmations, and a farewell dialog follows the logout.
        answerDialog()
        assertTrue(answerDialog().startsWith("请您务必审慎操作"))
        waitUntil { !utm.isLogin() }
        assertTrue(answerDialog().startsWith("每次离别都是为了以后更好的重逢"))
        val home = started()
        assertEquals(5, home.getIntExtra("JUMP_MAIN", -1))
        main.newIntent(home)
        settle()
        assertEquals(R.id.menu_main_home, main.get().selectedTab())
        // Afterwards the server no longer finds the account by its phone, and none of its sessions
        // remain.
        assertNull(server.userByPhone(user.phone))
        assertTrue(sessionsOf(user).isEmpty())
    }
}
