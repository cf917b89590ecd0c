/*
 * Shows a bottom-anchored dialog where the user picks one product SKU by spec and colour, plus a
 * purchase quantity. newInstance packs its inputs into the arguments Bundle, and init unpacks
 * them. If the product has no SKUs, init closes the dialog; otherwise initAll wires the spec and
 * colour tag adapters so that a click on either one narrows the other and then calls
 * checkSpecAndColor. checkSpecAndColor matches the chosen pair against each SKU, stores the match
 * in skuRealBean and its price in selectedPrice, and updates the price, stock and quantity limits.
 * submitData checks these choices, sends a SkuSelectResultBean to dialogChildClickListener and
 * dismisses.
 */
package com.syvedex.shop.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.click
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toNumber
import com.syvedex.base.extend._toDouble
import com.syvedex.base.util.pic.ImageLoad
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.other.TagLayoutManager
import com.syvedex.shop.R
import com.syvedex.shop.adapter.SkuColorAdapter
import com.syvedex.shop.adapter.SkuSpecAdapter
import com.syvedex.shop.content.ShopInfoBean
import com.syvedex.shop.content.SkuRealBean
import com.syvedex.shop.content.SkuSelectColorSpecBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.formatSkuTagBean
import com.syvedex.shop.databinding.DialogSkuBinding
import com.syvedex.shop.util.ElseUtil

/**
 * 商品sku选择弹窗: 选择规格、颜色和购买数量
 */
@Suppress("SpellCheckingInspection")
class SkuDialog : BaseVBDialog<DialogSkuBinding>() {

    /**
     * Bundle keys shared by newInstance, which writes them, and by init and initAll, which read
     * them back.
     */
    companion object {
        private const val SKU_KEY_BEAN = "skuNetBean_KEY"
        private const val SKU_KEY_COUNT = "shopBuyCount_KEY"
        private const val SKU_KEY_NUMVIEW = "shopNumView_KEY"
        private const val SKU_KEY_TYPE = "shopType_KEY"
        private const val SKU_KEY_SELECT_CS = "selectSKU_CS_KEY"

        /**
         * Only TYPE_STATION changes behaviour: its price uses amount first. Any other value uses
         * the discount price, or the original price when there is none.
         */
        const val TYPE_SHOP = -1
        const val TYPE_STATION = 0

        /**
         * selectBean = 选中的颜色,和规格
         * count = 想要购买的商品数
         */
        fun newInstance(
            bean: ShopInfoBean?,
            count: Int = 1,
            showNumView: Boolean = true,
            selectBean: SkuSelectColorSpecBean? = null,
            type: Int = TYPE_SHOP
        ): SkuDialog {
            // A null bean can be stored here; init then finds no SKU list and closes the dialog.
            val args = Bundle()
            args.putParcelable(SKU_KEY_BEAN, bean)
            args.putInt(SKU_KEY_COUNT, count)
            args.putBoolean(SKU_KEY_NUMVIEW, showNumView)
            args.putParcelable(SKU_KEY_SELECT_CS, selectBean)
            args.putInt(SKU_KEY_TYPE, type)
            val ft = SkuDialog()
            ft.arguments = args
            return ft
        }
    }

    private var bean: ShopInfoBean? = null
    private var showNumView = true
    private var specAdapter: SkuSpecAdapter? = null
    private var colorAdapter: SkuColorAdapter? = null

    override fun init(view: View, savedInstanceState: Bundle?) {
        // type and selectColorSpecBean must be set here before initAll runs, because initAll and
        // checkSpecAndColor both read them.
        bean = arguments?.getParcelable(SKU_KEY_BEAN)
        type = arguments?.getInt(SKU_KEY_TYPE) ?: TYPE_SHOP
        selectColorSpecBean = arguments?.getParcelable(SKU_KEY_SELECT_CS)
        skuList = bean?.detailList?.toMutableList()
        // A null product or an empty detailList gives a toast and an immediate dismiss, so none of
        // the views or adapters are set up.
        if (skuList.isNullOrEmpty()) {
            showToast(R.string.netWorkError1)
            dismiss()
            return
        } else {
            initAll()
        }
    }

    override fun onStart() {
        super.onStart()

        val w = getWidthOrHeight(true)
        // The height is fixed at 490dp whatever the content, and the window sits at the bottom
        // with a slide animation.
        val h = dip2px(490f)
        dialog?.window?.apply {
            setLayout(w, h)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.picker_view_slide_anim)
        }
    }

    /**
     * Stays empty until checkSpecAndColor matches a SKU; submitData passes on whatever value it
     * holds at that point.
     */
    private var selectedPrice = ""//选择sku后台返回的价格
    private var type = TYPE_SHOP

    /**
     * Builds the selection label. With neither side chosen it uses the prompt string resource.
     * With only a spec chosen, the second check overwrites the label to "请选择 颜色". With both chosen
     * it reads "已选 XL 红".
     */
    private fun checkSpecAndColor() {
        val userSelectSpec = specAdapter?.getSelectedItem()?.value
        val userSelectColor = colorAdapter?.getSelectedItem()?.value
        var userSelected = ""

        if (!userSelectColor.isNull() && !userSelectSpec.isNull()) {
            //已选 规格 颜色
            userSelected = "已选 $userSelectSpec $userSelectColor"
        }
        if (userSelectColor.isNull() && userSelectSpec.isNull()) {
            //请选择 规格 颜色
            userSelected = getStringById(R.string.str_sku_color_gg)
        } else {
            if (userSelectSpec.isNull()) userSelected = "请选择 规格"
            if (userSelectColor.isNull()) userSelected = "请选择 颜色"
        }

        vb?.dialogSkuSelectedTxt?.text = userSelected
        // Any label other than the both-empty prompt tries a match, even when only one side is
        // chosen. In that case the key contains the text null and only matches a SKU whose
        // spec_detail holds that literal text.
        if (userSelected != getStringById(R.string.str_sku_color_gg)) {
            //如果用户选择了 规格 或 颜色,就匹配对应的sku
            val userSelectSpecAndColor =
                "{\"颜色\":\"" + userSelectColor + "\",\"规格\":\"" + userSelectSpec + "\"}"
            // For colour 红 and spec XL the key is {"颜色":"红","规格":"XL"}. It must equal spec_detail
            // character for character, including the key order and the lack of spaces.
            L.i("用户选中的颜色规格 ---> " + userSelectSpecAndColor)
            // The loop does not stop at a hit, so if several SKUs share the same spec_detail, the
            // last one wins.
            skuList?.forEach { bean ->
                if (bean.spec_detail == userSelectSpecAndColor) {
                    skuRealBean = bean
                    if (type == TYPE_STATION) {
                        //微站的价格计算
                        L.i("微站的商品计算价格 --->>> ")
                        // Station price order is amount, then discount_price, then original_price.
                        // For example, amount empty, discount "8.5" and original "10" give "8.5".
                        selectedPrice = if (bean.amount.isNull()) {
                            //否则使用后台返回的dis 价格
                            if (bean.discount_price.isNull()) {
                                bean.original_price
                            } else {
                                bean.discount_price
                            }
                        } else {
                            bean.amount
                        }
                    } else {
                        L.i("普通的商品计算价格 --->>> ")
                        selectedPrice = if (bean.discount_price.isNull()) {
                            bean.original_price
                        } else {
                            bean.discount_price
                        }
                    }

                    vb?.dialogSkuPriceTxt?.text = ElseUtil.formatMoney(selectedPrice._toDouble())
                    vb?.dialogSkuCountTxt?.let {
                        val countStr = String.format("剩余 %s 件", bean.inventory)
                        it.text = countStr
                    }
                    if (showNumView) {
                        vb?.dialogSkuMinTipTxt?.let {
                            it.text = String.format("(%s件起售)", bean.min_order_num)
                            // The minimum-order tip is hidden when the minimum is "1" or empty,
                            // and shown otherwise. It is only touched when the quantity view is
                            // enabled.
                            if (bean.min_order_num == "1" || bean.min_order_num.isNull()) {
                                it.hidden()
                            } else {
                                it.show()
                            }
                        }
                    }
                    // Raises the current quantity to the SKU minimum but never lowers it. For
                    // example, minimum 5 and current 2 give 5, while current 7 stays 7.
                    vb?.dialogSkuNumView?.let {
                        //最小限购数量
                        it.setMinNum(toNumber(bean.min_order_num, 1))
                        //最大限购数量
                        it.setMaxNum(toNumber(bean.inventory, 1))
                        //若用户选择的数量小于最小购买数量  赋默认值为最小购买数量
                        val defCount =
                            if (it.getRealNum() >= it.getMinNum()) it.getRealNum() else it.getMinNum()
                        it.setValue(defCount)
                    }
                }
            }
        }
    }

    private fun initAll() {
        // Sets up the views from the arguments and the first SKU; init calls this only after it
        // has confirmed that skuList is not empty.
        showNumView = arguments?.getBoolean(SKU_KEY_NUMVIEW, true) ?: true
        // The quantity label and the quantity stepper are both switched by the showNumView flag.
        vb?.dialogSkuGmsl?.autoSet(showNumView, true)
        vb?.dialogSkuNumView?.autoSet(showNumView, true)
        vb?.dialogSkuClosePic?.click { dismiss() }
        // The stock total shown at first is the sum of every SKU's inventory. Integer.parseInt
        // throws if any inventory value is not a plain integer.
        var count = 0
        skuList!!.indices.forEach { i ->
            count += Integer.parseInt(skuList!![i].inventory)
        }
        // Until a SKU is matched, the price shown comes from the first SKU, using the same
        // priority rules as checkSpecAndColor.
        val showBean = skuList!![0]
        val price: Double = if (type == TYPE_STATION) {//微站的价格展示
            L.i("初始微站的 价格 --->>>")
            if (showBean.amount.isNull()) {
                //如果微站返回的amount为空 则显示 dis 或 orig,否则显示amount
                (if (showBean.discount_price.isNull()) showBean.original_price else showBean.discount_price)._toDouble()
            } else {
                showBean.amount._toDouble()
            }
        } else {//普通的价格展示
            L.i("初始普通的 价格 --->>>")
            (if (showBean.discount_price.isNull()) showBean.original_price else showBean.discount_price)._toDouble()
        }
        //规格适配器
        specAdapter = SkuSpecAdapter(skuList!!)
        // Picking a spec filters the colour list through setDataBySpec and picking a colour
        // filters the spec list, so each tag list follows the other before the label and price are
        // recomputed.
        specAdapter?.itemSpecClick = {
            colorAdapter?.setDataBySpec(it)
            checkSpecAndColor()
        }
        //颜色适配器
        colorAdapter = SkuColorAdapter(skuList!!)
        colorAdapter?.itemColorClick = {
            specAdapter?.setDataByColor(it)
            checkSpecAndColor()
        }
        vb?.apply {
            //加载pic
            dialogSkuPic.apply {
                ImageLoad.loadImage(this, ElseUtil.formatPic(bean?.product_cover))
            }
            //加载规格
            dialogSkuSpecRecyclerView.apply {
                isNestedScrollingEnabled = true
                layoutManager = TagLayoutManager().apply {
                    isAutoMeasureEnabled = true
                }
                adapter = specAdapter
            }
            //加载颜色
            dialogSkuColorRecyclerView.apply {
                isNestedScrollingEnabled = true
                layoutManager = TagLayoutManager().apply {
                    isAutoMeasureEnabled = true
                }
                adapter = colorAdapter
            }
            //加载价格
            dialogSkuPriceTxt.text = ElseUtil.formatMoney(price)
            //加载剩余件数
            dialogSkuCountTxt.text = String.format("剩余 %s 件", count)
            //加载用户想要购买的数量
            val wantBuyCount = arguments?.getInt(SKU_KEY_COUNT) ?: 1
            // Input is enabled and the caller's count, 1 by default, is preset; checkSpecAndColor
            // may later raise it to the SKU minimum.
            dialogSkuNumView.apply {
                setCanInput(true)
                setValue(wantBuyCount)
            }

            dialogSkuSubmitBtn.click { submitData() }
            // The tag data is loaded only after both click callbacks are attached, and before any
            // preselection below.
            specAdapter?.setNewInstance(bean?.specs.formatSkuTagBean().toMutableList())
            colorAdapter?.setNewInstance(bean?.colors.formatSkuTagBean().toMutableList())
            //如果selectColorSpecBean不为null 需要 适配传入的规格和颜色
            if (null == selectColorSpecBean) {
                specAdapter?.checkIsOnlyOne()
                colorAdapter?.checkIsOnlyOne()
            } else {
                val defaultSpec = specAdapter?.setSelectedSpec(selectColorSpecBean!!.spec)
                val defaultColor = colorAdapter?.setSelectedColor(selectColorSpecBean!!.color)

                if (null != defaultSpec) colorAdapter?.setDataBySpec(defaultSpec)
                if (null != defaultColor) specAdapter?.setDataByColor(defaultColor)
                checkSpecAndColor()
            }
        }
    }

    private fun submitData() {
        // Checks run in a fixed order: quantity above zero, then a spec, then a colour. Each
        // failure shows its own toast and keeps the dialog open.
        val userSelectCount = vb?.dialogSkuNumView?.getRealNum() ?: 0
        if (userSelectCount <= 0) {
            showToast("商品数量输入有误！")
            return
        }
        val userSelectSpec = specAdapter?.getSelectedItem()?.value
        val userSelectColor = colorAdapter?.getSelectedItem()?.value

        if (userSelectSpec.isNull()) {
            showToast("请选择规格")
            return
        }
        if (userSelectColor.isNull()) {
            showToast("请选择颜色")
            return
        }

        // The non-null assertions hold because of the two checks above. skuRealBean and
        // selectedPrice carry the last match and keep their initial values if no SKU was ever
        // matched.
        val resultBean = SkuSelectResultBean(
            userSelectColor!!,
            userSelectSpec!!,
            selectedPrice,
            userSelectCount,
            skuRealBean
        )
        // Sends the result with a null first argument, then closes the dialog.
        dialogChildClickListener?.invoke(null, resultBean)
        dismiss()
    }

    //上一页用户选择的sku数据,如果不为null 则需要适配 规格和颜色
    private var selectColorSpecBean: SkuSelectColorSpecBean? = null
    /**
     * This is a mutable copy of the product's detailList. After init's non-empty check, initAll
     * reads it with non-null assertions.
     */
    private var skuList: MutableList<SkuRealBean>? = null//sku list 实体
    /**
     * Written only in checkSpecAndColor, and it is not cleared when a later selection fails to
     * match.
     */
    private var skuRealBean: SkuRealBean? = null//选中颜色规格 匹配到的唯一Bean
}
