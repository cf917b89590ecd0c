/*
 * Backs an invoice form and its address list. It loads saved invoice details, creates or edits
 * them, attaches an invoice to an order, and lists, deletes or updates addresses. Each call runs
 * through the http DSL: request calls a model and waits with waitShop, and success posts to a
 * LiveData that the screen observes. checkData only validates the fields and reports the result on
 * viewState. Callers are expected to submit only after it posts true, because the submit methods
 * require a non-null addressBean.
 */
package com.syvedex.shop.viewmodel.my.other

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.InvoiceBean
import com.syvedex.shop.model.my.other.AddressModel
import com.syvedex.shop.model.my.other.InvoiceModel

class InvoiceViewModel : BaseViewModel() {

    private val model: InvoiceModel by lazy { InvoiceModel() }
    private val addressModel by lazy { AddressModel() }

    /**
     * Typed holders deliver data. The Void-typed ones below carry no payload and are fired with
     * clear() as plain signals.
     */
    val invoiceInfoSuccess by lazy { BaseLiveData<InvoiceBean>() }
    val addressSuccess by lazy { BaseLiveData<List<AddressBean>>() }
    val orderInvoiceSuccess by lazy { BaseLiveData<Void>() }
    val noAddressData by lazy { BaseLiveData<Void>() }

    fun getInvoiceData() {
        http<InvoiceBean> {
            request { model.getInvoiceInfo().waitShop() }
            success {
                // A response without an id counts as no saved invoice, so the screen gets the
                // inherited noAnyData signal instead of an empty bean.
                if (it != null && !isNull(it.id)) invoiceInfoSuccess.postValue(it)
                else noAnyData.clear()
            }
        }
    }


    fun submitData(
        id: String?,
        companyName: String,
        no: String,
        address: String,
        phone: String,
        bank: String,
        bankNo: String,
        addressBean: AddressBean?
    ) {
        http<NullBean> {
            // no id yet: create a new invoice, otherwise update the existing one
            request {
                // Both branches use addressBean!!, so a null address throws before any request is
                // sent.
                if (isNull(id)) model.addInvoice(
                    companyName,
                    no,
                    address,
                    phone,
                    bank,
                    bankNo,
                    addressBean!!
                ).waitShop()
                else model.editInvoice(
                    id!!,
                    companyName,
                    no,
                    address,
                    phone,
                    bank,
                    bankNo,
                    addressBean!!
                ).waitShop()
            }
            success {
                showToast("操作成功！")
                // After a create or an update succeeds, the inherited exit signal fires once the
                // toast is shown.
                exit.clear()
            }
        }
    }

    fun orderInvoice(
        orderId: String,
        companyName: String,
        no: String,
        address: String,
        phone: String,
        bank: String,
        bankNo: String,
        addressBean: AddressBean?
    ) {
        http<NullBean> {
            request {
                // addressBean!! throws on null, so this method carries the same non-null
                // precondition as submitData.
                model.orderInvoice(
                    orderId,
                    companyName,
                    no,
                    address,
                    phone,
                    bank,
                    bankNo,
                    addressBean!!
                ).waitShop()
            }
            success {
                orderInvoiceSuccess.clear()
            }
        }
    }

    fun getAddressData() {
        http<List<AddressBean>> {
            loading { noDialogHttpLoader() }
            request { addressModel.getAddressList().waitShop() }
            success {
                // A null list and an empty list both go to noAddressData, so addressSuccess never
                // receives an empty list.
                if (it == null || it!!.isEmpty()) noAddressData.clear()
                else addressSuccess.postValue(it)
            }
        }
    }


    fun delete(item: AddressBean, position: Int) {
        http<String> {
            request { addressModel.deleteAddress(item.id).waitShop() }
            success {
                showToast("操作成功！")
                // The whole list is fetched again rather than removing the item at position, so
                // the screen shows the list as the server now holds it.
                getAddressData()
            }
        }
    }

    fun edit(item: AddressBean, position: Int) {
        http<String> {
            request {
                // Every field is sent back from item unchanged, with a fixed true as the last
                // argument, and the list reloads on success.
                addressModel.updateAddress(
                    item.id,
                    item.name,
                    item.phone,
                    item.province,
                    item.city,
                    item.area,
                    item.address,
                    item.zip_code,
                    true
                ).waitShop()
            }
            success {
                showToast("操作成功！")
                getAddressData()
            }
        }
    }

    fun checkData(
        companyName: String,
        no: String,
        address: String,
        phone: String,
        bank: String,
        bankNo: String,
        addressBean: AddressBean?
    ) {

        // Each text field must be non-empty by isNull and match the same pattern. The pattern
        // allows CJK ideographs U+4E00–U+9FA5, digits, ASCII letters, underscore, the pipe
        // character, and ASCII or full-width parentheses. For example, "A公司(1)" passes, while
        // "138-0000" fails on the hyphen and "A B" fails on the space. The && chain stops at the
        // first failure, and the address must also have an id.
        viewState.postValue(
            !isNull(companyName) && StringUtil.checkTxtTrue(
                companyName,
                "^[\u4E00-\u9FA50-9a-zA-Z_|()（）]+\$"
            ) &&
                    !isNull(no) && StringUtil.checkTxtTrue(
                no,
                "^[\u4E00-\u9FA50-9a-zA-Z_|()（）]+\$"
            ) &&
                    !isNull(address) && StringUtil.checkTxtTrue(
                address,
                "^[\u4E00-\u9FA50-9a-zA-Z_|()（）]+\$"
            ) &&
                    !isNull(phone) && StringUtil.checkTxtTrue(
                phone,
                "^[\u4E00-\u9FA50-9a-zA-Z_|()（）]+\$"
            ) &&
                    !isNull(bank) && StringUtil.checkTxtTrue(
                bank,
                "^[\u4E00-\u9FA50-9a-zA-Z_|()（）]+\$"
            ) &&
                    !isNull(bankNo) && StringUtil.checkTxtTrue(
                bankNo,
                "^[\u4E00-\u9FA50-9a-zA-Z_|()（）]+\$"
            ) &&
                    addressBean != null && !isNull(addressBean.id)

        )
    }
}
