/*
 * Loads and shows an order's invoice. info starts the page with orderNo, initView reads it and
 * calls getInvoiceInfo, and invoiceInfoSuccess fills the text views. A null result leaves the page
 * unchanged.
 */
package com.syvedex.shop.view.my.other

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.jumpActivity
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.OrderInvoiceBean
import com.syvedex.shop.databinding.ActivityInvoiceInfoBinding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.my.order.InvoiceInfoViewModel

/**
 * 订单的发票信息
 */
class InvoiceInfoActivity : ShopVBActivity<ActivityInvoiceInfoBinding, InvoiceInfoViewModel>() {

    private var orderNo: String? = null

    override fun getBarState(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This is null if the page was started without the extra, and it is passed to
        // getInvoiceInfo as is. info itself sends an empty string instead of null.
        orderNo = intent.getStringExtra("orderNo")
        vm?.getInvoiceInfo(orderNo)
    }

    override fun bindObserver() {
        vm?.let {
            changeUI(it.invoiceInfoSuccess, this) { bean ->
                setInvoiceData(bean ?: return@changeUI)
            }
        }
    }

    private fun setInvoiceData(bean: OrderInvoiceBean) {
        // A null tails leaves both the state and the application time blank.
        vb.invoiceInfoStateTxt.text = bean.tails?.invoice_state ?: ""
        vb.invoiceInfoNameTxt.text = String.format("发票抬头：%s", bean.invoice_rise)
        // The order number comes from the intent, not from the bean.
        vb.invoiceInfoNoTxt.text = String.format("订单编号：%s", orderNo)
        // 金额单位为分
        vb.invoiceInfoPriceTxt.text = String.format("发票金额：%s", ElseUtil.formatMoney(bean.invoice_money.toDoubleOrNull()))
        vb.invoiceInfoTimeTxt.text = String.format("申请时间：%s", bean.tails?.create_time ?: "")
        vb.invoiceInfoWlgsTxt.text = String.format("物流公司：%s", bean.express_company)
        vb.invoiceInfoWlNoTxt.text = String.format("物流单号：%s", bean.express_number)
    }

    companion object {
        fun info(context: Context, orderNo: String?) {
            // The key must match the one read in initView.
            jumpActivity(context, InvoiceInfoActivity::class.java, ArrayMap<String, Any>().apply {
                // A null orderNo is stored as an empty string, so the extra is always present.
                put("orderNo", orderNo ?: "")
            })
        }
    }
}
