/*
 * A three-tab filter bar for a shop list: an overall sort tab, a price tab and a location tab.
 * Tapping a tab stores its index in filterType, refreshes every tab's selected state through
 * setFilterType and reports the index through filterClick. The price and location tabs also open
 * an XPopup under the tapped view, listing options from ElseUtil. Picking an option there, or
 * resetting, updates the tab label and the stored item and forwards both through priceSelectClick
 * or areaSelectClick. Opening one pop dismisses the other, and the pending flags block repeat taps
 * while a delayed open is queued.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.syvedex.base.extend.click
import com.syvedex.shop.R
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.PopCallback
import com.syvedex.shop.content.ShopSelectPopBean
import com.syvedex.shop.dialog.ClassifyPriceAreaSelectPop
import com.syvedex.shop.dialog.PriceAreaSelectPop
import com.syvedex.shop.util.ElseUtil

/**
 * 商城筛选栏视图
 * 功能：
 * 1. 综合筛选排序
 * 2. 按价格筛选（带下拉选择框弹窗）
 * 3. 按地址筛选（带下拉选择框弹窗）
 */
class ShopFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 综合筛选项
     */
    private lateinit var synthesizeTxt: TextView

    /**
     * 价格筛选项
     */
    private lateinit var priceLayout: LinearLayout
    /**
     * Shows "价格" until an option is chosen; the arrow next to it is rotated when the pop opens and
     * again when it is dismissed.
     */
    private lateinit var priceTxt: TextView
    private lateinit var priceTav: TriangleAnimView

    /**
     * 地址筛选项
     */
    private lateinit var addressLayout: LinearLayout
    /**
     * Shows "所在地" until an option is chosen, and its arrow is rotated the same way as the price
     * arrow.
     */
    private lateinit var addressTxt: TextView
    private lateinit var addressTav: TriangleAnimView

    /**
     * 当前选中的筛选直类型，包括 综合/价格/地址，-1 表示未选中
     */
    private var filterType = -1

    /**
     * 是否是分类商品列表页面
     */
    var isClassifyPage = false

    /**
     * 筛选类型变化回调 0: 综合 1: 价格 2: 地址
     */
    var filterClick: ((Int) -> Unit)? = null

    /**
     * 当前页面的code
     */
    var pageState = 0

    /**
     * 价格筛选弹窗
     */
    private var pricePop: PriceAreaSelectPop? = null

    /**
     * 地址筛选弹窗
     */
    private var areaPop: PriceAreaSelectPop? = null

    /**
     * 价格选中项变化回调，checked: 是否是重置状态 item：选中的Item
     */
    var priceSelectClick: ((checked: Boolean, item: ShopSelectPopBean?) -> Unit)? = null
    /**
     * 地址选项变化回调，checked: 是否是重置状态 item：选中的Item
     */
    var areaSelectClick: ((checked: Boolean, item: ShopSelectPopBean?) -> Unit)? = null


    /**
     * 当前选中的价格Item
     */
    private var selectedPriceBean: ShopSelectPopBean? = null

    /**
     * 当前选中的地址Item
     */
    private var selectedAreaBean: ShopSelectPopBean? = null

    /**
     * 记录已选品牌列表
     */
    private var brandPop: Any? = null
    private var selectedBrandBean: CBrandItemBean? = null
    private var brandList = arrayListOf<CBrandItemBean>()
    /**
     * Built on first access by showPricePop and then reused for every later price pop; areaList
     * works the same way for showAreaPop.
     */
    private val priceList by lazy { ElseUtil.getPricePopData() }
    private val areaList by lazy { ElseUtil.getPriceAreaData() }

    /**
     * 是否需要延时弹窗
     */
    var needDelayShowPop = false
    /**
     * A time in milliseconds, passed to postDelayed only when needDelayShowPop is true.
     */
    var delayShowPopDuration = 500L
    /**
     * True from the moment a delayed open is posted until its runnable runs; areaPopPending does
     * the same for the location tab.
     */
    private var pricePopPending = false
    private var areaPopPending = false

    /**
     * The layout must be inflated before initView, because findViewById only finds children that
     * already exist; after this every lateinit view field is set.
     */
    init {
        inflate(context, R.layout.layout_shop_filter, this)
        initView()
    }

    /**
     * Null until an option is picked, and null again after a reset.
     */
    val seletedPrice get() = selectedPriceBean
    val selectedAddress get() = selectedAreaBean
    fun getFilter() = filterType
    /**
     * Passing 1 or 2 also simulates a tap on that tab, which goes through the click handler and so
     * can invoke filterClick and open the pop. Passing 0 or -1 only updates the selected states.
     */
    fun seteFilter(filterType: Int) {
        this.filterType = filterType;setFilterType()
        if(filterType == 1)priceLayout.performClick()
        if(filterType == 2)addressLayout.performClick()
    }
    /**
     * A reset restores the default label and clears the stored item. Otherwise only the label
     * changes, so the caller keeps selectedPriceBean in step with it.
     */
    fun setSelectedPriceValue(resetPrice: Boolean, priceValue: String?) {
        if (resetPrice) {
            priceTxt.text = "价格"
            selectedPriceBean = null
        } else {
            priceTxt.text = priceValue
        }
    }

    fun setSelectedAreaValue(resetAddress: Boolean, addressValue: String?) {
        if (resetAddress) {
            addressTxt.text = "所在地"
            selectedAreaBean = null
        } else {
            addressTxt.text = addressValue
        }
    }

    /**
     * On the classify page the pop is a ClassifyPriceAreaSelectPop and has no shadow background.
     * onDismiss sets pricePop back to null, so isShow checks on later taps see no open pop.
     */
    private fun showPricePop(v: View) {
        val pop = if (isClassifyPage) ClassifyPriceAreaSelectPop(context, priceList, selectedPriceBean, pageState)
        else PriceAreaSelectPop(context, priceList, selectedPriceBean, pageState)
        pricePop = XPopup.Builder(context).hasShadowBg(!isClassifyPage).atView(v).setPopupCallback(PopCallback(onDismiss = {
            pricePop = null
            priceTav.startRotationAnim()
        })).asCustom(pop) as PriceAreaSelectPop

        // b true means reset, which reports (true, null). Otherwise the item is stored, its title
        // becomes the label and (false, item) is reported.
        pricePop?.setPriceAreaClick { b, item ->
            if (b) {
                selectedPriceBean = null
                setSelectedPriceValue(resetPrice = true, null)
                priceSelectClick?.invoke(true, null)
            } else {
                selectedPriceBean = item
                setSelectedPriceValue(resetPrice = false, item?.title)
                priceSelectClick?.invoke(false, item)
            }
        }
        pricePop?.show()
    }

    /**
     * Works like showPricePop but uses areaList, selectedAreaBean, the address label and
     * areaSelectClick.
     */
    private fun showAreaPop(v: View) {
        val pop = if (isClassifyPage) ClassifyPriceAreaSelectPop(context, areaList, selectedAreaBean, pageState)
        else PriceAreaSelectPop(context, areaList, selectedAreaBean, pageState)
        areaPop = XPopup.Builder(context).hasShadowBg(!isClassifyPage).atView(v).setPopupCallback(PopCallback(onDismiss = {
            areaPop = null
            addressTav.startRotationAnim()
        })).asCustom(pop) as PriceAreaSelectPop
        areaPop?.setPriceAreaClick { b, item ->
            if (b) {
                selectedAreaBean = null
                setSelectedAreaValue(resetAddress = true, null)
                areaSelectClick?.invoke(true, null)
            } else {
                selectedAreaBean = item
                setSelectedAreaValue(resetAddress = false, item?.title)
                areaSelectClick?.invoke(false, item)
            }
        }
        areaPop?.show()
    }

    /**
     * A view is selected only when filterType equals that tab's constant, so -1 leaves all seven
     * views unselected.
     */
    private fun setFilterType(){
        synthesizeTxt.isSelected = filterType == FILTER_SYNTHESIZE
        priceLayout.isSelected = filterType == FILTER_PRICE
        priceTxt.isSelected = filterType == FILTER_PRICE
        priceTav.isSelected = filterType == FILTER_PRICE
        addressLayout.isSelected = filterType == FILTER_ADDRESS
        addressTxt.isSelected = filterType == FILTER_ADDRESS
        addressTav.isSelected = filterType == FILTER_ADDRESS
    }

    private fun initView() {
        synthesizeTxt = findViewById(R.id.shop_filter_synthesizeTxt)
        // Resets only the price label and price selection. The location selection is kept as it
        // is.
        synthesizeTxt.click {
            filterType = FILTER_SYNTHESIZE
            filterClick?.invoke(filterType)
            setFilterType()
            setSelectedPriceValue(true,null)
            selectedPriceBean = null
        }

        priceLayout = findViewById(R.id.shop_filter_priceLayout)
        priceLayout.click {
            // Closes the location pop first so the two pops are not shown together.
            if (areaPop?.isShow() == true) {
                areaPop?.dismiss()
            }
            // A tap is ignored while the price pop is showing or queued, so it neither reopens the
            // pop nor reports the tab again.
            if (pricePop?.isShow() == true || pricePopPending) {
                return@click
            } else {
                filterType = FILTER_PRICE
                priceTav.startRotationAnim()
                filterClick?.invoke(filterType)
                setFilterType()
                if (needDelayShowPop) {
                    // With the delay, pricePop stays null until the post runs, so pricePopPending
                    // covers this window.
                    pricePopPending = true
                    // The runnable opens the pop with the same tab view as its anchor. For
                    // example, with a 500 ms delay the tab turns selected at once, the pop appears
                    // about 500 ms later, and taps in between return early.
                    it.handler.postDelayed({
                        pricePopPending = false
                        showPricePop(it)
                    }, delayShowPopDuration)
                } else {
                    showPricePop(it)
                }
            }
        }

        priceTxt = findViewById(R.id.shop_filter_priceTxt)
        priceTav = findViewById(R.id.shop_filter_priceTav)

        addressLayout = findViewById(R.id.shop_filter_addressLayout)
        addressLayout.click {
            // Mirrors the price tab's handler: the price pop is closed first, and then the guard
            // below ignores taps while the location pop is open or queued.
            if (pricePop?.isShow() == true) {
                pricePop?.dismiss()
            }
            if (areaPop?.isShow() == true || areaPopPending) {
                return@click
            } else {
                filterType = FILTER_ADDRESS
                addressTav.startRotationAnim()
                filterClick?.invoke(filterType)
                setFilterType()
                if (needDelayShowPop) {
                    areaPopPending = true
                    it.handler.postDelayed(
                        {
                            areaPopPending = false
                            showAreaPop(it)
                        },
                        delayShowPopDuration
                    )
                } else {
                    showAreaPop(it)
                }
            }
        }
        addressTxt = findViewById(R.id.shop_filter_addressTxt)
        addressTav = findViewById(R.id.shop_filter_addressTav)
    }

    /**
     * These values are the indices passed to filterClick and the 1 and 2 that seteFilter checks.
     */
    companion object {
        const val FILTER_SYNTHESIZE = 0
        const val FILTER_PRICE = 1
        const val FILTER_ADDRESS = 2
    }
}
