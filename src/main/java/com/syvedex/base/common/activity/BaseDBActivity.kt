/*
 * Variant of BaseActivity that inflates its layout through data binding and keeps the binding in
 * db.
 */
package com.syvedex.base.common.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.extend.createViewModel

/**
 * DataBing版
 */
abstract class BaseDBActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM>() {
    protected var db: DB? = null

    final override fun create() {
        super.create()
    }

    final override fun createVM() {
        vm = createViewModel(0)
    }

    /**
     * The binding gets this activity as its lifecycleOwner, so LiveData bound in the layout
     * follows the activity lifecycle.
     */
    final override fun setLayoutId(layoutID: Int) {
        db = DataBindingUtil.setContentView(this@BaseDBActivity, layoutID)
        db?.lifecycleOwner = this
    }

}
