/*
 * Backs a purchase-request screen. Each public action first checks its required inputs, shows a
 * toast and returns if one is missing, and otherwise runs a PurchaseModel request through the http
 * DSL, awaited with waitShop. Results go to LiveData the UI observes: infoSuccess for details,
 * submitSuccess for the orders built from a submission, and changeSuccess with an integer code
 * naming which action finished.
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
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.PurachaseCallItemBean
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.model.home.purchase.PurchaseModel

class PurchaseCallViewModel : BaseViewModel() {
    val infoSuccess by lazy { BaseLiveData<PurachaseItemBean?>() }
    val submitSuccess by lazy { BaseLiveData<MutableList<ConfirmOrderNetBean>>() }
    /**
     * Codes posted: 0 for a cancel without a reason, 3 for a cancel with one, 1 for remove, 2 for
     * cbj and 4 for change.
     */
    val changeSuccess by lazy { BaseLiveData<Int>() }
    private val model by lazy { PurchaseModel() }

    fun getPurchaseInfo(id: String?, showDialog: Boolean = true) {
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http {
            // showDialog lets callers refresh the details without the loading dialog.
            loading { HttpLoader(showDialog = showDialog) }
            // The id!! relies on the isNull guard above, which has already returned for a null id.
            request { model.getPurchaseInfo(id!!).waitShop() }
            success { infoSuccess.postValue(it) }
        }
    }

    /**
     * 取消 采购
     */
    fun cancelPurchase(id: String?, reason: String?) {
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http {
            request { model.cancelPurchase(id!!, reason).waitShop() }
            success {
                // The observer can tell a cancel with a reason (3) from one without (0).
                changeSuccess.postValue(if (isNull(reason)) 0 else 3)
            }
        }
    }

    fun removePurchase(id: String?) {
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http {
            request { model.removePurchase(id!!).waitShop() }
            success { changeSuccess.postValue(1) }
        }
    }

    /**
     * 催报价
     */
    fun cbj(id: String?) {
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http {
            request { model.cbjPurchase(id!!).waitShop() }
            success { changeSuccess.postValue(2) }
        }
    }

    /**
     * 更改采购
     */
    fun changePurchase(id: String?, status: String?, reason: String?) {
        if (isNull(id) || isNull(status)) {
            showToast(R.string.netWorkError1)
            return
        }
        // A missing reason gets its own toast rather than the generic error shown for a missing id
        // or status.
        if (isNull(reason)) {
            showToast("请选择原因")
            return
        }
        http {
            request { model.changePurchase(id!!, status!!, reason!!).waitShop() }
            success { changeSuccess.postValue(4) }
        }
    }

    /**
     * 确认流标、报价
     */
    fun submitData(
        purchase_id: String?,
        selectedData: MutableList<PurachaseCallItemBean>?,
        isSelectedAll: Boolean = false,
        selecteAllPrice: Double = 0.0
    ) {
        if (isNull(purchase_id)) {
            showToast(R.string.netWorkError1)
            return
        }
        if (selectedData.isNullOrEmpty()) {
            showToast("请至少选择一个商品！")
            return
        }
        // 一键报价 如果订单变化
        if (isSelectedAll) {
            // When every item is selected, only a positive total is sent. With the default 0.0,
            // the price-changed toast is shown and no request is made.
            if (selecteAllPrice > 0.0) {
                submitData2(purchase_id, selectedData, isSelectedAll, selecteAllPrice)
            } else {
                showToast("商品价格已发生变化，请稍后再试！")
            }
        } else {
            submitData2(purchase_id, selectedData, isSelectedAll, selecteAllPrice)
        }
    }

    /**
     * This expects non-null purchase_id and non-empty selectedData, which submitData checks before
     * calling it.
     */
    private fun submitData2(
        purchase_id: String?,
        selectedData: MutableList<PurachaseCallItemBean>?,
        isSelectedAll: Boolean = false,
        selecteAllPrice: Double = 0.0
    ) {
        http {
            // The showError = false flag is passed to the loader for this submission.
            loading { HttpLoader(showError = false) }
            request {
                model.purchaseToOrder(
                    purchase_id!!,
                    selectedData!!,
                    isSelectedAll,
                    selecteAllPrice
                ).waitShop()
            }
            success {
                submitSuccess.postValue(it)
            }
        }
    }
}
