/*
 * Runs the order center screen, a tab pager of order-list fragments. initView reads the
 * "orderType" extra, which defaults to 4, and then asks the view model to build the fragments.
 * When the observed fragment list arrives, initAll builds the tabs, the pager adapter and the
 * starting tab from that type. Because the screen takes part in EventBus, orderDataChange
 * refreshes the affected list pages when an order changes elsewhere. changeAllOrderListData
 * refreshes only the first page, which shows all orders.
 */
package com.syvedex.shop.view.my.order

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.syvedex.base.common.BaseVPAdapter
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.getVPFragment
import com.syvedex.base.extend.jumpActivity
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.content.OrderDataChangeEB
import com.syvedex.shop.databinding.ActivityOrderBinding
import com.syvedex.shop.viewmodel.my.order.OrderViewModel
import org.greenrobot.eventbus.Subscribe

class OrderActivity : ShopVBActivity<ActivityOrderBinding, OrderViewModel>() {
    companion object {
        fun start(context: Context, orderType: Int = 4) {
            context.jumpActivity(OrderActivity::class.java, ArrayMap<String, Any>().apply { put("orderType", orderType) })
        }
    }


    private var orderType = 4
    private var vbAdapter: BaseVPAdapter? = null


    override fun isNeedEventBus() = true
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("订单中心")
        orderType = intent.getIntExtra("orderType", 4)
        vm?.updateFragmentsData()
    }

    override fun bindObserver() {
        vm?.fragments?.changeUI(this) { initAll(it) }
    }

    private fun initAll(fragments: List<Fragment>?) {
        if (fragments.isNullOrEmpty()) return
        // Tab to open for the requested order type; other values open the first tab
        val orderType = when (this.orderType) {
            // For example, orderType 2 opens tab 3, while the default 4 falls to else and opens
            // tab 0.
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 0
        }
        val tabLayout = vb.orderTabLayout
        val stringArray = resources.getStringArray(R.array.order_type_array)
        stringArray.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        val adapter = BaseVPAdapter(supportFragmentManager, fragments, stringArray)
        vbAdapter = adapter
        tabLayout.setupWithViewPager(vb.orderViewPager, false)
        with(vb.orderViewPager) {
            // A limit equal to the page count keeps every page within the offscreen range, so
            // their fragments stay alive for later resetAll calls.
            offscreenPageLimit = fragments.size
            this.adapter = adapter
            setCurrentItem(orderType, false)
        }
    }


    private fun getOrderFragment(position: Int): OrderListFragment? {
        return getVPFragment(vbAdapter, vb.orderViewPager, position)
    }


    fun changeAllOrderListData() {
        // Page 0 is skipped when it is the current page, because the user changed the order on
        // that page itself.
        if (vb.orderViewPager.currentItem == 0) {
            L.e("OrderActivity ---> 用户在全部订单页面操作，不需要再次更改全部订单页面数据")
        } else {
            L.i("OrderActivity ---> 用户在其他页面改变了某个订单数据，现在需要更新全部订单页面数据...")
            getOrderFragment(0)?.resetAll()
        }
    }


    /**
     * Tab 0 is reset on every event, and eb.type then adds more tabs. For example, type 3 also
     * resets tabs 2, 3 and 4. Types 0, 1 and 4 also reset tab 1, and any other type resets only
     * tab 0.
     */
    @Subscribe
    fun orderDataChange(eb: OrderDataChangeEB) {
        L.i("OrderActivity ---> 收到订单列表数据已发生改变的通知")
        getOrderFragment(0)?.resetAll()
        when (eb.type) {
            0 -> {
                getOrderFragment(1)?.resetAll()
            }
            1 -> {
                getOrderFragment(1)?.resetAll()
            }
            2 -> {
                getOrderFragment(3)?.resetAll()
                getOrderFragment(4)?.resetAll()
            }
            3 -> {
                getOrderFragment(2)?.resetAll()
                getOrderFragment(3)?.resetAll()
                getOrderFragment(4)?.resetAll()
            }
            4 -> {
                getOrderFragment(1)?.resetAll()
            }
        }
    }

}
