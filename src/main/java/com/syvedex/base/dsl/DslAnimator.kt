/*
 * Wraps an Animator so its lifecycle callbacks can be set DSL-style. The constructor adds a single
 * AnimatorListenerAdapter whose overrides read the private callback fields when each event fires.
 * This means start, end and the other setters can be called before or after the animation begins,
 * and they only affect events fired afterwards. Each setter replaces any earlier callback for its
 * event, and events with no callback do nothing.
 */
package com.syvedex.base.dsl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Reassigning anim later does not move the listener, which stays on the Animator passed at
 * construction.
 */
class DslAnimator internal constructor(var anim: Animator) {
    private var animationStart: ((animation: Animator) -> Unit)? = null
    private var animationResume: ((animation: Animator) -> Unit)? = null
    private var animationPause: ((animation: Animator) -> Unit)? = null
    private var animationEnd: ((animation: Animator) -> Unit)? = null
    private var animationRepeat: ((animation: Animator) -> Unit)? = null
    private var animationCancel: ((animation: Animator) -> Unit)? = null

    init {
        // The listener is added once per wrapper, so two wrappers around the same Animator
        // register two listeners and both fire.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animationStart?.invoke(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                animationEnd?.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                animationCancel?.invoke(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {
                animationRepeat?.invoke(animation)
            }

            // Pause and resume are marked as requiring KitKat, the API level at which Animator
            // gained pause and resume.
            @RequiresApi(Build.VERSION_CODES.KITKAT)
            override fun onAnimationPause(animation: Animator) {
                animationPause?.invoke(animation)
            }

            @RequiresApi(Build.VERSION_CODES.KITKAT)
            override fun onAnimationResume(animation: Animator) {
                animationResume?.invoke(animation)
            }

        })
    }

    fun start(animationStart: (animation: Animator) -> Unit) {
        this.animationStart = animationStart
    }

    fun resume(animationResume: (animation: Animator) -> Unit) {
        this.animationResume = animationResume
    }

    fun pause(animationPause: (animation: Animator) -> Unit) {
        this.animationPause = animationPause
    }

    fun end(animationEnd: (animation: Animator) -> Unit) {
        this.animationEnd = animationEnd
    }

    fun repeat(animationRepeat: (animation: Animator) -> Unit) {
        this.animationRepeat = animationRepeat
    }

    fun cancel(animationCancel: (animation: Animator) -> Unit) {
        this.animationCancel = animationCancel
    }
}
