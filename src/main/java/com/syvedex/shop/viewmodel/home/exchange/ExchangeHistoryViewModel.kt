/*
 * Publishes the fragment list that fmModel builds for the history screen through fmSuccess, once
 * getFMs is called.
 */
package com.syvedex.shop.viewmodel.home.exchange

import androidx.fragment.app.Fragment
import com.syvedex.base.common.BaseLiveData
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.model.home.exchange.ExchangeFMModel

/**
 * 未使用码 或 已使用码 model
 */
class ExchangeHistoryViewModel : ShopViewModel() {
    private val fmModel by lazy { ExchangeFMModel() }

    /**
     * 数据回调
     */
    val fmSuccess by lazy { BaseLiveData<List<Fragment>>() }

    /**
     * 获取可以展示的fragment
     */
    fun getFMs() {
        // Observers see nothing until this call, since fmSuccess starts empty.
        fmSuccess.postValue(fmModel.getFMsForHistory())
    }
}
