/*
 * Inflates the activity's content from a ViewBinding resolved from the subclass's generic type
 * rather than a layout id; the layout-id hooks are sealed as no-ops, and vb is set inside
 * create().
 */
package com.syvedex.base.common.activity

import androidx.viewbinding.ViewBinding
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.common.ViewBindingHelp

abstract class BaseVBActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VM>() {

    lateinit var vb: VB
        protected set

    final override fun createVM() {
        super.createVM()
    }


    final override fun setLayoutId(layoutID: Int) {

    }

    final override fun getContentView(): Int = 0

    final override fun create() {
        vb = ViewBindingHelp.inflateWithGeneric(this, layoutInflater)
        setContentView(vb.root)
    }

}
