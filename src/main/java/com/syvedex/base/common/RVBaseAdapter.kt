/*
 * Base list adapter on BaseQuickAdapter with load-more support; convert is sealed and forwards to
 * bindView, so subclasses bind with both the item and its holder's layout position.
 */
package com.syvedex.base.common

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class RVBaseAdapter<T>(resId: Int) : BaseQuickAdapter<T, BaseViewHolder>(resId), LoadMoreModule {

    abstract fun bindView(holder: BaseViewHolder, item: T, position: Int)

    protected final override fun convert(holder: BaseViewHolder, item: T) {
        this.bindView(holder, item, holder.layoutPosition)
    }

    protected fun BaseViewHolder.find(resId: Int): View {
        return getView(resId)
    }

    var sth: ((T) -> Unit)? = null
    var onItemSelected: ((T, Int) -> Unit)? = null

}
