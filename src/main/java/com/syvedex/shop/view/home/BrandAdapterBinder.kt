/*
 * Sets up a brand list adapter so that each row is drawn by BrandBinder and each tap is passed to
 * BrandItemClick for the owning fragment.
 */
package com.syvedex.shop.view.home

import com.syvedex.base.dsl.QuickAdapter
import com.syvedex.shop.content.CBrandItemBean

class BrandAdapterBinder(private val fragment: NewHomeFragment) :
    (QuickAdapter<CBrandItemBean>) -> Unit {
    override fun invoke(it: QuickAdapter<CBrandItemBean>) {
        it.bindView(BrandBinder)
        it.itemClick(
            BrandItemClick(fragment),
        )
    }
}
