/*
 * Forwards a RecyclerView's child attach and detach events to two optional callbacks through one
 * listener added on construction; while a callback is null its event does nothing.
 */
package com.syvedex.base.dsl

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DSLRVAttachChange internal constructor(rv: RecyclerView) {
    var onAttatched: ((View) -> Unit)? = null
    var onDetached: ((View) -> Unit)? = null

    init {
        rv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                onAttatched?.invoke(view)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                onDetached?.invoke(view)
            }

        })
    }
}
