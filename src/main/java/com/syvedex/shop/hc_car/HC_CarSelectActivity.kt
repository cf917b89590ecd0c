/*
 * Activity that ties ActivityHcCarSelectBinding to HC_CarSelectViewModel through ShopVBActivity;
 * initView sets the 买车 bar title before calling testInit, and bindObserver registers nothing.
 */
package com.syvedex.shop.hc_car

import android.os.Bundle
import com.syvedex.shop.common.ShopVBActivity
import com.syvedex.shop.databinding.ActivityHcCarSelectBinding

class HC_CarSelectActivity : ShopVBActivity<ActivityHcCarSelectBinding, HC_CarSelectViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        setBarTitle("买车")

        testInit()
    }

    private fun testInit() {
    }

    override fun bindObserver() {

    }
}
