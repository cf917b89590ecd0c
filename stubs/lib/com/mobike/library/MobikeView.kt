// Stand-in for the MobikeView library (not served; a physics toy, not rebuilt): a FrameLayout whose children the controller nudges.
package com.mobike.library

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MobikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mobike = Mobike(this)

    fun getmMobike(): Mobike = mobike
}

/** Holds the physics settings the callers give; moves the children plainly instead of simulating them. */
class Mobike(private val view: FrameLayout) {
    private var ratio = 1f
    private var enable = true
    private val random = java.util.Random()

    // Body settings of the physics world, which this stand-in does not simulate.
    fun setDensity(density: Float) {}
    fun setFriction(friction: Float) {}
    fun setRestitution(restitution: Float) {}

    fun setRatio(ratio: Float) { this.ratio = ratio }
    fun setEnable(enable: Boolean) { this.enable = enable }

    fun onStart() { enable = true }

    fun onStop() { enable = false }

    /** Gives every child a random offset inside the view. */
    fun random() {
        if (!enable) return
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child.translationX = random.nextInt(maxOf(1, view.width - child.width)).toFloat() - child.left
            child.translationY = random.nextInt(maxOf(1, view.height - child.height)).toFloat() - child.top
        }
    }

    /** Slides the children along the tilt, kept inside the view. */
    fun onSensorChanged(x: Float, y: Float) {
        if (!enable) return
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            child.translationX = (child.translationX + x * ratio / 10f)
                .coerceIn(-child.left.toFloat(), maxOf(0, view.width - child.right).toFloat())
            child.translationY = (child.translationY + y * ratio / 10f)
                .coerceIn(-child.top.toFloat(), maxOf(0, view.height - child.bottom).toFloat())
        }
    }
}
