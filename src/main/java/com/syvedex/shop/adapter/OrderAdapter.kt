/*
 * Binds a list whose rows are order headers, product lines and order footers (item types 0, 1 and
 * 2) and turns taps on them into navigation or host-supplied callbacks. convert picks a row binder
 * by view type. The footer binder setBtnData decides, per orderType, which of the pay button and
 * btn1 to btn5 are visible and what they read. The listener set in init dispatches by view id to
 * the setBtn*Click methods, which branch again on the same orderType, deliveryMethod, docState and
 * invoiceState fields, so label rules and action rules must be changed together.
 */
package com.syvedex.shop.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.callPhone
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.hidden2
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.openBrowser
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.basic.SubmitTextView
import com.syvedex.shop.R
import com.syvedex.shop.content.OrderItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.view.my.order.OrderInfoActivity

class OrderAdapter : BaseMultiItemQuickAdapter<OrderItemBean, BaseViewHolder>(null), LoadMoreModule {

    /**
     * Hooks assigned by the host screen, each given the tapped row's bean and adapter position.
     * They are called through ?.invoke, so a hook left null makes its button do nothing beyond
     * logging.
     */
    var updateAddress: ((OrderItemBean, Int) -> Unit)? = null
    var changeAddress: ((OrderItemBean, Int) -> Unit)? = null
    var payClick: ((OrderItemBean, Int) -> Unit)? = null
    var delOrder: ((OrderItemBean, Int) -> Unit)? = null
    var downloadContract: ((OrderItemBean, Int) -> Unit)? = null
    var confirmDown: ((OrderItemBean, Int) -> Unit)? = null
    var remindDelivery: ((OrderItemBean, Int) -> Unit)? = null
    /**
     * The String argument is the invoiceState literal that matched: "未申请" when applying, "已开具"
     * when viewing.
     */
    var invoiceClick: ((OrderItemBean, Int, String) -> Unit)? = null

    init {
        // These view type numbers must match the item type carried by each OrderItemBean and the
        // branches in convert.
        addItemType(0, R.layout.item_order_top)
        addItemType(1, R.layout.item_order_shop)
        addItemType(2, R.layout.item_order_bottom)

        // Only ids registered here reach the listener below, so a new button needs both an entry
        // here and a branch in the when.
        addChildClickViewIds(
            R.id.item_order_top_rootLayout,
            R.id.item_order_shop_rootLayout,
            R.id.item_order_bottom_rootLayout,
            R.id.item_order_payBtn,
            R.id.item_order_btn1,
            R.id.item_order_btn2,
            R.id.item_order_btn3,
            R.id.item_order_btn4,
            R.id.item_order_btn5
        )

        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                // A tap on any of the three row roots opens the order detail for that row's order
                // number and position.
                R.id.item_order_top_rootLayout,
                R.id.item_order_shop_rootLayout,
                R.id.item_order_bottom_rootLayout -> {
                    OrderInfoActivity.info(context, item.orderNo, position)
                }

                R.id.item_order_payBtn -> {
                    L.i("立即付款 ---> ${item.orderNo}")
                    payClick?.invoke(item, position)
                }

                R.id.item_order_btn1 -> {
                    setBtn1Click(position, item)
                }

                R.id.item_order_btn2 -> {
                    setBtn2Click(position, item)
                }

                R.id.item_order_btn3 -> {
                    setBtn3Click(position, item)
                }

                R.id.item_order_btn4 -> {
                    // btn4 is shown only while invoiceState is "已申请", and tapping it only logs.
                    L.e("已申请 ---> ${item.orderNo}  但是你不能点击！")
                }

                R.id.item_order_btn5 -> {
                    setBtn5Click(position, item)
                }
            }
        }
    }

    /**
     * Type 0 deletes the order and types 1, 2 and 3 handle the contract; any other type does
     * nothing.
     */
    private fun setBtn1Click(position: Int, item: OrderItemBean) {
        when (item.orderType) {
            //待付款 1.删除订单
            0 -> {
                // delOrder runs only from the dialog's first action; the second action is empty,
                // so cancelling leaves the order untouched.
                SystemDialog(context).showDialog2({
                    delOrder?.invoke(item, position)
                }, {

                }, "您确认要删除订单吗？", "删除", "取消")
                // Logged as soon as the dialog opens, before the user chooses.
                L.i("删除订单 ---> ${item.orderNo}")
            }

            //待收货
            2,
            3,
            //待发货
            1 -> {
                // docState "0" matches the "下载合同" label set in setBtnData; any other value,
                // including an empty one, takes the view branch.
                if (item.docState == "0") {
                    //下载合同
                    downloadContract?.invoke(item, position)
                    L.i("下载合同 ---> ${item.orderNo}")
                } else {
                    //查看合同
                    val url = "https://cdn.example/${item.docUrl}"
                    openBrowser(context, url)
                    L.i("查看合同 ---> $url")
                }
            }
        }
    }

    /**
     * btn2 means store or address change for type 0, confirm receipt for type 2, and invoice for
     * types 1 and 3, matching the labels in setBtnData.
     */
    private fun setBtn2Click(position: Int, item: OrderItemBean) {
        when (item.orderType) {
            //待付款 1.更改门店/修改地址
            0 -> {
                // Only the exact value "1" counts as store pickup; every other deliveryMethod goes
                // to address editing.
                if (item.deliveryMethod == "1") {//门店自提
                    L.i("更换门店 ---> ${item.orderNo}")
                    changeAddress?.invoke(item, position)
                } else {
                    L.i("修改地址 ---> ${item.orderNo}")
                    updateAddress?.invoke(item, position)
                }
            }

            //待收货 1.确认收货
            2 -> {
                //门店自提无需确认收货
                if (item.deliveryMethod != "1") {
                    L.i("确认收货 ---> ${item.orderNo}")
                    // confirmDown fires only after the user confirms in the dialog.
                    SystemDialog(context).showDialog2({
                        confirmDown?.invoke(item, position)
                    }, {

                    }, "为保障您的权益，请收到货确认无误后，再确认收货哦！", "确认收货", "取消")
                }
            }

            1, 3 -> {
                // Only two invoice states act here; for "已申请" setBtnData hides btn2 and shows btn4
                // instead.
                if (item.invoiceState == "未申请") {
                    //申请发票
                    L.i("申请发票 ---> ${item.orderNo}")
                    invoiceClick?.invoke(item, position, "未申请")
                } else if (item.invoiceState == "已开具") {
                    //查看发票
                    L.i("查看发票 ---> ${item.orderNo}")
                    invoiceClick?.invoke(item, position, "已开具")
                }
            }
        }
    }

    /**
     * btn3 is a delivery reminder for type 1 and an invoice button for type 2; type 3 hides btn3,
     * so it has no branch.
     */
    private fun setBtn3Click(position: Int, item: OrderItemBean) {
        when (item.orderType) {
            //待发货 1.提醒发货
            1 -> {
                L.i("提醒发货 ---> ${item.orderNo}")
                remindDelivery?.invoke(item, position)
            }

            //待收货 1.申请发票 2.查看发票
            2 -> {
                if (item.invoiceState == "未申请") {
                    //申请发票
                    L.i("申请发票 ---> ${item.orderNo}")
                    invoiceClick?.invoke(item, position, "未申请")
                } else if (item.invoiceState == "已开具") {
                    //查看发票
                    L.i("查看发票 ---> ${item.orderNo}")
                    invoiceClick?.invoke(item, position, "已开具")
                }
            }
        }
    }

    /**
     * The same three-choice dialog is shown for every order type: open the QiyuHelp page, dial the
     * support number, or dismiss.
     */
    private fun setBtn5Click(position: Int, item: OrderItemBean) {
        L.i("退货退款 --->>> $position === ${item.orderNo}")
        SystemDialog(context).showDialog3({
            QiyuHelp.openPage(context, "OrderFragment", "订单列表")
        }, {
            callPhone(context, "4000000000")
        },{

        }, "如需退货退款，请联系客服或拨打电话：400-0000-000", "联系客服", "拨打电话", "我知道了")
    }

    /**
     * A view type outside 0 to 2 binds nothing and leaves the recycled row's previous content.
     */
    override fun convert(holder: BaseViewHolder, item: OrderItemBean) {
        val position = holder.layoutPosition
        when (holder.itemViewType) {
            0 -> setTopData(holder, item, position)
            1 -> setShopData(holder, item, position)
            2 -> setBottomData(holder, item, position)
        }
    }

    private fun setTopData(holder: BaseViewHolder, item: OrderItemBean, position: Int) {
        // isPackage() 2 shows only tagTxt2 and 1 shows only tagTxt1, because setGone hides a view
        // when its flag is true; any other value hides both tags.
        if (item.isPackage() == 2 || item.isPackage() == 1) {
            holder.setGone(R.id.item_order_top_tagTxt1, item.isPackage() == 2)
            holder.setGone(R.id.item_order_top_tagTxt2, item.isPackage() == 1)
        } else {
            holder.setGone(R.id.item_order_top_tagTxt1, true)
            holder.setGone(R.id.item_order_top_tagTxt2, true)
        }

        holder.setText(R.id.item_order_top_timeTxt, item.createTime)

        // A store-pickup order in type 2 reads "待提货"; every other order shows the server-supplied
        // orderTypeStr.
        if (item.deliveryMethod == "1" && item.orderType == 2) {
            holder.setText(R.id.item_order_top_stateTxt, "待提货")
        } else {
            holder.setText(R.id.item_order_top_stateTxt, item.orderTypeStr)
        }
    }

    private fun setShopData(holder: BaseViewHolder, item: OrderItemBean, position: Int) {
        holder
            .setText(R.id.item_order_shop_nameTxt, item.sName)
            .setText(R.id.item_order_shop_skuTxt, item.sSkuStr)
            .setText(R.id.item_order_shop_pirceTxt, item.sPriceStr)
            .setText(R.id.item_order_shop_countTxt, "X${item.sCount}")
            .setImageData(R.id.item_order_shop_pic, item.sPic)
    }

    private fun setBottomData(holder: BaseViewHolder, item: OrderItemBean, position: Int) {
        holder
            .setText(R.id.item_order_bottom_countTxt, "共${item.shopCount}件商品 快递费:￥${item.freightStr} 合计：")
            .setText(R.id.item_order_bottom_priceTxt, item.realPriceStr)

        setBtnData(holder, item, position)
    }

    /**
     * Rows are recycled, so each branch explicitly shows or hides the pay button, btn1, btn3 and
     * btn5. In types 1 and 3, btn2 and btn4 are only touched when invoiceState is one of the three
     * known literals; in type 2 the same holds for btn3 and btn4.
     */
    private fun setBtnData(holder: BaseViewHolder, item: OrderItemBean, position: Int) {
        val btnLayout = holder.getView<View>(R.id.item_order_bottom_btnLayout)
        val line = holder.getView<View>(R.id.item_order_line)

        val payBtn = holder.getView<SubmitTextView>(R.id.item_order_payBtn)
        val btn1 = holder.getView<SuperTextView>(R.id.item_order_btn1)
        val btn2 = holder.getView<SuperTextView>(R.id.item_order_btn2)
        val btn3 = holder.getView<SuperTextView>(R.id.item_order_btn3)
        val btn4 = holder.getView<SuperTextView>(R.id.item_order_btn4)
        val btn5 = holder.getView<SuperTextView>(R.id.item_order_btn5)

        // Type -1 hides the whole button area and the divider, so the row has no actions.
        if (item.orderType == -1) {
            hidden(btnLayout)
            hidden2(line)
        } else {
            show(btnLayout)
            show(line)
            when (item.orderType) {
                //待付款 
                0 -> {
                    show(payBtn)
                    btn1.setText("删除订单")
                    show(btn1)
                    // These labels must stay in step with the deliveryMethod check in
                    // setBtn2Click.
                    btn2.setText(if (item.deliveryMethod == "1") "更换门店" else "修改地址")
                    // btn2 is reset to the outlined style because a recycled type 2 row may have
                    // left it filled.
                    setBtnState(btn2)
                    show(btn2)
                    hidden(btn3)
                    hidden(btn4)
                    hidden(btn5)
                }

                //待发货 
                1 -> {
                    hidden(payBtn)
                    btn1.setText(if (item.docState == "0") "下载合同" else "查看合同")
                    show(btn1)
                    // Not applied shows an apply button, applied shows the inert btn4, and issued
                    // shows a view button.
                    if (item.invoiceState == "未申请") {
                        show(btn2)
                        setBtnState(btn2)
                        btn2.setText("申请发票")
                        hidden(btn4)
                    } else if (item.invoiceState == "已申请") {
                        hidden(btn2)
                        show(btn4)
                    } else if (item.invoiceState == "已开具") {
                        show(btn2)
                        setBtnState(btn2)
                        btn2.setText("查看发票")
                        hidden(btn4)
                    }
                    btn3.setText("提醒发货")
                    show(btn3)
                    show(btn5)
                }

                //待收货/待提货 
                2 -> {
                    hidden(payBtn)
                    btn1.setText(if (item.docState == "0") "下载合同" else "查看合同")
                    show(btn1)
                    btn2.setText("确认收货")
                    // Pickup orders have no confirm-receipt button; setBtn2Click applies the same
                    // rule.
                    if (item.deliveryMethod == "1") {//门店自提无需显示确认收货按钮
                        hidden(btn2)
                    } else {
                        show(btn2)
                        // Confirm receipt is the only button drawn in the filled style.
                        setBtnState(btn2, true)
                    }
                    if (item.invoiceState == "未申请") {
                        show(btn3)
                        btn3.setText("申请发票")
                        hidden(btn4)
                    } else if (item.invoiceState == "已申请") {
                        hidden(btn3)
                        show(btn4)
                    } else if (item.invoiceState == "已开具") {
                        show(btn3)
                        btn3.setText("查看发票")
                        hidden(btn4)
                    }
                    show(btn5)
                }

                3 -> {
                    hidden(payBtn)
                    btn1.setText(if (item.docState == "0") "下载合同" else "查看合同")
                    show(btn1)
                    if (item.invoiceState == "未申请") {
                        show(btn2)
                        setBtnState(btn2)
                        btn2.setText("申请发票")
                        hidden(btn4)
                    } else if (item.invoiceState == "已申请") {
                        hidden(btn2)
                        show(btn4)
                    } else if (item.invoiceState == "已开具") {
                        show(btn2)
                        setBtnState(btn2)
                        btn2.setText("查看发票")
                        hidden(btn4)
                    }
                    hidden(btn3)
                    show(btn5)
                }

                else -> {
                    // Unknown order types are treated like -1, and debug builds also show a toast
                    // so the state is noticed.
                    hidden(btnLayout)
                    hidden2(line)
                    if (isDebug()) showToast("订单存在未知状态：${item.orderNo}")
                    L.e("订单存在未知状态：${item.orderNo}")
                }
            }
        }
    }

    /**
     * The default style has a transparent fill with a grey outline and grey text. With isRed set,
     * fill and outline use baseColor and the text is white.
     */
    private fun setBtnState(btn: SuperTextView, isRed: Boolean = false) {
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
}
