// Stand-in for the XPopup library (not served): only the members this app calls.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupCallback

object XPopup {

    /** Collects the popup settings and hands them to the popup in [asCustom]. */
    class Builder(private val context: Context) {
        private var offsetX = 0
        private var offsetY = 0
        private var hasShadowBg = true
        private var animation: PopupAnimation? = null
        private var callback: XPopupCallback? = null
        private var atView: View? = null

        fun offsetX(offsetX: Int): Builder = apply { this.offsetX = offsetX }

        fun offsetY(offsetY: Int): Builder = apply { this.offsetY = offsetY }

        fun hasShadowBg(hasShadowBg: Boolean): Builder = apply { this.hasShadowBg = hasShadowBg }

        fun popupAnimation(animation: PopupAnimation?): Builder = apply { this.animation = animation }

        fun setPopupCallback(callback: XPopupCallback?): Builder = apply { this.callback = callback }

        /** Shows the popup under [view], across the screen width. */
        fun atView(view: View?): Builder = apply { atView = view }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.offsetX = offsetX
            popup.offsetY = offsetY
            popup.hasShadowBg = hasShadowBg
            popup.animation = animation
            popup.callback = callback
            popup.atView = atView
            return popup
        }
    }
}
