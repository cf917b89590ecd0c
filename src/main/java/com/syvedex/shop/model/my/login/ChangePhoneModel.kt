/*
 * Wraps the two calls for changing the phone number: changePhone1 sends only a verification code,
 * while changePhone2 sends the new phone together with its own code.
 */
package com.syvedex.shop.model.my.login

import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import retrofit2.Call

class ChangePhoneModel : ShopModel() {
    //修改手机号1
    fun changePhone1(code: String): Call<CommonBean<String>> {
        return getHttpClient().changePhone1(getMap().apply {
            put("code",code)
        })
    }
    //修改手机号2
    fun changePhone2(phone: String,code: String): Call<CommonBean<String>> {
        return getHttpClient().changePhone2(getMap().apply {
            put("phone",phone)
            put("code",code)
        })
    }

}
