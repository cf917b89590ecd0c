/*
 * Holds the helpers shared by the account tests, plus the login tests built on them. The helpers
 * change the test server's accounts under a lock on the server. They drive the app through the
 * main screen and login pages with tap, type and settle, then read back what the server recorded:
 * SMS codes, sessions and bindings. A typical test goes startMain, then loginGate, fills a form,
 * and waits for the page to finish before checking the login state, the last toast and the
 * server's sessions. platformUser simulates an installed QQ or WeChat client signed in through
 * ShareSDK, and the @After hook clears it and the one-key token.
 */
package com.syvedex.shop

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvedex.server.Binding
import com.syvedex.server.User
import com.syvedex.server.fmtTime
import com.syvedex.shop.content.utm
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.view.my.login.BindPhoneActivity
import com.syvedex.shop.view.my.login.FindPwdActivity
import com.syvedex.shop.view.my.login.LoginActivity
import com.syvedex.shop.view.my.login.OneKeyLoginActivity
import com.syvedex.shop.view.my.login.RegsiterActivity
import onekey.OneKeyAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// ---- helpers shared by the account tests (LoginTest, MyTest, SettingsTest) ----


/** A fresh account on the server, so a test that changes an account leaves the seeded one alone. */
fun ShopTest.newAccount(pwd: String = "pass1234", company: String = ""): User = synchronized(ShopTest.server) {
    // Takes a new id and a fresh phone under the server lock, then appends the user to the
    // server's list. The account can therefore log in at once with the given password.
    User(id = ShopTest.server.nextId(), phone = freshPhone(), password = pwd, account = "tester", ent_name = company, create_time = fmtTime())
        .also { ShopTest.server.accounts.users += it }
}

/**
 * Eleven digits: the prefix 139 followed by eight random digits from the server.
 */
fun ShopTest.freshPhone(): String = synchronized(ShopTest.server) { "139" + ShopTest.server.randomDigits(8) }

/** The server's open sessions of a user. */
fun ShopTest.sessionsOf(user: User): List<String> = synchronized(ShopTest.server) {
    // Sessions map a key to a user id, so this user's sessions are the keys whose value equals the
    // user's id; the result is empty when the user has none.
    ShopTest.server.accounts.sessions.filterValues { it == user.id }.keys.toList()
}

/** The main screen as the start page leaves it (privacy policy agreed). */
fun ShopTest.startMain(): ActivityController<MainActivity> {
    // Marks the privacy policy as agreed before launch, so the main screen opens past the policy
    // step.
    PrivacyImpl.instance.setPrivacy()
    val main = launch(MainActivity::class.java)
    settle()
    return main
}

fun ShopTest.tab(main: MainActivity, itemId: Int) {
    // Setting selectedItemId runs the view's item-selected listener just as a tap on the item
    // would, and settle lets the resulting page work run.
    main.findViewById<BottomNavigationView>(R.id.main_bnv).selectedItemId = itemId
    settle()
}

fun MainActivity.selectedTab(): Int = findViewById<BottomNavigationView>(R.id.main_bnv).selectedItemId

/** Logged out, the My tab leads to the one-key login page, which (with no operator token) goes on to the login page. */
fun ShopTest.loginGate(main: MainActivity): LoginActivity {
    tab(main, R.id.menu_main_my)
    // The starts are taken in order, the one-key page's first, and only the login page's
    // controller is created and returned.
    follow(OneKeyLoginActivity::class.java)
    return follow(LoginActivity::class.java).get()
}


/**
 * The caller names the view type at the use site, as in v<EditText>(id).
 */
fun <T : View> Activity.v(id: Int): T = findViewById(id)


fun ShopTest.type(activity: Activity, id: Int, text: String) {
    // setText runs any text watchers on the field, and settle lets the checks they trigger finish
    // before the caller asserts on buttons or toasts.
    activity.v<EditText>(id).setText(text)
    settle()
}

/** Taps a button of the dialog shown last and returns the dialog's message. */
fun ShopTest.answerDialog(which: Int = AlertDialog.BUTTON_POSITIVE): String {
    // The cast throws ClassCastException if the latest dialog is not an AlertDialog.
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    // The message is read before the click. With no message view the safe call yields null, and
    // toString turns that into the text "null".
    val message = dialog.findViewById<TextView>(android.R.id.message)?.text.toString()
    dialog.getButton(which).performClick()
    settle()
    return message
}

/**
 * Taps a code button and watches its countdown start and run down; returns the code the server
 * sent. The choreographer is held meanwhile: unheld, idle() runs a running countdown to its end at once.
 */
fun ShopTest.requestCode(view: TextView, phone: String): String {
    // The finally block unpauses even when an assertion fails, so later tests run with a running
    // choreographer.
    ShadowChoreographer.setPaused(true)
    try {
        tap(view)
        waitUntil { view.text.endsWith("s后重发") }
        // The label is the remaining seconds followed by a fixed suffix, and stripping the suffix
        // gives the starting count, for example 60.
        val first = view.text.toString().removeSuffix("s后重发").toInt()
        // During the countdown the button must not take taps.
        assertFalse(view.isClickable)
        // the first frame fixes the countdown's start, the next one (3 s on) moves it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Allows one second of slack either way around three seconds of progress. Starting at 60,
        // for example, any value from 56 to 58 passes.
        assertTrue("$first, then ${view.text}", view.text.toString().removeSuffix("s后重发").toInt() in first - 4..first - 2)
    } finally {
        ShadowChoreographer.setPaused(false)
    }
    // Throws a NullPointerException if the server holds no code for the phone.
    return ShopTest.server.smsCode(phone)!!
}

/** Taps a get-code button for [phone] and returns the code the server sent. */
fun ShopTest.sentCode(view: View, phone: String): String {
    tap(view)
    // Polls the server instead of the view, since this helper does not watch any countdown.
    waitUntil { ShopTest.server.smsCode(phone) != null }
    return ShopTest.server.smsCode(phone)!!
}

/** Password login on the login page, agreement ticked. */
fun ShopTest.passwordLogin(login: LoginActivity, phone: String, pwd: String) {
    // Switches the page to password mode first, and the same phone field serves both code and
    // password login.
    tap(login.v(R.id.login_changeTxt))
    type(login, R.id.login_phoneEdit, phone)
    type(login, R.id.login_pwdEdit, pwd)
    // Ticks the agreement only when it is unticked, because a tap on the layout toggles it, as the
    // register test shows.
    if (!login.v<CheckBox>(R.id.login_box).isChecked) tap(login.v(R.id.login_boxLayout))
    tap(login.v(R.id.login_loginBtn))
}

/**
 * Logs in through the app (My tab → login page → password); the login pages close and the main
 * screen comes back to the front on the My tab.
 */
fun ShopTest.loggedIn(user: User): ActivityController<MainActivity> {
    val main = startMain()
    val login = loginGate(main.get())
    passwordLogin(login, user.phone, user.password)
    // The login page finishing is what marks a successful login here.
    waitUntil { login.isFinishing }
    // Pausing and resuming the main screen simulates returning to it, so the work it does on
    // resume runs again with the new login.
    main.pause().resume()
    tab(main.get(), R.id.menu_main_my)
    return main
}

/** The platform's client app installed on the device, signed in as the given user. */
fun ShopTest.platformUser(platform: String, userId: String, name: String, unionId: String = "") {
    // Any platform other than QQ gets the WeChat package name.
    val pkg = if (platform == QQ.NAME) "com.tencent.mobileqq" else "com.tencent.mm"
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
    ShareSDK.setClientUser(platform, PlatformDb().apply {
        this.userId = userId
        userName = name
        userIcon = "https://cdn.example/avatar/$userId.png"
        // The union id is stored only when one is given. WeChat login binds the account by it, as
        // the WeChat test checks.
        if (unionId.isNotEmpty()) put("unionid", unionId)
    })
}

class LoginTest : ShopTest() {

    @After
    fun noPlatformUsers() {
        // The one-key token and both platform users are set through static calls, so they are
        // reset here to keep them out of the next test.
        OneKeyAuth.setDeviceToken(null)
        ShareSDK.setClientUser(QQ.NAME, null)
        ShareSDK.setClientUser(Wechat.NAME, null)
    }

    @Test
    fun oneKeyLoginWithAcceptedTokenLogsIn() {
        val user = newAccount()
        // the carrier's one-key service holds a token for the device's number
        OneKeyAuth.setDeviceToken(server.issueOneKeyToken(user.phone))
        val main = startMain().get()
        tab(main, R.id.menu_main_my)
        val page = follow(OneKeyLoginActivity::class.java).get()
        waitUntil { page.isFinishing }
        assertTrue(utm.isLogin())
        assertEquals(user.phone, UserContent.getUserPhone(false))
        assertEquals("登录成功！", lastToast())
        // Exactly one server session for the user shows that the one-key login made a single
        // login.
        assertEquals(1, sessionsOf(user).size)
    }

    @Test
    fun oneKeyTokenTheServerRefusesGoesOnToLoginPage() {
        // The server never issued this token, so the one-key page finishes and hands over to the
        // password page.
        OneKeyAuth.setDeviceToken("not-issued")
        val main = startMain().get()
        tab(main, R.id.menu_main_my)
        val page = follow(OneKeyLoginActivity::class.java).get()
        waitUntil { page.isFinishing }
        follow(LoginActivity::class.java)
        assertFalse(utm.isLogin())
    }

    @Test
    fun passwordLoginNeedsAgreementAndRightPassword() {
        val login = loginGate(startMain().get())
        tap(login.v(R.id.login_changeTxt))
        val btn = login.v<TextView>(R.id.login_loginBtn)
        assertFalse(btn.isEnabled)
        type(login, R.id.login_phoneEdit, PHONE)
        type(login, R.id.login_pwdEdit, "wrong99")
        tap(btn)
        // With the agreement unticked, the tap is refused with the agreement toast before the
        // password is ever judged.
        assertEquals("请同意服务协议和隐私政策", lastToast())
        tap(login.v(R.id.login_boxLayout))
        tap(btn)
        waitUntil { lastToast() == "账号或密码错误" }
        assertFalse(utm.isLogin())
        // Clearing the password disables the button again.
        type(login, R.id.login_pwdEdit, "")
        assertFalse(btn.isEnabled)
        type(login, R.id.login_pwdEdit, PWD)
        tap(btn)
        waitUntil { login.isFinishing }
        assertTrue(utm.isLogin())
        assertEquals(PHONE, UserContent.getUserPhone(false))
        assertTrue(UserContent.userDataJSON.contains("示例工贸有限公司"))
        assertTrue("10001" in synchronized(ShopTest.server) { server.accounts.sessions.values.toList() })
    }

    @Test
    fun codeLoginCountsDownAndRefusesWrongCode() {
        val user = newAccount()
        val login = loginGate(startMain().get())
        val codeView = login.v<TextView>(R.id.login_codeView)
        tap(codeView)
        assertEquals("手机号不能为空", lastToast())
        type(login, R.id.login_phoneEdit, user.phone)
        val code = requestCode(codeView, user.phone)

        tap(login.v(R.id.login_boxLayout))
        // Picks a wrong code that can never equal the real one: 111111 when the server sent
        // 000000, and 000000 otherwise.
        type(login, R.id.login_codeEdit, if (code == "000000") "111111" else "000000")
        tap(login.v(R.id.login_loginBtn))
        waitUntil { lastToast() == "验证码错误或已失效" }
        assertFalse(utm.isLogin())
        type(login, R.id.login_codeEdit, code)
        tap(login.v(R.id.login_loginBtn))
        waitUntil { login.isFinishing }
        assertTrue(utm.isLogin())
        assertEquals(1, sessionsOf(user).size)
    }

    @Test
    fun registerWithSmsCodeLogsIn() {
        val login = loginGate(startMain().get())
        tap(login.v(R.id.login_registerBtn))
        val reg = follow(RegsiterActivity::class.java).get()
        val btn = reg.v<TextView>(R.id.register_registerBtn)
        // a registered phone: the exists check runs as the number is typed; the server refuses it
        type(reg, R.id.register_phoneEdit, PHONE)
        type(reg, R.id.register_codeEdit, "123456")
        type(reg, R.id.register_pwdEdit, "newpass1")
        tap(reg.v(R.id.register_boxLayout))
        tap(btn)
        waitUntil { lastToast() == "该手机号已注册" }

        val phone = freshPhone()
        type(reg, R.id.register_phoneEdit, phone)
        // requestCode also checks the countdown on the register page's code button before it
        // returns the code.
        type(reg, R.id.register_codeEdit, requestCode(reg.v(R.id.register_codeView), phone))
        // The box is still ticked from the first attempt, so this tap unticks it, and the next
        // press is refused for the agreement.
        tap(reg.v(R.id.register_boxLayout))
        tap(btn)
        assertEquals("请同意服务协议和隐私政策", lastToast())
        tap(reg.v(R.id.register_boxLayout))
        tap(btn)
        waitUntil { lastToast() == "注册成功，已自动为您登录..." }
        val next = follow(MainActivity::class.java)
        // The register page starts MainActivity with JUMP_MAIN set to -1; 0 is only the default
        // for a missing extra.
        assertEquals(-1, next.intent.getIntExtra("JUMP_MAIN", 0))
        val user = server.userByPhone(phone)!!
        assertEquals("newpass1", user.password)
        assertTrue(utm.isLogin())
        assertEquals(phone, UserContent.getUserPhone(false))
        assertEquals(1, sessionsOf(user).size)
    }

    @Test
    fun forgotPasswordSetsNewOneThatLogsIn() {
        val user = newAccount()
        val login = loginGate(startMain().get())
        tap(login.v(R.id.login_forgetPwdTxt))
        val find = follow(FindPwdActivity::class.java).get()
        // An unregistered number is refused as soon as a code is asked for.
        type(find, R.id.find_pwd_moblieEdit, freshPhone())
        tap(find.v(R.id.find_pwd_codeView))
        waitUntil { lastToast() == "该手机号未注册" }

        type(find, R.id.find_pwd_moblieEdit, user.phone)
        type(find, R.id.find_pwd_codeEdit, sentCode(find.v(R.id.find_pwd_codeView), user.phone))
        type(find, R.id.find_pwd_pwd1Edit, "renewed1")
        // Different passwords show the error text and keep the confirm button disabled.
        type(find, R.id.find_pwd_pwd2Edit, "renewed2")
        assertEquals(View.VISIBLE, find.v<View>(R.id.find_pwd_errorTxt).visibility)
        assertFalse(find.v<View>(R.id.find_pwd_btn).isEnabled)
        type(find, R.id.find_pwd_pwd2Edit, "renewed1")
        assertTrue(find.v<View>(R.id.find_pwd_errorTxt).visibility != View.VISIBLE)
        tap(find.v(R.id.find_pwd_btn))
        waitUntil { find.isFinishing }
        assertEquals("密码已找回，请牢记您的新密码！", lastToast())
        // user is the very object newAccount appended to the server's list, so the reset shows on
        // it directly.
        assertEquals("renewed1", user.password)

        // Logs in on the login page opened at the start of the test, which is still open under the
        // finished reset page.
        passwordLogin(login, user.phone, "renewed1")
        waitUntil { login.isFinishing }
        assertTrue(utm.isLogin())
    }

    @Test
    fun wechatLoginOfUnknownUserBindsPhoneThenLogsIn() {
        val login = loginGate(startMain().get())
        // A union id unique to this run, built from a fresh phone number.
        val union = "union-" + freshPhone()
        platformUser(Wechat.NAME, "wx-open-1", "微信用户", union)
        tap(login.v(R.id.login_wechatPic))
        assertEquals("请同意服务协议和隐私政策", lastToast())
        tap(login.v(R.id.login_boxLayout))
        tap(login.v(R.id.login_wechatPic))
        waitUntil { lastToast() == "为了您的账号安全，请先绑定手机！" }
        assertFalse(utm.isLogin())
        // The bind page is started for a result with request code 200.
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(200, request.requestCode)
        val bind = follow(BindPhoneActivity::class.java).get()

        val phone = freshPhone()
        type(bind, R.id.bind_phone_phoneEdit, phone)
        type(bind, R.id.bind_codeEdit, sentCode(bind.v(R.id.bind_phone_codeView), phone))
        tap(bind.v(R.id.bind_phone_nextBtn))
        waitUntil { bind.isFinishing }
        assertEquals(201, shadowOf(bind).resultCode)
        // Robolectric does not route results between activities by itself, so the bind page's 201
        // result and intent are handed to the login page here.
        shadowOf(login).receiveResult(request.intent, 201, shadowOf(bind).resultIntent)
        settle()
        assertTrue(login.isFinishing)
        assertTrue(utm.isLogin())
        val user = server.userByPhone(phone)!!
        // The binding is stored with type 2 and the union id, not the open id passed as the user
        // id.
        assertEquals(listOf("2" to union), user.binds.map { it.type to it.uid })
        assertEquals(1, sessionsOf(user).size)
    }

    @Test
    fun qqLoginNeedsTheAppAndLogsInABoundUserStraight() {
        val user = newAccount()
        // Binds the uid the QQ client will report, so login finds this account and skips the
        // phone-binding step.
        synchronized(ShopTest.server) { user.binds += Binding(server.nextId(), "1", "qq-" + user.phone, "QQ用户") }
        val login = loginGate(startMain().get())
        tap(login.v(R.id.login_boxLayout))
        tap(login.v(R.id.login_qqPic))
        // The QQ client is not installed yet, so the tap only warns with a toast.
        assertEquals("QQ未安装或QQ版本过低！请先下载最新版本QQ！", lastToast())

        platformUser(QQ.NAME, "qq-" + user.phone, "QQ用户")
        tap(login.v(R.id.login_qqPic))
        waitUntil { login.isFinishing }
        // a bound user is not sent to bind a phone
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == BindPhoneActivity::class.java.name })
        assertTrue(utm.isLogin())
        assertEquals(user.phone, UserContent.getUserPhone(false))
        assertEquals(1, sessionsOf(user).size)
    }

    @Test
    fun sessionGoneOnServerClearsLoginAndOpensLoginPage() {
        val user = newAccount()
        val main = loggedIn(user)
        assertTrue(utm.isLogin())
        // Drops the user's sessions on the server while the app still counts as logged in, so its
        // next request draws a 401.
        synchronized(ShopTest.server) { server.accounts.sessions.values.removeAll { it == user.id } }
        // the app acts on one 401 in 3 s (DSLHttp.callJump); requests made while logging in may
        // have drawn one, so the user comes back later
        settle(3100)
        // back on the main screen the My tab asks for the user info again
        main.pause().resume()
        waitUntil { !utm.isLogin() }
        val gate = follow(OneKeyLoginActivity::class.java)
        // The gate is opened with isLoginOut set, which tells it this follows a forced logout.
        assertTrue(gate.intent.getBooleanExtra("isLoginOut", false))
        gate.get()
        // the gate may have been asked for once more (by another request that drew the 401)
        while (shadowOf(app).peekNextStartedActivity()?.component?.className == OneKeyLoginActivity::class.java.name) shadowOf(app).nextStartedActivity
        val login = follow(LoginActivity::class.java).get()
        assertNotNull(login)
        // The login page shows the expired-session dialog, and answering it returns its message.
        assertEquals("登录时间已过期，请重新登录！", answerDialog())
        // Logging out also clears the stored phone.
        assertEquals("", UserContent.getUserPhone(false))
    }
}
