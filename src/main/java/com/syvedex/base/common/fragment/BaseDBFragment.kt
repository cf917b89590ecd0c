/*
 * Fragment base that inflates its layout id through DataBinding: the inherited create keeps the id
 * check and single-inflation cache, while setContentView supplies the binding's root.
 */
package com.syvedex.base.common.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.createViewModel

abstract class BaseDBFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM>() {

    protected var db: DB? = null

    override fun createVM() {
        vm = createViewModel(0)
    }

    final override fun create(inflater: LayoutInflater, container: ViewGroup?): View? {
        return super.create(inflater, container)
    }

    final override fun setContentView(layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): View? {
        db = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Making the fragment the lifecycle owner lets LiveData used in layout expressions update
        // the views.
        db?.lifecycleOwner = this
        return db?.root
    }

}
