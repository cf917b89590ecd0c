/*
 * An item entry animation for the adapter library's BaseAnimation: the view shrinks from 1.3x to
 * normal size on both axes while fading in from transparent, over 350 ms.
 */
package com.syvedex.base.widget.basic

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * Desc: RV默认动画
 */
class RVDefaultAnimation:BaseAnimation{

    private val DURATION =350L
    override fun animators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1.0f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        scaleX.duration = DURATION
        scaleY.duration = DURATION
        alpha.duration = DURATION
        // Only the two scale animators decelerate; alpha keeps ObjectAnimator's default
        // interpolator.
        scaleX.interpolator = DecelerateInterpolator()
        scaleY.interpolator = DecelerateInterpolator()
        return arrayOf(scaleX, scaleY, alpha)
    }

}
