/*
 * Fetches the exchange item details for a code. When the status is "0", it posts the bean to
 * infoSuccess after model.formatEIData reshapes it; any other status only shows a toast, so
 * infoSuccess observers hear nothing.
 */
package com.syvedex.shop.viewmodel.home.exchange

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.ExchangeInfoBean
import com.syvedex.shop.model.home.exchange.ExchangeModel

/**
 * 兑换商品 model
 */
class ExchangeInfoViewModel : ShopViewModel() {
    val model by lazy { ExchangeModel() }

    /**
     * 请求成功
     */
    val infoSuccess by lazy { BaseLiveData<ExchangeInfoBean>() }

    /**
     * 请求数据
     */
    fun getInfoData(code: String) {
        http<ExchangeInfoBean> {
            request {
                waitShop(model.getExchangeInfo(code))
            }
            success {
                // A null response also takes the toast path, since null never equals "0".
                if (it?.code == "0") {
                    infoSuccess.postValue(model.formatEIData(it))
                } else {
                    showToast("当前兑换商品状态异常！")
                }
            }
        }
    }

}
