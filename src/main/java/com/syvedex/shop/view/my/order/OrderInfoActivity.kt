/*
 * Shows the details of one shop order and the actions allowed on it. The order number and list
 * position come from the launching intent, and the order is fetched again from OrderInfoViewModel
 * on every onResume. setOrderInfoData fills the views and maps the server's pay_state and
 * logistics_status onto orderType and orderType2. Those two fields then decide which buttons
 * setBtnState shows and which branch each click handler takes, so they must be set before either
 * runs. Action results reach the observers in bindObserver, which usually reload the order and
 * post an OrderDataChangeEB carrying orderPosition.
 */
package com.syvedex.shop.view.my.order

import android.content.Context
import android.os.Bundle
import android.text.Html
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.coorchice.library.SuperTextView
import com.syvedex.base.common.appManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick2
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.openBrowser
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.toNumber
import com.syvedex.base.extend.has
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.getColorById
import com.syvedex.base.util.DateUtil
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.basic.SubmitTextView
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.CarNetChildBean
import com.syvedex.shop.content.OrderAddressBean
import com.syvedex.shop.content.OrderDataChangeEB
import com.syvedex.shop.content.OrderInfoBean
import com.syvedex.shop.content.payManager
import com.syvedex.shop.content.permissionsInfo
import com.syvedex.shop.databinding.ActivityOrderInfoBinding
import com.syvedex.shop.dialog.CustomShopDialog
import com.syvedex.shop.dialog.UpdateAddressDialog
import com.syvedex.shop.pay.PayUtil
import com.syvedex.shop.pay.state.OrderInfoPayState
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.my.other.InvoiceActivity
import com.syvedex.shop.view.my.other.InvoiceInfoActivity
import com.syvedex.shop.viewmodel.my.order.OrderInfoViewModel

// 订单详情
class OrderInfoActivity : ShopVBActivity<ActivityOrderInfoBinding, OrderInfoViewModel>() {
    companion object {
        /**
         * Puts the two extras under the keys "orderNo" and "orderPosition"; initView reads them
         * back under the same keys, so both places must change together.
         */
        fun info(context: Context, orderNo: String, orderPosition: Int) {
            val map = ArrayMap<String, Any>()
            map["orderNo"] = orderNo
            map["orderPosition"] = orderPosition
            context.jumpActivity(OrderInfoActivity::class.java, map)
        }
    }

    /**
     * Stays true only until the first successful load, so only the initial getOrderInfoData call
     * passes true; reloads from onResume or after an action pass false.
     */
    private var showDialog = true
    /**
     * Falls back to -1 when the extra is absent, and is forwarded unchanged to the view model
     * calls and to every OrderDataChangeEB.
     */
    private var orderPosition = -1
    /**
     * Nullable because getStringExtra returns null when the extra is missing.
     */
    private var orderNo: String? = ""
    /**
     * Written only in setOrderInfoData; until the first load it stays -1, so the button handlers
     * match no branch.
     */
    private var orderType = -1// 按钮显示情况  1：待发货  2：待收货   3：已完成    不加上面的状态 0:待付款  -1：其他状态
    /**
     * A value of 1 shows the refund block and hides the whole button bar; 0 shows the
     * orderInfoBtnTxt note in setBtnState.
     */
    private var orderType2 = -1// 附加状态 -1：无  0：线下汇款待付款  1：退款

    /**
     * Assigned from the binding in initView, and setBtnState touches them after every load. btn4
     * gets no click listener and is shown only when invoice_state is "已申请", in place of btn2 or
     * btn3.
     */
    private lateinit var payBtn: SubmitTextView
    private lateinit var btn1: SuperTextView
    private lateinit var btn2: SuperTextView
    private lateinit var btn3: SuperTextView
    private lateinit var btn4: SuperTextView
    private lateinit var btn5: SuperTextView// 退货退款

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("订单详情")

        orderNo = intent.getStringExtra("orderNo")
        orderPosition = intent.getIntExtra("orderPosition", -1)

        // Must run before the first load: setOrderInfoData feeds the list through the null-safe
        // orderAdapter, so an adapter created later would miss the data.
        initRV()

        payBtn = vb.orderInfoPayBtn
        btn1 = vb.orderInfoBtn1
        btn2 = vb.orderInfoBtn2
        btn3 = vb.orderInfoBtn3
        btn4 = vb.orderInfoBtn4
        btn5 = vb.orderInfoBtn5

        // 立即付款
        payBtn.click {
            L.i("立即付款 ---> $orderNo")
            // payNow dereferences orderNo, orderInfoBean, order and amount with !!. This early
            // return covers a missing number or amount, as judged by isNull, including the window
            // before the first load when orderInfoBean is still null.
            if (orderNo.isNull() || orderInfoBean?.order?.amount.isNull()) {
                return@click
            }
            payNow()
        }

        btn1.click {
            setBtn1Click()
        }

        btn2.click {
            setBtn2Click()
        }

        btn3.click {
            setBtn3Click()
        }

        btn5.click {
            setBtn5Click()
        }
    }

    // 退货退款
    private fun setBtn5Click() {
        // The handler only opens a three-choice dialog: open the customer-service chat page for
        // this screen, dial the support number, or dismiss. It makes no view model call.
        L.i("退货退款 --->>> $orderPosition === $orderNo")

        SystemDialog(this).showDialog3(
            {
                // 启动七鱼
                QiyuHelp.openPage(this@OrderInfoActivity, "OrderInfoActivity", "订单详情")
            },
            {
                // 拨打电话
                callPhone("4000000000")
            },
            {},
            "如需退货退款，请联系客服或拨打电话：400-0000-000",
            "联系客服",
            "拨打电话",
            "我知道了"
        )
    }

    /**
     * Created in initRV; setOrderInfoData replaces its data on each load.
     */
    private var orderAdapter: QuickAdapter<CarNetChildBean>? = null

    /**
     * Holds the latest loaded order and is null until the first response. It is internal rather
     * than private, so it can be read from outside this class within the module.
     */
    internal var orderInfoBean: OrderInfoBean? = null

    /**
     * The event codes posted here are 0 after a delete, 1 after an address or store change, and 2
     * after confirming receipt. orderPosition is sent with each so subscribers know which order
     * changed.
     */
    override fun bindObserver() {
        vm?.apply {
            orderInfoSuccess.changeUI(this@OrderInfoActivity) {
                setOrderInfoData(it)
            }
            // Arrives after btn2's getZTData call on a pending pickup order and opens the store
            // picker with the returned list.
            ztDataSuccess.changeUI(this@OrderInfoActivity) {
                showChangeAddressDialog(it)
            }
            // A successful store or address change reloads the order, so the views show the
            // server's new values rather than the edited ones.
            changeZTDataSuccess.changeUI(this@OrderInfoActivity) {
                showToast(R.string.str_change_zt)
                reqData()
                EBUtil.postEvent(OrderDataChangeEB(orderPosition, 1))
            }
            changeAddressDataSuccess.changeUI(this@OrderInfoActivity) {
                showToast(R.string.str_change_address)
                reqData()
                EBUtil.postEvent(OrderDataChangeEB(orderPosition, 1))
            }
            // A deleted order is not reloaded; the event is posted first and the screen closes.
            delOrderSuccess.changeUI(this@OrderInfoActivity) {
                EBUtil.postEvent(OrderDataChangeEB(orderPosition, 0))
                finish()
            }
            downloadContractSuccess.changeUI(this@OrderInfoActivity) {
                // The result is the string that the follow-up dialog opens with openBrowser.
                showDowloadSuccessDialog(it!!)
            }
            confirmDownSuccess.changeUI(this@OrderInfoActivity) {
                showToast(R.string.str_confirm_success)
                reqData()
                EBUtil.postEvent(OrderDataChangeEB(orderPosition, 2))
            }
        }
    }       

    // 显示修改地址弹窗
    private fun showUpdateAddressDialog() {
        // The first detail item supplies province, city and area as separate fields; the order
        // itself holds them only as the combined province_city_area string.
        val bean = orderInfoBean?.mallOrderDetail?.first()
        // Pre-fills the edit dialog with the current receiver, phone and address. Any null field
        // becomes an empty string.
        val orderBean = OrderAddressBean(orderInfoBean?.receiver ?: "",
            orderInfoBean?.order?.user_phone ?: "",
            orderInfoBean?.province_city_area ?: "",
            orderInfoBean?.detail_address ?: "",
            bean?.province ?: "",
            bean?.city ?: "",
            bean?.area ?: ""
        )

        val dialog = UpdateAddressDialog.newInstance(orderBean)
        // The dialog hands back its result as Any. The safe cast means a result of another type
        // reaches changeAddress as null instead of throwing.
        dialog.setDialogChildClickListener { _, any ->
            val bean2 = any as? OrderAddressBean
            vm?.changeAddress(bean2, orderNo)
        }
        dialog.show(supportFragmentManager, "UpdateAddressDialog")
    }

    // 显示修改门店弹窗
    private fun showChangeAddressDialog(it: List<AddressBean>) {
        // The store list goes into appManager's temporary value before the dialog is built; the
        // dialog itself receives only the currently chosen custom_shop_id.
        appManager.putTempValue(it)
        val dialog = CustomShopDialog.newInstance(orderInfoBean?.order?.custom_shop_id ?: "")
        dialog.setDialogChildClickListener { _, any ->
            val bean = any as? AddressBean
            // Only the chosen store's id and the order number are sent; the reload happens in the
            // changeZTDataSuccess observer.
            vm?.changeZTAddress(orderNo, bean?.id)
        }
        dialog.show(supportFragmentManager, "CustomShopDialog")
    }

    // 显示合同打开弹窗
    private fun showDowloadSuccessDialog(it: String) {
        // Choosing "打开" passes the received string to openBrowser; "取消" does nothing.
        SystemDialog(this).showDialog2(
            {
                openBrowser(it)
            },
            {},
            "合同已下载，是否立即打开？",
            "打开",
            "取消"
        )
    }

    private fun reqData() {
        // The single entry point for loading; the result arrives through orderInfoSuccess.
        vm?.getOrderInfoData(orderNo, showDialog)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made on screens opened from here, such as the
        // pay page or the invoice pages, once the user comes back.
        reqData()
    }

    private fun setOrderInfoData(it: OrderInfoBean) {
        // Later reloads pass false to getOrderInfoData from now on.
        showDialog = false
        orderInfoBean = it
        // The detail list is copied into a new mutable list for the adapter; a null list is passed
        // on as null.
        orderAdapter?.setNewInstance(it.mallOrderDetail?.toMutableList())// 数据源

        // 判断订单状态
        when (it.order?.pay_state) {
            "已付款" -> {
                // Paid orders map logistics_status "1", "2" and "3" to orderType 1, 2 and 3. Any
                // other logistics_status, or a pay_state outside the four handled values, leaves
                // orderType and orderType2 as they were after the previous load, or -1 initially.
                when (it.order?.logistics_status) {
                    "1" -> {
                        // 待发货
                        orderType = 1// 状态按钮为待发货状态
                        orderType2 = -1// 其他状态
                        vb.orderInfoStateTxt.text = "待发货"
                        vb.orderInfoContentTxt.text = "请耐心等待我们会尽快发货！"

                        // delivery_method "1" is the self-pickup mode throughout this class; it
                        // shows the store's details instead of the receiver's address.
                        if (it.order?.delivery_method == "1") {
                            // 自提模式
                            setZTData(it)
                        } else {
                            // 快递配送
                            setPeopleAddressData(it)
                        }
                    }
                    "2" -> {
                        // 待收货 ---------------------------------------------
                        orderType = 2// 状态按钮为待收货状态
                        orderType2 = -1// 其他状态

                        if (it.order?.delivery_method == "1") {
                            vb.orderInfoStateTxt.text = "待提货"
                            // Pickup orders show the pickup code in place of a countdown.
                            vb.orderInfoContentTxt.text = String.format("提货码：%s", it.order?.delivery_code)
                            setZTData(it)
                        } else {
                            vb.orderInfoStateTxt.text = "待收货"
                            // With no pay_time the state is only logged, and orderInfoContentTxt
                            // keeps whatever text it already had. Otherwise
                            // ElseUtil.orderTime2Time turns pay_time into the text for the
                            // remaining time before automatic confirmation.
                            if (it.order!!.pay_time.isNull()) {
                                L.e("待收货状态下，付款时间为空，无法计算剩余何时自动收货")
                            } else {
                                vb.orderInfoContentTxt.text = String.format("还剩%s自动确认收货",
                                    ElseUtil.orderTime2Time(it.order!!.pay_time!!.toLong())
                                )
                            }
                            setPeopleAddressData(it)
                            // Shipment details are filled only for delivered (non-pickup) orders
                            // in states 2 and 3.
                            setWLData(it)
                        }
                    }
                    "3" -> {
                        // 已完成 ---------------------------------------------
                        orderType = 3// 状态按钮为已完成
                        orderType2 = -1// 其他状态
                        vb.orderInfoStateTxt.text = "已完成"

                        if (it.order?.delivery_method == "1") {// 自提模式
                            vb.orderInfoContentTxt.text = String.format("提货码：%s", it.order?.delivery_code)
                            setZTData(it)
                        } else {
                            vb.orderInfoContentTxt.text = ""
                            setPeopleAddressData(it)
                            setWLData(it)
                        }
                    }
                }
            }
            "未付款" -> {
                // 待付款
                vb.orderInfoStateTxt.text = "待付款"

                // Offline-remittance orders get no action buttons, and orderType2 0 shows the
                // orderInfoBtnTxt note. Their pay-type and pay-time rows stay visible, while
                // normal unpaid orders hide both.
                if (it.order?.channel == "remittance") {
                    orderType = -1   // 没有状态按钮
                    orderType2 = 0   // 线下汇款待付款
                } else {// 正常待支付
                    vb.orderInfoPayTypeLayout.hidden()
                    vb.orderInfoPayTimeLayout.hidden()
                    orderType = 0    // 待付款
                    orderType2 = -1  // 其他状态
                }
                // The auto-cancel countdown is computed by ElseUtil.orderTime2Time from
                // create_time.
                vb.orderInfoContentTxt.text = String.format("还剩%s自动取消订单", ElseUtil.orderTime2Time(it.order!!.create_time!!.toLong()))
                if (it.order?.delivery_method == "1") {// 自提模式
                    setZTData(it)
                } else {
                    setPeopleAddressData(it)
                }
            }
            "全部退款" , "部分退款"-> {
                // 退款
                orderType = -1  // 没有状态按钮
                // orderType -1 together with orderType2 1 hides every action button and shows the
                // refund section.
                orderType2 = 1  // 退款
                vb.orderInfoStateTxt.text = if (it.order?.pay_state == "全部退款") "全部退款" else "部分退款"
                vb.orderInfoContentTxt.text = ""

                if (it.order?.delivery_method == "1") {// 自提模式
                    setZTData(it)
                } else {
                    setPeopleAddressData(it)
                }

                vb.orderInfoRefundPriceTxt.text = ElseUtil.formatMoney(it.order?.refund_count._toDouble())
                // refund_way "0" shows the original-route refund label; any other value, including
                // null, shows cash.
                vb.orderInfoRefundStateTxt.text = if (it.order?.refund_way == "0") "原路退回" else "现金"
                // refund_time is divided by 1000 before formatting, for example 5000 becomes 5.
                // create_time and pay_time below are passed undivided with an explicit pattern.
                vb.orderInfoRefundTimeTxt.text = if (it.order?.refund_time.isNull()) "" else DateUtil.timeDateStamp(it.order!!.refund_time!!.toLong() / 1000)
            }
        }

        // 判断是否为套餐
        when (it.order?.is_package) {
            // is_package 2 shows only the second tag and 1 only the first; 0, null or any other
            // value hides both.
            2 -> {
                vb.orderInfoTagTxt1.hidden()
                vb.orderInfoTagTxt2.show()
            }
            1 -> {
                vb.orderInfoTagTxt1.show()
                vb.orderInfoTagTxt2.hidden()
            }
            else -> {
                vb.orderInfoTagTxt1.hidden()
                vb.orderInfoTagTxt2.hidden()
            }
        }

        // 钱
        var allPrice = 0.0
        // Builds the goods subtotal. When is_package is 0 each line is unit_price × number. For
        // any other value, including null, original_price is used when present and unit_price
        // otherwise. Example: original_price "120", unit_price "100", number "2" gives 240 for a
        // package order but 200 when is_package is 0.
        it.mallOrderDetail?.let { list ->
            for (i in list.indices) {
                val bean = list[i]
                allPrice += if (it.order?.is_package == 0) {
                    val price = bean.unit_price._toDouble()
                    val number = bean.number.toNumber()
                    price * number
                } else {
                    val price = (
                        if (bean.original_price.isNull()) bean.unit_price else bean.original_price
                    )._toDouble()
                    val number = bean.number.toNumber()
                    price * number
                }
            }
        }

        // Subtotal, freight and discount are only displayed. The paid total comes from the
        // server's amount field and is not computed from them.
        vb.orderInfoPriceTxt.text = ElseUtil.formatMoney(allPrice)
        vb.orderInfoYfTxt.text = ElseUtil.formatMoney(it.order?.freight?._toDouble() ?: 0.0)
        // A discount that is absent or unparsable shows as "-" followed by the formatted 0.0.
        val jian = it.order?.discount_number?._toDouble(0.0) ?: 0.0
        vb.orderInfoJianPriceTxt.text = String.format("-%s", ElseUtil.formatMoney(jian))
        vb.orderInfoRealPriceTxt.text = ElseUtil.formatMoney(it.order?.amount._toDouble())

        // 订单信息
        vb.orderInfoNoTxt.text = it.order?.id
        // The channel is matched in order: text containing "wx" shows WeChat, then "alipay" shows
        // Alipay, and everything else shows offline remittance.
        vb.orderInfoPayTypeTxt.text = when {
            it.order?.channel.has("wx") -> {
                "微信"
            }
            it.order?.channel.has("alipay") -> {
                "支付宝"
            }
            else -> {
                "线下汇款"
            }
        }
        // A missing create_time is formatted as timestamp 0L rather than left blank, unlike
        // pay_time on the next statement.
        vb.orderInfoOrderTime.text = DateUtil.timeDateStamp(
            it.order?.create_time?.toLong() ?: 0L, "yyyy-MM-dd HH:mm:ss"
        )
        vb.orderInfoPayTimeTxt.text = if (it.order?.pay_time.isNull()) "" else DateUtil.timeDateStamp(
            it.order?.pay_time?.toLong() ?: 0L, "yyyy-MM-dd HH:mm:ss"
        )
        vb.orderInfoYsfsTxt.text = if (it.order?.delivery_method == "1") "自提" else "普通配送"
        vb.orderInfoBzTxt.text = it.order?.leave_word

        vb.orderInfoCompanyNameTxt.text = it.company_name

        // The refund section and the button bar are mutually exclusive; both follow orderType2 ==
        // 1.
        vb.orderInfoRefundLayout.autoSet(orderType2 == 1)
        vb.orderInfoBtnLayout.autoSet(if (orderType2 == 1) false else true)
        // Runs last because it reads the orderType and orderType2 values just set above and the
        // newly stored orderInfoBean.
        setBtnState()
    }

    // 自提数据
    private fun setZTData(it: OrderInfoBean) {
        // Pickup orders reuse the receiver views for the store's name, phone and address.
        vb.orderInfoPeopleNameTxt.text = it.customStore?.name
        vb.orderInfoPeoplePhoneTxt.text = it.customStore?.phone
        val adress =
            "${it.customStore?.province}${it.customStore?.city}${it.customStore?.area}${it.customStore?.address}"
        // Html.fromHtml lets the opening-hours line appear in grey on its own line under the
        // address.
        vb.orderInfoPeopleAddressTxt.text = Html.fromHtml(
            "$adress<br/><font color='#808080'>营业时间：${it.customStore?.shop_hours}</font>"
        )
    }

    // 物流信息
    private fun setWLData(it: OrderInfoBean) {
        // Only the first shipment is shown. The group is shown here only when at least one
        // shipment exists; this method never hides it.
        it.send.let { send ->
            if (!send.isNullOrEmpty()) {
                vb.orderInfoWlGroup.show()
                val bean = send[0]
                vb.orderInfoWlNameTxt.text = bean.express_name
                vb.orderInfoWlNoTxt.text = bean.express_number
            }
        }
    }

    // 普通地址数据
    private fun setPeopleAddressData(it: OrderInfoBean) {
        vb.orderInfoPeopleNameTxt.text = it.receiver
        vb.orderInfoPeoplePhoneTxt.text = it.order?.user_phone
        // The region and detail address are joined with no separator.
        val adress = String.format("%s%s", it.province_city_area, it.detail_address)
        vb.orderInfoPeopleAddressTxt.text = adress
    }

    // 初始化rv
    private fun initRV() {
        // The row layout comes from OrderInfoLayoutManager and OrderInfoAdapterConfig, both given
        // this activity; the returned adapter is kept so loads can replace its data.
        orderAdapter = vb.orderInfoRv.quick2<CarNetChildBean>(R.layout.item_order_info) {
            layoutManger(OrderInfoLayoutManager(this@OrderInfoActivity))
            bind(OrderInfoAdapterConfig(this@OrderInfoActivity))
        }.adapter
    }

    // 立即付款
    private fun payNow() {
        payManager.setPayValue(
            orderNo!!, orderInfoBean!!.order!!.amount!!.toDouble()
        )
        payManager.setPay(OrderInfoPayState())
        PayUtil.toSelectPayTypePage(this)
    }

    // 设置按钮1点击
    private fun setBtn1Click() {
        // btn1 deletes the order while it is unpaid; in states 1–3 it handles the contract,
        // matching the label that setBtnState gives it.
        when (orderType) {
            0 -> {
                // 待付款
                SystemDialog(this).showDialog2(
                    {
                        vm?.delOrder(orderNo, orderPosition)
                    },
                    {},
                    "您确认要删除订单吗？",
                    "删除",
                    "取消"
                )
                L.i("删除订单 ---> $orderNo")
            }
            1, 2, 3 -> {
                // 待发货 待收货 已完成
                if (orderInfoBean?.mallOrderDoc?.status == "0") {
                    // Contract status "0" means it has not been downloaded yet, so a download
                    // starts once storage permission is granted. Otherwise the document's URL is
                    // built from doc_url and opened in the browser.
                    permissionsInfo(
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        getStringById(R.string.str_permission_sd)
                    ) {
                        if (it) {
                            // 允许后，执行的方法
                            vm?.downloadContract(orderNo)
                        }
                    }
                    L.i("下载合同 ---> $orderNo")
                } else {
                    val url = "https://cdn.shop.example/${orderInfoBean?.mallOrderDoc?.doc_url}"
                    openBrowser(url)
                    L.i("查看合同 ---> $url")
                }

            }
        }
    }

    // 设置按钮2点击
    private fun setBtn2Click() {
        when (orderType) {
            0 -> {
                // 待付款
                if (orderInfoBean?.order?.delivery_method == "1") {
                    // 自提
                    L.i("更换门店 ---> $orderNo")
                    // Only fetches the store list; the picker opens when ztDataSuccess delivers
                    // it.
                    vm?.getZTData()
                } else {
                    // 非自提
                    L.i("修改地址 ---> $orderNo")
                    showUpdateAddressDialog()
                }
            }
             1 -> {// 待发货
                 // An invoice in the "已申请" state does nothing here; setBtnState hides btn2 in that
                 // case and shows btn4 instead.
                 if (orderInfoBean?.order?.invoice_state == "未申请") {
                     InvoiceActivity.orderInvoice(this@OrderInfoActivity, orderNo, orderPosition)
                     L.i("申请发票 ---> $orderNo")
                 } else if (orderInfoBean?.order?.invoice_state == "已开具") {
                     InvoiceInfoActivity.info(this@OrderInfoActivity, orderNo)
                     L.i("查看发票 ---> $orderNo")
                 }
            }
            // Pickup orders are skipped, matching setBtnState, which hides btn2 for them in this
            // state.
            2 -> {
                // 待收货
                if (orderInfoBean?.order?.delivery_method != "1") {
                    // 非自提，确认收货
                    SystemDialog(this).showDialog2(
                        {
                            vm?.confirmDown(orderNo, orderPosition)
                        },
                        {},
                        "为保障您的权益，请收到货确认无误后，再确认收货哦！",
                        "确认收货",
                        "取消"
                    )
                    L.i("确认收货 ---> $orderNo")
                }
            }
            3 -> {// 已完成
                 if (orderInfoBean?.order?.invoice_state == "未申请") {
                     InvoiceActivity.orderInvoice(this@OrderInfoActivity, orderNo, orderPosition)
                     L.i("申请发票 ---> $orderNo")
                 } else if (orderInfoBean?.order?.invoice_state == "已开具") {
                     InvoiceInfoActivity.info(this@OrderInfoActivity, orderNo)
                     L.i("查看发票 ---> $orderNo")
                 }
            }
        }
    }

    // 设置按钮3点击
    private fun setBtn3Click() {
        when (orderType) {
            // btn3 sends a shipping reminder in state 1 and handles invoices in state 2; in state
            // 3 setBtnState hides it.
            1 -> {
                // 待发货
                vm?.remindDelivery(orderNo, orderPosition)
                L.i("提醒发货 ---> $orderNo")
            }
            2 -> {
                // 待收货
                if (orderInfoBean?.order?.invoice_state == "未申请") {
                    InvoiceActivity.orderInvoice(this@OrderInfoActivity, orderNo, orderPosition)
                    L.i("申请发票 ---> $orderNo")
                } else if (orderInfoBean?.order?.invoice_state == "已开具") {
                    InvoiceInfoActivity.info(this@OrderInfoActivity, orderNo)
                    L.i("查看发票 ---> $orderNo")
                }
            }
        }
    }

    // 设置按钮状态
    private fun setBtnState() {
        // With no action buttons, the only element left is the note for remittance orders awaiting
        // offline payment.
        if (orderType == -1) {// 没有状态按钮
            payBtn.hidden()
            btn1.hidden()
            btn2.hidden()
            btn3.hidden()
            btn4.hidden()
            vb.orderInfoBtnTxt.autoSet(orderType2 == 0)
        } else {
            when (orderType) {
                1 -> {
                    // 按钮状态为待发货
                    payBtn.hidden()
                    // The contract button label follows the same status "0" test that setBtn1Click
                    // uses to choose between download and view.
                    btn1.text =
                        if (orderInfoBean?.mallOrderDoc?.status == "0") "下载合同" else "查看合同"
                    btn1.show()
                    if (orderInfoBean?.order?.invoice_state == "未申请") {
                        btn2.show()
                        setBtnState(btn2, false)
                        btn2.text = "申请发票"
                        btn4.hidden()
                    } else if (orderInfoBean?.order?.invoice_state == "已申请") {
                        btn2.hidden()
                        btn4.show()
                    } else if (orderInfoBean?.order?.invoice_state == "已开具") {
                        btn2.show()
                        setBtnState(btn2, false)
                        btn2.text = "查看发票"
                        btn4.hidden()
                    }
                    btn3.text="提醒发货"
                    btn3.show()
                    btn5.show()
                }
                2 -> {
                    // 按钮状态为待收货
                    payBtn.hidden()
                    btn1.text =
                        if (orderInfoBean?.mallOrderDoc?.status == "0") "下载合同" else "查看合同"
                    btn1.show()
                    btn2.text = "确认收货"
                    if (orderInfoBean?.order?.delivery_method == "1") {// 自提
                        btn2.hidden()
                    } else {
                        btn2.show()
                        // Confirm receipt is the one button given the filled, highlighted style.
                        setBtnState(btn2, true)
                    }
                    if (orderInfoBean?.order?.invoice_state == "未申请") {
                        btn3.show()
                        btn3.text = "申请发票"
                        btn4.hidden()
                    } else if (orderInfoBean?.order?.invoice_state == "已申请") {
                        btn3.hidden()
                        btn4.show()
                    } else if (orderInfoBean?.order?.invoice_state == "已开具") {
                        btn3.show()
                        btn3.text = "查看发票"
                        btn4.hidden()
                    }
                    btn5.show()
                }
                3 -> {
                    // 按钮状态为已完成
                    payBtn.hidden()
                    btn1.text =
                        if (orderInfoBean?.mallOrderDoc?.status == "0") "下载合同" else "查看合同"
                    btn1.show()
                    if (orderInfoBean?.order?.invoice_state == "未申请") {
                        btn2.show()
                        setBtnState(btn2, false)
                        btn2.text = "申请发票"
                        btn4.hidden()
                    } else if (orderInfoBean?.order?.invoice_state == "已申请") {
                        btn2.hidden()
                        btn4.show()
                    } else if (orderInfoBean?.order?.invoice_state == "已开具") {
                        btn2.show()
                        setBtnState(btn2, false)
                        btn2.text = "查看发票"
                        btn4.hidden()
                    }
                    btn3.hidden()
                    btn5.show()
                }
                0 -> {// 待付款
                    payBtn.show()
                    btn1.text = "删除订单"
                    btn1.show()
                    btn2.text =
                        if (orderInfoBean?.order?.delivery_method == "1") "更换门店" else "修改地址"
                    // The address or store button is drawn as a grey outline; the pay button is
                    // the prominent action in this state.
                    setBtnState(btn2, false)
                    btn2.show()
                    btn3.hidden()
                    btn4.hidden()
                    btn5.hidden()
                }
                else -> {
                    // 存在未知状态
                    if (isDebug()) {
                        showToast("订单存在未知状态：" + orderNo)
                    }
                    L.e("订单存在未知状态：" + orderNo)
                    payBtn.hidden()
                    btn1.hidden()
                    btn2.hidden()
                    btn3.hidden()
                    btn4.hidden()
                    btn5.hidden()
                }
            }
        }
    }

    // 设置按钮状态
    private fun setBtnState(btn: SuperTextView, isRed: Boolean = false) {
        // true gives a filled baseColor button with white text; false gives a transparent button
        // with a grey outline and grey text.
        if (isRed) {
            btn.setSolid(getColorById(R.color.baseColor))
            btn.setStrokeColor(getColorById(R.color.baseColor))
            btn.setTextColor(getColorById(R.color.white))
        } else {
            btn.setSolid(getColorById(R.color.transparent))
            btn.setStrokeColor(getColorById(R.color._808080))
            btn.setTextColor(getColorById(R.color._808080))
        }
    }

    // 获取格式化SKU字符串
    fun getFormatSkuStr(str: String): String {
        // Strips double quotes and curly braces from a SKU string, so {"color":"red"} becomes
        // color:red.
        return str.replace("\"", "").replace("\"", "").replace("{", "").replace("}", "")
    }
}
