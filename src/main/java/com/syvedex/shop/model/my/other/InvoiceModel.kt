/*
 * Builds requests for a company invoice profile and for invoicing a single order, each returned as
 * an unexecuted Retrofit Call. addInvoice, editInvoice and orderInvoice build the same map: fixed
 * invoice_type and rise_type values, the company's tax and bank details, and a receiver taken from
 * an AddressBean. They differ only in whether an id is sent and which id it is. getInvoiceInfo and
 * orderInvoiceInfo read back the stored profile and an order's invoice.
 */
package com.syvedex.shop.model.my.other

import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.NullBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.InvoiceBean
import com.syvedex.shop.content.OrderInvoiceBean
import retrofit2.Call

class InvoiceModel : ShopModel() {
    fun getInvoiceInfo(): Call<CommonBean<InvoiceBean>> {
        return getHttpClient().getInvoiceInfo()
    }

    /**
     * Argument order differs from map order: address and phone are the company's registered
     * address and phone, while the receiver's name, phone and address come from addressBean. The
     * map keys are the parameter names sent, so keep their spelling exactly as written.
     */
    fun addInvoice(companyName: String, no: String, address: String, phone: String, bank: String,
                   bankNo: String, addressBean: AddressBean): Call<CommonBean<NullBean>> {
        return getHttpClient().addInvoice(getMap().apply {
            // Both type values are fixed strings, so this model can only submit this one invoice
            // kind.
            put("invoice_type", "2")
            put("rise_type", "2")
            put("invoice_rise", companyName)
            put("tax_num", no)
            put("bank", bank)
            put("account", bankNo)
            put("registe_phone", phone)
            put("registe_address", address)
            put("reciver_name", addressBean.name)
            put("reciver_phone", addressBean.phone)
            put("reciver_address", addressBean.address)
            put("province", addressBean.province)
            put("city", addressBean.city)
            put("area", addressBean.area)
        })
    }

    fun editInvoice(id: String, companyName: String, no: String, address: String, phone: String, bank: String,
                   bankNo: String, addressBean: AddressBean): Call<CommonBean<NullBean>> {
        return getHttpClient().editInvoice(getMap().apply {
            put("id", id)
            put("invoice_type", "2")
            put("rise_type", "2")
            put("invoice_rise", companyName)
            put("tax_num", no)
            put("bank", bank)
            put("account", bankNo)
            put("registe_phone", phone)
            put("registe_address", address)
            put("reciver_name", addressBean.name)
            put("reciver_phone", addressBean.phone)
            put("reciver_address", addressBean.address)
            put("province", addressBean.province)
            put("city", addressBean.city)
            put("area", addressBean.area)
        })
    }

    fun orderInvoice(orderId: String,companyName: String, no: String, address: String, phone: String, bank: String,
                   bankNo: String, addressBean: AddressBean): Call<CommonBean<NullBean>> {
        return getHttpClient().orderInvoice(getMap().apply {
            // The order id goes under the same id key that editInvoice uses for the invoice
            // record.
            put("id", orderId)
            put("invoice_type", "2")
            put("rise_type", "2")
            put("invoice_rise", companyName)
            put("tax_num", no)
            put("bank", bank)
            put("account", bankNo)
            put("registe_phone", phone)
            put("registe_address", address)
            put("reciver_name", addressBean.name)
            put("reciver_phone", addressBean.phone)
            put("reciver_address", addressBean.address)
            put("province", addressBean.province)
            put("city", addressBean.city)
            put("area", addressBean.area)
        })
    }

    fun orderInvoiceInfo(orderId: String): Call<CommonBean<OrderInvoiceBean>> {
        return getHttpClient().orderInvoiceInfo(getMap().apply {
            put("id", orderId)
        })
    }
}
