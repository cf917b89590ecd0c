/*
 * Shows the details of one exchange order. info() starts the screen with an orderId extra,
 * initView reads it and asks the view model for the order, and each result goes to setData, which
 * fills the header, address, logistics, item list and price rows. The shown bean is kept in
 * orderInfoBean so the button handlers can check it and reuse its address and store data. Changing
 * a self-pickup address takes two steps: the button requests store data, and the result observed
 * in bindObserver opens the store dialog. Each dialog sends its choice back through the view model
 * with the same orderId.
 */
package com.syvedex.shop.view.home.exchange

import android.content.Context
import android.os.Bundle
import android.text.Html
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.appManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick2
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.show
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.showToastDebug
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.click
import com.syvedex.base.util.DateUtil
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ExchangeOrderInfoBean
import com.syvedex.shop.content.ExchangeOrderListChangeEB
import com.syvedex.shop.content.ExchangeShopItemBean
import com.syvedex.shop.content.OrderAddressBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.setPrice
import com.syvedex.shop.databinding.ActivityEhOrderInfoBinding
import com.syvedex.shop.dialog.CustomShopDialog
import com.syvedex.shop.dialog.UpdateAddressDialog
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.home.exchange.EHOrderInfoViewModel

/**
 *    desc   : 兑换商品订单详情页
 */
class EHOrderInfoActivity : ShopVBActivity<ActivityEhOrderInfoBinding, EHOrderInfoViewModel>() {
    companion object {
        /**
         * Puts orderId under the "orderId" key, which initView reads back, so the two key strings
         * must stay equal.
         */
        fun info(context: Context, orderId: String) {
            val arrayMap = ArrayMap<String, Any>()
            arrayMap["orderId"] = orderId
            context.jumpActivity(EHOrderInfoActivity::class.java, arrayMap)
        }
    }

    /**
     * Set in initAllView from the RecyclerView setup; setData replaces its contents with the
     * order's gift list.
     */
    private var eAdapter: QuickAdapter<ExchangeShopItemBean>? = null
    /**
     * Stays null until the first result arrives, and the button handlers return early while its
     * orderNo is empty, so taps before loading do nothing.
     */
    private var orderInfoBean: ExchangeOrderInfoBean? = null
    var orderId: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("订单详情")
        initAllView()
        // A missing extra becomes an empty string, which is still sent to getOrderInfo.
        orderId = intent.getStringExtra("orderId") ?: ""
        vm?.getOrderInfo(orderId)
    }

    override fun bindObserver() {
        // Every order result, including reloads from noAnyData, goes through setData again.
        vm?.infoSuccess?.changeUI(this) { bean ->
            setData(bean)
        }
        // The store list only arrives after the address button was tapped on a self-pickup order.
        vm?.ztDataSuccess?.changeUI(this) { list ->
            showChangeAddressDialog(list)
        }
    }

    override fun noAnyData() {
        // Posts a list-change event for any subscriber before reloading this order.
        EBUtil.postEvent(ExchangeOrderListChangeEB(true))
        vm?.getOrderInfo(orderId)
    }

    private fun setData(bean: ExchangeOrderInfoBean?) {
        orderInfoBean = bean
        // selfPickup 为 "1" 时为自提
        if (bean?.selfPickup == "1") {
            setZTData(bean)
            vb.ehoiYsfsTxt.text = "自提"
            vb.ehoiWlGroup.hidden()
        } else {
            setPeopleAddressData(bean)
            vb.ehoiYsfsTxt.text = "普通快递"
        }
        // Status 1, 2 and 3 set the state text, and any other value or a null bean leaves the
        // state and content text unchanged.
        when (bean?.status) {
            1 -> {
                vb.ehoiStateTxt.text = "待发货"
                vb.ehoiContentTxt.text = "请耐心等待我们会尽快发货！"
                vb.ehoiContentTxt.show()
            }
            2 -> {
                vb.ehoiContentTxt.show()
                // For status 2, setWLData shows the logistics group only on courier orders.
                if (bean?.selfPickup == "1") {
                    vb.ehoiStateTxt.text = "待自提"
                    vb.ehoiWlGroup.hidden()
                    vb.ehoiContentTxt.text = String.format("提货码：%s", bean?.pickupCode)
                } else {
                    vb.ehoiStateTxt.text = "待收货"
                    val orderTime = DateUtil.date2TimeStamp(bean?.expressTime)
                    // If the express time can't be turned into a timestamp, a fixed countdown text
                    // is shown and the error is logged and toasted in debug.
                    if (orderTime.isNull) {
                        L.e("快递时间有误！")
                        showToastDebug("快递时间有误")
                        vb.ehoiContentTxt.text = "还剩14天23小时自动确认收货"
                    } else {
                        vb.ehoiContentTxt.text = String.format("还剩%s自动确认收货", ElseUtil.orderTime2Time(orderTime.toLong()))
                    }
                    setWLData(bean)
                }
            }
            3 -> {
                vb.ehoiStateTxt.text = "已完成"
                vb.ehoiContentTxt.hidden()
            }
        }
        //待发货才能改地址
        vb.ehoiUpdateAddressBtn.autoSet(bean?.status == 1)
        eAdapter?.setNewInstance(bean?.giftList?.toMutableList())
        // The same formatted total fills both the price row and the deduction row, while shipping
        // and the amount paid are fixed at 0.00.
        val price = ElseUtil.formatMoney(bean?.totalPrice._toDouble())
        vb.ehoiPriceTxt.text = price
        vb.ehoiYfTxt.text = String.format("￥%s", "0.00")
        vb.ehoiJianPriceTxt.text = price
        vb.ehoiRealPriceTxt.text = String.format("￥%s", "0.00")
        vb.ehoiNoTxt.text = bean?.orderNo
        vb.ehoiOrderTime.text = bean?.orderTime
        vb.ehoiBzTxt.text = bean?.notes
        // The confirm-receipt button is tied to status 2 only.
        vb.ehoiBtn3.autoSet(bean?.status == 2)
    }

    /**
     * 快递地址赋值
     */
    private fun setPeopleAddressData(bean: ExchangeOrderInfoBean?) {
        // Null fields go straight into String.format, which joins the four parts with no
        // separators.
        val submitOrderDTO = bean?.submitOrderDTO
        vb.ehoiPeopleNameTxt.text = submitOrderDTO?.receiver
        vb.ehoiPeoplePhoneTxt.text = submitOrderDTO?.tel
        vb.ehoiPeopleAddressTxt.text = String.format("%s%s%s%s", submitOrderDTO?.province,
            submitOrderDTO?.city,
            submitOrderDTO?.area,
            submitOrderDTO?.address)
    }

    /**
     * 物流信息
     */
    private fun setWLData(bean: ExchangeOrderInfoBean?) {
        vb.ehoiWlGroup.show()
        vb.ehoiWlNameTxt.text = bean?.expressName
        vb.ehoiWlNoTxt.text = bean?.expressNo
    }

    private fun setZTData(bean: ExchangeOrderInfoBean?) {
        val submitOrderDTO = bean?.customStore
        vb.ehoiPeopleNameTxt.text = submitOrderDTO?.name
        vb.ehoiPeoplePhoneTxt.text = submitOrderDTO?.phone
        val addressStr = String.format("%s%s%s%s", submitOrderDTO?.province,
            submitOrderDTO?.city,
            submitOrderDTO?.area,
            submitOrderDTO?.address)
        // The store's opening hours go on a new line in grey, using HTML markup so one TextView
        // holds both.
        vb.ehoiPeopleAddressTxt.text = Html.fromHtml("${addressStr}<br/><font color='#808080'>营业时间：${submitOrderDTO?.shop_hours}</font>")
    }

    private fun initAllView() {
        // quick2 builds the adapter from the item layout, bindView fills each row, and itemClick
        // opens the goods page by goodsId.
        eAdapter = vb.ehoiRv.quick2<ExchangeShopItemBean>(R.layout.item_order_info) {
            layoutManger {
                LinearLayoutManager(this@EHOrderInfoActivity)
            }
            bind {
                bindView { item, _, holder ->
                    holder.setImageData(R.id.item_order_info_pic, item.thum)
                        .setText(R.id.item_order_info_nameTxt, item.name)
                        .setText(R.id.item_order_info_skuTxt, item.sku)
                        .setPrice(R.id.item_order_info_pirceTxt, item.price._toDouble())
                        .setText(R.id.item_order_info_countTxt, "X" + item.count)
                }
                itemClick { item, _, _ ->
                    EHShopInfoActivity.info(this@EHOrderInfoActivity, item.goodsId)
                }
            }
        }.adapter

        //修改地址
        vb.ehoiUpdateAddressBtn.click {
            // Self-pickup orders need the store list first, so this asks the view model and waits
            // for ztDataSuccess, while courier orders open the edit dialog at once.
            if (orderInfoBean?.orderNo.isNull) return@click
            if (orderInfoBean?.selfPickup == "1") {
                vm?.getZTData()
            } else {
                showUpdateAddressDialog()
            }
        }
        //联系客服
        vb.ehoiBtn1.click {
            if (orderInfoBean?.orderNo.isNull) return@click
            //联系客服 拨打电话
            SystemDialog(this@EHOrderInfoActivity).showDialog3({
                QiyuHelp.openPage(this@EHOrderInfoActivity, "EHOrderInfoActivity", "兑换商品订单订单详情")
            }, {
                callPhone("4000000000")
            }, {}, "如需退货退款，请联系客服或拨打电话：400-0000-000",
                "联系客服", "拨打电话", "我知道了")
        }
        //确认收货
        vb.ehoiBtn3.click {
            if (orderInfoBean?.orderNo.isNull) return@click
            // Confirmation sends the orderId from the intent, not the bean's orderNo.
            SystemDialog(this@EHOrderInfoActivity).showDialog2({
                vm?.confirmOrder(orderId)
            }, {}, "为保障您的权益，请收到货确认无误后，再确认收货哦！", "确认收货", "取消")
        }
    }

    /**
     * 修改收货地址
     */
    private fun showUpdateAddressDialog() {
        val submitOrderDTO = orderInfoBean?.submitOrderDTO
        // Nulls become empty strings here, so province "A", city "B" and a null area give the area
        // text "AB".
        val area = String.format("%s%s%s", submitOrderDTO?.province ?: "", submitOrderDTO?.city ?: "", submitOrderDTO?.area ?: "")
        val orderAddressBean =
            OrderAddressBean(submitOrderDTO?.receiver ?: "", submitOrderDTO?.tel ?: "",
                area, submitOrderDTO?.address ?: "", submitOrderDTO?.province ?: "", submitOrderDTO?.city ?: "",
                submitOrderDTO?.area ?: "")
        val dialog = UpdateAddressDialog.newInstance(orderAddressBean)
        // The result is cast with as?, so data of any other type reaches changeAddress as null.
        dialog.setDialogChildClickListener { _, data ->
            vm?.changeAddress(data as? OrderAddressBean, orderId)
        }
        dialog.show(supportFragmentManager, "UpdateAddressDialog")
    }

    private fun showChangeAddressDialog(list: List<AddressBean>) {
        // The list goes through appManager's temporary value instead of the dialog arguments, and
        // it is stored before the dialog is created.
        appManager.putTempValue(list)
        // The current store's id, or "" when the order has none, is passed to the dialog.
        val storeId = orderInfoBean?.customStore?.storeId ?: ""
        val dialog = CustomShopDialog.newInstance(storeId)
        dialog.setDialogChildClickListener { _, data ->
            vm?.changeZTAddress(orderId, (data as?AddressBean)?.id)
        }
        dialog.show(supportFragmentManager, "CustomShopDialog")
    }
}
