/*
 * Shows exchange history as a tabbed pager. initView asks the view model for the page fragments.
 * When fmSuccess delivers them, initVP adds tabs from the exchange_history string array, attaches
 * a BaseVPAdapter and links the tab layout to the pager.
 */
package com.syvedex.shop.view.home.exchange

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syvedex.base.common.BaseVPAdapter
import com.syvedex.base.extend.changeUI
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityExchangeHistoryBinding
import com.syvedex.shop.viewmodel.home.exchange.ExchangeHistoryViewModel

class ExchangeHistoryActivity : ShopVBActivity<ActivityExchangeHistoryBinding, ExchangeHistoryViewModel>() {

    private var vpAdapter: BaseVPAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("兑换记录")
        vm?.getFMs()
    }

    override fun bindObserver() {
        vm?.fmSuccess?.changeUI(this) {
            // A null list here throws.
            initVP(it!!)
        }
    }

    private fun initVP(fms: List<Fragment>) {
        val titles = resources.getStringArray(R.array.exchange_history)
        titles.forEach {
            vb.ehTabLayout.addTab(vb.ehTabLayout.newTab().setText(it))
        }
        vpAdapter = BaseVPAdapter(supportFragmentManager, fms, titles)
        vb.ehVp.adapter = vpAdapter
        // The limit equals the page count, so every fragment stays alive and switching tabs does
        // not recreate pages.
        vb.ehVp.offscreenPageLimit = fms.size
        vb.ehTabLayout.setupWithViewPager(vb.ehVp)
    }
}
