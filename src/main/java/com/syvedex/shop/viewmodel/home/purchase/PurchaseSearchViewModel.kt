/*
 * Fetches purchase lists and sends cancel, remove and cbj requests through PurchaseModel,
 * publishing results to LiveData the UI observes. List results go to getListSuccess or
 * addListSuccess depending on state, and every mutation posts a different integer to the shared
 * changeSuccess so one observer can tell which action finished.
 */
package com.syvedex.shop.viewmodel.home.purchase

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.model.home.purchase.PurchaseModel

@Deprecated("不用了")
class PurchaseSearchViewModel  : BaseViewModel() {
   private val model by lazy { PurchaseModel() }

    val getListSuccess by lazy { BaseLiveData<List<PurachaseItemBean>>() }
    val addListSuccess by lazy { BaseLiveData<List<PurachaseItemBean>>() }

    /**
     * Codes posted here: 0 for a cancel with no reason, 3 for a cancel with a reason, 1 for remove
     * and 2 for cbj; observers must match these numbers.
     */
    val changeSuccess by lazy { BaseLiveData<Int>() }

    // state 1 = first page, 2 = load more
    fun getPurchaseList(state: Int = 1,pageNo: Int,status: String = "-1",key: String?=null,startTime: String? = null,endTime: String? = null) =
        http<List<PurachaseItemBean>> {
            loading { noDialogHttpLoader() }
            request { waitShop(model.getPurchaseList(status, pageNo,key, startTime, endTime)) }
            success {
                // A state other than 1 or 2 matches no branch, so a successful response is
                // silently dropped.
                when(state){
                    1 ->{
                        // A null or empty first page calls noAnyData.clear() and posts nothing to
                        // getListSuccess.
                        if (it.isNullOrEmpty()) noAnyData.clear() else {
                            getListSuccess.postValue(it)
                        }
                    }
                    2 -> if (it.isNullOrEmpty()) noLoadMoreData.clear() else {
                        addListSuccess.postValue(it)
                    }
                }
            }
        }

    fun cancelPurchase(id: String, reason: String?) =
        http<NullBean> {
            request { waitShop(model.cancelPurchase(id, reason)) }
            // When isNull reports the reason as null this posts 0; otherwise it posts 3.
            success { changeSuccess.postValue(if (reason.isNull()) 0 else 3) }
        }

    fun removePurchase(id: String) =
        http<NullBean> {
            request { waitShop(model.removePurchase(id)) }
            success { changeSuccess.postValue(1) }
        }
    fun cbj(id: String) =
        http<NullBean> {
            request { waitShop(model.cbjPurchase(id)) }
            success { changeSuccess.postValue(2) }
        }
}
