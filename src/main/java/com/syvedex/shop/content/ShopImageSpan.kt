/*
 * An ImageSpan that centres its bitmap on the middle of the text rather than on the baseline, and
 * enlarges the line metrics when the image is taller than the font.
 */
package com.syvedex.shop.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * 与文字垂直居中对齐的图片标签（如商品名称前的 SVIP 标签）
 */
class ShopImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            // 行高至少容纳图片，图片与文字共用中线
            val fontFm = paint.fontMetricsInt
            val textCenter = (fontFm.descent + fontFm.ascent) / 2
            // For example, ascent -40 and descent 10 put the centre at -15. A 60px image then
            // needs ascent -45 and descent 15, so both are widened.
            fm.ascent = minOf(fontFm.ascent, textCenter - rect.height() / 2)
            fm.descent = maxOf(fontFm.descent, textCenter + rect.height() / 2)
            fm.top = minOf(fontFm.top, fm.ascent)
            fm.bottom = maxOf(fontFm.bottom, fm.descent)
        }
        // The width is the drawable's right bound, so its bounds are expected to start at 0.
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val fontFm = paint.fontMetricsInt
        // y 为基线，文字中线 = y + (descent + ascent) / 2
        val transY = y + (fontFm.descent + fontFm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
