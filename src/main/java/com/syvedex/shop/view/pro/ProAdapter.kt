/*
 * Renders a mixed promotional list with three row kinds: type 0 shop rows, type 1 ticket rows and
 * type -1 a bottom row, each inflated from its own layout. convert dispatches on the holder's view
 * type, while child clicks on the picture, get and use views are all handled once in init. Opening
 * a shop goes either to a web page or to a native screen depending on needH5. The get action is
 * handed to whatever getTicker callback the owner assigns.
 */
package com.syvedex.shop.view.pro

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.PromotionalItemBean
import com.syvedex.shop.content.needH5
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.classify.ShopInfoActivity
import com.syvedex.shop.view.web.WebURL

class ProAdapter : BaseMultiItemQuickAdapter<PromotionalItemBean, BaseViewHolder>() {

    init {
        // Each itemType value reported by a bean selects one of these three layouts.
        addItemType(0, R.layout.item_pro_shop)
        addItemType(1, R.layout.item_pro_ticker)
        addItemType(-1, R.layout.item_pro_btm)

        // Only these three ids raise child clicks; taps elsewhere in a row are not handled here.
        addChildClickViewIds(R.id.item_pro_shop_pic, R.id.item_pro_shop_get, R.id.item_pro_shop_use)
        setOnItemChildClickListener { _, view, position ->
            val data = getItem(position)
            when (view.id) {
                R.id.item_pro_shop_get -> {
                    // Getting the ticket is left to the owner; while getTicker is null the tap
                    // does nothing.
                    getTicker?.invoke(data, position)
                }
                R.id.item_pro_shop_pic -> {
                    if (needH5) {
                        ShopWebActivity.jump(context, WebURL.getShopInfoUrl(data.shopId, data.supplierId))
                    } else {
                        ShopInfoActivity.info(context, data.shopId, data.supplierId, 0)
                    }
                }
                R.id.item_pro_shop_use -> {
                    // Only a tickerStatus of exactly "0" opens the shop; any other value,
                    // including an empty string, shows the toast instead.
                    if (data.tickerStatus == "0") {
                        if (needH5) {
                            ShopWebActivity.jump(context, WebURL.getShopInfoUrl(data.shopId, data.supplierId))
                        } else {
                            ShopInfoActivity.info(context, data.shopId, data.supplierId, 0)
                        }
                    } else {
                        showToast("优惠券未生效！")
                    }
                }
            }
        }
    }

    /**
     * Receives the clicked bean and its adapter position.
     */
    var getTicker: ((PromotionalItemBean, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PromotionalItemBean) {
        val position = holder.layoutPosition
        when (holder.itemViewType) {
            0 -> {
                setShopData(holder, item, position)
            }
            1 -> {
                setTickerData(holder, item, position)
            }
            else -> {//保留更多情况
                L.i("btm")
            }
        }
    }

    private fun setShopData(helper: BaseViewHolder, item: PromotionalItemBean, position: Int) {
        // For these two shop ids this only logs; the same test below hides the get layout.
        if(item.shopId == "11403" || item.shopId == "11405"){
            L.e("【五粮液】goods_id=${item.shopId} 隐藏 “领取按钮” ")
        }
        helper.setBackgroundResource(R.id.item_pro_shop_pic, item.shopRes)
            .setBackgroundResource(R.id.item_pro_shop_get, item.shopGetRes)
            .setGone(R.id.item_pro_shop_getLayout,item.shopId == "11403" || item.shopId == "11405")
    }

    private fun setTickerData(helper: BaseViewHolder, item: PromotionalItemBean, position: Int) {
        helper.setBackgroundResource(R.id.item_pro_shop_use, item.tickerRes)
    }

}
