/*
 * An image view with pinch zoom, which works only after enable() switches it to matrix scaling.
 * baseMatrix fits the drawable, centred, inside the view. Each pinch rebuilds the image matrix as
 * that fit plus a scale between 1 and 4 about the gesture's focus point. A new drawable, or a
 * layout while unzoomed, resets the image to the fit. Touches are kept from the parent while the
 * image is zoomed or more than one finger is down.
 */
package com.syvedex.base.widget.photo

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * 可双指缩放的图片
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var zoomEnable = false
    private var scale = 1f
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The zoom accumulates across pinches. For example, at 3.5 a factor of 1.5 gives 5.25,
            // which is clamped to 4.
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            // The matrix is rebuilt from the fit every time, so only the latest focus point
            // applies and earlier pinch focus points are not composed.
            imageMatrix = Matrix(baseMatrix()).apply { postScale(scale, scale, detector.focusX, detector.focusY) }
            return true
        }
    })

    /** 开启缩放 */
    fun enable() {
        zoomEnable = true
        scaleType = ScaleType.MATRIX
    }

    /** 不旋转(此图片只缩放) */
    fun disableRotate() {}

    private fun baseMatrix(): Matrix = Matrix().apply {
        val d = drawable ?: return@apply
        // This is the fit-centre scale. For example, a 1080x1920 view with a 2000x1000 image gives
        // min(0.54, 1.92) = 0.54.
        val s = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        setScale(s, s)
        postTranslate((width - d.intrinsicWidth * s) / 2, (height - d.intrinsicHeight * s) / 2)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (zoomEnable) {
            scale = 1f
            imageMatrix = baseMatrix()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (zoomEnable && scale == 1f) imageMatrix = baseMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnable) return super.onTouchEvent(event)
        detector.onTouchEvent(event)
        parent?.requestDisallowInterceptTouchEvent(scale > 1f || event.pointerCount > 1)
        // This always returns true, so the view keeps receiving the rest of the gesture.
        return super.onTouchEvent(event) || true
    }
}
