/*
 * Shows the quote history for one purchase in a pull-to-refresh list. The companion's history
 * packs an id and a PurchaseHistoryNextBean into a map for jumpActivity, and initView reads both
 * back by the same keys. initView then builds the adapter and asks the view model for the list.
 * bindObserver sends each listSuccess result to setListData, while noAnyData and reqFailed turn
 * off the spinner and decide whether the empty view shows. Tapping a row stores its tails with the
 * app manager, then opens PurchaseCallActivity with that row's id.
 */
package com.syvedex.shop.view.home.purchase

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.getAppManager
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.show
import com.syvedex.base.util.sys.L
import com.syvedex.shop.adapter.PurachaseListAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PurchaseHistory
import com.syvedex.shop.content.PurchaseHistoryNextBean
import com.syvedex.shop.databinding.ActivityPurchaseHistoryBinding
import com.syvedex.shop.viewmodel.home.purchase.PurchaseHistoryViewModel

class PurchaseHistoryActivity :
    ShopVBActivity<ActivityPurchaseHistoryBinding, PurchaseHistoryViewModel>() {
    companion object {
        /**
         * The map keys "id_h" and "purchaseBean" must match the extras read in initView, or the
         * new screen gets null values.
         */
        fun history(
            context: Context, id: String?, purchaseBean: PurchaseHistoryNextBean
        ) {
            val purchaseMap = ArrayMap<String, Any>()
            // A null id is stored as an empty string, so the map never holds a null value.
            purchaseMap["id_h"] = id ?: ""
            purchaseMap["purchaseBean"] = purchaseBean
            context.jumpActivity(PurchaseHistoryActivity::class.java, purchaseMap)
        }
    }

    private var purchasId: String? = ""
    private var pAdapter: PurachaseListAdapter? = null
    private var purchaseBean: PurchaseHistoryNextBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("历史报价")
        purchasId = intent.getStringExtra("id_h")
        purchaseBean = intent?.getParcelableExtra<PurchaseHistoryNextBean>("purchaseBean")
        initThis()
        // Makes the first load; the refresh listener in initThis makes the same call with the same
        // id.
        vm?.getListData(purchasId)
    }

    override fun bindObserver() {
        vm?.run {
            listSuccess.changeUI(this@PurchaseHistoryActivity, ::setListData)
        }
    }

    private fun setListData(list: List<PurchaseHistory>?) {
        // Without a bean and its status the history cannot be shown
        if (purchaseBean == null || purchaseBean?.status.isNull()) {
            L.e("purchaseBean isNull or purchaseBean.status.isNull")
            noAnyData()
            return
        }
        // Turns off the spinner here as well, because a refresh also ends in this method.
        vb.phRefreshLayout.isRefreshing = false
        pAdapter?.setHistoryData(list, purchaseBean!!)
        vb.phEmptyLayout.hidden()
    }

    override fun noAnyData() {
        vb.phRefreshLayout.isRefreshing = false
        // Passing null clears every row the adapter held before.
        pAdapter?.setNewInstance(null)
        vb.phEmptyLayout.show()
    }

    override fun reqFailed(msg: String?) {
        vb.phRefreshLayout.isRefreshing = false
        // Show the empty view only when the list has nothing to display
        vb.phEmptyLayout.autoSet(pAdapter?.isNull() == true)
        super.reqFailed(msg)
    }

    private fun initThis() {
        vb.phRefreshLayout.property {
            vm?.getListData(purchasId)
        }
        pAdapter = PurachaseListAdapter(1)
        // The whole history comes in one request, so loading more ends at once
        pAdapter?.setOnLoadMoreListener {
            pAdapter?.loadMoreEnd()
        }
        pAdapter?.setOnItemClickListener { _, _, position ->
            val bean = pAdapter?.getItem(position)
            // The tails are stored before the next screen opens, and a missing item stores null.
            getAppManager().putTempValue(bean?.tails)
            PurchaseCallActivity.call(this, bean?.id ?: "", true)
        }
        vb.phRV.layoutManager = LinearLayoutManager(this)
        vb.phRV.adapter = pAdapter
    }
}
