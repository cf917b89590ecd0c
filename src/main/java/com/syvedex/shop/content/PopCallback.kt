/*
 * Adapts optional lambdas to the XPopup callback interface, running each lifecycle event's lambda
 * when one was given and doing nothing otherwise.
 */
package com.syvedex.shop.content

import com.lxj.xpopup.interfaces.XPopupCallback

class PopCallback(
    private var onCreated: (() -> Unit)? = null,
    private var beforeShow: (() -> Unit)? = null,
    private var onShow: (() -> Unit)? = null,
    private var onDismiss: (() -> Unit)? = null,
    private var onBackPressed: Boolean = false
) : XPopupCallback {
    override fun onCreated() {
        onCreated?.invoke()
    }

    override fun beforeShow() {
        beforeShow?.invoke()
    }

    override fun onShow() {
        onShow?.invoke()
    }

    override fun onDismiss() {
        onDismiss?.invoke()
    }

    /**
     * Returns the fixed flag set at construction, false by default, and does not react to the
     * event itself.
     */
    override fun onBackPressed(): Boolean {
        return onBackPressed
    }
}
