/*
 * Renders an image that, once attached, opens a service page when tapped; the page name and title
 * come from two styled attributes.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.syvedex.base.extend.click
import com.syvedex.shop.R
import com.syvedex.shop.qiyu.QiyuHelp

class ServiceView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Reads the first and second entries of the ServiceView styleable as page name and title,
        // and keeps the fixed defaults when either is unset; the array is recycled after use.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ServiceView)

        this.pageName = array.getString(0) ?: "ServiceView"
        this.pageTitle = array.getString(1) ?: "ServiceViewTitle"

        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    var pageName: String = "ServiceView"
    var pageTitle: String = "ServiceViewTitle"

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The click handler is set on every attach and reads pageName and pageTitle at click time,
        // so later changes to them take effect.
        this.click { view ->
            val context = view.context
            QiyuHelp.openPage(
                context,
                pageName,
                pageTitle
            )
        }
    }
}
