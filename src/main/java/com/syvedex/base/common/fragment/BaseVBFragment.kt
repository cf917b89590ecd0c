/*
 * Builds the fragment view from a ViewBinding inferred from the generic type, overriding create so
 * that the layout-id check and the rootView cache are bypassed and a new binding is made on each
 * onCreateView.
 */
package com.syvedex.base.common.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.common.ViewBindingHelp
import com.syvedex.base.extend.createViewModel

abstract class BaseVBFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VM>() {

    protected var vb: VB? = null

    final override fun createVM() {
        vm = createViewModel(1)
    }

    override fun create(inflater: LayoutInflater, container: ViewGroup?): View {
        vb = ViewBindingHelp.inflateWithGeneric(this, inflater, container, false)
        return vb!!.root
    }

    final override fun getContentView(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view so the binding is not held past it.
        vb = null
    }
}
