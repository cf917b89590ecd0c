/*
 * Spins a view about its Y axis from 0 to 90 and back to 0 degrees, repeating without end, with
 * one animator built on the first startAnim and reused. The view is held weakly, and onDestroy
 * cancels and drops the animator.
 */
package com.syvedex.shop.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.syvedex.base.util.sys.L
import java.lang.ref.WeakReference

class MainAnimHelp(animView: View) {
    private val weakReferenceLazy = lazyOf(WeakReference(animView))
    private val weakReference get() = weakReferenceLazy.value
    private var anim: ObjectAnimator? = null

    fun startAnim() {
        if (anim == null) {
            anim = ObjectAnimator.ofFloat(weakReference.get(), "rotationY", 0.0f, 90.0f, 0.0f)
            anim?.duration = 2300
            anim?.interpolator = DecelerateInterpolator()
            anim?.repeatCount = ValueAnimator.INFINITE
        }
        // This calls start, not resume, so a paused animation begins again from 0 degrees.
        anim?.start()
        L.i("MainAnimHelp startAnim ...")
    }

    fun pauseAnim() {
        anim?.pause()
        L.i("MainAnimHelp pauseAnim ...")
    }

    fun onDestroy() {
        anim?.cancel()
        anim?.removeAllListeners()
        anim?.removeAllUpdateListeners()
        anim = null
        L.i("MainAnimHelp onDestroy ...")
        weakReference.clear()
    }
}
