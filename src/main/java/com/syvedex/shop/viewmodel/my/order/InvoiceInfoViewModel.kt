/*
 * Requests invoice data for one order through InvoiceModel and posts the result to
 * invoiceInfoSuccess from the http block's success callback.
 */
package com.syvedex.shop.viewmodel.my.order

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.OrderInvoiceBean
import com.syvedex.shop.model.my.other.InvoiceModel

/**
 * 发票信息
 */
class InvoiceInfoViewModel : BaseViewModel() {

    val invoiceInfoSuccess: BaseLiveData<OrderInvoiceBean> by lazy { BaseLiveData() }
    private val model: InvoiceModel by lazy { InvoiceModel() }

    fun getInvoiceInfo(orderNo: String?) {
        // If isNull reports the order number missing, a toast is shown and no request is sent, so
        // the !! below always holds.
        if (orderNo.isNull()) return showToast(R.string.netWorkError1)
        http {
            request {
                waitShop(model.orderInvoiceInfo(orderNo!!))
            }
            success {
                invoiceInfoSuccess.postValue(it)
            }
        }
    }

}
