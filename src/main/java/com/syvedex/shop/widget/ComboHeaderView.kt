/*
 * Inflates the combo header layout through view binding with this view as the attached parent, and
 * keeps the binding in vb.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvedex.shop.databinding.LayoutComboHeaderBinding

class ComboHeaderView : LinearLayout {
    private val vb: LayoutComboHeaderBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        vb = LayoutComboHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
