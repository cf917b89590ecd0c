/*
 * Wraps the account-binding endpoints: listing linked third-party accounts, linking one from its
 * platform name and profile data, and unlinking one by id together with a code.
 */
package com.syvedex.shop.model.my.other

import cn.sharesdk.tencent.qq.QQ
import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.BindOtherBean
import retrofit2.Call

class BindModel : ShopModel() {

    fun getBindData(): Call<CommonBean<List<BindOtherBean>>> {
        return getHttpClient().getBindOtherInfo()
    }

    /**
     * type is matched against the ShareSDK QQ.NAME constant by plain equality, so any other
     * string, even one that differs only in case, is sent as the other-platform value.
     */
    fun bindData(type: String, uid: String, nickName: String, avatar: String): Call<CommonBean<String>> {
        return getHttpClient().bindData(getMap().apply {
            // 1 for QQ, 2 for any other platform
            put("type", if (type == QQ.NAME) 1 else 2)
            put("uid", uid)
            put("nickname", nickName)
            put("avatar", avatar)
        })
    }

    fun unBindData(id: String, code: String): Call<CommonBean<String>> {
        return getHttpClient().unBindData(getMap().apply {
            put("id", id)
            put("code", code)
        })
    }
}
