/*
 * An abstract dialog base that builds its UI from a ViewBinding instead of a layout id. create
 * inflates the binding, stores it in vb and returns its root. destroyAll clears vb before the
 * parent teardown, so vb is null outside that span.
 */
package com.syvedex.base.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.syvedex.base.common.ViewBindingHelp

/**
 * <pre>
 *     desc  : 继承[BaseVBDialog]的Dialog必须使用[ViewBinding]实现UI绘制
 * </pre>
 */
abstract class BaseVBDialog<VB : ViewBinding> : BaseDialog<BaseVBDialog<VB>>() {

    /**
     * 初始化VB
     */
    var vb: VB? = null
        protected set

    @Suppress("UNCHECKED_CAST")
    override fun create(inflater: LayoutInflater, container: ViewGroup?): View {
        // The cast is unchecked, and the !! on the next line throws if the inflate call returns
        // null.
        vb = ViewBindingHelp.inflateWithGeneric(this, inflater, container, false) as VB?
        return vb!!.root
    }

    override fun destroyAll() {
        vb = null
        super.destroyAll()
    }

    /**
     * 因为使用[VB]所以不再需要此方法
     */
    final override fun getContentView(): Int = 0

}
