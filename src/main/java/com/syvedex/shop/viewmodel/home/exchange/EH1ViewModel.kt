/*
 * Fetches pages of exchange history through ExchangeModel and sends each result to one of two live
 * data streams. Each call to getListData runs one request through the http DSL. State 1 posts a
 * first page to getDataSuccess, and any other state posts to addDataSuccess for appending. A null
 * or empty page posts nothing and calls clear on noAnyData or noLoadMoreData instead.
 */
package com.syvedex.shop.viewmodel.home.exchange

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.ExchangeHistoryItemBean
import com.syvedex.shop.model.home.exchange.ExchangeModel

class EH1ViewModel : ShopViewModel() {
    internal val model by lazy { ExchangeModel() }
    
    val getDataSuccess by lazy { BaseLiveData<List<ExchangeHistoryItemBean>>() }
    val addDataSuccess by lazy { BaseLiveData<List<ExchangeHistoryItemBean>>() }
    
    /**
     * state chooses both the loader passed to getHttpLoader and the result branch, while pageNo
     * goes unchanged to the request.
     */
    fun getListData(state: Int, pageNo: Int) {
        http<PageBean<List<ExchangeHistoryItemBean>>> {
            loading { getHttpLoader(state, false) }
            request { waitShop(model.getExchangeHistory(pageNo)) }
            success { bean ->
                val datas = bean?.rows
                // For example, state 1 with zero rows clears noAnyData, and state 2 with three
                // rows posts them to addDataSuccess.
                if (state == 1) {
                    if (datas.isNullOrEmpty()) {
                        noAnyData.clear()
                    } else {
                        getDataSuccess.postValue(datas)
                    }
                } else {
                    if (datas.isNullOrEmpty()) {
                        noLoadMoreData.clear()
                    } else {
                        addDataSuccess.postValue(datas)
                    }
                }
            }
        }
    }
    
}
