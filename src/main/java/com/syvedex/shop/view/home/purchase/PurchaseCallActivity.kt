/*
 * Shows one purchase request with the quoted goods list, lets the user select goods, works out the
 * total and discount, and places an order or cancels, adjusts, deletes or repurchases. The id and
 * history flag come from the intent, and reqData asks the view model for the info. The infoSuccess
 * observer then fills the header, the adapter and the status-dependent buttons. Each selection
 * change from the global box or the adapter recomputes allAmount, allShopPrice and discountNumber,
 * which ordering later reads. Event-bus messages either close the page or trigger a refetch, and
 * appManager's temp value carries data into and out of this screen.
 */
package com.syvedex.shop.view.home.purchase

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.appManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.toNumber
import com.syvedex.base.extend._toLong
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.click
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.show
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.changeUI
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.PurchaseCall2Adapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.PurachaseItemTailsBean
import com.syvedex.shop.content.PurchaseCallChangeEB
import com.syvedex.shop.content.PurchaseChangeEB
import com.syvedex.shop.content.PurchaseHistoryNextBean
import com.syvedex.shop.content.setHtmlTextForPurchase
import com.syvedex.shop.databinding.ActivityPurchaseCallBinding
import com.syvedex.shop.dialog.purchase.AdjustPurchaseDialog
import com.syvedex.shop.dialog.purchase.PurchaseConfirmDialog
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ConfirmOrderActivity
import com.syvedex.shop.view.my.order.OrderInfoActivity
import com.syvedex.shop.viewmodel.home.purchase.PurchaseCallViewModel
import com.syvedex.shop.widget.PurachaseView
import org.greenrobot.eventbus.Subscribe

class PurchaseCallActivity :
    ShopVBActivity<ActivityPurchaseCallBinding, PurchaseCallViewModel>() {

    companion object {
        /**
         * Packs the purchase id under "id_c" and the flag under "isHistory"; initView reads these
         * two keys back, so they must stay in step.
         */
        fun call(context: Context, id: String, isHistory: Boolean = false) {
            val map = ArrayMap<String, Any>()
            map.put("id_c", id)
            map.put("isHistory", isHistory)
            context.jumpActivity(PurchaseCallActivity::class.java, map)
        }
    }

    /**
     * Built in initRV, so every use goes through safe calls in case a listener fires before that.
     */
    private var pcAdater: PurchaseCall2Adapter? = null
    var purchaseId: String? = ""
    /**
     * Stays null until the first infoSuccess result arrives; the menu action and ordering both
     * check it.
     */
    var itemBean: PurachaseItemBean? = null//采购数据

    /**
     * allAmount minus allShopPrice, in the same unit as the goods prices.
     */
    private var discountNumber = 0.0//折扣后减少的钱
    /**
     * Total after the discount; this is the amount sent when an order is submitted.
     */
    private var allShopPrice = 0.0//商品总价（实际）
    /**
     * Sum of original price times quantity over the selected goods, before any discount.
     */
    private var allAmount = 0.0//商品总价

    /**
     * In history mode the goods list comes from appManager's temp value, and the order controls
     * are hidden.
     */
    private var isHistory = false//历史采购过来

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.common_menu, menu)
        menu?.let {
            // If the menu resource lacks this item, the title and visibility are simply left
            // alone.
            val item: MenuItem = menu.findItem(R.id.menu_common) ?: return@let
            item.title = "历史报价"
            // The history-quote entry is not offered when this page is itself opened from history.
            item.isVisible = !isHistory
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Only acts once the info has arrived with an id that passes the isNull check; before
        // that, a tap is only logged.
        if (itemBean != null && !itemBean!!.id.isNull()) {
            itemBean?.run {
                val title = this.title
                val province = this.province
                val city = this.city
                val area = this.area
                // Missing tails give a number of "0" and an empty creation time instead of null.
                val number = this.tails?.number ?: "0"
                val orderCount = this.order_count
                val createdTime = this.tails?.created_time ?: ""
                val status = this.status

                PurchaseHistoryActivity.history(
                    this@PurchaseCallActivity,
                    this@PurchaseCallActivity.purchaseId,
                    PurchaseHistoryNextBean(
                        title,
                        province,
                        city,
                        area,
                        number,
                        orderCount,
                        createdTime,
                        status
                    )
                )
            }
        } else {
            L.e("PurchaseCallActivity --->>> 数据未请求完毕。。。")
        }
        return super.onMenuItemClick(item)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("报价信息")

        // Keys match those written by call().
        purchaseId = intent?.getStringExtra("id_c")
        isHistory = intent?.getBooleanExtra("isHistory", false) ?: false

        initRV()
        //点击上面全局的选中文字，布局跟着改变
        vb.pcBoxLayout.setOnClickListener {
            // A tap on the surrounding layout must flip the box by hand, then push the new state
            // to every row and refresh the totals.
            vb.pcBox.isChecked = !vb.pcBox.isChecked
            pcAdater?.setSelectedState(vb.pcBox.isChecked)
            callPriceAndCount()
        }
        //点击上面全局的选中按钮，布局跟着改变
        vb.pcBox.setOnClickListener {
            // The checkbox has already toggled itself when this runs, so its current state is used
            // as is.
            pcAdater?.setSelectedState(vb.pcBox.isChecked)
            callPriceAndCount()
        }
        //点击下单
        vb.pcDownBtn.click {
            val selectedData = pcAdater?.getSelectedData()
            // Proceeds unless the adapter reports an empty selection.
            if (selectedData?.isEmpty() != true) {
                val purchaseOrder = itemBean?.tails?.purchaseOrder
                // An existing unpaid order id means the user must choose between paying it and
                // ordering again.
                if (purchaseOrder != null && !purchaseOrder.order_id.isNull()) {//已有待支付订单，需要二次确认
                    showConfirmOrderDialog(purchaseOrder.order_id)
                } else {
                    vm?.submitData(
                        purchaseId,
                        pcAdater?.getSelectedData()?.toMutableList(),
                        pcAdater?.checkIsAllSelected() ?: false,
                        allShopPrice
                    )
                }
            } else {
                showToast("请至少选择一个商品！")
            }
        }

        reqData()
    }

    private fun reqData() {
        vm?.getPurchaseInfo(purchaseId)
    }

    override fun bindObserver() {
        vm?.infoSuccess?.changeUI(this) {
            setInfoData(it)//采购数据
        }

        // Results 0 and 1 post a change event with the flag set, then close the page; 2 opens the
        // offer confirmation, and anything else posts a default change event.
        vm?.changeSuccess?.changeUI(this) {
            when (it) {
                0, 1 -> {
                    EBUtil.postEvent(PurchaseChangeEB(true))
                    finish()
                }
                2 -> {
                    // showConfirmDialog's listener only acts on cancel and delete results, so this
                    // dialog sends no request from here.
                    showConfirmDialog(PurchaseConfirmDialog.DIALOG_TYPE_OFFER)
                }
                else -> {
                    EBUtil.postEvent(PurchaseChangeEB())
                }
            }
        }

        vm?.submitSuccess?.changeUI(this) {
            //跳转确认提交页
            appManager.putTempValue(it)
            // The discount and the pre-discount total are the values last computed by
            // callPriceAndCount.
            ConfirmOrderActivity.comfirmOrder(
                this,
                discountNumber,
                allAmount,
                3
            )
        }
    }

    private fun setInfoData(item: PurachaseItemBean?) {
        itemBean = item

        vb.pcPview.setInfoDataForInfoPage(item, isHistory)//子布局
        // When created_time is null, an empty string is shown after the label.
        vb.pcDateTxt.text = String.format(
            "报价时间：%s",
            item?.tails?.created_time ?: ""
        )

        /**采购单中的待处理商品列表*/
        val mList =
            if (isHistory) {
                (appManager.tempValue as? PurachaseItemTailsBean)?.purchaseGoodsList
            } else {
                // Outside history mode the goods come from the fetched info itself.
                item?.tails?.purchaseGoodsList
            }
        /**无数据*/
        if (mList.isNullOrEmpty()) {
            // Passing null clears rows left from an earlier fetch.
            pcAdater?.setListData(null)//清空列表
            vb.pcEmptyLayout.show()//空页面显示
        } else {
            // The second argument turns on the row checkboxes, which happens only for status "1"
            // outside history mode.
            if (item?.status == "1" && !isHistory) {//状态为1且非历史时显示box控件
                pcAdater?.setListData(mList.toMutableList(), true)
            } else {
                pcAdater?.setListData(mList.toMutableList(), false)
            }
            vb.pcEmptyLayout.hidden()//空页面隐藏
        }

        /**历史采购订单需要改变下布局*/
        if (isHistory) {
            // History mode shows the sticker only when there are goods, and hides the whole bottom
            // bar instead of setting buttons.
            vb.pcStickerView.autoSet(!mList.isNullOrEmpty())
            vb.pcBottomRootLayout.hidden()
        } else {
            setBtnState(item)//按钮状态
        }
    }

    private fun setBtnState(item: PurachaseItemBean?) {
        // Both the order button and the price area appear only for status "1", the same status
        // that enables row selection.
        vb.pcDownBtn.autoSet(item?.status == "1")//状态为1时显示下单按钮
        vb.pcBottomLayout.autoSet(item?.status == "1")//总的价格区域显示
        /**根据采购单的状态确认按钮状态*/
        when (item?.status) {
            "0" -> {
                vb.pcBtn1.text = "取消采购 "
                vb.pcBtn1.click { showConfirmDialog(PurchaseConfirmDialog.DIALOG_TYPE_CANCEL) }//取消采购单
                vb.pcBtn1.show()
                vb.pcBtn2.text = "催报价"
                vb.pcBtn2.show()
                // item is non-null here because the when matched a string status.
                vb.pcBtn2.click { vm?.cbj(item.id) }
                vb.pcStickerView.hidden()
            }
            "1" -> {
                vb.pcStickerView.show()
                vb.pcBtn1.text = "取消采购"
                // Status "1" opens the adjust dialog for cancelling, which collects a remark,
                // while status "0" uses the plain confirmation dialog.
                vb.pcBtn1.click { showCancelDeleteDialog(AdjustPurchaseDialog.DIALOG_TYPE_CANCEL) }//取消采购单弹框
                vb.pcBtn1.show()
                vb.pcBtn2.text = "订单调整 "
                vb.pcBtn2.click { showCancelDeleteDialog(AdjustPurchaseDialog.DIALOG_TYPE_ORDER) }//订单调整弹框
                vb.pcBtn2.show()
            }
            "2" -> {
                vb.pcStickerView.hidden()
                vb.pcBtn1.text = "取消"
                vb.pcBtn1.click { showCancelDeleteDialog(AdjustPurchaseDialog.DIALOG_TYPE_CANCEL) }//取消采购单弹框
                vb.pcBtn1.show()
                vb.pcBtn2.hidden()
            }
            "3", "4" -> {
                // The sticker shows only when the fetched goods list is non-empty.
                vb.pcStickerView.autoSet(!item.tails?.purchaseGoodsList.isNullOrEmpty())//有数据显示
                vb.pcBtn1.text = "删除"
                vb.pcBtn1.click { showConfirmDialog(PurchaseConfirmDialog.DIALOG_TYPE_DELETE) }//删除采购单
                vb.pcBtn1.show()
                vb.pcBtn2.text = "再次采购"
                vb.pcBtn2.show()
                vb.pcBtn2.click {
                    // Repurchase starts the add page seeded with this purchase's id.
                    AddPurchaseActivity.add(this@PurchaseCallActivity, item.id)
                }
            }
            "5" -> {
                vb.pcStickerView.autoSet(!item.tails?.purchaseGoodsList.isNullOrEmpty())//有数据显示
                vb.pcBtn1.text = "删除"
                vb.pcBtn1.click { showConfirmDialog(PurchaseConfirmDialog.DIALOG_TYPE_DELETE) }//删除采购单
                vb.pcBtn1.show()
                vb.pcBtn2.hidden()
            }
            else -> {
                // Any other status, including a null item, closes the page.
                finish()
            }
        }
    }

    /**计算总价，修改下单按钮价格数据*/
    private fun callPriceAndCount() {
        val selectedData = pcAdater?.getSelectedData()
        // With nothing selected, the labels are reset and the saving line is hidden, while the
        // cached price fields keep their last values.
        if (selectedData.isNullOrEmpty()) {
            vb.pcSelectCountTxt.setText(R.string.str_car_selecteAll)
            vb.pcAllPriceTxt.setText(R.string._0_00)
            vb.pcYhPriceTxt.hidden()
        } else {
            vb.pcSelectCountTxt.text = String.format(
                "%s 已选%d件",
                getStringById(R.string.str_car_selecteAll),
                selectedData.size
            )//选中件数显示

            /**获取商品总价*/
            var mAmount: Long = 0
            for (mp in selectedData) {
                // Quantity times original price is summed as Long; the log below notes these
                // amounts are a hundred times the displayed money.
                val num = mp.goods_number.toNumber(1)
                val price = mp.tails?.original_price._toLong()
                mAmount += num * price
            }
            allAmount = mAmount.toDouble() //计算总价

            /**全选时才计算折扣*/
            if (pcAdater?.checkIsAllSelected() == true) {
                // Rate is a percentage, and a fixed amount is taken off afterwards. Example: total
                // 10000, rate 90, amount 500 gives 10000*90/100-500 = 8500, so the saving is 1500.
                val discount = itemBean?.tails?.purchaseOffer?.discount._toDouble(100.0)
                val discountAmount = itemBean?.tails?.purchaseOffer?.discount_amount._toDouble(0.0)
                allShopPrice = ((allAmount * discount) / 100) - discountAmount//真实的商品总价
                discountNumber = allAmount - allShopPrice//优惠的金额
                L.i("折扣率：$discount  折扣后待减去的金额：$discountAmount")
                L.i("商品总的原价（科学）：$allAmount  商品折扣后总价：$allShopPrice  已优惠总金额：$discountNumber")
                L.i(
                    "商品总的原价（实际）：${allAmount.toLong()}  " +
                            "商品折扣后总价：$${allShopPrice.toLong()}  " +
                            "已优惠总金额：${discountNumber.toLong()}"
                )
                L.i("===============>>> 计算后的价格需要除以100才是实际的金额 <<<===============")
                // A non-positive rate or total, or a negative saving, is logged as an error;
                // the price views are still updated.
                if (discount <= 0 || allShopPrice <= 0 || discountNumber < 0) {
                    // Only logged; the computed values are still shown and used for ordering.
                    L.e("discount or allShopPrice or discountNumber must be > zero ！！！")
                }
            } else {
                // A partial selection gets no discount, so the saving comes out as 0.
                allShopPrice = allAmount//真实的商品总价
                discountNumber = allAmount - allShopPrice//优惠的金额
            }
            vb.pcAllPriceTxt.setText(ElseUtil.formatMoney(allShopPrice, null))
            vb.pcYhPriceTxt.run {
                setHtmlTextForPurchase(
                    "已优惠",
                    ElseUtil.formatMoney(discountNumber),
                    "#C41335"
                )
                show()
            }
        }
    }

    /**点击box控件*/
    fun adapterBoxClick(isSelectedAll: Boolean) {
        // Rows report whether everything is selected, so the global box follows the rows without
        // firing its own listener.
        vb.pcBox.isChecked = isSelectedAll
        callPriceAndCount()
    }

    /**初始化rv*/
    private fun initRV() {
        PurachaseView(this).setData()

        // The boxClick callback is how row selection reaches adapterBoxClick and the total
        // calculation.
        pcAdater = PurchaseCall2Adapter()
        pcAdater?.run {
            boxClick = { isSelectedAll ->
                adapterBoxClick(isSelectedAll)
            }
            setOnLoadMoreListener {
                // All goods arrive in the info response, so a load-more request is ended at once.
                pcAdater?.loadMoreEnd()
            }
        }

        vb.pcRv.run {
            layoutManager = LinearLayoutManager(this@PurchaseCallActivity)
            adapter = pcAdater
        }
    }

    /**订单二次确认*/
    private fun showConfirmOrderDialog(orderId: String) {
        SystemDialog(this).showDialog2(
            {
                // The first action opens the existing unpaid order; the second submits the current
                // selection anyway.
                OrderInfoActivity.info(this, orderId, -1)
            },
            {
                //开始提交
                vm?.submitData(
                    purchaseId,
                    pcAdater?.getSelectedData()?.toMutableList(),
                    pcAdater?.checkIsAllSelected() ?: false,
                    allShopPrice
                )
            },
            "您所选的产品已有待支付订单，请前往支付！",
            "前往支付",
            "重新下单"
        )
    }

    /**采购单取消或调整操作*/
    private fun showCancelDeleteDialog(dialogType: Int) {
        val dialog = AdjustPurchaseDialog.newInstance(dialogType)
        dialog.setDialogChildClickListener { _, data ->
            val remark = data as? String
            //1 取消采购单 0 采购单调整
            if (dialogType == AdjustPurchaseDialog.DIALOG_TYPE_CANCEL) {
                // The cancel type cancels the purchase; any other type requests an adjustment
                // along with the current status.
                vm?.cancelPurchase(purchaseId, remark)
            } else {
                vm?.changePurchase(purchaseId, itemBean?.status, remark)
            }
        }
        // Both dialog helpers show under the same fragment tag.
        dialog.show(supportFragmentManager, "PurchaseConfirmDialog")
    }

    private fun showConfirmDialog(dialogType: Int) {
        val dialog = PurchaseConfirmDialog.newInstance(dialogType)
        dialog.setDialogChildClickListener { _, data ->
            when (data as Int) {
                PurchaseConfirmDialog.DIALOG_TYPE_CANCEL -> {
                    vm?.cancelPurchase(purchaseId, null)//取消采购
                }
                PurchaseConfirmDialog.DIALOG_TYPE_DELETE -> {
                    vm?.removePurchase(purchaseId)//删除采购
                }
            }
        }
        dialog.show(supportFragmentManager, "PurchaseConfirmDialog")
    }

    // ========================================Event Bus===============================================
    @Subscribe
    fun onChange(eb: PurchaseChangeEB) {
        // The flag set by the 0/1 results closes this page; otherwise the info is fetched again
        // and the UI is rebuilt through infoSuccess.
        if (eb.isDeleteOrCancelState) {
            L.i("PurchaseCallActivity ---> 采购已被删除，直接退出页面")
            //页面直接退出
            finish()
        } else {
            //重新请求数据
            vm?.getPurchaseInfo(purchaseId, false)
        }
    }

    @Subscribe
    fun submitOrderSuccess(eb: PurchaseCallChangeEB) {
        // After an order is placed, the page refetches and resets the selection labels and the
        // global box, while the row state is rebuilt by the new list.
        L.i("PurchaseCallActivity ---> 已下单，采购处理页面重新请求数据！")
        //重新请求本页面数据
        vm?.getPurchaseInfo(purchaseId, false)
        //数据归零
        vb.pcSelectCountTxt.setText(R.string.str_car_selecteAll)
        vb.pcAllPriceTxt.setText(R.string._0_00)
        vb.pcYhPriceTxt.hidden()
        vb.pcBox.isChecked = false
    }

    override fun onDestroy() {
        // Only history mode relies on the temp value here, so only then is it cleared when the
        // page goes away.
        if (isHistory) {
            appManager.removeTempValue()
        }
        super.onDestroy()
    }

    override fun isNeedEventBus(): Boolean = true

}
