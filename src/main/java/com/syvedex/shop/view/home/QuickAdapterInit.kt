/*
 * Sets up the home brand list adapter: it gets a BrandLayoutManager built from the fragment's view
 * binding as its layout manager, and BrandAdapterBinder then attaches the row binder and the click
 * handler.
 */
package com.syvedex.shop.view.home

import com.syvedex.base.dsl.DslQuickAdapter
import com.syvedex.base.dsl.bind
import com.syvedex.base.dsl.layoutManger
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.databinding.FragmentNewHomeBinding

class QuickAdapterInit(private val binding: FragmentNewHomeBinding, private val fragment: NewHomeFragment) : (DslQuickAdapter<CBrandItemBean>) -> Unit {
    override fun invoke(it: DslQuickAdapter<CBrandItemBean>) {
        it.layoutManger(
            BrandLayoutManager(binding),
        )
        it.bind(BrandAdapterBinder(fragment))
    }
}
