/*
 * Shows a fixed promotion page made of five two-column product grids, each filled from its own
 * static list supplied by SBSCYW; tapping any product opens ShopInfoActivity for its id. initView
 * sets the title, fills the grids and hooks the scroll layout to AlphaChangeHelp so the top bar
 * follows scrollY, and onDestroy releases that helper. The view model is empty and bindObserver
 * does nothing, so the page loads no data through them.
 */
package com.syvedex.shop.view.home.banner

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.data
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getToolBarHeight
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.setImageData
import com.syvedex.shop.content.XXXFYItemBean
import com.syvedex.shop.databinding.ActivityXfzcBinding
import com.syvedex.shop.util.AlphaChangeHelp
import com.syvedex.shop.view.classify.ShopInfoActivity

class XFZCActivity : ShopVBActivity<ActivityXfzcBinding, XFZCActivity.XFZCViewModel>() {

    private var help: AlphaChangeHelp? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("消防安全专场")
        initRV123()
        help = AlphaChangeHelp(barLayout, titleTxt, true)
        val topH = getToolBarHeight() + this.getStatusBarHeight()
        help?.initAndSetHeight(topH)
        vb.xfzcScrollerLayout.setOnVerticalScrollChangeListener { v, scrollY, oldScrollY, maxY ->
            help?.changing(scrollY)
        }
    }

    private fun initRV123() {
        setupRecyclerView(vb.xfzcRv1, SBSCYW.getXFZCData1())
        setupRecyclerView(vb.xfzcRv2, SBSCYW.getXFZCData2())
        setupRecyclerView(vb.xfzcRv3, SBSCYW.getXFZCData3())
        setupRecyclerView(vb.xfzcRv4, SBSCYW.getXFZCData4())
        setupRecyclerView(vb.xfzcRv5, SBSCYW.getXFZCData5())
    }

    /**
     * Each grid gets its own GridLayoutManager with span 2 and its own click and bind handlers. It
     * also gets a copy of the list made by toMutableList, so the adapter never holds SBSCYW's list
     * itself.
     */
    private fun setupRecyclerView(rv: RecyclerView, data: List<XXXFYItemBean>) {
        rv.quick<XXXFYItemBean>(R.layout.item_xfzc) {
            layoutManger {
                GridLayoutManager(this@XFZCActivity, 2)
            }
            bind {
                itemClick { item, _, _ ->
                    ShopInfoActivity.info(this@XFZCActivity, item.id)
                }
                bindView { item: XXXFYItemBean, _, holder ->
                    this@XFZCActivity.bindView(item, holder)
                }
            }
            data { data.toMutableList() }
        }
    }

    /**
     * Binds one cell, appending the picture path to a fixed CDN base. A viewType of 2 hides the
     * price layout and a viewType of 1 hides the dyTxt view, so either value shows at most one of
     * them, and any other viewType leaves both visible.
     */
    fun bindView(item: XXXFYItemBean, holder: BaseViewHolder) {
        holder.setText(R.id.item_xfzc_titleTxt, item.name)
            .setImageData(R.id.item_xfzc_shopPic, "https://cdn.shop.example/${item.picUrl}")
            .setText(R.id.item_xfzc_priceTxt, item.price)
            .setGone(R.id.item_xfzc_priceLayout, item.viewType == 2)
            .setGone(R.id.item_xfzc_dyTxt, item.viewType == 1)
    }

    override fun onDestroy() {
        // The helper is released and the field nulled before super, so any late scroll callback
        // reaches the safe call on null and does nothing.
        help?.onDestroy()
        help = null
        super.onDestroy()
    }

    override fun bindObserver() {
    }

    class XFZCViewModel : ShopViewModel()
}
