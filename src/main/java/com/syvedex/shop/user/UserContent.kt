/*
 * Keeps the shop account's cookie, login flag and profile fields in SharedPreferences through
 * SPUtil, and reads them back on every getter call with a fixed default when a key is absent.
 * Logging in is split in two: saveCookieAndLoginState stores the cookie, switches utm to
 * LoggedUserType and sets the flag, while loginSuccess only runs the side effects. saveUserData
 * then stores the profile fields from a UserInfoBean. loginOut undoes this: it logs out of the
 * support chat, clears a ShopCookie, resets the flag and user type, deletes every stored key and
 * can open the one-key login page.
 */
package com.syvedex.shop.user

import android.content.Context

import androidx.collection.ArrayMap

import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toJson
import com.syvedex.base.http.cookie.CookieManager
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.SPUtil
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.UserInfoAgainEB
import com.syvedex.shop.content.UserInfoBean
import com.syvedex.shop.content.UserTailsInfoBean
import com.syvedex.shop.content.utm
import com.syvedex.shop.http.ShopCookie
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.util.ShopShortcutUtil

/**
 * 本地账号存储
 * */
object UserContent {
    private const val KEY_COOKIE = "ZXZX_SHOP_COOKIE"
    private const val KEY_IS_LOGIN = "ZXZX_SHOP_IS_LOGIN"
    private const val KEY_NAME = "ZXZX_SHOP_NAME"
    private const val KEY_PHONE = "ZXZX_SHOP_PHONE"
    private const val KEY_ACCOUNT = "ZXZX_SHOP_ACCOUNT"
    private const val KEY_UID = "ZXZX_SHOP_UID"
    private const val KEY_JSON = "ZXZX_SHOP_JSON"
    private const val KEY_SVIP_STATE = "ZXZX_SHOP_SVIP_STATE"
    private const val KEY_SVIP_BIG_B = "ZXZX_SHOP_SVIP_BIG_B"
    private const val KEY_SVIP_END_TIME = "ZXZX_SHOP_SVIP_END_TIME"

    private const val KEY_PRIVATE_PERMISSION = "ZXZX_SHOP_PRIVATE_PERMISSION"

    private const val ROOT_V = "ZXZX_SHOP_"


    /**
     * 登出时需要清除的SharedPreferences键
     * */
    private val spArrayKey by lazy {
        // Holds all eleven KEY_ constants, so after loginOut privatePermission is back to its
        // default of true and userDataJSON returns "{}".
        arrayOf(
            KEY_COOKIE,
            KEY_IS_LOGIN,
            KEY_NAME,
            KEY_PHONE,
            KEY_ACCOUNT,
            KEY_UID,
            KEY_SVIP_STATE,
            KEY_SVIP_BIG_B,
            KEY_SVIP_END_TIME,
            KEY_PRIVATE_PERMISSION,
            KEY_JSON
        )
    }

    /**
     * When cookie.isNull() is true the stored cookie is kept. With saveLoginState false only the
     * cookie is written, and neither the flag nor the user type changes.
     */
    fun saveCookieAndLoginState(cookie: String?, saveLoginState: Boolean = true) {
        if (!cookie.isNull()) {
            SPUtil.put(KEY_COOKIE, cookie!!)
        }
        if (saveLoginState) {
            utm.setUserType(LoggedUserType())
            changeLoginState(true)
        }
    }

    /**
     * Nothing is stored here, so callers also need saveCookieAndLoginState and saveUserData for
     * the login to persist.
     */
    fun loginSuccess(context: Context, showMsg: Boolean = true) {
        // 添加快捷登录
        ShopShortcutUtil.addShortcut(context)
        // 初始化客服
        QiyuHelp.init(context.applicationContext)
        EBUtil.postEvent(CarDataAgainEB(true))
        if (showMsg) {
            "登录成功！".showToast()
        }
    }

    fun loginState(): Boolean {
        // The cast expects KEY_IS_LOGIN to hold a Boolean. changeLoginState is the only writer
        // shown.
        return SPUtil.get(KEY_IS_LOGIN, false) as Boolean
    }

    private fun changeLoginState(loginState: Boolean) {
        SPUtil.put(KEY_IS_LOGIN, loginState)
    }

    fun getUserDataAgain() {
        EBUtil.postEvent(UserInfoAgainEB())
    }

    fun saveUserData(bean: UserInfoBean) {
        val vBean = bean.tails
        val vInfoBean = vBean?.userinfo
        val infoBean: UserTailsInfoBean?
        if (vBean == null || vInfoBean == null) {
            infoBean = null
        } else {
            // Only the first userinfo entry is used; an empty list gives null.
            infoBean = vInfoBean.firstOrNull()
        }
        // Without a userinfo entry the uid falls back to bean.pk_user, while name and phone are
        // stored as empty strings.
        SPUtil.put(KEY_UID, infoBean?.id ?: bean.pk_user)
        SPUtil.put(KEY_NAME, infoBean?.account ?: "")
        SPUtil.put(KEY_PHONE, infoBean?.phone ?: "")
        SPUtil.put(KEY_ACCOUNT, bean.ent_name)
        SPUtil.put(KEY_JSON, toJson(bean))
        // The "-1" fallback matches sVipState's default, so a missing supplierApply reads the same
        // as never having saved any data.
        SPUtil.put(KEY_SVIP_STATE, bean.tails?.supplierApply?.status ?: "-1")
        // True only when isB is the string "1".
        SPUtil.put(KEY_SVIP_BIG_B, bean.tails?.isB == "1")
        SPUtil.put(KEY_SVIP_END_TIME, bean.tails?.vip?.end_date ?: "")
    }


    val userId: String
        get() = SPUtil.get(KEY_UID, "") as String

    /**
     * 默认返回用户名称，为空时返回打码后的手机号
     * */
    fun getUserName(): String {
        val name = SPUtil.get(KEY_NAME, "") as String
        // An empty stored name falls back to the masked phone, so an empty phone yields an empty
        // name.
        return if (name.isNull()) getUserPhone(true) else name
    }

    fun getUserPhone(need: Boolean): String {
        val userPhone = SPUtil.get(KEY_PHONE, "") as String
        return if (need) {
            try {
                // Keeps the first three and last length-9 characters, e.g. "12345678901" (11
                // chars) becomes "123******01". A phone shorter than 9 characters makes substring
                // throw, and the catch returns it unmasked.
                val sub1 = userPhone.substring(0, 3)
                val sub2 = userPhone.substring(9, userPhone.length)
                "$sub1******$sub2"
            } catch (e: Exception) {
                L.e("getUserPhone error")
                userPhone
            }
        } else {
            userPhone
        }
    }


    /**
     * SVIP申请状态，默认 -1
     * */
    val sVipState get() = SPUtil.get(KEY_SVIP_STATE, "-1") as String

    /**
     * The JVM name keeps this function from clashing with the generated getter of sVipState.
     */
    @JvmName("getSVipStateValue")
    fun getSVipState() = sVipState

    val isBigB get() = SPUtil.get(KEY_SVIP_BIG_B, false) as Boolean

    val sVipEndTime get() = SPUtil.get(KEY_SVIP_END_TIME, "") as String

    /**
     * 私密许可，默认开放
     * */
    var privatePermission: Boolean
        /**
         * Open (true) until it has been set.
         */
        get() = SPUtil.get(KEY_PRIVATE_PERMISSION, true) as Boolean
        set(isOpen) = SPUtil.put(KEY_PRIVATE_PERMISSION, isOpen)

    /**
     * 获取本地个人信息
     * */
    val userDataJSON: String
        get() {
            val json = SPUtil.get(KEY_JSON, "{}") as String
            L.i("本地个人信息 ---> $json")
            return json
        }

    /**
     * 清除数据
     * */
    fun loginOut(context: Context, needToLoginPage: Boolean = false, isLoginOut: Boolean = false) {
        //登出七鱼
        QiyuHelp.logout()

        // 清除cookie
        val cookie = CookieManager.instance.cookie
        if (cookie is ShopCookie) {
            cookie.clear()
        }
        //登录状态关闭
        changeLoginState(false)
        // The flag and the type are both reset, because UserTypeManager.isLogin needs both to
        // report logged in.
        utm.setUserType(TouristsUserType())
        //清除本地数据
        // Removes only the keys listed in spArrayKey.
        for (key in spArrayKey) {
            SPUtil.remove(key)
        }
        // 清除快捷登录
        ShopShortcutUtil.clearShortcut(context)
        // 跳转一键登录页
        if (needToLoginPage) utm.jumpToOneKeyLoginPage(context, ArrayMap<String, Any>().apply {
            put("isLoginOut", isLoginOut)
        })
    }

}
