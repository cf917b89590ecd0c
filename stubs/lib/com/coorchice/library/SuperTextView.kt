// Stand-in for the SuperTextView library (not served): a TextView with the fill and outline setters this app calls.
package com.coorchice.library

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

open class SuperTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    // Taken on the first setter call: a <shape> background from the layout keeps its corners,
    // any other background is replaced by a plain rectangle.
    private var shape: GradientDrawable? = null

    private fun shape(): GradientDrawable =
        shape ?: ((background?.mutate() as? GradientDrawable) ?: GradientDrawable()).also { shape = it; background = it }

    /** Fills the background with [color]. */
    fun setSolid(color: Int): SuperTextView {
        shape().setColor(color)
        return this
    }

    /** Outlines the background in [color], one dp wide. */
    fun setStrokeColor(color: Int): SuperTextView {
        shape().setStroke(Math.round(resources.displayMetrics.density), color)
        return this
    }
}
