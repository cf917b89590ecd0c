/*
 * Shows a paged purchase list filtered by a typed search key and a PurchaseFilterBean, both first
 * read from the extras that toSearch puts in. Typing a search, returning from the filter screen,
 * pulling to refresh, a change from changeSuccess and an outside PurchaseChangeEB each set pageNo
 * and state to 1 and call reqData. The load-more listener sets state to 2 and moves to the next
 * page. The view model's getListSuccess and addListSuccess either replace or extend the adapter's
 * data. The thisPageChangeEB flag connects the changeSuccess observer to onChange, so that this
 * screen ignores one event that it posted itself.
 */
package com.syvedex.shop.view.home.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.util.EBUtil
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.adapter.PurachaseListAdapter
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.PurachaseItemBean
import com.syvedex.shop.content.PurchaseChangeEB
import com.syvedex.shop.content.PurchaseFilterBean
import com.syvedex.shop.databinding.ActivityPurchaseSearchBinding
import com.syvedex.shop.dialog.purchase.PurchaseConfirmDialog
import com.syvedex.shop.viewmodel.home.purchase.PurchaseListViewModel
import org.greenrobot.eventbus.Subscribe

/**
 *  @description: 采购搜索
 */
class PurchaseSearchActivity : ShopVBActivity<ActivityPurchaseSearchBinding, PurchaseListViewModel>() {
    /**
     * onChange gets PurchaseChangeEB only through the event bus, so this returns true.
     */
    override fun isNeedEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * A null filter or key is replaced by an empty default, so initView always finds both
         * extras under "searchKeyBean" and "searchKey".
         */
        fun toSearch(
            context: Context,
            filterBean: PurchaseFilterBean? = PurchaseFilterBean(),
            searchKey: String? = ""
        ) {
            val clazz = PurchaseSearchActivity::class.java
            val data = ArrayMap<String, Any>()
            data["searchKeyBean"] = filterBean ?: PurchaseFilterBean()
            data["searchKey"] = searchKey ?: ""
            context.jumpActivity(clazz, data)
        }
    }

    private var pAdapter: PurachaseListAdapter? = null
    /**
     * Set to true just before this screen posts PurchaseChangeEB, so that onChange skips exactly
     * that one event.
     */
    private var thisPageChangeEB = false

    /**
     * Sent as the first argument of getPurchaseList: 1 for a fresh first page, 2 for a load-more
     * request.
     */
    private var state = 1
    /**
     * Counts from 1. The load-more listener adds 1 to it and reqLoadMoreFailed takes the 1 back
     * off.
     */
    private var pageNo = 1
    private var filterBean = PurchaseFilterBean()
    private var searchKey: String? = ""

    /**
     * Only result code 101 is handled. Any other result leaves the filter and the list as they
     * are.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 101) {
                val data = result.data
                val resultBean: PurchaseFilterBean? = data?.getParcelableExtra<PurchaseFilterBean>("resultBean101")

                // With no bean, the current filter is reset in place: buyState becomes "-1",
                // buyTimeState becomes -1 and both times are cleared. The bean's other fields are
                // kept.
                if (resultBean == null) {
                    filterBean.buyState = "-1"
                    filterBean.buyTimeState = -1
                    filterBean.startTime = null
                    filterBean.endTime = null
                } else {
                    this.filterBean = resultBean
                }

                L.i("PurchaseSearchActivity resultBean ---> $filterBean")

                // A filter change always reloads from the first page with the spinner showing.
                pageNo = 1
                state = 1
                vb.psRefreshLayout.setRefreshing(true)
                reqData()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("")

        // The keys must match the ones toSearch writes.
        val searchBean = intent.getParcelableExtra<PurchaseFilterBean>("searchKeyBean")
        filterBean = searchBean ?: PurchaseFilterBean()

        searchKey = intent.getStringExtra("searchKey") ?: ""
        vb.psSearchEdit.setText(searchKey)
        // Searches run when actionId is 3, the value of EditorInfo.IME_ACTION_SEARCH, or IME_NULL.
        // Any other action is not searched and returns true.
        vb.psSearchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            private val actionId = 3 // 根据 actionId 匹配
            private val notNull = false

            private val tipStr = "搜索内容"
            private val notEmoj = true
            private val autoCloseKeyboard = true

            // Returns false only when the search was run. A key that fails checkTxtTrue, or a null
            // key, shows a toast and returns true.
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val key = view?.text?.toString()
                var isEmpty = true

                if (actionId == this.actionId || actionId == EditorInfo.IME_NULL) {
                    if (notNull && key.isNull()) {
                        showToast("${tipStr}不能为空")
                        isEmpty = true
                    } else {
                        isEmpty = false
                    }
                    if (notEmoj) {
                        // 含有表情，过滤
                        if (!(key?.checkTxtTrue() ?: true)) {
                            showToast(tipStr + com.syvedex.base.R.string.msg_error.getStringById())
                            isEmpty = true
                        }
                    }

                    // 否则执行按钮点击事件
                    if (!isEmpty) {
                        // searchBtnClick checks the key again with checkTxtTrue and closes the
                        // keyboard itself.
                        searchBtnClick(key ?: "")
                        if (autoCloseKeyboard) {
                            (vb.psSearchEdit.context as? Activity)?.closeKeyboard()
                        }
                    }
                }

                return isEmpty
            }
        })
        vb.psSearchBtn.click {
            searchBtnClick(vb.psSearchEdit.toStr())
        }

        // Sends the current filter as "startBean" together with the page name. The chosen filter
        // comes back through activityResultLauncher.
        vb.psFilterBtn.click {
            val intent = Intent(this@PurchaseSearchActivity, PurchaseFilterActivity::class.java).also {
                it.putExtra("startBean", filterBean as Parcelable)
                it.putExtra("pageName", "PurchaseSearchActivity")
            }

            activityResultLauncher.launch(intent)
            overridePendingTransition(R.anim.in_activity, 0)
        }

        // The adapter and the refresh listener must exist before the first request, so that its
        // result has an adapter to fill.
        initThis()

        vb.psRefreshLayout.setRefreshing(true)
        reqData()
    }

    private fun reqData() {
        // The search key comes from the search box and the remaining criteria come from
        // filterBean.
        vm?.getPurchaseList(state, pageNo, filterBean.buyState, searchKey, filterBean.startTime, filterBean.endTime)
    }

    override fun bindObserver() {
        vm?.run {
            getListSuccess.changeUI(this@PurchaseSearchActivity) { list ->
                setListData(list.toMutableList())
            }

            addListSuccess.changeUI(this@PurchaseSearchActivity) { list ->
                addListData(list!!.toMutableList())
            }

            // A value of 2 opens the confirm dialog. Any other value reloads page 1 and tells
            // other screens about the change.
            changeSuccess.changeUI(this@PurchaseSearchActivity) { num ->
                if (num == 2) {
                    showOfferDialog()
                } else {
                    vb.psRefreshLayout.setRefreshing(true)
                    pageNo = 1
                    state = 1
                    reqData()

                    // The flag is set before posting, so that this screen's own onChange returns
                    // early for this event.
                    thisPageChangeEB = true
                    EBUtil.postEvent(PurchaseChangeEB())
                }
            }

        }
    }

    /**
     * Load more is turned back on here because noAnyData and onChange turn it off.
     */
    private fun setListData(list: MutableList<PurachaseItemBean>?) {
        pAdapter?.loadMoreEnable(true)
        vb.psRefreshLayout.setRefreshing(false)

        pAdapter?.setNewInstance(list)
        pAdapter?.loadMoreComplete()

        vb.psEmptyLayout.hidden()
    }

    private fun addListData(list: MutableList<PurachaseItemBean>) {
        pAdapter?.addData(list)

        pAdapter?.loadMoreComplete()
    }

    /**
     * An empty result clears the list and turns off load more, so the empty layout is all that
     * shows.
     */
    override fun noAnyData() {
        pAdapter?.loadMoreEnable(false)
        pAdapter?.setNewInstance(null)

        vb.psRefreshLayout.setRefreshing(false)
        vb.psEmptyLayout.show()
    }

    override fun noLoadMoreData() {
        pAdapter?.loadMoreEnd()
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)

        pAdapter?.loadMoreEnable(true)
        if (pAdapter?.isNull() == true) {
            vb.psEmptyLayout.show()
        } else {
            vb.psEmptyLayout.hidden()
        }

        vb.psRefreshLayout.setRefreshing(false)
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Undoes the increment made by the load-more listener, so a retry asks for the same page.
        // For example, if page 3 fails, pageNo returns to 2 and the next load more asks for 3
        // again. The guard keeps pageNo at 1 or above.
        if (pageNo > 1) pageNo--
        pAdapter?.loadMoreFail()
    }

    /**
     * Public so the editor listener and the search button share one path. An invalid key only
     * shows a toast and keeps the old key and page.
     */
    fun searchBtnClick(searchKey: String) {
        if (searchKey.checkTxtTrue()) {
            closeKeyboard()

            this.searchKey = searchKey
            pageNo = 1
            state = 1

            vb.psRefreshLayout.setRefreshing(true)
            reqData()
        } else {
            showToast("搜索内容" + R.string.msg_error.getStringById())
        }
    }

    private fun showOfferDialog() {
        PurchaseConfirmDialog
            .newInstance(1)
            .show(supportFragmentManager, "PurchaseConfirmDialog")
    }

    private fun initThis() {
        // The block given to property resets paging and reloads page 1.
        vb.psRefreshLayout.property {
            pageNo = 1
            state = 1
            reqData()
        }

        // Each row callback calls the view model or opens a screen. Plain cancel sends a null
        // reason and cancel2 sends the reason it is given.
        val adapter = PurachaseListAdapter(0).also {
            it.setOnItemClickListener { _, _, position ->
                val item = it.getItem(position)
                PurchaseCallActivity.call(this, item.id)
            }

            // 取消
            it.cancel = { item, position ->
                vm?.cancelPurchase(item.id, null)
            }

            it.cancel2 = { reason, item, position ->
                vm?.cancelPurchase(item.id, reason)
            }

            // 删除
            it.delete = { item, position ->
                vm?.removePurchase(item.id)
            }

            it.offer = { item, position ->
                vm?.cbj(item.id)
            }

            // 再次采购
            it.again = { item, position ->
                AddPurchaseActivity.add(this, item.id)
            }

            // Moves to the next page before the request. reqLoadMoreFailed reverses this if the
            // request fails.
            it.setOnLoadMoreListener {
                state = 2
                pageNo++
                reqData()
            }
        }
        pAdapter = adapter

        vb.psRV.run {
            layoutManager = LinearLayoutManager(this@PurchaseSearchActivity)
            this.adapter = pAdapter
        }
    }

    @Subscribe
    fun onChange(eb: PurchaseChangeEB) {
        // An event this screen posted after changeSuccess is skipped once. Its own reload already
        // ran, and the flag is cleared so later events are handled.
        if (thisPageChangeEB) {
            thisPageChangeEB = false
            L.e("PurchaseSearchActivity 发送EB改变 采购列表数据，但是本页面发送，本页面不作任何处理，其他页面正常流程！ ")
            return
        }

        state = 1
        pageNo = 1

        // Load more stays off during this reload until setListData turns it back on. Unlike the
        // other reload paths, no refresh spinner is shown.
        pAdapter?.loadMoreEnable(false)
        reqData()
    }
}
