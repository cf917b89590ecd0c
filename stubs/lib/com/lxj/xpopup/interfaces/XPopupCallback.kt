// Stand-in for the XPopup library (not served): only the members this app calls.
package com.lxj.xpopup.interfaces

/** Popup life-cycle events, in the order they happen. */
interface XPopupCallback {
    /** Once, after the popup's content view is built. */
    fun onCreated()

    /** Before every show. */
    fun beforeShow()

    /** After every show. */
    fun onShow()

    /** After every dismiss. */
    fun onDismiss()

    /** On the back key; true keeps the popup open. */
    fun onBackPressed(): Boolean
}
