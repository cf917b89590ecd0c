/*
 * Loads purchase lists and runs cancel, delete and cbj actions on purchase orders. Each method
 * runs an http block that passes a PurchaseModel call through waitShop and reports success on one
 * of the LiveData fields. All three actions share changeSuccess, which holds a code for the action
 * that succeeded: 0 or 3 for cancelPurchase, 1 for removePurchase and 2 for cbj.
 */
package com.syvedex.shop.viewmodel.home.purchase

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.model.home.purchase.PurchaseModel

/**
 *Describe:采购清单
 **/
class PurchaseListViewModel : BaseViewModel() {

    val getListSuccess by lazy { BaseLiveData<List<PurachaseItemBean>>() }//获取采购清单-刷新
    val addListSuccess by lazy { BaseLiveData<List<PurachaseItemBean>>() }//获取采购清单-更多
    val changeSuccess by lazy { BaseLiveData<Int>() }//采购取消、删除
    private val model by lazy { PurchaseModel() }

    /**
     * state 1 is a refresh and 2 is a load-more; any other state posts nothing on success.
     */
    fun getPurchaseList(state: Int = 1, pageNo: Int, status: String = "-1", key: String? = null, startTime: String? = null, endTime: String? = null) {
        http<List<PurachaseItemBean>> {
            loading { getHttpLoader(state, false) }
            request { waitShop(model.getPurchaseList(status, pageNo, key, startTime, endTime)) }
            success {
                if (state == 1) {
                    // A null or empty page posts no list and clears noAnyData, or noLoadMoreData
                    // when state is 2.
                    if (it.isNullOrEmpty()) noAnyData.clear() else getListSuccess.postValue(it)
                } else if (state == 2) {
                    if (it.isNullOrEmpty()) noLoadMoreData.clear() else addListSuccess.postValue(it)
                }
            }
        }
    }

    /**
     * 取消采购单
     * reason 取消原因
     * reason 为空 是取消采购单
     * reason 不为空 是作废采购单
     */
    fun cancelPurchase(id: String, reason: String?) {
        http {
            request { waitShop(model.cancelPurchase(id, reason)) }
            // Posts 0 when reason.isNull() is true and 3 otherwise, so observers can tell a cancel
            // from a void.
            success { changeSuccess.postValue(if (reason.isNull()) 0 else 3) }
        }
    }

    /**
     * 删除采购草稿
     */
    fun removePurchase(id: String) {
        http {
            request { waitShop(model.removePurchase(id)) }
            success { changeSuccess.postValue(1) }
        }
    }

    /*供货商确认单*/
    fun cbj(id: String) {
        http {
            request { waitShop(model.cbjPurchase(id)) }
            success { changeSuccess.postValue(2) }
        }
    }


}
