/*
 * Binds product cards in a list and routes their taps. A tap on the card closes the keyboard and
 * opens the product detail, as a web page when needH5 is set or as a native screen otherwise. A
 * tap on the cart icon first requires login. It then either hands the item and its position to
 * addToCar, or, when telephone_bargain is not "0", opens a phone dialog whose result goes to
 * addToCar2. The same flag decides in bindView whether a price or a fixed string is shown.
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
import com.syvedex.shop.content.svipTag
import com.syvedex.shop.content.utm
import com.syvedex.shop.dialog.TelDialog
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL

class ShopAdapter : RVBaseAdapter<ShopItemBean>(R.layout.item_shop) {

    //购物车逻辑
    var addToCar : ((shop : ShopItemBean, pos : Int)->Unit)? = null

    //电话逻辑 - 加购
    var addToCar2 : ((telBean : TelBean)->Unit)? = null

    init {
        addChildClickViewIds(R.id.item_shop_rootLayout, R.id.item_shop_addCarPic)
        // Only the two views registered above reach this listener, so the else branch stays empty.
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.item_shop_rootLayout -> {
                    (context as? Activity)?.closeKeyboard()

                    if (needH5) {
                        ShopWebActivity.jump(context, WebURL.getShopInfoUrl(item.id, item.supplier_id))
                    } else {
                        ShopInfoActivity.info(context, item.id, item.supplier_id)
                    }
                }
                R.id.item_shop_addCarPic -> {
                    loginClick {
                        // A null tails or telephone_bargain also fails this test, so such items go
                        // to the phone dialog rather than the cart callback.
                        if (item.tails?.telephone_bargain == "0") {
                            addToCar?.invoke(item, position)
                        } else {
                            showTelDialog(item)
                        }
                    }
				}
                else -> {
                }
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, item: ShopItemBean, position: Int) {
        holder
            .setImageData(R.id.item_shop_shopPic, ElseUtil.formatPic(item.product_cover))
            .svipTag(R.id.item_shop_titleTxt, item.product_name, item.tails?.isVipSupplier() == "1")
            .setText(R.id.item_shop_addressTxt, getCityStr(item.tails?.city))
            .setText(R.id.item_shop_priceTxt, getPriceStr(item.tails))
            .setGone(R.id.item_shop_priceFH, item.tails?.telephone_bargain != "0") //0否1是
            ;
    }

    private fun getCityStr(cityStr : String?) : String {
        return if (cityStr.isNull()) {
            "暂无城市"
        } else {
            cityStr!!
        }
    }

    private fun getPriceStr(tails : ShopItemTailsBean?) : String {
        // The comparison to "0" smart-casts tails to non-null inside this branch. discount_price
        // is preferred; for example, when discount_price isNull and original_price is "99", the
        // original price is formatted as a double.
        return if (tails?.telephone_bargain == "0") {
            if (tails.discount_price.isNull()) {
                ElseUtil.formatMoney(tails.original_price._toDouble(), null)
            } else {
                ElseUtil.formatMoney(tails.discount_price._toDouble(), null)
            }
        } else {
            getStringById(R.string.str_dy)
        }
    }

    private fun loginClick(block : ()->Unit) {
        if (utm.isLogin()) {
            block()
        } else {
            // When not logged in, the block is dropped rather than queued, so the user must tap
            // again after logging in.
            utm.jumpToOneKeyLoginPage(context)
        }
    }

    private fun showTelDialog(item : ShopItemBean) {
        val activity = context as? AppCompatActivity
        // The dialog needs a supportFragmentManager, so a context that is not an AppCompatActivity
        // only gets a toast.
        if (activity == null) {
            showToast(R.string.netWorkError1)
            return
        }

        // Uses the same tag that show passes below, and runs before the new dialog is created.
        activity.checkFragmentByTag("DialogTel")
        val dialog = TelDialog.newInstance(item.id, item.product_name)
        dialog.setDialogChildClickListener { _, data ->
            val telBean = data as TelBean
            addToCar2?.invoke(telBean)
        }
        dialog.show(activity.supportFragmentManager, "DialogTel")
    }
}
