/*
 * Shows one status tab of a paged purchase list. The status comes from the "type" argument, and
 * every request sends the current state, page number, status and filter time range to the view
 * model. Observed results either replace the adapter contents or are appended to them.
 * Pull-to-refresh, a filter reset, a change event and a change result other than 2 all go back to
 * page 1 with state 1. Scrolling to the end sets state 2 and moves to the next page.
 */
package com.syvedex.shop.view.home.purchase

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.show
import com.syvedex.base.util.sys.L
import com.syvedex.shop.adapter.PurachaseListAdapter
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.PurchaseChangeEB
import com.syvedex.shop.content.PurchaseFilterBean
import com.syvedex.shop.databinding.FragmentPurachaseListBinding
import com.syvedex.shop.dialog.purchase.PurchaseConfirmDialog
import com.syvedex.shop.viewmodel.home.purchase.PurchaseListViewModel
import org.greenrobot.eventbus.Subscribe

/**

采购 列表

 */
class PurachaseListFragment :
    ShopVBFragment<FragmentPurachaseListBinding, PurchaseListViewModel>() {

    companion object {
        /**
         * The default "-1" is stored under "type", and initAll reads it back with the same
         * fallback.
         */
        fun newInstance(type: String = "-1") =
            PurachaseListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }

    // 采购类型
    private var status = "-1"

    private var pAdapter: PurachaseListAdapter? = null

    /**
     * Set to 1 whenever the list restarts at page 1, and to 2 when the load-more listener moves to
     * the next page.
     */
    private var state = 1
    private var pageNo = 1

    private var filterBean = PurchaseFilterBean()


    override fun initAll() {
        status = arguments?.getString("type") ?: "-1"
        initThis()
        // Shows the spinner before the first request; setListData, noAnyData and reqFailed clear
        // it.
        vb?.plRefreshLayout?.isRefreshing = true
        reqData()
    }

    private fun reqData() {
        vm?.getPurchaseList(state, pageNo, status, startTime = filterBean.startTime, endTime = filterBean.endTime)
    }

    override fun bindObserver() {
        vm?.run {
            // 列表数据
            changeUI(getListSuccess, this@PurachaseListFragment) {
                setListData(it.toMutableList())
            }
            // 加载更多
            changeUI(addListSuccess, this@PurachaseListFragment) {
                addListData(it!!.toMutableList())
            }
            // 更改成功  2 时弹出报价提醒，否则刷新列表
            changeUI(changeSuccess, this@PurachaseListFragment) {
                // Result 2 only opens the offer dialog and leaves the list as it is; any other
                // value reloads from page 1.
                when (it) {
                    2 -> {
                        showOfferDialog()
                    }
                    else -> {
                        vb?.plRefreshLayout?.isRefreshing = true
                        pageNo = 1
                        state = 1
                        reqData()
                    }
                }
            }
        }

    }

    // 列表数据
    private fun setListData(list: MutableList<PurachaseItemBean>?) {
        // 清除加载更多 状态
        pAdapter?.loadMoreEnable(true)
        vb?.plRefreshLayout?.isRefreshing = false
        // Replaces everything shown, so rows appended by earlier load-more pages are dropped.
        pAdapter?.setNewInstance(list)
        pAdapter?.loadMoreComplete()
        vb?.plEmptyLayout?.hidden()

    }

    // 加载更多数据
    private fun addListData(list: MutableList<PurachaseItemBean>) {
        pAdapter?.addData(list)
        pAdapter?.loadMoreComplete()

    }

    // 没有数据
    override fun noAnyData() {
        // 隐藏加载更多
        pAdapter?.loadMoreEnable(false)
        // 清空列表
        pAdapter?.setNewInstance(null)
        vb?.plRefreshLayout?.isRefreshing = false
        vb?.plEmptyLayout?.show()
    }

    //没有加载更多数据
    override fun noLoadMoreData() {
        // 隐藏加载更多
        pAdapter?.loadMoreEnd()
    }

    /**
     * Load-more is turned back on, and the empty layout is shown only when the adapter holds no
     * items, so a failed refresh keeps rows that are already on screen.
     */
    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        pAdapter?.loadMoreEnable(true)
        vb?.plEmptyLayout?.autoSet(pAdapter?.isNull() == true)
        vb?.plRefreshLayout?.isRefreshing = false
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Marks the footer as failed.
        pAdapter?.loadMoreFail()
    }

    // 报价提醒Dialog
    private fun showOfferDialog() {
        PurchaseConfirmDialog.newInstance(PurchaseConfirmDialog.DIALOG_TYPE_OFFER).show(fragmentActivity!!.supportFragmentManager, "PurchaseConfirmDialog")
    }


    private fun initThis() {
        // 下拉刷新
        vb?.plRefreshLayout?.property {
            state = 1
            pageNo = 1
            // Load-more stays off while page 1 reloads, so the footer cannot ask for another page
            // in the meantime; setListData or reqFailed turns it back on.
            pAdapter?.loadMoreEnable(false)
            reqData()
        }
        // 列表
        pAdapter = PurachaseListAdapter().apply {
            // 条目点击
            setOnItemClickListener { _, _, i ->
                val t = pAdapter?.getItem(i)
                // 跳转面聊
                PurchaseCallActivity.call(requireContext(), t?.id ?: "")
            }
            // 取消
            cancel = { t, _ ->
                vm?.cancelPurchase(t.id, null)
            }
            // Same as cancel, but passes the chosen reason instead of null.
            cancel2 = { reason, t, _ ->
                vm?.cancelPurchase(t.id, reason)
            }
            // 删除
            delete = { t, _ ->
                vm?.removePurchase(t.id)
            }
            // 确定报价
            offer = { t, _ ->
                vm?.cbj(t.id)
            }
            // 再次发布
            again = { t, _ ->
                AddPurchaseActivity.add(requireContext(), t.id)
            }
            // 加载更多
            setOnLoadMoreListener {
                state = 2
                // For example, after the first page pageNo is 1; reaching the end makes it 2 and
                // state 2.
                pageNo++
                reqData()
            }
        }
        vb?.plRV?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pAdapter
        }
    }

    // 筛选重置
    fun changeListData(filterBean: PurchaseFilterBean) {
        L.i("重置数据 PurachaseListFragment --- $status")
        vb?.plRefreshLayout?.isRefreshing = true
        // The filter is stored, so later refresh and load-more requests keep the same start and
        // end time.
        this.filterBean = filterBean
        state = 1
        pageNo = 1
        pAdapter?.loadMoreEnable(false)
        reqData()
    }

    /**
     * Received because isNeedEventBus returns true; each PurchaseChangeEB reloads from page 1
     * without turning on the refresh spinner.
     */
    @Subscribe
    fun onChange(eb: PurchaseChangeEB) {
        state = 1
        pageNo = 1
        pAdapter?.loadMoreEnable(false)
        reqData()
    }

    override fun isLazy(): Boolean {
        return true
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }


}
