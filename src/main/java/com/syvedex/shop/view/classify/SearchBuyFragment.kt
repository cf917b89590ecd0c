/*
 * Shows a paged, pull-to-refresh list of buy requests that match a search string, narrowed by
 * start time, end time and area filters. Filter callbacks, swipe refresh, load-more and
 * startSearch all set pageNo and state, then call requestData, which passes every current filter
 * field to the view model. The view model answers through setBuyListSuccess, whose list replaces
 * the adapter data, or addBuyListSuccess, whose list is appended. Failure hooks stop the refresh
 * indicator and restore load-more, and a failed load-more steps pageNo back.
 */
package com.syvedex.shop.view.classify

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.anim
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.onLoadMore
import com.syvedex.base.dsl.onRefresh
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.BuyItemBean
import com.syvedex.shop.content.resetState
import com.syvedex.shop.content.setNullState
import com.syvedex.shop.databinding.FragmentSearchBuyBinding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.view.car.ShopWebActivity
import com.syvedex.shop.view.web.WebURL
import com.syvedex.shop.viewmodel.classify.SearchBuyViewModel
import com.syvedex.shop.widget.ShopStateView

class SearchBuyFragment : ShopVBFragment<FragmentSearchBuyBinding, SearchBuyViewModel>() {

    companion object {
        /**
         * The search string is stored under the key "searchStr", which initAll reads back, falling
         * back to an empty string.
         */
        fun newInstance(searchStr: String): SearchBuyFragment {
            return SearchBuyFragment()
                .apply {
                    val bundle = Bundle()
                    bundle.putString("searchStr", searchStr)
                    this.arguments = bundle
                }
        }
    }

    /**
     * Assigned in initRV; it stays null if the binding or its RecyclerView is null, and every
     * later use is null-safe except through the extensions.
     */
    var buyAdapter: QuickAdapter<BuyItemBean>? = null
    private var stateView: ShopStateView? = null
    /**
     * Reset to 1 for each new query, raised by load-more and lowered again when that load fails.
     */
    var pageNo = 1
    var state = 1 // 1 覆盖 2 分页
    /**
     * Kept by checkOrderType: "1" while neither time filter is set, "2" once either is.
     */
    private var orderType = "1"
    /**
     * A null time or area means that filter is not applied.
     */
    private var startTime: String? = ""
    private var endTime: String? = ""
    private var area: String? = ""
    private var searchStr: String = ""

    override fun isLazy(): Boolean {
        return true
    }

    override fun initAll() {
        searchStr = arguments?.getString("searchStr") ?: ""
        // Runs before the filter callbacks and the first request, so the adapter and stateView
        // exist when results arrive.
        initRV()
        vb?.searchBuyFilterView?.apply {
            // Only the value 0 triggers a reload; any other value only resets pageNo and state.
            // The default label leaves area as it is.
            filterClick = {
                pageNo = 1
                state = 1
                when (it) {
                    0 -> { //默认标签
                        orderType = "1"
                        startTime = null
                        endTime = null
                        resetTime()
                        requestData()
                    }
                }
            }
            // A reset clears the start time; otherwise the selected bean's code becomes the
            // filter, or null if no bean is given. Example: start set, end null gives orderType
            // "2".
            startTimeSelectClick = { isReset, bean ->
                pageNo = 1
                state = 1
                if (isReset) {
                    startTime = null
                    checkOrderType()
                } else {
                    startTime = bean?.code
                    checkOrderType()
                }
                requestData()
            }
            endTimeSelectClick = { isReset, bean ->
                pageNo = 1
                state = 1
                if (isReset) {
                    endTime = null
                    checkOrderType()
                } else {
                    endTime = bean?.code
                    checkOrderType()
                }
                requestData()
            }
            // Unlike the time filters, area takes the bean's title, not its code.
            areaSelectClick = { isReset, bean ->
                pageNo = 1
                state = 1
                area = if (isReset) {
                    null
                } else {
                    if (bean != null)
                        bean.title
                    else
                        null
                }
                requestData()
            }
        }
        requestData()
    }

    private fun checkOrderType() {
        orderType = if (startTime.isNull() && endTime.isNull()) {
            "1"
        } else {
            "2"
        }
    }

    /**
     * Programmatic loads pass true to show the spinner; swipe refresh and load-more pass false.
     */
    fun requestData(isRefresh: Boolean = true) {
        vb?.searchBuyInclude?.cRefreshLayout?.isRefreshing = isRefresh
        vm?.getBuyList(state, pageNo, orderType, startTime, endTime, area, searchStr)
    }

    override fun bindObserver() {
        vm?.apply {
            // Both lists are turned into mutable lists because the adapter's setNewInstance and
            // addData take MutableList.
            changeUI(setBuyListSuccess, this@SearchBuyFragment) { setListData(it.toMutableList()) }
            changeUI(addBuyListSuccess, this@SearchBuyFragment) { addListData(it.toMutableList()) }
        }
    }

    private fun setListData(list: MutableList<BuyItemBean>?) {
        // The state view is reset before the new data is set, so an earlier empty state is
        // replaced.
        buyAdapter.resetState(stateView)
        buyAdapter?.setNewInstance(list)
        // Turns load-more back on after onRefresh disabled it.
        buyAdapter?.loadMoreEnable(true)
        vb?.searchBuyInclude?.cRefreshLayout?.isRefreshing = false
    }

    private fun addListData(list: MutableList<BuyItemBean>?) {
        // A null list here throws.
        buyAdapter?.addData(list!!)
        buyAdapter?.loadMoreComplete()
    }

    /**
     * Clears the list and shows the empty state view.
     */
    override fun noAnyData() {
        buyAdapter?.setNewInstance(null)
        vb?.searchBuyInclude?.cRefreshLayout?.isRefreshing = false
        buyAdapter.setNullState(stateView)
    }

    override fun noLoadMoreData() {
        buyAdapter?.loadMoreEnd()
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        buyAdapter?.loadMoreEnable(true)
        vb?.searchBuyInclude?.cRefreshLayout?.isRefreshing = false
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Example: page 3 fails, pageNo drops to 2, and the next load-more asks for page 3 again.
        if (pageNo > 1) pageNo--
        buyAdapter?.loadMoreFail()
    }

    fun startSearch(searchStr: String) {
        this.searchStr = searchStr
        pageNo = 1
        state = 1
        requestData()
    }


    private fun initRV() {
        // The retry action reloads with the current filters and search string.
        stateView = ShopStateView(requireContext()).apply {
            setEmptyState()
            setRefreshClick {
                requestData()
            }
        }
        buyAdapter = vb?.searchBuyInclude?.cRecyclerView?.quick<BuyItemBean>(R.layout.item_search_buy) {
            anim { true }
            layoutManger { LinearLayoutManager(requireContext()) }
            // Load-more is disabled while refreshing, so a page 2 request cannot run alongside the
            // page 1 reload.
            onRefresh(vb?.searchBuyInclude?.cRefreshLayout) {
                pageNo = 1
                state = 1
                buyAdapter?.loadMoreEnable(false)
                requestData(false)
            }
            onLoadMore {
                // State 2 marks this request as a follow-on page.
                pageNo++
                state = 2
                requestData(false)
            }
            bind {
                // The remaining days shown are the result of ElseUtil.time2Time plus one, so a
                // result of 2 is shown as 3.
                bindView { b, _, h ->
                    h.setText(R.id.item_search_buy_titleTxt, b.title)
                        .setText(R.id.item_search_buy_buyCountTxt, "求购数量：${b.tails?.kindsCount}项")
                        .setText(
                            R.id.item_search_buy_areaTxt,
                            "交货地区：${b.province}${b.city}${b.area}"
                        )
                        .setText(R.id.item_search_buy_timeTxt, "发布日期：${b.created_time}")
                        .setText(
                            R.id.item_search_buy_countTxt,
                            getValue("已报价", "家", b.tails?.offerCount)
                        )
                        .setText(
                            R.id.item_search_buy_needDayTxt,
                            getValue(
                                "剩余时间",
                                "天",
                                (ElseUtil.time2Time(b.expiration_date) + 1).toString()
                            )
                        )
                }
                // A tap opens the buy details web page for the item's id.
                itemClick { item, _, _ ->
                    ShopWebActivity.jump(requireContext(), WebURL.getBuyInfoUrl(item.id))
                }
            }
        }?.adapter
    }

    /**
     * Builds "key：value unit" with the value coloured. A null value is written out as the text
     * "null" by the string template.
     */
    fun getValue(key: String, end: String, value: String?): Spanned =
        Html.fromHtml("${key}：<font color='#C41335'>${value}</font>${end}")

}
