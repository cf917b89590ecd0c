/*
 * Fetches shop information for one goods id and publishes it through shopInfoSuccess. A missing id
 * shows a toast and sends no request.
 */
package com.syvedex.shop.viewmodel.home.exchange

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.model.home.exchange.ExchangeModel

class EHShopInfoViewModel : ShopViewModel() {

    private val model : ExchangeModel by lazy { ExchangeModel() }

    val shopInfoSuccess by lazy { BaseLiveData<ShopInfoEmpBean>() }

    fun getInfo(goodsId : String?){
        // Returning here is what lets the non-null assertion below hold.
        if (isNull(goodsId)) {
            showToast(R.string.netWorkError1)
            return
        }
        http {
            request { waitShop(model.getShopInfo(goodsId!!)) }
            // The response is posted unchanged.
            success { shopInfoSuccess.postValue(it) }
        }
    }


}
