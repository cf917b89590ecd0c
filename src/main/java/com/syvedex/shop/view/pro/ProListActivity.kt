/*
 * Shows a list of ProSharePeopleBean rows with two header totals, the summed order_amount and
 * available_amount of the loaded list. initView builds the state view and the adapter before the
 * first request, because every later callback uses both. The view model's setListSuccess feeds
 * setListData. noAnyData, reqFailed and reqLoadMoreFailed are base-activity callbacks that stop
 * the refresh spinner and restore load-more. Load-more never fetches a further page; it ends at
 * once.
 */
package com.syvedex.shop.view.pro

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.base.dsl.anim
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.itemDecoration
import com.syvedex.base.dsl.layoutManger
import com.syvedex.base.dsl.onLoadMore
import com.syvedex.base.dsl.onRefresh
import com.syvedex.base.dsl.quick
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.widget.basic.RecyclerViewDivider
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.ProSharePeopleBean
import com.syvedex.shop.content.resetState
import com.syvedex.shop.content.setNullState
import com.syvedex.shop.databinding.ActivityProListBinding
import com.syvedex.shop.util.ElseUtil
import com.syvedex.shop.viewmodel.pro.ProListViewModel

class ProListActivity : ShopVBActivity<ActivityProListBinding, ProListViewModel>() {
    /**
     * Built once in initView and reused by both resetState and setNullState.
     */
    private lateinit var stateView: View
    var proAdapter: QuickAdapter<ProSharePeopleBean>? = null
    /**
     * Both counters are reset to 1 on refresh, but requestData passes neither to the view model.
     */
    var state = 1
    var pageNo = 1

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("助力列表")
        stateView = this.getStateView()
        initRV()
        // The spinner is switched on by hand because this first load does not come from a pull
        // gesture.
        vb.proListRefreshLayout.isRefreshing = true
        requestData()
    }

    fun requestData() {
        vm?.getMyDataList()
    }

    override fun bindObserver() {
        // Each success replaces the whole list rather than appending to it.
        vm?.setListSuccess?.changeUI(this) {
            setListData(it.toMutableList())
        }
    }

    private fun setListData(data: MutableList<ProSharePeopleBean>?) {
        var order_amount = 0.0
        var order_available_amount = 0.0
        // A null list leaves both totals at 0.0.
        data?.let {
            for (i in data.indices) {
                val bean = data[i]
                order_amount += bean.order_amount.toDouble()
                order_available_amount += bean.available_amount.toDouble()
            }
        }
        vb.proListDownTxt.text = ElseUtil.formatMoney2(order_amount)
        vb.proListRealTxt.text = ElseUtil.formatMoney2(order_available_amount)

        proAdapter?.setNewInstance(data)
        proAdapter.resetState(stateView)
        vb.proListRefreshLayout.isRefreshing = false
        // Re-enabled here because onRefresh switches load-more off while the reload runs.
        proAdapter?.loadMoreEnable(true)
    }

    override fun noAnyData() {
        vb.proListRefreshLayout.isRefreshing = false
        proAdapter?.loadMoreEnable(true)
        proAdapter.setNullState(stateView)
        // With no data, both totals are set to fixed zero text instead of going through
        // formatMoney2.
        vb.proListDownTxt.text = String.format("%s", "￥0.00")
        vb.proListRealTxt.text = String.format("%s", "￥0.00")
    }

    override fun noLoadMoreData() {
        proAdapter?.loadMoreEnd()
    }

    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        // A failed request must also stop the spinner and re-enable load-more, or a failed refresh
        // would leave both stuck.
        vb.proListRefreshLayout.isRefreshing = false
        proAdapter?.loadMoreEnable(true)
    }

    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        proAdapter?.loadMoreFail()
    }

    private fun initRV() {
        // quick configures the RecyclerView through this block, and only the resulting adapter is
        // kept.
        proAdapter = vb.proListRv.quick<ProSharePeopleBean>(R.layout.item_pro_list) {
            this.anim { true }
            this.onRefresh(vb.proListRefreshLayout) {
                // Counters are reset and load-more is switched off so that a scroll cannot fire
                // load-more during the reload.
                state = 1
                pageNo = 1
                proAdapter?.loadMoreEnable(false)
                requestData()
            }
            // Every load-more trigger ends immediately, so the list only ever holds the first
            // response.
            this.onLoadMore {
                //少量数据则不再继续请求服务器
                noLoadMoreData()
            }
            this.layoutManger {
                LinearLayoutManager(this@ProListActivity)
            }
            this.itemDecoration {
                arrayListOf(
                    RecyclerViewDivider.getDefaultDivider2(this@ProListActivity)
                )
            }

            this.bind {
                // The row number is position + 1, so the first row shows 1; rows use formatMoney
                // while the header uses formatMoney2.
                bindView { item, position, helper ->
                    helper.setText(R.id.item_pro_list_numberTxt, "${position + 1}")
                        .setText(R.id.item_pro_list_nameTxt, item.nick_name)
                        .setText(R.id.item_pro_list_downTxt, ElseUtil.formatMoney(item.order_amount.toDouble()))
                        .setText(R.id.item_pro_list_realTxt, ElseUtil.formatMoney(item.available_amount.toDouble()))
                }
            }
        }.adapter
    }

    /**
     * Builds in code a vertical LinearLayout 200dp tall and centred both ways, holding a 35dp icon
     * with a caption below it.
     */
    private fun getStateView(): View {
        val view2 = LinearLayout(this).apply {
            val layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, dip2px(200f))
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            setLayoutParams(layoutParams)
        }
        val iv = ImageView(this).apply {
            setImageResource(R.drawable.ic_empty_pro)
        }
        val params = LinearLayout.LayoutParams(dip2px(35f), dip2px(35f))

        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // This top margin is what separates the caption from the icon.
                topMargin = getDimenById(R.dimen.default_padding).toInt()
            }
        val tv = TextView(this).apply {
            text = "暂无好友助力"
            textSize = 12f
            setTextColor(getColorById(R.color.black))
        }
        view2.addView(iv, params)
        view2.addView(tv, layoutParams)
        return view2
    }
}
