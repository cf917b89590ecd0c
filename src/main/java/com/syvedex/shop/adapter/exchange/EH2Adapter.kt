/*
 * Renders an order list in which each order is flattened into rows of three view types, chosen by
 * each bean's item type: 0 is a header with time and status, 1 is a product row and 2 is a footer
 * with action buttons. Tapping any row opens the order detail screen for the bean's id. The footer
 * buttons open dialogs. The refund button offers customer service or a phone call, and confirming
 * receipt passes the bean and its position to confirmDown, which the host sets.
 */
package com.syvedex.shop.adapter.exchange

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.callPhone
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.ExchangeOrderItemBean
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.qiyu.QiyuHelp
import com.syvedex.shop.view.home.exchange.EHOrderInfoActivity

/** 订单列表 */
class EH2Adapter : BaseMultiItemQuickAdapter<ExchangeOrderItemBean, BaseViewHolder>(), LoadMoreModule {

    init {

        // The numbers 0, 1 and 2 must match the itemType the beans report and the branches in
        // convert; a type not registered here has no layout.
        addItemType(0, R.layout.item_order_top) //订单状态
        addItemType(1, R.layout.item_order_shop) //商品信息
        addItemType(2, R.layout.item_eh2_footer) //联系客服
        addChildClickViewIds(R.id.item_eh2f_btn1, R.id.item_eh2f_btn2, R.id.item_eh2f_btn3)
        // Child clicks fire only for the three ids registered above, and p is the adapter
        // position, so getItem(p) is the footer bean of the tapped order.
        setOnItemChildClickListener { a, v, p ->
            val item = getItem(p)
            when (v.id) {
                R.id.item_eh2f_btn1 -> { //退货退款
                    SystemDialog(context).showDialog3(
                            {
                                QiyuHelp.openPage(context, "EH2Fragment", "兑换商品订单列表")
                            }, {
                        callPhone(context, "4000000000")
                    }, {},
                            "如需退货退款，请联系客服或拨打电话：400-0000-000",
                            "联系客服",
                            "拨打电话",
                            "我知道了")
                }
                R.id.item_eh2f_btn2 -> { //不可点击
                    L.e("is GONE")
                }
                R.id.item_eh2f_btn3 -> { //确认收货
                    SystemDialog(context).showDialog2(
                            {
                                confirmDown?.invoke(item, p)
                            },
                            {},
                            "为保障您的权益，请收到货确认无误后，再确认收货哦！",
                            "确认收货",
                            "取消")
                }
            }
        }
        setOnItemClickListener { a, v, p ->
            val item = getItem(p)
            EHOrderInfoActivity.info(context, item.id)
        }
    }

    //确认收货
    var confirmDown: ((a: ExchangeOrderItemBean,p:Int) -> Unit)? = null

    /**
     * A row whose type is not 0 to 2 is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: ExchangeOrderItemBean) {
        when (holder.itemViewType) {
            0 -> setTopData(holder, item)
            1 -> setCenterData(holder, item)
            2 -> setBottomData(holder, item)
        }
    }

    private fun setTopData(holder: BaseViewHolder, item: ExchangeOrderItemBean) {
        holder
                .setText(R.id.item_order_top_timeTxt, item.top_orderTime)
                .setText(R.id.item_order_top_stateTxt, item.top_statusStr)
    }

    private fun setCenterData(holder: BaseViewHolder, item: ExchangeOrderItemBean) {
        holder
                .setImageData(R.id.item_order_shop_pic, item.center_pic)
                .setText(R.id.item_order_shop_nameTxt, item.center_name)
                .setText(R.id.item_order_shop_skuTxt, item.center_sku)
                .setText(R.id.item_order_shop_pirceTxt, "")
                .setText(R.id.item_order_shop_countTxt, "X" + item.center_count)
    }

    private fun setBottomData(holder: BaseViewHolder, item: ExchangeOrderItemBean) {
        // The confirm-receipt button shows only when status is 2. Both branches set visibility
        // because footer views are recycled between orders.
        if (item.status == 2) holder.setGone(R.id.item_eh2f_btn3, false) else holder.setGone(R.id.item_eh2f_btn3, true)
    }
}
