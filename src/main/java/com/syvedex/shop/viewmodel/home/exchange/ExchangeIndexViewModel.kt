/*
 * Redeems a card code over HTTP through ExchangeModel and splits the reply into two LiveData
 * streams: codeSuccess gets the whole bean when its code is "0", and codeError gets that code
 * otherwise.
 */
package com.syvedex.shop.viewmodel.home.exchange

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.http.waitShop
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.ExchangeInfoBean
import com.syvedex.shop.model.home.exchange.ExchangeModel

/**
 * 兑换码 兑换 fragment model
 */
class ExchangeIndexViewModel : ShopViewModel() {
    val model by lazy { ExchangeModel() }

    //兑换码成功回调
    val codeSuccess by lazy { BaseLiveData<ExchangeInfoBean>() }
    //兑换码失败回调
    val codeError by lazy { BaseLiveData<String>() }

    fun getExchangeByCode(cardCode: String) {
        http<ExchangeInfoBean> {
            request {
                waitShop(model.getExchangeByCode(cardCode))
            }
            success {
                // A null response fails this check, so codeError receives a null string rather
                // than a code.
                if (it?.code == "0") {
                    codeSuccess.postValue(it)
                } else {
                    codeError.postValue(it?.code)
                }
            }
        }
    }
}
