package com.syvedex.base.widget.other

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.syvedex.base.extend.change

/**
 * 描述:动画箭头
 */
@Suppress("UNUSED")
class TriangleAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var startRotation: Float = 0f
    private var endRotation: Float = 180f
    private var animDuration: Long = 300
    private var animInterpolator: Interpolator = LinearInterpolator()
    private var onAnimationEnd: ((Animator) -> Unit)? = null
    /**
     * 0 means the next run turns 0 to 180, and 1 means 180 to 0.
     */
    private var state: Int = 0
    private var anim: ObjectAnimator? = null

    /**
     * 执行动画
     */
    fun startRotationAnim() {
        initAnim()
        anim?.start()
    }

    private fun initAnim() {
        // anim is non-null only while an earlier run has not ended, because the end listener
        // clears it. That run is released before it is cancelled, so its end listener does not
        // flip the direction too, and the direction is flipped once before rebuilding.
        anim?.let {
            removeAnimListener()
            it.cancel()
            changeState()
        }
        if (state == 0) {
            startRotation = 0f
            endRotation = 180f
        } else {
            startRotation = 180f
            endRotation = 0f
        }
        anim = ObjectAnimator.ofFloat(this, "rotation", startRotation, endRotation)
        anim?.duration = animDuration
        anim?.interpolator = animInterpolator
        anim?.change {
            // Flips direction after each finished run. The first call turns 0 to 180 and the
            // second turns 180 to 0.
            end {
                onAnimationEnd?.invoke(it)
                removeAnimListener()
                changeState()
            }
        }
    }

    private fun removeAnimListener() {
        anim?.removeAllListeners()
        anim = null
    }

    private fun changeState() {
        state = if (state == 0) 1 else 0
    }

    /**
     * Stops the animator and drops its reference once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        anim?.cancel()
        removeAnimListener()
    }


}
