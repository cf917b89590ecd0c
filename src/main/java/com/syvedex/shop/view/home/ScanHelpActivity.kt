/*
 * Shows a static help screen; ScanHelpViewModel is an empty BaseViewModel, and bindObserver binds
 * nothing.
 */
package com.syvedex.shop.view.home

import android.os.Bundle
import com.syvedex.base.common.BaseViewModel
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityScanHelpBinding

/**
 * 帮助
 */
class ScanHelpActivity : ShopVBActivity<ActivityScanHelpBinding, ScanHelpActivity.ScanHelpViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("帮助")
        // 255 is full opacity, unlike ScanActivity, which sets its bar alpha to 0.
        barLayout?.background?.alpha = 255
    }

    override fun bindObserver() {
    }

    class ScanHelpViewModel : BaseViewModel()
}
