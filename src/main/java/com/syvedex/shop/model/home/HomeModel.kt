/*
 * Builds unexecuted Retrofit calls for the home screen's banner, special-area list, message count
 * and top-brand list through the client inherited from ShopModel, and turns a list of specials
 * into banner items. A returned Call does nothing until the caller executes or enqueues it. Of the
 * four requests, only the banner request adds a parameter.
 */
package com.syvedex.shop.model.home

import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.BannerNetBean
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.SpecialHomeBean
import retrofit2.Call

class HomeModel:ShopModel() {
    /**
     * 轮播接口
     */
    fun getBannerData(): Call<CommonBean<MutableList<BannerNetBean>>> {
        // getMap supplies the base parameter map from ShopModel, and the type entry is added to it
        // before the client builds the Call.
        val mMap = getMap()
        mMap["type"] = 31
        return getHttpClient().getBanner(mMap)
    }

    /**
     * 专区
     */
    fun getSpecialList():Call<CommonBean<MutableList<SpecialHomeBean>>>{
        return getHttpClient().getSpecialList()
    }

    /**
     *获取消息数量
     */
    fun getMsgCount(): Call<CommonBean<String>> {
        return getHttpClient().getMessageCount()
    }

    /**
     * 精品推荐
     */
    fun getTopCBList():Call<CommonBean<List<CBrandItemBean>>>{
        return getHttpClient().getTopCBList()
    }

    /**
     * 3.格式化banner的数据
     */
    fun formatBannerDataForSpecialData(data:MutableList<SpecialHomeBean>?):MutableList<BannerNetBean>{
        // Null input gives an empty list, never null. Each special becomes one banner item, in the
        // same order, with only specialBean set.
        val r = mutableListOf<BannerNetBean>()
        if (data!=null){
            val size = data.size
            for (index in 0 until size){
                val item = data[index]
                r.add(BannerNetBean(specialBean = item))
            }
        }
        return r
    }

}
