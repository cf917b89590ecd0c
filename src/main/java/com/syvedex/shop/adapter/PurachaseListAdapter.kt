/*
 * Binds purchase rows into a list in one of two modes chosen by pageType: 0 shows pending quotes
 * with remaining days and status-driven action buttons, and any other value shows quote history
 * with price and reason. setHistoryData first turns history entries into PurachaseItemBean rows.
 * bindView fills the shared text fields, then setBuyStateText picks the state label, colors and
 * buttons. Button clicks reach the owner through the nullable callback fields, either directly or
 * after a confirmation dialog. A callback left null makes its click do nothing.
 */
package com.syvedex.shop.adapter

import android.text.Html
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.hidden2
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.show
import com.syvedex.base.util.DateUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.PurachaseItemTailsBean
import com.syvedex.shop.content.PurchaseHistory
import com.syvedex.shop.content.PurchaseHistoryNextBean
import com.syvedex.shop.content.setHtmlTextForPurchase
import com.syvedex.shop.dialog.purchase.AdjustPurchaseDialog
import com.syvedex.shop.dialog.purchase.PurchaseConfirmDialog
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.home.purchase.PurchaseCallActivity

/**
 * 待报价 & 历史报价 列表
 */
class PurachaseListAdapter(
    var pageType: Int = 0,
) : RVBaseAdapter<PurachaseItemBean>(R.layout.item_purachase_list) {
    /**
     * Builds one row per history entry. Title, number, time, region and order_count come from the
     * single shared purchaseBean, so every row repeats them; id, status, reason, amount and goods
     * list come from each entry. A null list yields an empty list.
     */
    fun setHistoryData(list: List<PurchaseHistory>?, purchaseBean: PurchaseHistoryNextBean) {
        val temp = mutableListOf<PurachaseItemBean>()
        list?.forEach {
            val data = PurachaseItemBean().apply {
                title = purchaseBean.title
                val tails1 = PurachaseItemTailsBean().apply {
                    number = purchaseBean.number
                    created_time = purchaseBean.time
                    // Both times take the same value; bindView only reads created_time for the
                    // date line.
                    updated_time = purchaseBean.time
                    purchaseGoodsList = it.tails?.purchaseGoodsList
                }
                tails = tails1
                id = it.purchase_id
                order_count = purchaseBean.order_count
                status = it.status
                province = purchaseBean.provice
                city = purchaseBean.city
                area = purchaseBean.area
                // When isNull reports the reason missing, the fixed label "其他原因" is stored
                // instead; setBuyStateText shows this value as the quote state in history mode.
                history_bjState = if (it.reason.isNull()) "其他原因" else it.reason
                history_price = it.amount
            }
            temp.add(data)
        }
        // Replaces the whole adapter data set rather than appending, so each call discards earlier
        // rows.
        setNewInstance(temp)
    }

    /**
     * 类型为0：发布时间   其他：报价时间
     */
    private val timeLabText: String
        get() = if (pageType == 0) "发布时间：" else "报价时间："

    /**
     * setBuyStateText runs last in the chain, after the common texts are set. The price view is
     * gone in mode 0 and filled below in any other mode.
     */
    override fun bindView(holder: BaseViewHolder, item: PurachaseItemBean, position: Int) {
        holder.setText(R.id.item_pl_titleTxt, item.title)
            .setHtmlTextForPurchase(R.id.item_pl_buyCountTxt, "采购数量：", ElseUtil.getBuyCountForPurchase(item))
            .setHtmlTextForPurchase(R.id.item_pl_addressTxt, "交货地区：", ElseUtil.getFormatAddressStrForPurchase(item))
            .setHtmlTextForPurchase(R.id.item_pl_countTxt, "报价次数：", "${item.order_count}次")
            .setHtmlTextForPurchase(R.id.item_pl_dateTxt, timeLabText, ElseUtil.getZkRealTime(item.tails?.created_time, "yyyy-MM-dd HH:mm"))
            .setGone(R.id.item_pl_priceTxt, pageType == 0)
            .setBuyStateText(holder, item, position)
        // Mode 0 fills the remaining-days line. Other modes convert history_price with _toDouble,
        // format it and show it in red.
        if (pageType == 0)
            holder.setHtmlText2(R.id.item_pl_dateCountTxt, item)
        else holder.setHtmlTextForPurchase(R.id.item_pl_priceTxt, "报价价格：", ElseUtil.formatMoney(item.history_price._toDouble()), "#C41335")
    }

    /**
     * Writes the "剩余时间" line. It checks pageType again and hides the view with hidden2 for any
     * mode other than 0.
     */
    private fun BaseViewHolder.setHtmlText2(viewId: Int, item: PurachaseItemBean): BaseViewHolder {
        val textview = getView<TextView>(viewId)
        if (pageType == 0) {
            // 已过期（status == 5）剩余时间为 0
            val remaining =
                if (item.status == "5") "0" else ElseUtil.getDayTimeForPurchase(
                    DateUtil.getDate(),
                    item.excepted_receving_date
                )
            // The number is wrapped in a red font tag, so the label stays in the default color and
            // only the value is highlighted.
            textview.text = Html.fromHtml("剩余时间：<font color='#C41335'>$remaining</font>天")
            textview.show()
        } else textview.hidden2()
        return this
    }

    /**
     * 按状态设置采购状态、报价状态及操作按钮
     */
    private fun BaseViewHolder.setBuyStateText(holder: BaseViewHolder, item: PurachaseItemBean, position: Int): BaseViewHolder {
        // colorInt has no initial value, so every branch below must assign it. colorStr and
        // dataTips keep their grey "报价失效" defaults wherever a branch does not override them.
        var colorInt: Int
        var colorStr = "#808080"
        var dataTips: String = "报价失效"
        val textView1 = getView<TextView>(R.id.item_pl_btn1)
        val textView2 = getView<TextView>(R.id.item_pl_btn2)
        // Status arrives as a string: "0" waiting for quotes, "1" to handle, "2" mismatch, "3"
        // deal done, "4" cancelled, "5" expired. Anything else falls to the else branch.
        val buyState: String = if (pageType == 0) when (item.status) {
            "0" -> {
                textView1.run {
                    text = "催报价"
                    show()
                    // Listeners are set again on every bind because row views are reused. Each
                    // lambda captures this row's item and position, so a stale listener never
                    // fires for another row.
                    click {
                        L.i("待报价 --- 催报价")
                        offer?.invoke(item, position)
                    }
                }
                textView2.run {
                    text = "取消"
                    show()
                    click {
                        L.i("待报价 --- 取消")
                        showDialogByType(PurchaseConfirmDialog.DIALOG_TYPE_CANCEL, position, item)
                    }
                }

                colorInt = getColorById(R.color.baseColor)
                dataTips = "报价中"
                colorStr = "#C41335"
                "待报价"
            }

            "1" -> {
                textView1.run {
                    text = "处理"
                    show()
                    click {
                        L.i("待处理 --- 处理")
                        // Handling opens PurchaseCallActivity with the item id directly; no
                        // adapter callback is involved.
                        PurchaseCallActivity.call(context, item.id)
                    }
                }
                textView2.hidden()

                colorInt = getColorById(R.color.baseColor)
                dataTips = "已报价"
                colorStr = "#C41335"
                "待处理"
            }
            // 报价不匹配
            "2" -> {
                textView1.run {
                    text = "取消"
                    show()
                    click {
                        L.i("报价不匹配 --- 取消")
                        // A mismatch cancel goes through AdjustPurchaseDialog, which returns typed
                        // text to cancel2, instead of the plain confirmation dialog.
                        showDialogByType2(position, item)
                    }
                }
                textView2.hidden()

                colorInt = getColorById(R.color.baseColor)
                dataTips = "重新报价"
                colorStr = "#C41335"
                "报价不匹配"
            }
            // 已成交
            "3" -> {
                textView1.run {
                    text = "再次采购"
                    show()
                    click {
                        L.i("已成交 --- 再次采购")
                        again?.invoke(item, position)
                    }
                }
                textView2.run {
                    text = "删除"
                    show()
                    click {
                        L.i("已成交 --- 删除")
                        showDialogByType(PurchaseConfirmDialog.DIALOG_TYPE_DELETE, position, item)
                    }
                }

                colorInt = getColorById(R.color.baseColor)
                dataTips = "报价成功"
                colorStr = "#C41335"
                "已成交"
            }
            // 已取消
            "4" -> {
                textView1.run {
                    text = "再次采购"
                    show()
                    click {
                        L.i("已取消（报价不匹配取消）--- 再次采购")
                        again?.invoke(item, position)
                    }
                }
                textView2.run {
                    text = "删除"
                    show()
                    click {
                        L.i("已取消（报价不匹配取消）--- 删除")
                        showDialogByType(PurchaseConfirmDialog.DIALOG_TYPE_DELETE, position, item)
                    }
                }

                colorInt = getColorById(R.color._808080)
                // Example: order_count "3" keeps "报价失效" and turns it red, while "0" or a missing
                // count shows "--" in the default grey.
                if (!item.order_count.isNull() && item.order_count != "0") {
                    colorStr = "#C41335"
                } else {
                    dataTips = "--"
                }
                "已取消"
            }
            // 已过期
            "5" -> {
                textView1.run {
                    text = "删除"
                    show()
                    click {
                        L.i("已过期 --- 删除")
                        showDialogByType(PurchaseConfirmDialog.DIALOG_TYPE_DELETE, position, item)
                    }
                }
                textView2.hidden()

                colorInt = getColorById(R.color._808080)
                // An expired row keeps the default "报价失效" text but shows it in red.
                colorStr = "#C41335"
                "已过期"
            }

            else -> {
                // An unknown status shows "数据异常" for both texts in debug builds and "--"
                // otherwise, with both buttons hidden.
                val state = if (isDebug()) "数据异常" else "--"
                colorInt = getColorById(R.color._808080)
                dataTips = if (isDebug()) "数据异常" else "--"
                textView1.hidden()
                textView2.hidden()
                state
            }
        }
        else {
            // In history mode every row is labelled "订单调整", and the per-entry reason from
            // setHistoryData becomes the quote state.
            colorInt = getColorById(R.color.baseColor)
            dataTips = item.history_bjState
            textView1.hidden()
            textView2.hidden()
            colorStr = "#C41335"
            "订单调整"
        }

        holder.getView<TextView>(R.id.item_pl_buyStateTxt).run {
            text = buyState
            setTextColor(colorInt)
        }
        holder.setHtmlTextForPurchase(R.id.item_pl_bjStateTxt, "报价状态：", dataTips, colorStr)
        // Only pageType 1 hides the whole button layout. Other non-zero modes keep the layout
        // visible, but both buttons are hidden above.
        holder.setGone(R.id.item_pl_btnLayout, pageType == 1)
        return this
    }

    /**
     * 显示弹窗 类型：   0 取消报价  2 删除报价
     */
    private fun showDialogByType(dialogType: Int, position: Int, item: PurachaseItemBean) {
        // If the context is not a FragmentActivity, no dialog appears and neither cancel nor
        // delete is ever called.
        val mActivity = context as? FragmentActivity
        if (mActivity == null) return
        PurchaseConfirmDialog.newInstance(dialogType).apply {
            // The dialog result is cast to Int and compared with the two dialog types. A matching
            // value calls cancel or delete with the captured item and position, and any other
            // value is ignored.
            setDialogChildClickListener { _, any ->
                when (any as Int) {
                    PurchaseConfirmDialog.DIALOG_TYPE_CANCEL -> cancel?.invoke(item, position)
                    PurchaseConfirmDialog.DIALOG_TYPE_DELETE -> delete?.invoke(item, position)
                }
            }
            show(mActivity.supportFragmentManager, "PurchaseConfirmDialog")
        }
    }

    /**
     * 报价不匹配时取消的弹窗，回传填写的文本
     */
    private fun showDialogByType2(position: Int, item: PurachaseItemBean) {
        val mActivity = context as? FragmentActivity
        if (mActivity == null) return
        AdjustPurchaseDialog.newInstance(AdjustPurchaseDialog.DIALOG_TYPE_CANCEL).apply {
            // The dialog result is cast to String and passed to cancel2 as the cause, together
            // with the row's item and position.
            setDialogChildClickListener { _, any ->
                cancel2?.invoke(any as String, item, position)
            }
            show(mActivity.supportFragmentManager, "AdjustPurchaseDialog")
        }
    }

    /** 【取消】报价 （待报价） */
    var cancel: ((item: PurachaseItemBean, pos: Int) -> Unit)? = null

    /** 【删除】报价 */
    var delete: ((item: PurachaseItemBean, pos: Int) -> Unit)? = null

    /** 【再次采购】 */
    var again: ((item: PurachaseItemBean, pos: Int) -> Unit)? = null

    /** 【催报价】（待报价） */
    var offer: ((item: PurachaseItemBean, pos: Int) -> Unit)? = null

    /** 【取消】报价不匹配时，附带弹窗返回的文本 */
    var cancel2: ((cause: String, item: PurachaseItemBean, pos: Int) -> Unit)? = null
}
