/*
 * Settings actions: measuring and clearing the cache run locally through MyFileUtil, while logOff
 * only builds the server request for the caller to run.
 */
package com.syvedex.shop.model.my.other

import com.syvedex.base.http.CommonBean
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.common.ShopModel
import retrofit2.Call

class SetModel : ShopModel() {

    fun getCacheSize(sizeType: Int = 3): Double {
        return MyFileUtil.getCacheSize(sizeType)
    }

    fun deleteCache() {
        MyFileUtil.deleteCache()
    }

    fun logOff(): Call<CommonBean<String>> {
        return getHttpClient().logOff()
    }
}
