/*
 * Binds shop product rows and handles taps on two areas of each row. Tapping the row closes the
 * keyboard and opens the product details, either as a web page or as a native screen depending on
 * needH5. Tapping the cart icon first requires login. It then either passes the item to addToCar
 * or opens a TelDialog, whose chosen TelBean goes to addToCar2. A telephone_bargain value of "0"
 * decides both which cart branch is taken and how the price is shown.
 */
package com.syvedex.shop.adapter

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.common.RVBaseAdapter
import com.syvedex.base.extend._toDouble
import com.syvedex.base.extend.checkFragmentByTag
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.shop.R
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.ShopItemTailsBean
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.content.needH5
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.utm
import com.syvedex.shop.dialog.TelDialog
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL

class CShopAdapter : RVBaseAdapter<ShopItemBean>(R.layout.item_c_shop) {

    /**
     * Set by the host and invoked with the item and its adapter position only when
     * telephone_bargain is "0"; if it is left null, the tap does nothing after login.
     */
    var addToCar: ((ShopItemBean, Int) -> Unit)? = null
    /**
     * Receives the TelBean chosen in the TelDialog opened by showTelDialog.
     */
    var addToCar2: ((TelBean) -> Unit)? = null

    init {
        // Only these two views get child-click handling, so the ids in the when below must match
        // this list.
        addChildClickViewIds(R.id.item_cs_rootLayout, R.id.item_cs_addCarPic)
        setOnItemChildClickListener { _, clickView, position ->
            when (clickView.id) {
                R.id.item_cs_rootLayout -> {
                    (context as? Activity)?.closeKeyboard()
                    val shopData = getItem(position)
                    if (needH5) {
                        ShopWebActivity.jump(context, WebURL.getShopInfoUrl(shopData.id, shopData.supplier_id))
                    } else {
                        ShopInfoActivity.info(context, shopData.id, shopData.supplier_id)
                    }
                }
                R.id.item_cs_addCarPic -> {
                    // The item is read before loginClick, and when the user is not logged in the
                    // block is dropped rather than run after login.
                    val shopData = getItem(position)
                    loginClick {
                        // A null tails gives null, not "0", so items without tails go to the phone
                        // dialog.
                        if (shopData.tails?.telephone_bargain == "0") {
                            addToCar?.invoke(shopData, position)
                        } else {
                            showTelDialog(shopData)
                        }
                    }
                }
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, item: ShopItemBean, position: Int) {
        // The VIP tag is hidden when isVipSupplier() returns "0", and the price symbol is hidden
        // unless telephone_bargain is "0", which matches getPriceStr printing a number only in
        // that case.
        holder.setImageData(R.id.item_cs_pic, ElseUtil.formatPic(item.product_cover))
            .setText(R.id.item_cs_titleTxt, item.product_name)
            .setGone(R.id.item_cs_svipTag,item.tails?.isVipSupplier() == "0")
            .setText(R.id.item_cs_addressTxt, getCityStr(item.tails?.city))
            .setText(R.id.item_cs_priceTxt, getPriceStr(item.tails))
            .setGone(R.id.item_cs_priceFH,item.tails?.telephone_bargain != "0")
    }

    private fun getCityStr(cityStr: String?): String {
        if (cityStr.isNull()) {
            return "暂无城市"
        }
        return cityStr!!
    }

    /**
     * Uses discount_price when it is set and original_price otherwise, both formatted by
     * formatMoney; any other telephone_bargain value, or a null tails, shows the str_dy text
     * instead.
     */
    private fun getPriceStr(tails: ShopItemTailsBean?): String {
        if (tails?.telephone_bargain == "0") {
            return if (tails.discount_price.isNull()) {
                ElseUtil.formatMoney(tails.original_price._toDouble(), null)
            } else {
                ElseUtil.formatMoney(tails.discount_price._toDouble(), null)
            }
        }
        return getStringById(R.string.str_dy)
    }

    /**
     * Runs block only for a logged-in user; otherwise it opens the one-key login page and block is
     * not kept.
     */
    private fun loginClick(block: () -> Unit) {
        if (utm.isLogin()) {
            block()
        } else {
            utm.jumpToOneKeyLoginPage(context)
        }
    }

    /**
     * Needs an AppCompatActivity context for its fragment manager, and any other context only
     * shows the netWorkError1 toast; the tag checked here is the same tag used for show.
     */
    fun showTelDialog(data: ShopItemBean) {
        val ac = context as? AppCompatActivity
        if (ac == null) {
            showToast(R.string.netWorkError1)
            return
        }
        ac.checkFragmentByTag("DialogTel")
        TelDialog.newInstance(data.id, data.product_name).apply {
            // The result is cast to TelBean, so the dialog must deliver a TelBean or the cast
            // throws a ClassCastException.
            setDialogChildClickListener { _, telData ->
                addToCar2?.invoke(telData as TelBean)
            }
        }.show(ac.supportFragmentManager, "DialogTel")
    }
}
