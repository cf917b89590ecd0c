// Stand-in for the XPopup library (not served): only the members this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

/** A popup dropped under the builder's atView, with the shadow covering only the part below it. */
open class PartShadowPopupView(context: Context) : BasePopupView(context)
