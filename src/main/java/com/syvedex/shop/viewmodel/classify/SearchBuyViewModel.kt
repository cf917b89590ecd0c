/*
 * Loads paged purchase listings through the shared http DSL and routes each page to either a
 * replace stream or an append stream. Callers pass state 1 for a refresh and 2 for load-more. The
 * same state picks the loader and decides what an empty page means.
 */
package com.syvedex.shop.viewmodel.classify

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.BuyItemBean
import com.syvedex.shop.model.classify.SearchModel

class SearchBuyViewModel : BaseViewModel() {

    internal val model by lazy { SearchModel() }

    //采购列表返回
    val setBuyListSuccess by lazy { BaseLiveData<List<BuyItemBean>>() }
    /**
     * Carries each later page, so observers can append rows instead of replacing the list.
     */
    val addBuyListSuccess by lazy { BaseLiveData<List<BuyItemBean>>() }

    fun getBuyList(
        state: Int,
        pageNo: Int,
        orderType: String,
        timeParam1: String?,
        timeParam2: String?,
        area: String?,
        searchStr: String?
    ) = http<PageBean<List<BuyItemBean>>>(this) {
        loading { getHttpLoader(state, false) }
        request { waitShop(model.getBuyList(pageNo, orderType, timeParam1, timeParam2, area, searchStr)) }
        // Any state other than 1 or 2 drops the result without posting anything.
        success {
            // A null response and null rows both reach the empty-page branches below.
            val buyList = it?.rows
            // 1: refresh, 2: load more
            if (state == 1) {
                if (buyList.isNullOrEmpty()) {
                    // On an empty first page, nothing goes out on setBuyListSuccess; noAnyData is
                    // cleared instead.
                    noAnyData.clear()
                } else
                    setBuyListSuccess.postValue(buyList)
            } else if (state == 2) {
                if (buyList.isNullOrEmpty()) {
                    // On an empty later page, noLoadMoreData is cleared and addBuyListSuccess
                    // stays silent.
                    noLoadMoreData.clear()
                } else
                    addBuyListSuccess.postValue(buyList)
            }
        }
    }

}
