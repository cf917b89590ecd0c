/*
 * Builds the sign-in and registration calls: password, one-key token, third-party account, SMS
 * code, phone binding and sign-up. Each adds its fields to the base map from getMap. oneKeyLogin
 * and loginForCode convert that map with toRequestBody, while the others pass the map itself.
 */
package com.syvedex.shop.model.my.login

import cn.sharesdk.tencent.qq.QQ
import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.NullBean
import com.syvedex.shop.common.ShopModel
import retrofit2.Call

class LoginModel : ShopModel() {
    //登录
    fun login(phone: String, pwd: String): Call<CommonBean<String>> {
        return getHttpClient().login(getMap().apply {
            put("account", phone)
            put("password", pwd)
        })
    }
    //一键登录
    fun oneKeyLogin(token: String): Call<CommonBean<String>> {
        return getHttpClient().oneKeyLogin(getMap().apply {
            put("token", token)
        }.toRequestBody())
    }
    //第三方登录
    fun loginForOther(type: String, uid: String, nickName: String, avatar: String): Call<CommonBean<String>> {
        return getHttpClient().loginForOther(getMap().apply {
            //1 qq 2 微信
            put("type", if (type == QQ.NAME) 1 else 2)
            // uid, nickname and avatar are sent exactly as the third-party sign-in returned them.
            put("uid", uid)
            put("nickname",nickName)
            put("avatar",avatar)
        })
    }
    //验证码登录
    fun loginForCode(phone: String, code: String): Call<CommonBean<String>> {
        return getHttpClient().loginForCode(getMap().apply {
            put("phone", phone)
            put("code", code)
        }.toRequestBody())
    }
    //绑定手机号登录
    fun loginBindPhone(id: String,phone: String, code: String): Call<CommonBean<String>> {
        return getHttpClient().loginBindPhone(getMap().apply {
            // id comes from the caller and is sent alongside the phone and code being bound.
            put("id", id)
            put("phone", phone)
            put("code", code)
        })
    }
    //注册
    fun regiseter(phone: String,code: String,pwd: String): Call<CommonBean<NullBean>> {
        return getHttpClient().register(getMap().apply {
            put("phone", phone)
            put("code", code)
            // The password goes under the key pwd1, unlike login, which uses password.
            put("pwd1", pwd)
        })
    }
}
