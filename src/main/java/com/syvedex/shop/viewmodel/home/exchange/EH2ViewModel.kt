/*
 * Loads pages of exchange orders and confirms receipt of an order, all through one lazily created
 * ExchangeModel. Each call runs inside the http builder, where the request block wraps the model
 * call in waitShop and the success block posts the outcome to a live data field for the view to
 * observe. Order lists split by page: a refresh goes to setOrderListSuccess, a further page to
 * addOrderListSuccess.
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
import com.syvedex.shop.content.ExchangeOIBean
import com.syvedex.shop.content.ExchangeOrderItemBean
import com.syvedex.shop.model.home.exchange.ExchangeModel

class EH2ViewModel : ShopViewModel() {

    private val model : ExchangeModel by lazy { ExchangeModel() }

    /**
     * Receives a formatted list only when state is 1 and rows is non-empty, so observers can
     * replace the whole list.
     */
    val setOrderListSuccess by lazy { BaseLiveData<List<ExchangeOrderItemBean>>() }
    /**
     * Receives a formatted list only for non-refresh pages that have rows, so observers append
     * them.
     */
    val addOrderListSuccess by lazy { BaseLiveData<List<ExchangeOrderItemBean>>() }


    /**
     * 获取order列表
     */
    fun getOrderList(state: Int, pageNo: Int, status: Int) {
        http<PageBean<List<ExchangeOIBean>>> {
            loading { getHttpLoader(state, false) }
            request { waitShop(model.getExchangeOrder(pageNo, status)) }
            success {
                // rows may be null, so both branches treat null the same as an empty list.
                val result = it?.rows
                // state 1 means a refresh, anything else appends a page
                if (state == 1) {
                    if (result.isNullOrEmpty()) {
                        // An empty refresh posts no list and signals through noAnyData instead.
                        noAnyData.clear()
                    } else {
                        setOrderListSuccess.postValue(model.formatOrderData(result))
                    }

                } else {
                    if (result.isNullOrEmpty()) {
                        // An empty later page signals the end of data through noLoadMoreData
                        // rather than posting an empty list.
                        noLoadMoreData.clear()
                    } else {
                        addOrderListSuccess.postValue(model.formatOrderData(result))
                    }

                }
            }
        }
    }

    val confirmSthSuccess by lazy { BaseLiveData<Int>() }

    /**
     * 确认收货
     */
    fun confirmSth(id: String, position: Int) {
        http {
            request { waitShop(model.exchangeOrderConfirmSth(id)) }
            // Posts the caller's list position rather than the id, so the view can update that row
            // directly.
            success { confirmSthSuccess.postValue(position) }
        }
    }


}
