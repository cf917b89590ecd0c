/*
 * Runs a category page made of a horizontal top list, a vertical left list filled from the
 * selected top item's children, a tag view filled from the selected left item's children, a filter
 * bar and a two-column paged product grid. Each change of selection, filter or refresh resets
 * paging and calls requestData, which reads the current selected ids from the three widgets and
 * passes them, with the paging and filter fields, to vm.getListData. Results come back through the
 * observers set in bindObserver. The category tree is fetched only until setClassifyData has run
 * once. After that, a resume only applies a selection handed over by MainActivity and then clears
 * it.
 */
package com.syvedex.shop.view.classify

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.extend.anim
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.adapter.CShopAdapter
import com.syvedex.shop.adapter.classify.CPLAdapter
import com.syvedex.shop.adapter.classify.CPTAdapter
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.CPItemBean
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.resetState
import com.syvedex.shop.content.setNullState
import com.syvedex.shop.databinding.FragmentProductBinding
import com.syvedex.shop.dialog.SkuDialog
import com.syvedex.shop.view.MainActivity
import com.syvedex.shop.viewmodel.classify.CProductViewModel
import com.syvedex.shop.widget.ShopStateView

/**
 * 分类
 * 产品 Fragment
 */
class CProductFragment : ShopVBFragment<FragmentProductBinding, CProductViewModel>() {
    private var cTopAdapter: CPTAdapter? = null
    private var cLeftAdapter: CPLAdapter? = null

    private var shopAdapter: CShopAdapter? = null
    private var stateView: ShopStateView? = null
    private var skuPosition = 0

    /**
     * Set to true only in setClassifyData, once the three category widgets are filled; onResume
     * uses it to choose between fetching the tree and applying a handed-over selection.
     */
    private var classifyViewIsOk = false

    /**
     * Set to 1 for a fresh first page and to 2 by the load-more listener, then passed as is to
     * getListData.
     */
    private var state = 1
    /**
     * Raised before a load-more request and lowered again when that request fails, so the next
     * scroll asks for the same page: page 3 fails, this goes back to 2, and the retry asks for 3
     * again.
     */
    private var pageNo = 1
    /**
     * "1" is the default sort; a price selection replaces it with the selected item's code.
     */
    private var orderType = "1"
    /**
     * An empty string sends no area filter.
     */
    private var area = ""
    /**
     * These three are overwritten by requestData from the current selections before each request.
     */
    private var fCids: String? = null
    private var sCids: String? = null
    private var tCids: String? = null
    private var searchStr = ""
    private var isSVip: Boolean = false

    override fun initAll() {
        vb?.apply {
            initTopRV(this)
            initLeftRV(this)
            initTagView(this)
            initShopRV(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (classifyViewIsOk) {
            L.i("CProductFragment --->>> 页面暂加载完成，不需要请求数据")
            // A null bean means nothing was handed over, so the page keeps its current list and
            // makes no request.
            val clickBean = (fragmentActivity as? MainActivity)?.getClassifyItemClickBeanForCP()
            if (clickBean != null) {
                val fCids = clickBean.fCids
                val sCids = clickBean.sCids
                val tCids = clickBean.tCids

                cTopAdapter?.setCheckedData(fCids)

                val listDataByFCid = cTopAdapter?.getChild2ListDataByFCid(fCids)
                cLeftAdapter?.setNewList(listDataByFCid, sCids)

                vb?.productTagView?.setTagList(cLeftAdapter?.getChild2ListDataBySCid(sCids), tCids)

                // A negative index, such as when no top item is selected, is clamped to 0 so
                // scrollToPosition gets a valid position.
                val cTopIndex = cTopAdapter?.findSelectedPosition() ?: 0
                val position = if (cTopIndex > 0) cTopIndex else 0
                vb?.productTopRV?.scrollToPosition(position)

                // The sort and area fields return to their defaults, and the filter view is reset
                // to match, so a handed-over category starts unfiltered.
                orderType = "1"
                area = ""
                vb?.productFilterView?.apply {
                    seteFilter(0)
                    setSelectedPriceValue(true, null)
                    setSelectedAreaValue(true, null)
                }
                state = 1
                pageNo = 1
                // The handed-over bean is cleared after the request, so a later resume without a
                // new selection skips this branch.
                requestData()

                //再次清除界面带过来的值
                (fragmentActivity as? MainActivity)?.resetClassifyItemClickBeanForCP()
            }
        } else {
            L.i("CProductFragment --->>> 页面暂未加载完成，请求数据")
            // The first resume of this lazy fragment gets here; cpListSuccess then fills the
            // widgets and loads page 1.
            vm?.getCPListData()
        }
    }

    private fun requestData() {
        // Clears the refresh indicator before each request, including load-more requests.
        vb?.productRefreshLayout?.isRefreshing = false
        fCids = cTopAdapter?.getSelectedData()?.id
        sCids = cLeftAdapter?.getSelectedData()?.id
        tCids = vb?.productTagView?.getSelectedData()?.id
        vm?.getListData(state, pageNo, orderType, area, searchStr, fCids, sCids, tCids, isSVip)
    }

    override fun bindObserver() {
        vm?.apply {
            // The tree arrives here; the first product page is requested only after the widgets
            // hold their selections, because requestData reads the ids from them.
            cpListSuccess.changeUI(this@CProductFragment) {
                setClassifyData(it)
                state = 1
                pageNo = 1
                requestData()
            }
            setListSuccess.changeUI(this@CProductFragment) {
                setShopListData(it)
            }
            addListSuccess.changeUI(this@CProductFragment) {
                addShopListData(it)
            }

            skuInfoSuccess.changeUI(this@CProductFragment) {
                showSkuDialog(it)
            }
            // CarDataAgainEB(true) is posted on the event bus so its subscribers can reload cart
            // data.
            addToCarSuccess.changeUI(this@CProductFragment) {
                showToast("加入购物车成功！")
                EBUtil.postEvent(CarDataAgainEB(true))
            }
        }
    }

    /**
     * The handed-over ids may be null; the adapters then receive null as the selection.
     */
    private fun setClassifyData(list: List<CPItemBean>?) {
        val clickBean = (fragmentActivity as? MainActivity)?.getClassifyItemClickBeanForCP()
        val fCids = clickBean?.fCids
        val sCids = clickBean?.sCids
        val tCids = clickBean?.tCids

        cTopAdapter?.setNewList(list?.toMutableList(), fCids)
        cLeftAdapter?.apply {
            val listDataByFCid = cTopAdapter?.getChild2ListDataByFCid(fCids)
            setNewList(listDataByFCid, sCids)
        }
        vb?.productTagView?.setTagList(cLeftAdapter?.getChild2ListDataBySCid(sCids), tCids)
        // Set before the bean is cleared, so a later onResume takes the branch that only applies
        // new selections.
        classifyViewIsOk = true

        //清除界面带过来的值
        (fragmentActivity as? MainActivity)?.resetClassifyItemClickBeanForCP()

        val cTopIndex = cTopAdapter?.findSelectedPosition() ?: 0
        val position = if (cTopIndex > 0) cTopIndex else 0
        vb?.productTopRV?.scrollToPosition(position)
    }

    private fun setShopListData(list: List<ShopItemBean>?) {
        // Restores the adapter's normal state before the new list replaces the old one.
        shopAdapter.resetState(stateView)
        shopAdapter?.setNewInstance(list?.toMutableList())
        vb?.productRefreshLayout?.isRefreshing = false
        shopAdapter.loadMoreEnable(true)
    }

    private fun addShopListData(list: List<ShopItemBean>?) {
        shopAdapter?.addData(list!!)
        shopAdapter?.loadMoreComplete()
    }

    override fun noAnyData() {
        vb?.productRefreshLayout?.isRefreshing = false
        // Clears the grid first, then shows stateView as its empty state.
        shopAdapter?.setNewInstance(null)
        shopAdapter.setNullState(stateView)
    }

    override fun noLoadMoreData() {
        // Marks paging as finished so the adapter stops asking for more.
        shopAdapter?.loadMoreEnd(false)
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb?.productRefreshLayout?.isRefreshing = false
        // Load-more is switched back on here because a pull-to-refresh switches it off.
        shopAdapter.loadMoreEnable(true)
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Undoes the increment made by the load-more listener.
        pageNo -= 1
        shopAdapter.loadMoreFail()
    }

    private fun showSkuDialog(item: ShopInfoEmpBean?) {
        SkuDialog.newInstance(item?.goods).also {
            // The spec chosen in the dialog is sent to addToCar together with the item from
            // skuInfoSuccess.
            it.setDialogChildClickListener { argView, anyData ->
                val specData = anyData as SkuSelectResultBean
                vm?.addToCar(specData, item)
            }
        }.show(fragmentActivity!!.supportFragmentManager, "SkuDialog")
    }

    private fun initTopRV(binding: FragmentProductBinding) {
        cTopAdapter = CPTAdapter()
        // A top-item click refills the left list with that item's children and no selection, and
        // fills the tags from the first left item; sort and area are kept.
        cTopAdapter?.itemClick = { position, _ ->
            val listDataByFCid = cTopAdapter?.getChild2ListData(position)
            cLeftAdapter?.apply {
                setNewList(listDataByFCid, null)
            }
            val listDataBySCid = cLeftAdapter?.getChild3ListData(0)
            binding.productTagView.setTagList(listDataBySCid)

            state = 1
            pageNo = 1
            requestData()
        }
        binding.productTopRV.apply {
            layoutManager = LinearLayoutManager(requireContext()).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = cTopAdapter
        }
    }

    private fun initLeftRV(binding: FragmentProductBinding) {
        cLeftAdapter = CPLAdapter()
        // A left-item click replaces the tags with that item's children, then reloads page 1.
        cLeftAdapter?.itemClick = { position, _ ->
            val listDataBySCid = cLeftAdapter?.getChild3ListData(position)
            binding.productTagView.setTagList(listDataBySCid)

            state = 1
            pageNo = 1
            requestData()
        }
        binding.productLeftRV.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cLeftAdapter
        }
    }

    private fun initTagView(binding: FragmentProductBinding) {
        // A tag change only reloads page 1, and requestData picks up the new tag id.
        binding.productTagView.itemTagClick = { position, data ->
            state = 1
            pageNo = 1
            requestData()
        }

        binding.productFilterView.apply {
            isClassifyPage = true
            filterClick = {
                if (it == 0) {
                    state = 1
                    pageNo = 1
                    orderType = "1"
                    requestData()
                }
            }
            priceSelectClick = { isOff, selectPopBean ->
                state = 1
                pageNo = 1
                orderType = if (isOff) "1" else (selectPopBean?.code ?: "1")
                requestData()
            }
            areaSelectClick = { isOff, selectPopBean ->
                state = 1
                pageNo = 1
                area = if (isOff) "" else (selectPopBean?.title ?: "")
                requestData()
            }
        }
    }

    private fun initShopRV(binding: FragmentProductBinding) {
        stateView = ShopStateView(requireContext()).also {
            it.setEmptyState()
            // Retry reruns requestData with the current state and pageNo, without resetting them.
            it.setRefreshClick {
                requestData()
            }
        }

        // Pull-to-refresh turns load-more off during the reload; setShopListData or reqFailed
        // turns it back on.
        binding.productRefreshLayout.property {
            state = 1
            pageNo = 1
            shopAdapter?.loadMoreEnable(false)
            requestData()
        }

        shopAdapter = CShopAdapter().also {
            it.anim()
            // The tapped position is stored, and getSkuData's result reaches showSkuDialog through
            // skuInfoSuccess.
            it.addToCar = { item, p ->
                skuPosition = p
                vm?.getSkuData(item)
            }
            it.addToCar2 = {
                vm?.telForAddToCar(it)
            }
            // Each scroll to the end asks for the next page in append mode.
            it.setOnLoadMoreListener {
                pageNo += 1
                state = 2
                requestData()
            }
        }

        binding.productShopRV.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = shopAdapter
        }
    }

    /**
     * The same page state is copied to the tag view and the filter view.
     */
    fun setTagAndFilterViewState(state: Int) {
        vb?.productTagView?.pageState = state
        vb?.productFilterView?.pageState = state
    }

    override fun isLazy(): Boolean = true
}
