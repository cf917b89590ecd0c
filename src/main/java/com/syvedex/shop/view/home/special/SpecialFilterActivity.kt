/*
 * Declares a screen bound to the special-section view model whose setup and observer hooks are
 * both empty, so it adds nothing beyond what ShopVBActivity provides.
 */
package com.syvedex.shop.view.home.special

import android.os.Bundle
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivitySpecialFilterBinding
import com.syvedex.shop.viewmodel.home.SpecialViewModel

class SpecialFilterActivity : ShopVBActivity<ActivitySpecialFilterBinding, SpecialViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun bindObserver() {
    }
}
