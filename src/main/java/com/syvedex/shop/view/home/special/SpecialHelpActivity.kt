/*
 * Shows a help screen that sets its bar title and binds no observers; the nested view model adds
 * nothing to BaseViewModel and serves as the activity's view-model type argument.
 */
package com.syvedex.shop.view.home.special

import android.os.Bundle
import com.syvedex.base.common.BaseViewModel
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivitySpecialHelpBinding

class SpecialHelpActivity : ShopVBActivity<ActivitySpecialHelpBinding, SpecialHelpActivity.SpecialHelpViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("帮助")
    }

    override fun bindObserver() {
    }

    class SpecialHelpViewModel : BaseViewModel()
}
