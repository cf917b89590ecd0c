/*
 * Clickable span that opens a web page in WebActivity on tap and styles its range as bold,
 * non-underlined text in baseColor.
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

class ServiceAgreementSpan(private val view: View) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The page opens with the captured view's context; the widget argument is ignored.
        WebActivity.jump(view.context,  "服务协议","https://app.shopapp.example/recruit/#/service")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        paint.isUnderlineText = false
        paint.textSize = 14f.dip2px().toFloat()
        paint.color = R.color.baseColor.getColorById()
        // Replaces every paint setting from super, so none of the default link look remains.
        ds.set(paint)
    }
}
