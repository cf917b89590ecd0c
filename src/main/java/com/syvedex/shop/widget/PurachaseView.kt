/*
 * Shows one purchase request as a card of labelled lines and opens its detail screen from a
 * button. The three-argument constructor inflates the binding and wires the button.
 * setInfoDataForInfoPage then stores the id and history flag that a later click passes on, fills
 * every text, and hands the status lines to setBuyStateText and the remaining-days line to
 * getCountDayHtmlStr. setData fills the same views from fixed literals instead of a bean, and the
 * binding is dropped on detach.
 */
package com.syvedex.shop.widget

import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.click
import com.syvedex.base.util.DateUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.setHtmlTextForPurchase
import com.syvedex.shop.databinding.LayoutPurachaseBinding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.home.purchase.PurchaseInfoActivity

class PurachaseView:LinearLayout{

    /**
     * Sent to the detail screen on click and changed only by setInfoDataForInfoPage.
     */
    private var isHistory :Boolean = false
    /**
     * Starts as an empty string and becomes null when a null item or an item without id is bound.
     */
    private var purchaseId : String? = ""
    /**
     * Nullable so onDetachedFromWindow can drop it; every use goes through ?., so setter calls
     * made after detach change nothing.
     */
    private  var vb: LayoutPurachaseBinding? = null

    /**
     * The shorter constructors chain into the three-argument one, so inflation and click wiring
     * run exactly once whichever is used.
     */
    constructor(context: Context):this(context, null)
    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        // attachToRoot true adds the inflated layout as children of this LinearLayout.
        vb= LayoutPurachaseBinding.inflate(LayoutInflater.from(context),this,true)
        vb?.apply {
            // The lambda reads the fields when tapped, not when registered, so it sends the values
            // from the most recent bind.
            lpBtn1.click {
                PurchaseInfoActivity.info(context,purchaseId,isHistory)
            }
        }
    }

    /**
     * A null item still fills every line: string templates and toString render null as text, so
     * the quote count reads "null次" and the order number "null".
     */
    fun setInfoDataForInfoPage(item: PurachaseItemBean?,isHistory:Boolean=false){
        this.isHistory = isHistory
        this.purchaseId = item?.id
        vb?.apply {
            lpTitleTxt.text = item?.title
            lpBuyCountTxt.setHtmlTextForPurchase("采购数量：",ElseUtil.getBuyCountForPurchase(item))
            lpAddressTxt.setHtmlTextForPurchase("交货地区：",ElseUtil.getFormatAddressStrForPurchase(item))
            lpCountTxt.setHtmlTextForPurchase("报价次数：","${item?.order_count}次")
            setBuyStateText(item)
            lpDateTxt.setHtmlTextForPurchase("发布时间：",ElseUtil.getZkRealTime(item?.tails?.created_time,"yyyy-MM-dd HH:mm"))
            lpDateCountTxt.text = Html.fromHtml(getCountDayHtmlStr(item))
            lpNoTxt.setHtmlTextForPurchase("采购单号：",item?.id.toString())
            // The button layout is hidden when already on the purchase info page
            if((context as? Activity)?.javaClass?.simpleName==PurchaseInfoActivity::class.java.simpleName){
                lpBtnLayout.autoSet(false)
            }else{
                // Also reached when the context is not an Activity, since the safe cast yields
                // null and null never equals the class name.
                lpBtnLayout.autoSet(true)
            }
        }
    }

    /**
     * Builds an HTML fragment whose day count comes from ElseUtil.getDayTimeForPurchase, given the
     * current date and the expected receiving date.
     */
    private fun getCountDayHtmlStr(item: PurachaseItemBean?): String {
        // Status "5" forces zero even when a date is present, so that item's line shows 0 inside
        // the font tag.
        val countDays: Int = if (isNull(item?.excepted_receving_date) || item?.status=="5") {
            0
        } else {
            // The !! is reached only after isNull reported the date as present and the status is
            // not "5".
            ElseUtil.getDayTimeForPurchase(DateUtil.getDate(), item?.excepted_receving_date!!)
        }
        return "剩余时间：<font color='#C41335'>$countDays</font>天"
    }

    /**
     * Sets two views per status code: the headline text with a colour resource, and the
     * quote-status line with an HTML colour. Codes "0" to "3" use baseColor, "4" and "5" use
     * _808080, and null or unknown codes fall to else and show "--".
     */
    private fun setBuyStateText(item: PurachaseItemBean?) {
        vb?.apply {
            when (item?.status) {
                "0" -> {
                    lpBuyStateTxt.apply {
                        text = "待报价"
                        setTextColor(getColorById(R.color.baseColor))
                    }
                    lpBjStateTxt.setHtmlTextForPurchase("报价状态：", "报价中", "#C41335")
                }
                "1" -> {
                    lpBuyStateTxt.apply {
                        text = "待处理"
                        setTextColor(getColorById(R.color.baseColor))
                    }
                    lpBjStateTxt.setHtmlTextForPurchase("报价状态：", "已报价", "#C41335")
                }
                "2" -> {
                    lpBuyStateTxt.apply {
                        text = "报价不匹配"
                        setTextColor(getColorById(R.color.baseColor))
                    }
                    lpBjStateTxt.setHtmlTextForPurchase("报价状态：", "重新报价 ", "#C41335")
                }
                "3" -> {
                    lpBuyStateTxt.apply {
                        text = "已成交"
                        setTextColor(getColorById(R.color.baseColor))
                    }
                    lpBjStateTxt.setHtmlTextForPurchase("报价状态：", "报价成功 ", "#C41335")
                }
                "4" -> {
                    lpBuyStateTxt.apply {
                        text = "已取消"
                        setTextColor(getColorById(R.color._808080))
                    }
                    // A missing or "0" quote count gives the grey "--"; any other count, such as
                    // "2", gives the invalid-quote text.
                    if (isNull(item?.order_count) || item?.order_count=="0") {
                        lpBjStateTxt.setHtmlTextForPurchase("报价状态：", "--", "#808080")
                    } else {
                        lpBjStateTxt.setHtmlTextForPurchase("报价状态：", "报价失效", "#C41335")
                    }
                }
                "5" -> {
                    lpBuyStateTxt.apply {
                        text = "已过期"
                        setTextColor(getColorById(R.color._808080))
                    }
                    lpBjStateTxt.setHtmlTextForPurchase("报价状态：", "报价失效 ", "#C41335")
                }
                else -> {
                    lpBuyStateTxt.apply {
                        text = "--"
                        setTextColor(getColorById(R.color._808080))
                    }
                    lpBjStateTxt.setHtmlTextForPurchase("报价状态：", "-- ", "#808080")
                }
            }
        }
    }

    /**
     * Fills every view from literal text without reading a bean or touching purchaseId or
     * isHistory, so a later click still sends the last bound values.
     */
    fun setData(){
        vb?.apply {
            lpTitleTxt.text = "苏州大学912号楼1至4层通风柜设"
            lpBuyCountTxt.setHtmlTextForPurchase("采购数量：","1个")
            lpBuyStateTxt.text = "报价中"
            lpAddressTxt.setHtmlTextForPurchase("交货地址：","上海上海市黄浦区")
            lpCountTxt.setHtmlTextForPurchase("报价次数：","1次")
            lpBjStateTxt.setHtmlTextForPurchase("报价状态：","报价中","#C41335")
            lpDateTxt.setHtmlTextForPurchase("发布时间：","2022-03-23 12:32")
            lpDateCountTxt.text = Html.fromHtml("剩余时间：<font color='#C41335'>10</font>天")
            lpNoTxt.setHtmlTextForPurchase("采购单号：","324324243242")
            if((context as? Activity)?.javaClass?.simpleName==PurchaseInfoActivity::class.java.simpleName){
                lpBtnLayout.autoSet(false)
            }else{
                lpBtnLayout.autoSet(true)
            }
        }
    }

    /**
     * After this the binding is null, so later calls to setInfoDataForInfoPage or setData leave
     * the views unchanged.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        vb = null
    }

}
