/*
 * Builds Retrofit calls for a paged message list and for one system message looked up by id.
 */
package com.syvedex.shop.model.my

import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.PageBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.MessageInfoBean
import com.syvedex.shop.content.MessageItemBean
import retrofit2.Call

class MessageModel : ShopModel() {
    //获取列表
    fun getMessageList(pageNo : Int): Call<CommonBean<PageBean<List<MessageItemBean>>>> {
        return getHttpClient().getMessageList(getMap().apply {
            // pageNo is passed through as given, and rows is fixed at 10 on every request.
            put("page",pageNo)
            put("rows",10)
        })
    }
    //获取系统消息详情
    fun getMessageInfo(id: String): Call<CommonBean<MessageInfoBean>> {
        // The id is passed directly rather than through getMap.
        return getHttpClient().getMessageInfo(id)
    }
}
