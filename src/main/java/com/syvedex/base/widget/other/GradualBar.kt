/*
 * Draws a horizontal progress bar as a rounded background rectangle with a rounded fill on top,
 * filled with one color or a two-color linear gradient. The constructor reads styled attributes
 * for colors, corner radius, padding, maximum, starting value and animation options, then init()
 * builds the two paints. Assigning barValue runs startAnim, whose animator pushes each
 * intermediate right edge into changeValue and invalidates. onDraw sizes the fill from changeValue
 * when showAnim is true and from barValue directly otherwise. Detaching from the window cancels
 * and drops the animator.
 */
package com.syvedex.base.widget.other

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.syvedex.base.R
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.getDdisplay

/**
 * 圆角进度条 支持渐变
 */
class GradualBar : View {

    /**
     * Rebuilt on every draw from the current width and height, so it never keeps an old size.
     */
    private var outRect: RectF? = null
    private var innerRect: RectF? = null
    /**
     * Built once in init(), so it keeps the barBgColor in effect at construction and later
     * assignments to barBgColor do not reach it.
     */
    private lateinit var outPaint: Paint
    private lateinit var innerPaint: Paint
    private var objAnim: ObjectAnimator? = null
    /**
     * Right edge of the fill in pixels, written on each animation frame through setChangeValue and
     * read by onDraw only while showAnim is true.
     */
    private var changeValue = 0f

    var barBgColor = getColorById(DEFAULT_BAR_BG_COLOR)
    var barSolidColor = getColorById(DEFAULT_BAR_SOLID_COLOR)
    var barSolidColor2 = getColorById(DEFAULT_BAR_SOLID_COLOR2)

    var showAnim = true
    var animDuration = DEFAULT_BAR_ANIM_DURATION.toLong()
    /**
     * Value that fills the whole width, 100 by default; barValue is divided by it to get the
     * filled fraction.
     */
    var maxValue = DEFAULT_BAR_MAX_VALUE

    // gradual type
    var isGradualChange = true
    /**
     * Matched against LEFT_RIGHT to BOTTOM_TOP when isGradualChange is true; any other number
     * keeps the left-to-right gradient built before the when.
     */
    var gradualType = 1

    // rect angle radius
    var barRectAngle = DEFAULT_BAR_RECT_ANGLE
    // padding
    var barPadding = DEFAULT_BAR_PADDING

    /**
     * The setter restarts the animation on every assignment, whether or not showAnim is true.
     */
    var barValue = 0f
        set(value) {
            field = value
            this.startAnim()
        }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Each attribute falls back to the matching companion default, and the TypedArray is
        // recycled once all reads are done, after which it must not be read again.
        attrs.let {
            val typedArray = context!!.obtainStyledAttributes(it, R.styleable.GradualBar)
            barBgColor = typedArray.getColor(R.styleable.GradualBar_barBgColor, getColorById(DEFAULT_BAR_BG_COLOR))
            barSolidColor = typedArray.getColor(R.styleable.GradualBar_barSolidColor, getColorById(DEFAULT_BAR_SOLID_COLOR))
            barSolidColor2 = typedArray.getColor(R.styleable.GradualBar_barSolidColor2, getColorById(DEFAULT_BAR_SOLID_COLOR2))
            isGradualChange = typedArray.getBoolean(R.styleable.GradualBar_isGradual, true)
            gradualType = typedArray.getInt(R.styleable.GradualBar_gradualChangeType, 1)
            barRectAngle = typedArray.getDimension(R.styleable.GradualBar_barRectAngle, DEFAULT_BAR_RECT_ANGLE)
            barPadding = typedArray.getDimension(R.styleable.GradualBar_barPadding, DEFAULT_BAR_PADDING)
            // Going through the setter, this runs startAnim while width is still 0, so that first
            // animation targets barPadding.
            barValue = typedArray.getFloat(R.styleable.GradualBar_barValue, 0f)
            maxValue = typedArray.getInt(R.styleable.GradualBar_maxValue, DEFAULT_BAR_MAX_VALUE)
            showAnim = typedArray.getBoolean(R.styleable.GradualBar_showAnim, true)
            animDuration = typedArray.getInteger(R.styleable.GradualBar_animDuration, DEFAULT_BAR_ANIM_DURATION).toLong()
            typedArray.recycle()
        }


        // Must follow the attribute reads so that outPaint picks up the barBgColor given in XML.
        this.init()
    }

    private fun init() {
        outPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = barBgColor
            it.style = Paint.Style.FILL
        }

        innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.style = Paint.Style.FILL
            it.strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Sets a custom shader on the fill paint; when isGradualChange is true, onDraw replaces it
     * with its own LinearGradient on every draw.
     */
    fun setShader(shader: Shader) {
        innerPaint.shader = shader
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // Any mode other than EXACTLY takes its size here: width from the first element of
        // context.getDdisplay(), height from 17 dp converted by dip2px.
        if (widthSpecMode != MeasureSpec.EXACTLY) {// wrap_content
            widthSpecSize = context.getDdisplay()[0]
        }

        if (heightSpecMode != MeasureSpec.EXACTLY) {// wrap_content
            heightSpecSize = 17f.dip2px()
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    /**
     * Background first, then the fill, so the fill paints over it.
     */
    override fun onDraw(canvas: Canvas?) {
        drawOutBar(canvas)
        drawMedialBar(canvas)
    }

    private fun drawOutBar(canvas: Canvas?) {
        outRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas?.drawRoundRect(outRect!!, barRectAngle, barRectAngle, outPaint)
    }

    private fun drawMedialBar(canvas: Canvas?) {
        if (isGradualChange) {

            // Runs along the vertical center from left to right, and is kept when gradualType
            // matches none of the four constants.
            var linearGradient = LinearGradient(
                0f,
                height / 2f,
                width.toFloat(),
                height / 2f,
                barSolidColor,
                barSolidColor2,
                Shader.TileMode.CLAMP
            )
            // Horizontal gradients run along the middle row and vertical ones down the middle
            // column; CLAMP repeats the end colors beyond the endpoints.
            val gradualW = width / 2f
            val gradualH = height / 2f
            when (gradualType) {
                GradualBar.LEFT_RIGHT -> {
                    linearGradient = LinearGradient(
                        0f,
                        gradualH,
                        width.toFloat(),
                        gradualH,
                        barSolidColor,
                        barSolidColor2,
                        Shader.TileMode.CLAMP
                    )

                }
                GradualBar.RIGHT_LEFT -> {
                    // Start and end points are swapped, so barSolidColor lies at the right edge
                    // and barSolidColor2 at the left.
                    linearGradient = LinearGradient(
                        width.toFloat(),
                        gradualH,
                        0f,
                        gradualH,
                        barSolidColor,
                        barSolidColor2,
                        Shader.TileMode.CLAMP
                    )
                }
                GradualBar.TOP_BOTTOM -> {
                    linearGradient = LinearGradient(
                        gradualW,
                        0f,
                        gradualW,
                        height.toFloat(),
                        barSolidColor,
                        barSolidColor2,
                        Shader.TileMode.CLAMP
                    )
                }
                GradualBar.BOTTOM_TOP -> {
                    linearGradient = LinearGradient(
                        gradualW,
                        height.toFloat(),
                        gradualW,
                        0f,
                        barSolidColor,
                        barSolidColor2,
                        Shader.TileMode.CLAMP
                    )
                }
            }
            innerPaint.shader = linearGradient
        } else {
            // Without a gradient, the fill is flat barSolidColor.
            innerPaint.color = barSolidColor
        }
        // clamp to the maximum value
        if (barValue > maxValue) barValue = maxValue.toFloat()
        // Animated case: the right edge comes from changeValue, which startAnim moves from
        // barPadding toward progress plus barPadding.
        if (showAnim) innerRect = RectF(
            barPadding,
            barPadding,
            changeValue,
            height.toFloat() - barPadding
        )
        else {
            // Example: barValue 50, maxValue 100 and width 300 give progress 150, so the fill
            // spans x from barPadding to 150 + barPadding, inset by barPadding at top and bottom;
            // toInt() drops any fraction.
            val progress = (barValue / maxValue * width).toInt()
            innerRect = RectF(
                barPadding,
                barPadding,
                progress.toFloat() + barPadding,
                height.toFloat() - barPadding
            )
        }

        // too short for rounded corners: draw an oval instead
        if (innerRect!!.right >= barRectAngle * 2) {
            // Taken when the right edge is at least twice barRectAngle; with the default 35 that
            // is 70 px, so a fill ending at 40 px goes to the else branch and is drawn as an oval
            // in the same bounds.
            canvas?.drawRoundRect(innerRect!!, barRectAngle, barRectAngle, innerPaint)
        } else {
            canvas?.drawOval(innerRect!!, innerPaint)
        }

    }

    /**
     * Cancels any running animator first, so only one drives changeValue; the target is computed
     * from the current width, the same way as the non-animated case.
     */
    private fun startAnim() {
        objAnim?.cancel()
        val progress = (barValue / maxValue * width).toInt()
        // The update listener hands each animated value to setChangeValue. Each call starts again
        // from barPadding.
        objAnim = ObjectAnimator.ofFloat(
            this,
            "changeValue",
            barPadding,
            progress.toFloat() + barPadding
        ).also {
            // The fill starts slowly and speeds up toward its target over animDuration
            // milliseconds.
            it.interpolator = AccelerateInterpolator()
            it.duration = animDuration
            // Each frame stores the animated value and invalidates, so onDraw redraws the fill at
            // the new edge.
            it.addUpdateListener { anim -> setChangeValue(anim.animatedValue as Float) }
            it.start()
        }
    }

    /**
     * Cancels and removes all listeners before dropping the reference, so no later frame calls
     * setChangeValue on a detached view.
     */
    private fun clearAll() {
        objAnim?.cancel()
        objAnim?.removeAllUpdateListeners()
        objAnim?.removeAllListeners()
        objAnim = null
    }

    private fun setChangeValue(changeValue: Float) {
        this.changeValue = changeValue
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAll()
    }

    companion object {
        /**
         * Direction codes for gradualType, which the gradualChangeType attribute sets.
         */
        const val LEFT_RIGHT = 1
        const val RIGHT_LEFT = 2
        const val TOP_BOTTOM = 3
        const val BOTTOM_TOP = 4
        private val DEFAULT_BAR_BG_COLOR = R.color.black
        private val DEFAULT_BAR_SOLID_COLOR = R.color.baseColor
        private val DEFAULT_BAR_SOLID_COLOR2 = R.color.red
        /**
         * Corner radius in pixels used when the attribute is absent; twice this value is also the
         * smallest right edge drawn as a rounded rect.
         */
        private const val DEFAULT_BAR_RECT_ANGLE = 35f
        private const val DEFAULT_BAR_PADDING = 0f
        private const val DEFAULT_BAR_MAX_VALUE = 100
        private const val DEFAULT_BAR_ANIM_DURATION = 800
    }
}
