/*
 * Shows a paged exchange-history list. initAll builds the RecyclerView adapter, then starts a
 * refresh. Refresh and load more both go through reqData, which passes state and pageNo to the
 * view model. Results come back through the observers in bindObserver or through the overridden
 * base callbacks. pageNo and state are shared by the request and the callbacks: refresh resets
 * both to 1, load more raises pageNo and sets state to 2, and a failed load more lowers pageNo
 * again.
 */
package com.syvedex.shop.view.home.exchange

import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.onLoadMore
import com.syvedex.base.dsl.onRefresh
import com.syvedex.base.dsl.quick
import com.syvedex.base.dsl.stateView
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.empty
import com.syvedex.base.extend.error
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.ExchangeHistoryItemBean
import com.syvedex.shop.content.ExchangeHistoryListChangeEB
import com.syvedex.shop.content.setSelectedState
import com.syvedex.shop.databinding.FragmentEh1Binding
import com.syvedex.shop.viewmodel.home.exchange.EH1ViewModel
import org.greenrobot.eventbus.Subscribe

class EH1Fragment: ShopVBFragment<FragmentEh1Binding, EH1ViewModel>() {

    override fun isLazy(): Boolean { return true }
    override fun isNeedEventBus(): Boolean { return true }

    override fun initAll() {
        // initRV must run before onRefresh so that eAdapter is set when onRefresh turns load more
        // off.
        initRV()
        onRefresh()
    }
    override fun bindObserver() {
        vm?.apply {
            changeUI(getDataSuccess, this@EH1Fragment) { setListData(it) }
            // The addDataSuccess value is force-unwrapped, so a null emitted there throws.
            changeUI(addDataSuccess, this@EH1Fragment) { addListData(it!!) }
        }
    }





    private var eAdapter:QuickAdapter<ExchangeHistoryItemBean>?=null
    private var pageNo=1
    var state=1//1刷新 2加载更多
    private fun reqData(){
        vm?.apply {
            getListData(state,pageNo)
        }
    }
    /**
     * false is passed from the swipe gesture, which already shows the spinner; the state-view
     * retry uses the default true.
     */
    private fun onRefresh(showRefresh:Boolean=true){
        if (showRefresh){
            vb?.eh1RefreshLayout?.isRefreshing=true
        }
        pageNo=1
        state=1
        // Load more stays off while page 1 is loading, so a load-more request cannot change pageNo
        // in the middle of a refresh.
        eAdapter.loadMoreEnable(false)
        reqData()
    }
    private fun setListData(list:List<ExchangeHistoryItemBean>?){
        // The whole list is replaced, not appended to, so a refresh drops any pages loaded
        // earlier.
        eAdapter?.setNewInstance(list?.toMutableList())
        eAdapter.loadMoreEnable(true)
        vb?.eh1RefreshLayout?.setRefreshing(false)
        vb?.eh1StateView?.hidden()
    }
    private fun addListData(list:List<ExchangeHistoryItemBean>){
        eAdapter?.addData(list)
        eAdapter.loadMoreComplete()
    }
    override fun noAnyData(){
        eAdapter?.setNewInstance(null)
        eAdapter.loadMoreEnable(true)
        vb?.eh1RefreshLayout?.setRefreshing(false)
        vb?.eh1StateView?.empty()
    }
    override fun noLoadMoreData(){
        eAdapter?.loadMoreEnd()
    }
    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        eAdapter.loadMoreEnable(true)
        vb?.eh1RefreshLayout?.setRefreshing(false)
        // The error view is shown only when isNull holds for eAdapter; otherwise the rows already
        // shown stay on screen.
        if (eAdapter.isNull()){
            vb?.eh1StateView?.error()
        }
    }
    override fun reqLoadMoreFailed(msg:String?) {
        super.reqLoadMoreFailed(msg)
        // For example, load more raised pageNo from 2 to 3; on failure it goes back to 2, so the
        // next load more asks for page 3 again.
        pageNo--
        eAdapter?.loadMoreFail()
    }
    private fun initRV(){
        eAdapter =vb?.eh1RecyclerView?.quick<ExchangeHistoryItemBean>(R.layout.item_eh1) {
            onRefresh(vb?.eh1RefreshLayout){ onRefresh(false) }
            onLoadMore {
                pageNo++
                state=2
                reqData()
            }
            stateView(vb?.eh1StateView){ onRefresh() }
            layoutManger { LinearLayoutManager(requireContext()) }
            bind {
                bindView { b,i, h ->
                    val isT=b.shipStatus=="0"//未领取
                    h.setText(R.id.item_eh1_titleTxt,b.cardCode)
                        .setText(R.id.item_eh1_timeTxt,"兑换时间："+b.exTime)
                        .setText(R.id.item_eh1_countTxt,if (isT) "${b.count}项待领取" else "已全部领取")
                        .setSelectedState(R.id.item_eh1_titleTxt,isT)
                        .setSelectedState(R.id.item_eh1_countTxt,isT)
                        .setSelectedState(R.id.item_eh1_jt,isT)
                }
                // Opens the detail screen for the tapped record, keyed by its cardCode.
                itemClick { b,p, h ->
                    ExchangeInfoActivity.info(requireContext(), b.cardCode)
                }
            }
        }?.adapter
    }




    @Subscribe
    fun onChange(eb: ExchangeHistoryListChangeEB) {
        // The event only writes a log line; the list is not requested again.
        L.i("兑换商品 --- 历史记录 本应该刷新页面，在兑换结果页即使点击《兑换记录》按钮，会重新跳转至《ExchangeHistoryActivity》页面，原来的历史记录页面会自动被移除！所以不需要重新请求数据！")
    }

}
