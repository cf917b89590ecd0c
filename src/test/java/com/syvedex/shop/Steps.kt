package com.syvedex.shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvedex.shop.privacy.PrivacyImpl
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.my.login.OneKeyLoginActivity
import com.syvedex.shop.user.UserContent
import com.syvedex.shop.content.utm
import com.syvedex.shop.viewmodel.my.login.LoginViewModel
import onekey.OneKeyAuth
import org.robolectric.shadows.ShadowToast

// Steps the tests of several areas share.

/** The account the stand-in server is seeded with (stubs/server/seed.json). */
const val PHONE = "13800000001"
const val PWD = "abc12345"

/** Logs the seeded account in through the app's own password login (LoginViewModel → UserContent). */
fun ShopTest.login() {
    PrivacyImpl.instance.setPrivacy()
    LoginViewModel().login(PHONE, PWD, "", 1)
    waitUntil { utm.isLogin() && UserContent.userId.isNotEmpty() }
}

/** Logs the seeded account in through the app's one-key login page with a token the carrier (here the server) issued. */
fun ShopTest.oneKeyLogIn() {
    OneKeyAuth.setDeviceToken(ShopTest.server.issueOneKeyToken(PHONE))
    val page = launch(OneKeyLoginActivity::class.java).get()
    waitUntil { page.isFinishing }
}

/** The text of the app's last toast (its toasts carry their own view, never attached here), or "" when none showed. */
fun ShopTest.lastToast(): String = ShadowToast.getLatestToast()?.view?.let { toastTexts(it) }.orEmpty().joinToString(" ")

private fun toastTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    is ViewGroup -> (0 until view.childCount).flatMap { toastTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps like a finger: only an enabled view reacts; waits out the app's double-tap guard first. */
fun ShopTest.tap(view: View) {
    check(view.isEnabled) { "view ${view.resources.getResourceEntryName(view.id)} is disabled" }
    Thread.sleep(650)
    view.performClick()
    settle()
}

/** The goods detail page a tap just started, once the server's goods is shown: its goods id and the name on the page. */
fun ShopTest.detailShown(): Pair<String, String> {
    val detail = follow(ShopInfoActivity::class.java).get()
    waitUntil { detail.shopInfoBean != null }
    return detail.intent.getStringExtra("goodsId")!! to detail.findViewById<TextView>(R.id.shop_info_nameTxt).text.toString().removePrefix("- ")
}
