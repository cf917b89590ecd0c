/*
 * Shows and edits invoice details (title, tax number, registered address and phone, bank, account)
 * together with a chosen address, then either saves them or submits them for one order. On start
 * it reads the order extras, builds the address list and text watchers, disables Save and asks the
 * view model for invoice data; every resume reloads addresses. The observers in bindObserver fill
 * the fields and the list, and every edit or address click sends all current values to the view
 * model's checkData. An empty orderId selects plain saving; otherwise Save invoices the order,
 * posts a change event and closes.
 */
package com.syvedex.shop.view.my.other

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.canClick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.base.util.EBUtil
import com.syvedex.shop.adapter.InvoiceAddressAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.InvoiceBean
import com.syvedex.shop.content.OrderDataChangeEB
import com.syvedex.shop.databinding.ActivityInvoiceBinding
import com.syvedex.shop.viewmodel.my.other.InvoiceViewModel

class InvoiceActivity : ShopVBActivity<ActivityInvoiceBinding, InvoiceViewModel>() {

    /**
     * Null until initRV runs, so every use goes through a safe call.
     */
    private var invoiceAdapter: InvoiceAddressAdapter? = null
    /**
     * Empty means plain invoice editing; any other value switches Save to the order path and
     * triggers the confirmation dialog.
     */
    private var orderId = ""
    /**
     * Defaults to -1 when the extra is missing; it is only passed back in OrderDataChangeEB after
     * a successful order invoice.
     */
    private var orderPosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("orderId") ?: ""
        orderPosition = intent.getIntExtra("orderPosition", -1)
        setBarTitle("发票管理")
        initRV()
        initView()
        // Save starts disabled before any invoice or address data has arrived.
        viewCanNotClickState()
        vm?.getInvoiceData()
    }

    override fun bindObserver() {
        vm?.let {
            it.invoiceInfoSuccess.changeUI(this) {
                // The non-null assertion throws if the view model emits a null invoice.
                setInvoiceData(it!!)
            }
            it.addressSuccess.changeUI(this) {
                setAddressList(it)
            }
            it.noAddressData.changeUI(this) {
                // Only hides the list; the adapter keeps whatever items it already held.
                vb.invoiceRv.hidden()
            }
            it.orderInvoiceSuccess.changeUI(this) {
                showToast("操作成功！")
                EBUtil.postEvent(OrderDataChangeEB(orderPosition, 3))
                finish()
            }
        }
    }

    private fun setInvoiceData(it: InvoiceBean) {
        // Invoicing for an order: warn that the title cannot be changed afterwards
        if (!orderId.isNull()) {
            SystemDialog(this, cancelOutside = false).showDialog1({
            }, "发票抬头（单位/个人）与合同抬头（甲方）需保持一致，一经确认，系统无法修改", "确认")

        }
        // Kept so that plain saving can send the loaded invoice's id; before any load it is null,
        // so submitData gets a null id.
        bean = it
        vb.invoiceCompanyNameEdit.setText(it.invoice_rise)
        vb.invoiceNoEdit.setText(it.tax_num)
        vb.invoiceAddressEdit.setText(it.registe_address)
        vb.invoicePhoneEdit.setText(it.registe_phone)
        vb.invoiceBankEdit.setText(it.bank)
        vb.invoiceBankNameEdit.setText(it.account)
    }

    private fun setAddressList(it: List<AddressBean>) {
        // After the list is replaced, validation runs again because the selected address may have
        // changed.
        invoiceAdapter?.setNewInstance(it.toMutableList())
        vb.invoiceRv.show()
        checkData()
    }

    override fun viewCanClickState() {
        vb.invoiceSaveBtn.canClick(true)
    }

    override fun viewCanNotClickState() {
        vb.invoiceSaveBtn.canClick(false)
    }

    override fun noAnyData() {}

    override fun onResume() {
        super.onResume()
        // onResume also runs on first start, so addresses load once at open and again after
        // returning from AddressEditActivity.
        vm?.getAddressData()
    }

    /**
     * Holds the loaded invoice, unlike the AddressBean parameter of checkData with the same name.
     */
    private var bean: InvoiceBean? = null

    /**
     * Each default reads the current view state, so a caller overrides only the one value it
     * already has, e.g. a watcher passes the new text and the other five fields are read from
     * their edits.
     */
    private fun checkData(
        companyName: String = vb.invoiceCompanyNameEdit.toStr(),
        no: String = vb.invoiceNoEdit.toStr(),
        address: String = vb.invoiceAddressEdit.toStr(),
        phone: String = vb.invoicePhoneEdit.toStr(),
        bank: String = vb.invoiceBankEdit.toStr(),
        bankNo: String = vb.invoiceBankNameEdit.toStr(),
        bean: AddressBean? = invoiceAdapter?.getSelectedData()
    ) {
        vm?.checkData(companyName, no, address, phone, bank, bankNo, bean)
    }

    private fun initRV() {
        invoiceAdapter = InvoiceAddressAdapter().apply {
            itemClick = { data, position ->
                checkData(bean = data)
            }
            delete = { data, position ->
                vm?.delete(data, position)
            }
            setDefault = { data, position ->
                vm?.edit(data, position)
            }
            edit = { data, position ->
                AddressEditActivity.start(this@InvoiceActivity, 1, data)
            }
        }
        vb.invoiceRv.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(this@InvoiceActivity).apply {
                // Addresses scroll sideways in one row.
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = invoiceAdapter
        }

    }

    private fun initView() {
        vb.invoiceCompanyNameEdit.watcher {
            textChanged { charSequence, i, i2, i3 ->
                checkData(companyName = charSequence.toString())
            }
        }
        vb.invoiceNoEdit.watcher {
            textChanged { charSequence, i, i2, i3 ->
                checkData(no = charSequence.toString())
            }
        }
        vb.invoiceAddressEdit.watcher {
            textChanged { charSequence, i, i2, i3 ->
                checkData(address = charSequence.toString())
            }
        }
        vb.invoicePhoneEdit.watcher {
            textChanged { charSequence, i, i2, i3 ->
                checkData(phone = charSequence.toString())
            }
        }
        vb.invoiceBankEdit.watcher {
            textChanged { charSequence, i, i2, i3 ->
                checkData(bank = charSequence.toString())
            }
        }
        vb.invoiceBankNameEdit.watcher {
            textChanged { charSequence, i, i2, i3 ->
                checkData(bankNo = charSequence.toString())
            }
        }
        vb.invoiceAddBtn.click {
            AddressEditActivity.start(this@InvoiceActivity, 2, null)
        }
        vb.invoiceSaveBtn.click {
            // orderId decides between saving the invoice profile and invoicing the order.
            if (orderId.isNull()) {
                vm?.submitData(
                    id = bean?.id,
                    companyName = vb.invoiceCompanyNameEdit.toStr(),
                    no = vb.invoiceNoEdit.toStr(),
                    address = vb.invoiceAddressEdit.toStr(),
                    phone = vb.invoicePhoneEdit.toStr(),
                    bank = vb.invoiceBankEdit.toStr(),
                    bankNo = vb.invoiceBankNameEdit.toStr(),
                    addressBean = invoiceAdapter?.getSelectedData()
                )
            } else {
                // On success the orderInvoiceSuccess observer shows a toast, posts the event with
                // orderPosition and finishes the screen.
                vm?.orderInvoice(
                    orderId = orderId,
                    companyName = vb.invoiceCompanyNameEdit.toStr(),
                    no = vb.invoiceNoEdit.toStr(),
                    address = vb.invoiceAddressEdit.toStr(),
                    phone = vb.invoicePhoneEdit.toStr(),
                    bank = vb.invoiceBankEdit.toStr(),
                    bankNo = vb.invoiceBankNameEdit.toStr(),
                    addressBean = invoiceAdapter?.getSelectedData()
                )
            }
        }
    }

    companion object {
        fun orderInvoice(context: Context, orderId: String?, position: Int) {
            context.jumpActivity(InvoiceActivity::class.java, ArrayMap<String, Any>().apply {
                // A null orderId is stored as an empty string, so the screen opens in plain
                // editing mode.
                put("orderId", orderId ?: "")
                put("orderPosition", position)
            })

        }
    }
}
