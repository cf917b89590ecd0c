/*
 * Loads one purchase record and runs the cancel, remove and cbj actions on it through
 * PurchaseModel, each inside an http block whose request passes through waitShop. A loaded record
 * is posted to infoSuccess, while all three actions post a result code to the shared
 * changeSuccess: 0 or 3 for cancel, 1 for remove and 2 for cbj.
 */
package com.syvedex.shop.viewmodel.home.purchase

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.model.home.purchase.PurchaseModel

class PurchaseInfoViewModel : BaseViewModel() {

    val infoSuccess by lazy { BaseLiveData<PurachaseItemBean>() }

    val changeSuccess by lazy { BaseLiveData<Int>() }

    private val model by lazy { PurchaseModel() }

    fun getPurchaseInfo(id: String?, showDialog: Boolean = true) {
        // When isNull reports the id, only a toast is shown and no request is sent; the id!! below
        // relies on this check.
        if (id.isNull()) showToast(R.string.netWorkError1)
        else http<PurachaseItemBean> {
            // showDialog defaults to true and is passed unchanged to HttpLoader.
            loading { HttpLoader(showDialog = showDialog) }
            request { model.getPurchaseInfo(id!!).waitShop() }
            success { infoSuccess.postValue(it) }
        }
    }

    /**
     * 取消采购
     * reason 为空时 changeSuccess 为 0，否则为 3
     * */
    fun cancelPurchase(id: String, reason: String?) {
        http<NullBean> {
            request { model.cancelPurchase(id, reason).waitShop() }
            success { changeSuccess.postValue(if (reason.isNull()) 0 else 3) }
        }
    }

    /**
     * 删除采购
     * */
    fun removePurchase(id: String) {
        http<NullBean> {
            request { model.removePurchase(id).waitShop() }
            success { changeSuccess.postValue(1) }
        }
    }

    fun cbj(id: String) {
        http<NullBean> {
            request {
                model.cbjPurchase(id).waitShop()

            }
            success {
                changeSuccess.postValue(2)
            }
        }
    }
}
