/*
 * Shows a countdown on a text view, such as a resend-code button. While no countdown runs,
 * `onDraw` keeps putting back the idle text and color. `startAnim` builds an `ObjectAnimator` that
 * drives the `thisText` property through `setThisText`, so each frame writes the current number
 * plus a suffix. The animator's listener turns off clicks when the countdown starts, and restores
 * the idle state, clears `anim` and calls `animEnd` when it ends. The `anim` field is the shared
 * state. When it is null the view is idle, and detaching from the window clears it through
 * `endAnim`.
 */
package com.syvedex.base.widget.other

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.syvedex.base.R
import com.syvedex.base.extend.getColorById
import com.syvedex.base.util.sys.L
import kotlin.math.abs

/**
 * @Description 验证码View
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Null means idle. `onDraw` and `startAnim` both branch on this, and both the end listener and
     * `endAnim` set it back to null.
     */
    private var anim: ObjectAnimator? = null

    private var initalValue = INITIAL_VALUE
    private var executeAnimValue = EXECUTE_ANIM_VALUE

    private var initialValueColor = INITIAL_VALUE_COLOR
    private var executeAnimColor = EXECUTE_ANIM_COLOR

    private var startAnimTime = START_ANIM_TIME
    private var endAnimTime = END_ANIM_TIME
    /**
     * When true the count runs from `startAnimTime` up to `endAnimTime`, so the defaults give 0 to
     * 60. When false it runs from `endAnimTime` down to `startAnimTime`.
     */
    private var isAesc: Boolean = IS_AESC


    companion object {

        private val INITIAL_VALUE_COLOR = getColorById(R.color.white)
        private val EXECUTE_ANIM_COLOR = getColorById(R.color.white)
        private const val INITIAL_VALUE = "获取验证码"
        private const val EXECUTE_ANIM_VALUE = "s后重发"

        private const val IS_AESC = true
        private const val START_ANIM_TIME = 0
        private const val END_ANIM_TIME = 60
    }

    /**
     * Each attribute left out of the XML falls back to its companion default, and null strings
     * fall back through the elvis operators.
     */
    init {
        val obtainStyledAttr = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView)
        try {
            //初始颜色
            initialValueColor =
                obtainStyledAttr.getColor(R.styleable.VerificationCodeView_initialValueColor, INITIAL_VALUE_COLOR)
            //执行动画颜色
            executeAnimColor =
                obtainStyledAttr.getColor(R.styleable.VerificationCodeView_executeAnimColor, EXECUTE_ANIM_COLOR)
            //开始秒数
            startAnimTime = obtainStyledAttr.getInteger(R.styleable.VerificationCodeView_startAnimTime, START_ANIM_TIME)
            //结束秒数
            endAnimTime = obtainStyledAttr.getInteger(R.styleable.VerificationCodeView_endAnimTime, END_ANIM_TIME)
            //是否正序
            isAesc = obtainStyledAttr.getBoolean(R.styleable.VerificationCodeView_isAesc, IS_AESC)
            //初始值
            initalValue = obtainStyledAttr.getString(R.styleable.VerificationCodeView_initialValue) ?: INITIAL_VALUE
            //执行动画值
            executeAnimValue = obtainStyledAttr.getString(R.styleable.VerificationCodeView_executeAnimValue)
                ?: EXECUTE_ANIM_VALUE
        } catch (e: Exception) {
            // Only the two strings are reset here. Colors and times keep whatever was already read
            // before the failure.
            initalValue = INITIAL_VALUE
            executeAnimValue = EXECUTE_ANIM_VALUE
        } finally {
            // Recycling in `finally` releases the typed array on both the success path and the
            // failure path.
            obtainStyledAttr.recycle()
        }
    }


    var animStart: (() -> Unit)? = null
    var animEnd: (() -> Unit)? = null

    /**
     * While idle, any text set from outside is replaced on the next draw. The inequality check
     * stops an unchanged text from being assigned again, which would request yet another draw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (anim == null) {
            if (text.toString() != initalValue) text = initalValue
            setTextColor(initialValueColor)
        }
    }


    /**
     *  这里动画执行的是此自定义view 内的一个属性，可以使拥有逻辑独立
     */
    fun setThisText(value: Int) {
        // The animator finds this setter by reflection from the property name `thisText`. A value
        // of 42 becomes "42" followed by `executeAnimValue`.
        text = String.format("%d%s", value, executeAnimValue)
        setTextColor(executeAnimColor)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        text = initalValue
    }

    /**
     * Calling this while the countdown is running only logs a message and returns. A new animator
     * is built only when `anim` is null.
     */
    fun startAnim() {
        anim?.let {
            if (it.isRunning) {
                L.e("倒计时执行中。。。")
                return
            }
        }
        if (anim == null) {
            anim = if (isAesc) {
                ObjectAnimator.ofInt(this, "thisText", startAnimTime, endAnimTime)
            } else {
                ObjectAnimator.ofInt(this, "thisText", endAnimTime, startAnimTime)
            }
            anim?.interpolator = LinearInterpolator()
            // With the defaults, abs((60 - 0) * 1000) gives 60000 ms. The interpolator is linear,
            // so the shown number changes about once per second. Swapping the start and end values
            // gives the same duration.
            anim?.duration = abs((endAnimTime - startAnimTime) * 1000).toLong()
            anim?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isClickable = false
                    setTextColor(executeAnimColor)
                    animStart?.invoke()
                }

                // Setting `anim` to null here lets `onDraw` take over the idle state again, and
                // lets a later `startAnim` build a fresh animator.
                override fun onAnimationEnd(animation: Animator) {
                    isClickable = true
                    text = initalValue
                    setTextColor(initialValueColor)
                    anim?.cancel()
                    anim = null
                    animEnd?.invoke()
                }
            })
            anim?.start()
        }
    }

    /**
     * All listeners are removed before `end()`, so `onAnimationEnd` does not run. As a result,
     * `animEnd` is not called and the text is not reset here. The text is restored by `onDraw`
     * once `anim` is null.
     */
    private fun endAnim() {
        anim?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.end()
            anim = null
            isClickable = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endAnim()
    }
}
