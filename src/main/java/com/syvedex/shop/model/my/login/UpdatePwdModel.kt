/*
 * Builds the password calls on getHttpClient2 rather than getHttpClient: change with the old and
 * two new entries, request a code by phone, and reset by phone, code and new password.
 */
package com.syvedex.shop.model.my.login

import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import retrofit2.Call

class UpdatePwdModel : ShopModel() {
    //修改密码
    fun updatePwd(oldPwd: String,newPwd: String,newPwd2: String): Call<CommonBean<String>> {
        return getHttpClient2().updatePwd(getMap().apply {
            // Both new entries are sent as given; nothing here checks that newPwd equals newPwd2.
            put("old_password",oldPwd)
            put("new_password1",newPwd)
            put("new_password2",newPwd2)
        })
    }
    //获取验证码
    fun getCode(phone : String): Call<CommonBean<String>> {
        return getHttpClient2().forgetCode(getMap().apply {
            put("phone",phone)
        })
    }
    //忘记密码
    fun findPwd(phone : String,code : String,pwd : String): Call<CommonBean<String>> {
        return getHttpClient2().findPwd(getMap().apply {
            // The phone is sent under the key account, as in login.
            put("account",phone)
            put("code",code)
            put("password",pwd)
        })
    }
}
