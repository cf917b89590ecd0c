/*
 * Shows a paged list of messages with pull-to-refresh and load-more, filling a QuickAdapter from
 * MessageViewModel results. initView builds the list and asks for the first page. bindObserver
 * sends a full result to setListData and an appended page to addListData. Every request carries
 * state and pageNo, which the refresh and load-more handlers set before calling reqData, while the
 * empty and failure callbacks stop the spinner and update the adapter's load-more state.
 */
package com.syvedex.shop.view.my

import android.os.Bundle
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.anim
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.onLoadMore
import com.syvedex.base.dsl.onRefresh
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.MessageItemBean
import com.syvedex.shop.content.resetState
import com.syvedex.shop.content.setNullState
import com.syvedex.shop.databinding.ActivityMessageBinding
import com.syvedex.shop.viewmodel.my.MessageViewModel
import com.syvedex.shop.widget.ShopStateView
import androidx.recyclerview.widget.LinearLayoutManager

/**
 *  MessageActivity
 *  消息中心
 */
class MessageActivity: ShopVBActivity<ActivityMessageBinding,MessageViewModel>(){

    var mAdapter:QuickAdapter<MessageItemBean>? = null

    private var stateView:ShopStateView? = null

    /**
     * Request mode sent with pageNo: 1 for the first load or a refresh, 2 for a load-more.
     */
    var state = 1

    var pageNo = 1

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("消息中心")
        initRV()
        reqData()
    }

    override fun bindObserver() {
        vm?.run {
            setMessageListSuccess.changeUI(this@MessageActivity) { setListData(it) }
            // The appended page is force-unwrapped, so a null append result throws here.
            addMessageListSuccess.changeUI(this@MessageActivity) { addListData(it!!) }
        }
    }

    fun reqData(){
        vm?.getMessageList(state,pageNo)
    }

    private fun setListData(list:List<MessageItemBean>?){
        vb.messageRefreshLayout.isRefreshing = false
        mAdapter?.run {
            // Re-enables load-more, which the refresh handler turned off so it could not fire
            // while the list was being replaced.
            loadMoreEnable(true)
        }
        mAdapter?.setNewInstance(list?.toMutableList())
        mAdapter?.resetState(stateView)
    }

    private fun addListData(list:List<MessageItemBean>){
        mAdapter?.addData(list)
        mAdapter?.loadMoreComplete()
    }

    override fun noAnyData() {
        vb.messageRefreshLayout.isRefreshing = false
        // Clearing the data first lets the adapter show the empty state view set on the next line.
        mAdapter?.setNewInstance(null)
        mAdapter?.setNullState(stateView)
    }

    override fun noLoadMoreData() {
        mAdapter?.loadMoreEnd()
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        vb.messageRefreshLayout.isRefreshing = false
        mAdapter?.loadMoreEnable(true)
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Undoes the increment from onLoadMore so a retry asks for the same page; if page 3 fails,
        // pageNo returns to 2 and the next load-more asks for 3 again.
        pageNo--
        mAdapter?.loadMoreFail()
    }

    private fun initRV(){
        stateView = ShopStateView(this).apply {
            setEmptyState()
            // The retry button reruns reqData with the current state and pageNo.
            refreshClick = this@MessageActivity::reqData
        }

        mAdapter = vb.messageRV.quick<MessageItemBean>(R.layout.item_message){
            anim { true }

            onRefresh(vb.messageRefreshLayout){
                state = 1
                pageNo = 1
                // Blocks load-more until setListData or reqFailed turns it back on.
                mAdapter?.loadMoreEnable(false)
                reqData()
            }

            onLoadMore {
                state = 2
                pageNo++
                reqData()
            }

            layoutManger { LinearLayoutManager(this@MessageActivity) }

            bind {

                bindView { item, position, holder ->
                    holder.setText(R.id.item_message_titleTxt,item.text)
                        .setText(R.id.item_message_timeTxt,item.create_time)
                }

                itemClick { item, _, _ ->
                    MessageInfoActivity.info(this@MessageActivity,item.id)
                }

            }
        }.adapter
    }


}
