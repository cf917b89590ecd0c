/*
 * Drives a brand catalog page with four views: a horizontal top list, a sticky left brand list, a
 * tag and filter bar, and a two-column paged product grid. On resume it either asks the view model
 * for the brand lists or, once the top list has arrived, applies a selection that MainActivity is
 * holding for this page. Tapping a left brand stores its id and requests that brand's category
 * tags. When the tags arrive, the category ids reset to "-1" and page 1 is requested. Every
 * product request is built by requestData from the shared fields (state, pageNo, orderType, area,
 * searchStr, the three category ids, brandId, isSVip), so each callback updates those fields first
 * and then calls requestData. Results return through the view model's observed streams and through
 * the base class hooks noAnyData, noLoadMoreData, reqFailed and reqLoadMoreFailed.
 */
package com.syvedex.shop.view.classify

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.extend.anim
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.widget.rv_sticky.StickyLayoutManagerHelp
import com.syvedex.shop.adapter.CBrandStickyAdapter
import com.syvedex.shop.adapter.CShopAdapter
import com.syvedex.shop.adapter.CTopAdapter
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.resetState
import com.syvedex.shop.content.setNullState
import com.syvedex.shop.databinding.FragmentBrandBinding
import com.syvedex.shop.dialog.SkuDialog
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.viewmodel.classify.CBrandViewModel
import com.syvedex.shop.widget.ShopStateView

class CBrandFragment : ShopVBFragment<FragmentBrandBinding, CBrandViewModel>() {

    /**
     * Becomes true only when the top list result is observed. Until then, every onResume calls
     * getCBList again.
     */
    private var classifyViewIsOk = false

    /**
     * Set by jumpToLeftRVItem. The next time the left adapter's itemClick runs, it sees the flag,
     * skips removeSelectedState so the top-list highlight stays, and then clears the flag.
     */
    private var needRemoveTopListSelectedState = false
    private var cTopAdapter: CTopAdapter? = null
    private var cbsAdapter: CBrandStickyAdapter? = null
    private var shopAdapter: CShopAdapter? = null
    /**
     * Written only by setTagAndFilterViewState, where it is true only when the page state is 1. It
     * is sent with each product request.
     */
    private var isSVip = false

    /**
     * Set to "-1" for the all tag and whenever a new tag list loads. Otherwise it comes from the
     * tapped tag. It stays null until one of these happens.
     */
    private var fCids: String? = null
    private var sCids: String? = null
    private var tCids: String? = null
    private var brandId: String? = null

    // 1 刷新 2 加载
    private var state = 1
    /**
     * Page counter starting at 1. Load-more raises it before requesting, and reqLoadMoreFailed
     * lowers it again.
     */
    private var pageNo = 1
    /**
     * Sort code sent to getListData. It resets to "1" on filter index 0, on the all-price choice,
     * or when the price choice has no code.
     */
    private var orderType = "1"
    /**
     * Area title used as a filter. It is empty when all areas are chosen.
     */
    private var area = ""
    private var searchStr = ""

    private var stateView: ShopStateView? = null

    /**
     * Runs the four view initializers only if the binding exists. They create the adapters and
     * stateView that later callbacks reach through safe calls.
     */
    override fun initAll() {
        vb?.let {
            initTopRV(it)
            initLeftRV(it)
            initTagView(it)
            initShopRV(it)
        }
    }

    private var skuPosition = 0
    private fun requestData() {
        // Stops the pull-to-refresh spinner before sending the request. The view model reports the
        // results through setListSuccess when state is 1, and addListSuccess otherwise, matching
        // the field comment.
        vb?.brandRefreshLayout?.isRefreshing = false
        vm?.getListData(
            state,
            pageNo,
            orderType,
            area,
            searchStr,
            fCids,
            sCids,
            tCids,
            brandId,
            dialogIsShow(),
            isSVip
        )
    }

    override fun onResume() {
        super.onResume()
        if (classifyViewIsOk) {
            L.i("CBrandFragment ---> 页面暂加载完成，不需要请求数据")
            // 这里需要判断 是否由分类跳转过来
            (fragmentActivity as? MainActivity)?.getClassifyItemClickBeanForCB()?.let {
                // setSelectedData returns the row to scroll to. If the adapter is null, the scroll
                // goes to row 0.
                val position = cTopAdapter?.setSelectedData(it) ?: 0
                vb?.brandTopRV?.scrollToPosition(position)
                (fragmentActivity as? MainActivity)?.resetClassifyItemClickBeanForCB()
            }
        } else {
            L.i("CBrandFragment ---> 页面暂未加载完成，请求数据")
            vm?.getCBList()
        }
    }

    override fun bindObserver() {
        vm?.let { vm ->
            vm.topListSuccess.changeUI(this) {
                // Fills the top list, applies any pending selection from MainActivity (even a null
                // one), scrolls to it and clears it. Then it marks the page as loaded.
                cTopAdapter?.setNewInstance(it?.toMutableList())

                val position = cTopAdapter?.setSelectedData(
                    (fragmentActivity as? MainActivity)?.getClassifyItemClickBeanForCB()
                ) ?: 0
                vb?.brandTopRV?.scrollToPosition(position)
                (fragmentActivity as? MainActivity)?.resetClassifyItemClickBeanForCB()

                classifyViewIsOk = true
            }

            vm.cbListSuccess.changeUI(this) {
                cbsAdapter?.data = it!!
            }

            // New tags for the chosen brand. The category ids reset to "-1", paging restarts at 1,
            // and the current sort and area are kept.
            vm.cpListSuccess.changeUI(this) {
                vb?.brandTagView?.setTagListByCB(it)
                fCids = "-1"
                sCids = "-1"
                tCids = "-1"
                state = 1
                pageNo = 1
                requestData()
            }

            vm.setListSuccess.changeUI(this) {
                setShopListData(it.toMutableList())
            }

            vm.addListSuccess.changeUI(this) {
                addShopListData(it.toMutableList())
            }

            vm.skuInfoSuccess.changeUI(this) {
                showSkuDialog(it)
            }

            vm.addToCarSuccess.changeUI(this) {
                // After a successful add to cart, a CarDataAgainEB(true) event is posted through
                // EBUtil.
                showToast("加入购物车成功！")
                EBUtil.postEvent(CarDataAgainEB(true))
            }
        }
    }

    private fun setShopListData(item: MutableList<ShopItemBean>?) {
        // Restores the adapter's normal state from stateView and replaces the rows. Load-more is
        // switched back on here because pull-to-refresh turned it off.
        shopAdapter.resetState(stateView)
        shopAdapter?.setNewInstance(item)
        vb?.brandRefreshLayout?.isRefreshing = false
        shopAdapter.loadMoreEnable(true)
    }

    private fun addShopListData(item: MutableList<ShopItemBean>?) {
        // Appends the new page and closes the load-more spinner.
        shopAdapter?.addData(item!!)
        shopAdapter?.loadMoreComplete()
    }

    override fun noAnyData() {
        vb?.brandRefreshLayout?.isRefreshing = false
        // Clears the grid and shows stateView as the empty state.
        shopAdapter?.setNewInstance(null)
        shopAdapter.setNullState(stateView)
    }

    override fun noLoadMoreData() {
        shopAdapter?.loadMoreEnd(false)
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb?.brandRefreshLayout?.isRefreshing = false
        // Switches load-more back on so the list recovers after a refresh fails.
        shopAdapter.loadMoreEnable(true)
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Undoes the increment made by the load-more listener. For example, if page 3 fails,
        // pageNo returns to 2, so the next load-more asks for page 3 again.
        pageNo -= 1
        shopAdapter.loadMoreFail()
    }

    private fun showSkuDialog(item: ShopInfoEmpBean?) {
        val dialog = SkuDialog.newInstance(item?.goods)
        dialog.setDialogChildClickListener { _, t ->
            val bean = t as SkuSelectResultBean
            // Sends the chosen SKU to addToCar together with the goods info that opened the
            // dialog.
            vm?.addToCar(bean, item)
        }
        dialog.show(fragmentActivity!!.supportFragmentManager, "SkuDialog")
    }

    private fun initTopRV(it: FragmentBrandBinding) {
        cTopAdapter = CTopAdapter().apply {
            // Tapping a top-list item jumps to the matching brand in the left list.
            itemClick = ::jumpToLeftRVItem
        }
        it.brandTopRV.run {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = cTopAdapter
        }
    }

    /**
     * Looks up the brand's row by id in the left adapter. A missing brand or adapter gives -1, and
     * the method returns without changing anything.
     */
    fun jumpToLeftRVItem(bean: CBrandItemBean?, any: Any) {
        val position = cbsAdapter?.findPositionById(bean?.id) ?: -1
        if (position == -1) {
            return
        }
        needRemoveTopListSelectedState = true
        // Scrolls one row above the target, but never below row 0: position 0 or 1 scrolls to 0,
        // position 5 scrolls to 4.
        vb?.brandLeftRV?.scrollToPosition(
            if (position - 1 <= 0) 0 else position - 1
        )
        // Highlights the target row after the scroll has been requested.
        cbsAdapter?.setSeletedByPosition(position)
    }

    private fun initLeftRV(it: FragmentBrandBinding) {
        cbsAdapter = CBrandStickyAdapter().apply {
            // Stores brandId so later product requests use it, then asks for this brand's category
            // tags.
            itemClick = { _, item ->
                brandId = item?.id
                vm?.getCPListByCBId(item?.id)
                // 需要移除上方处理上方样式
                if (!needRemoveTopListSelectedState) {
                    cTopAdapter?.removeSelectedState()
                }
                needRemoveTopListSelectedState = false
            }
        }
        val stickyLayoutManagerHelp =
            StickyLayoutManagerHelp(requireContext(), cbsAdapter!!)
        it.brandLeftRV.run {
            layoutManager = stickyLayoutManagerHelp.getLayoutManager()
            adapter = cbsAdapter
        }
    }

    private fun initTagView(it: FragmentBrandBinding) {
        it.brandTagView.setTagList(null)
        it.brandTagView.itemTagClick = { position, into ->
            if (into.id == "-1") {
                fCids = "-1"
                sCids = "-1"
                tCids = "-1"
            } else {
                // For any other tag, the three category levels are read from the tag's nested
                // tails object and may be null.
                fCids = into.tails?.tails?.top_category_id
                sCids = into.tails?.tails?.second_category_id
                tCids = into.tails?.tails?.category_id
            }
            pageNo = 1
            state = 1
            requestData()
        }
        it.brandFilterView.isClassifyPage = true
        it.brandFilterView.run {
            isClassifyPage = true
            filterClick = {
                if (it == 0) {
                    state = 1
                    pageNo = 1
                    orderType = "1"
                    requestData()
                }
            }
            // Choosing all prices resets the sort to "1". Otherwise the item's code is used.
            priceSelectClick = { isAll, data ->
                state = 1
                pageNo = 1
                orderType = if (isAll) {
                    "1"
                } else {
                    data?.code ?: "1"
                }
                requestData()
            }
            // Choosing all areas clears the area filter. Otherwise the item's title is used.
            areaSelectClick = { isAll, data ->
                state = 1
                pageNo = 1
                area = if (isAll) {
                    ""
                } else {
                    data?.title ?: ""
                }
                requestData()
            }
        }
    }

    private fun initShopRV(it: FragmentBrandBinding) {
        stateView = ShopStateView(requireContext()).apply {
            setEmptyState()
            // The state view's retry button repeats the request using the current paging and
            // filter fields.
            setRefreshClick {
                requestData()
            }
        }
        // Pull-to-refresh restarts at page 1 and turns load-more off until setShopListData or
        // reqFailed switches it back on.
        it.brandRefreshLayout.property {
            pageNo = 1
            state = 1
            shopAdapter?.loadMoreEnable(false)
            requestData()
        }

        shopAdapter = CShopAdapter().apply {
            anim()
            addToCar = { item, position ->
                skuPosition = position
                vm?.getSkuData(item)
            }
            addToCar2 = {
                vm?.telForAddToCar(it)
            }
            // Requests the next page in append mode (state 2).
            setOnLoadMoreListener {
                pageNo += 1
                state = 2
                requestData()
            }
        }
        it.brandShopRV.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = shopAdapter
        }
    }

    /**
     * Pushes the page state into the tag and filter views and derives isSVip from it. No request
     * is sent here, so the new value applies from the next requestData onward.
     */
    fun setTagAndFilterViewState(state: Int) {
        vb?.brandTagView?.pageState = state
        vb?.brandFilterView?.pageState = state
        isSVip = state == 1
    }

    // <editor-fold desc="实现懒加载">
    override fun isLazy(): Boolean {
        return true
    }
    // </editor-fold>
}
