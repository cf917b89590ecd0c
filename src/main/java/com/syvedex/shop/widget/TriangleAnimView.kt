/*
 * Rotates the image 180 degrees and back, one direction per call, and reports each finished run
 * through onAnimationEnd. state picks the direction: 0 animates from 0 to 180 and 1 animates from
 * 180 to 0. state flips when a run ends, and also when startRotationAnim replaces an animator that
 * is still held. Leaving the window cancels and drops the animator.
 */
package com.syvedex.shop.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.syvedex.base.extend.change
import android.content.Context

class TriangleAnimView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private var state = 0//0: 未旋转 1: 已旋转180°
    private var anim: ObjectAnimator? = null

    private var startRotation = 0F
    private var endRotation = 180F
    private var animDuration = 300L
    private var animInterpolator: Interpolator = LinearInterpolator()

    internal var onAnimationEnd: ((animation: Animator?) -> Unit)? = null

    fun startRotationAnim() {
        initAnim()
        anim?.start()
    }

    private fun initAnim() {

        // An animator still held at this point is cancelled and detached, and state is flipped,
        // before the replacement is built.
        anim?.run {
            cancel()
            removeAnimListener()
            changeState()
        }


        if (state == 0) {
            startRotation = 0F
            endRotation = 180F
        } else {
            startRotation = 180F
            endRotation = 0F
        }

        // The rotation always starts from the fixed startRotation. For example, a run cancelled at
        // 90 degrees jumps to 180 or 0 before the next run animates.
        anim = ObjectAnimator.ofFloat(
            this,
            "rotation",
            startRotation,
            endRotation
        ).apply {
            duration = animDuration
            this.interpolator = animInterpolator

            change {
                end {
                    onAnimationEnd?.invoke(it)
                    // Clearing the reference here lets the next startRotationAnim skip the cancel
                    // branch and keep the state just flipped.
                    removeAnimListener()
                    changeState()
                }
            }
        }
    }

    internal fun removeAnimListener() {
        anim?.removeAllListeners()
        anim = null
    }

    internal fun changeState() {
        state = if (state == 0) 1 else 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        anim?.cancel()
        removeAnimListener()
    }

}
