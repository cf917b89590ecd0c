/*
 * Shows a paged list of exchange orders filtered by a status chosen from tabs, with
 * pull-to-refresh and load-more. Every request goes through reqData, which passes the current
 * state (refresh or load more), pageNo and status to the view model's getOrderList. Observed
 * results either replace the list (setListData) or append to it (addListData). A refresh resets to
 * page 1 and turns load-more off until the first page, an empty result or a failure turns it back
 * on. Tab changes, the state-view button, a confirm success and an EventBus event all lead into
 * onRefresh.
 */
package com.syvedex.shop.view.home.exchange

import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.empty
import com.syvedex.base.extend.error
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.util.sys.L
import com.syvedex.shop.adapter.exchange.EH2Adapter
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.ExchangeOrderItemBean
import com.syvedex.shop.content.ExchangeOrderListChangeEB
import com.syvedex.shop.content.onChangeListener
import com.syvedex.shop.databinding.FragmentEh2Binding
import com.syvedex.shop.viewmodel.home.exchange.EH2ViewModel
import org.greenrobot.eventbus.Subscribe

class EH2Fragment : ShopVBFragment<FragmentEh2Binding, EH2ViewModel>() {
    private var eAdapter: EH2Adapter? = null
    private var pageNo = 1
    private var state = 1 // 1-刷新、2-加载更多
    /**
     * Tab 0 sets -1 and tabs 1 to 3 set the matching number; the value is passed to getOrderList
     * as is.
     */
    private var status = -1

    override fun initAll() {
        initTab()
        initRV()
        onRefresh(true)
    }

    private fun reqData() {
        vm?.getOrderList(state, pageNo, status)
    }

    private fun onRefresh(showRefresh: Boolean) {
        pageNo = 1
        state = 1
        // While page 1 is pending, this keeps the load-more listener from bumping pageNo and
        // switching state to 2.
        eAdapter.loadMoreEnable(false)
        if (showRefresh) vb?.eh2RefreshLayout?.isRefreshing = true
        reqData()
    }

    override fun bindObserver() {
        vm?.let {
            it.setOrderListSuccess.changeUI(this) { setListData(it.toMutableList()) }
            it.addOrderListSuccess.changeUI(this) { addListData(it!!.toMutableList()) }
            // After a confirm succeeds, the whole list reloads from page 1 instead of updating
            // only the row at pos.
            it.confirmSthSuccess.changeUI(this) { onRefresh(true) }
        }
    }

    private fun setListData(list: MutableList<ExchangeOrderItemBean>?) {
        vb?.eh2RefreshLayout?.isRefreshing = false
        eAdapter?.setNewInstance(list)
        vb?.eh2StateView?.hidden()
        eAdapter.loadMoreEnable(true)
    }

    private fun addListData(list: MutableList<ExchangeOrderItemBean>) {
        eAdapter?.addData(list)
        eAdapter?.loadMoreComplete()
    }

    override fun noAnyData() {
        eAdapter?.setNewInstance(null)
        vb?.eh2RefreshLayout?.isRefreshing = false
        vb?.eh2StateView?.empty()
        eAdapter.loadMoreEnable(true)
    }

    override fun noLoadMoreData() {
        eAdapter?.loadMoreEnd()
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb?.eh2RefreshLayout?.isRefreshing = false
        eAdapter.loadMoreEnable(true)
        if (eAdapter.isNull()) vb?.eh2StateView?.error()
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Undoes the increment made by the load-more listener so a retry asks for the same page;
        // for example, a failed page 3 sets pageNo back to 2, and the next load more requests page
        // 3 again.
        if (pageNo > 1) pageNo--
        eAdapter?.loadMoreFail()
    }

    private fun initTab() {
        // 列表上方的 tab 标记
        vb?.eh2TabLayout.onChangeListener {
            // Any other position leaves status unchanged, but the list is still refreshed.
            when (it?.position) {
                0 -> status = -1
                1 -> status = 1
                2 -> status = 2
                3 -> status = 3
            }
            onRefresh(true)
        }
    }

    private fun initRV() {
        // The pull gesture already shows the spinner, so onRefresh does not need to set it.
        vb?.eh2RefreshLayout?.property { onRefresh(false) } // 设置下拉刷新监听
        vb?.eh2StateView?.refreshBtnClick = { onRefresh(true) } // 设置无数据点击刷新监听
        eAdapter = EH2Adapter().apply {
            confirmDown = { item, pos ->
                vm?.confirmSth(item.id, pos)
            }
            setOnLoadMoreListener {
                pageNo++
                state = 2
                reqData()
            }
        }
        vb?.eh2RecyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = eAdapter
        }
    }

    override fun isNeedEventBus(): Boolean = true

    @Subscribe
    fun onChange(eb: ExchangeOrderListChangeEB) {
        L.i("兑换商品 --- 订单列表 刷新页面")
        // Reloads from page 1 without forcing the spinner on.
        onRefresh(false)
    }

    override fun isLazy(): Boolean = true
}
