/*
 * Shows search results as a two-column product grid and reloads them when the search text, price
 * ordering or area filter changes. Filter changes, pull-to-refresh, the empty-state retry and
 * startSearch set pageNo to 1 and state to 1, then call requestData, which sends the fragment's
 * current fields to the view model. Load-more instead increments pageNo and sets state to 2.
 * Results come back through the observers in bindObserver, which replace or append adapter data,
 * while the overridden callbacks handle empty pages and failures. Adding to the cart runs from SKU
 * lookup, to the dialog, to addToCar, and success posts a cart reload event.
 */
package com.syvedex.shop.view.classify

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.syvedex.base.databinding.LayoutListBinding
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
import com.syvedex.shop.adapter.ShopAdapter
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.CarDataAgainEB
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.resetState
import com.syvedex.shop.content.setNullState
import com.syvedex.shop.databinding.FragmentSearchShopBinding
import com.syvedex.shop.dialog.SkuDialog
import com.syvedex.shop.viewmodel.classify.SearchShopViewModel
import com.syvedex.shop.widget.ShopStateView

/**
 * 搜索页面，展示商品
 */
class SearchShopFragment:ShopVBFragment<FragmentSearchShopBinding,SearchShopViewModel>() {

    /**
     * Set to 1 by each fresh-list path and to 2 only by the load-more listener, then sent with
     * every request.
     */
    private var state = 1//默认请求状态

    /**
     * Load-more increments it and a failed load-more decrements it, so a retry asks for the same
     * page again.
     */
    private var pageNo = 1//默认请求第一页

    /**
     * Price sort code; startSearch does not reset it, so a new search keeps the last chosen
     * ordering.
     */
    private var orderType = "1"//默认排序方式

    private var area: String = ""//默认无区域信息

    private var searchStr: String = ""

    private var shopAdapter: ShopAdapter?=null

    private var skuPosition = 0

    private var stateView: ShopStateView?=null

    override fun initAll() {

        // Falls back to empty so requestData always receives a non-null search string.
        searchStr = arguments?.getString("searchStr") ?: ""
        
        vb?.searchSfv?.apply {
            // Only index 0 reacts here; it restores the default order "1" but leaves the area
            // filter as it was.
            filterClick = {
                if(it==0){
                    state = 1
                    pageNo = 1
                    orderType = "1"
                    requestData()
                }
            }
            // When b is true or the selection has no code, ordering falls back to "1"; the area
            // filter is untouched.
            priceSelectClick = {  b, select ->
                state = 1
                pageNo = 1
                orderType = if(b){
                    "1"
                }else{
                    select?.code?:"1"
                }
                requestData()
            }
            // When b is true the area filter is cleared; otherwise the selection's title is used,
            // or empty if it is null.
            areaSelectClick = { b, select ->
                state = 1
                pageNo = 1
                area = if(b){
                    ""
                }else{
                    select?.title ?: ""
                }
                requestData()
            }
        }

        vb?.searchShopInclude?.apply {
            initRV(this)
        }


        requestData()
    }

    /**
     * Pull-to-refresh and load-more pass false, so the top spinner is not forced on for them.
     */
    private fun requestData(isRefresh: Boolean = true){
        vb?.searchShopInclude?.cRefreshLayout?.setRefreshing(isRefresh)
        vm?.getListData(
            state,
            pageNo,
            orderType,
            area,
            searchStr
        )
    }

    /**
     * 开始搜索数据
     */
    fun startSearch(searchStr: String){
        // Only the text and paging are reset; order and area filters carry over into the new
        // search.
        this.searchStr = searchStr
        state = 1
        pageNo = 1
        requestData()
    }


    override fun bindObserver() {
        vm?.apply {
            setListSuccess.changeUI(this@SearchShopFragment){
                setListData(it.toMutableList())
            }

            addListSuccess.changeUI(this@SearchShopFragment){
                addListData(it.toMutableList())
            }

            skuInfoSuccess.changeUI(this@SearchShopFragment){
                showSkuDialog(it)
            }

            addToCarSuccess.changeUI(this@SearchShopFragment){
                showToast("加入购物车成功！")
                EBUtil.postEvent(CarDataAgainEB(true))
                (fragmentActivity as? SearchActivity)?.getCarListAgain()
            }

        }
    }

    /**
     * 设置新数据
     */
    private fun setListData(list: MutableList<ShopItemBean>?){
        // Undoes the empty state that noAnyData sets, then replaces all items and re-enables
        // load-more.
        shopAdapter.resetState(stateView)
        shopAdapter?.setNewInstance(list)
        vb?.searchShopInclude?.cRefreshLayout?.setRefreshing(false)
        shopAdapter.loadMoreEnable(true)
    }

    /**
     * 添加新数据
     */
    private fun addListData(list: MutableList<ShopItemBean>?){
        // Appends the next page and ends the load-more indicator so a further page can be
        // requested.
        shopAdapter?.addData(list!!)
        shopAdapter?.loadMoreComplete()
    }

    /**
     * 网络请求   数据为空
     */
    override fun noAnyData() {
        vb?.searchShopInclude?.cRefreshLayout?.setRefreshing(false)
        // Clears the items before the empty-state view is shown.
        shopAdapter?.setNewInstance(null)
        shopAdapter.setNullState(stateView)
    }

    /**
     * 加载更多  数据为空
     */
    override fun noLoadMoreData() {
        shopAdapter?.loadMoreEnd(false)
    }

    /**
     * 请求失败
     */
    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb?.searchShopInclude?.cRefreshLayout?.setRefreshing(false)
        shopAdapter.loadMoreEnable(true)
    }

    /**
     * 加载更多 请求失败
     */
    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Reverses the pageNo++ done by the load-more listener.
        pageNo--
        shopAdapter.loadMoreFail()
    }

    /**
     * 调起sku弹窗
     */
    private fun showSkuDialog(item: ShopInfoEmpBean?){
        // The dialog is built from item.goods; the chosen selection is cast to SkuSelectResultBean
        // and sent with the same item to addToCar, whose success is handled by the addToCarSuccess
        // observer.
        SkuDialog.newInstance(
            item?.goods
        ).apply {
            setDialogChildClickListener{ _,select ->
                vm?.addToCar(select as SkuSelectResultBean,item)
            }
        }.show(
            fragmentActivity!!.supportFragmentManager,
            "SkuDialog"
        )
    }


    private fun initRV(it:LayoutListBinding){

        // Empty-state view whose retry reloads page 1 with the spinner shown.
        stateView = ShopStateView(requireContext()).apply {
            setEmptyState()
            setRefreshClick{
                pageNo = 1
                state = 1
                requestData()
            }
        }

        it.cRefreshLayout.apply {
            property{
                pageNo = 1
                state = 1
                requestData(false)
            }
        }

        shopAdapter = ShopAdapter().apply {
            anim()
            // Advances to the next page and marks the request as load-more with state 2.
            setOnLoadMoreListener {
                pageNo++
                state = 2
                requestData(false)
            }

            //选择sku
            addToCar = { item, position ->
                skuPosition = position
                vm?.getSkuData(item)
            }

            //电话询价
            addToCar2 = {
                vm?.telForAddToCar(it)
            }
        }

        it.cRecyclerView.apply {
            // Two products per row.
            layoutManager = GridLayoutManager(requireContext(),2)
            adapter = shopAdapter
        }


    }

    override fun isLazy() = true

    companion object{
        /**
         * The search text travels in the arguments Bundle and is read back in initAll.
         */
        fun newInstance(searchStr:String) = SearchShopFragment().apply {
            this.arguments = Bundle().apply {
                putString("searchStr",searchStr)
            }
        }
    }

}
