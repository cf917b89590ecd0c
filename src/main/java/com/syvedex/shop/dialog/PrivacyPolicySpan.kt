/*
 * Clickable span that opens a web page in WebActivity when its text range is tapped, and draws
 * that range bold, without underline, in baseColor.
 */
package com.syvedex.shop.dialog

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getColorById
import com.syvedex.shop.R
import com.syvedex.shop.view.web.WebActivity

class PrivacyPolicySpan (private val view: View) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Uses the context of the view passed in the constructor, not the tapped widget.
        WebActivity.jump(view.context,  "隐私政策","https://cdn.shopapp.example/shop_service.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        paint.isUnderlineText = false
        paint.textSize = 14f.dip2px().toFloat()
        paint.color = R.color.baseColor.getColorById()
        // set copies the whole new paint over ds, replacing the link color and underline that
        // super applied; the size is 14 converted by dip2px.
        ds.set(paint)
    }
}
