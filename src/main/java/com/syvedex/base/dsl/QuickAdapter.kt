/*
 * Wraps BaseQuickAdapter so callers configure item binding and click handling through lambdas
 * stored in nullable fields, with load-more support mixed in. The setter methods only store
 * lambdas, and convert reads them every time a row is bound. Lambdas that decide which listeners
 * get attached must be set before rows bind, while the callbacks themselves are looked up only
 * when a click happens.
 */
package com.syvedex.base.dsl

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvedex.base.extend.click

/**
 *@description QuickAdapter的dsl扩展
 */
class QuickAdapter<T>(resId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(resId),
    LoadMoreModule {
    /** 操作UI的回调 */
    private var bindView: ((bean: T, position: Int, holder: BaseViewHolder) -> Unit)? = null

    /** 可添加的子View的防抖的Id*/
    private var addChildViewClick: (() -> IntArray)? = null
    /**
     * Called on each item click; the listener is attached even when this is null, so setting it
     * later still takes effect.
     */
    private var itemClick: ((bean: T, position: Int, view: View) -> Unit)? = null
    /**
     * Its return value is passed back to Android as whether the long click was consumed.
     */
    private var itemLongClick: ((bean: T, position: Int, view: View) -> Boolean)? = null

    /**
     * Receives clicks from every child view whose id comes from addChildViewClick.
     */
    private var itemChildViewClick: ((bean: T, position: Int, view: View) -> Unit)? = null

    /** 可添加子View的长按事件*/
    private var addChildViewLongClick: (() -> IntArray)? = null
    private var itemChildViewLongClick: ((bean: T, position: Int, view: View) -> Boolean)? = null

    override fun convert(holder: BaseViewHolder, item: T) {
        // Read once per bind for bindView. Listeners below report the holder's position at the
        // moment of the click.
        val itemPosition = holder.layoutPosition
        bindView?.invoke(item, itemPosition, holder)
        holder.itemView.click {
            itemClick?.invoke(item, holder.layoutPosition, it)
        }
        // The long-click listener is attached only if this lambda already exists at bind time, so
        // rows bound before itemLongClick is set get no long-click listener.
        if (itemLongClick != null) {
            holder.itemView.setOnLongClickListener {
                itemLongClick?.invoke(item, holder.layoutPosition, it) ?: true
            }
        }
        //设置可添加子Item的防抖
        addChildViewClick?.invoke()?.forEach { clickId ->
            holder.getView<View>(clickId).click {
                itemChildViewClick?.invoke(item, holder.layoutPosition, it)
            }
        }

        //设置可添加长按事件
        addChildViewLongClick?.invoke()?.forEach { clickId ->
            holder.getView<View>(clickId).setOnLongClickListener {
                // If the callback is null when the user long-presses, the elvis makes the listener
                // return true, so the long click is still reported as consumed.
                itemChildViewLongClick?.invoke(item, holder.layoutPosition, it) ?: true
            }
        }
    }

    fun bindView(bindView: (bean: T, position: Int, holder: BaseViewHolder) -> Unit) {
        this.bindView = bindView
    }

    fun itemClick(itemClick: (bean: T, position: Int, view: View) -> Unit) {
        this.itemClick = itemClick
    }

    fun itemLongClick(itemLongClick: (bean: T, position: Int, view: View) -> Boolean) {
        this.itemLongClick = itemLongClick
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    fun addChildViewClick(addChildViewClick: () -> IntArray) {
        this.addChildViewClick = addChildViewClick
    }

    fun itemChildViewClick(itemChildViewClick: (bean: T, position: Int, view: View) -> Unit) {
        this.itemChildViewClick = itemChildViewClick
    }

    fun addChildViewLongClick(addChildViewLongClick: () -> IntArray) {
        this.addChildViewLongClick = addChildViewLongClick
    }

    fun itemChildViewLongClick(itemChildViewLongClick: (bean: T, position: Int, view: View) -> Boolean) {
        this.itemChildViewLongClick = itemChildViewLongClick
    }
}
