// Stand-in for the XPopup library (not served): only the members this app calls.
package com.lxj.xpopup.core

import android.content.Context

/** A popup placed at the builder's offsetX/offsetY from the screen's top left. */
open class PositionPopupView(context: Context) : BasePopupView(context)
