/*
 * Fetches purchase history for one id and publishes it through listSuccess. A missing id shows a
 * network-error toast and skips the request. Otherwise the model's request runs through waitShop,
 * and the success block decides what, if anything, is posted.
 */
package com.syvedex.shop.viewmodel.home.purchase

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.PurchaseHistory
import com.syvedex.shop.model.home.purchase.PurchaseModel

class PurchaseHistoryViewModel : BaseViewModel() {
    internal val model by lazy { PurchaseModel() }
    val listSuccess by lazy { BaseLiveData<List<PurchaseHistory>>() }

    //获取采购历史
    fun getListData(id: String?) {
        //采购历史
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http<List<PurchaseHistory>> {
            request { waitShop(model.historyPurchase(id!!)) }
            success {
                // A null or empty list calls noAnyData.clear() and posts nothing, so listSuccess
                // keeps its earlier value.
                if (it.isNullOrEmpty()) noAnyData.clear()
                else listSuccess.postValue(it)
            }
        }
    }

}
