/*
 * Text view whose background switches between two drawable resources; each can be set through XML
 * attributes and has a built-in fallback. setEnabled and setSelected both choose the background
 * from their own flag, so whichever was called last decides it. On attach, enabled is set to
 * initState, which defaults to false, so the view starts disabled unless the layout says
 * otherwise.
 */
package com.syvedex.base.widget.basic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.syvedex.base.R

/**
 * 描述：统一提交的TextView
 */
class SubmitTextView @JvmOverloads constructor(
    context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val BG1 : Int = R.drawable.stb_shape1
    private val BG2 : Int = R.drawable.stb_shape2
    var canClickBg : Int = BG1
    var canNotClickBg : Int = BG2
    var initState : Boolean = false

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SubmitTextView)
        canClickBg = typeArray.getResourceId(R.styleable.SubmitTextView_canClickBg, BG1)
        canNotClickBg = typeArray.getResourceId(R.styleable.SubmitTextView_canNotClickBg, BG2)

        initState = typeArray.getBoolean(R.styleable.SubmitTextView_initState, false)

        typeArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This replaces any enabled value set earlier, so a setEnabled(true) made in code before
        // the view is added is undone here.
        isEnabled = initState
    }

    override fun setEnabled(enabled : Boolean) {
        super.setEnabled(enabled)
        setBg(enabled)
    }

    override fun setSelected(selected : Boolean) {
        super.setSelected(selected)
        setBg(selected)
    }

    private fun setBg(b : Boolean) {
        if (b) {
            setBackgroundResource(canClickBg)
        } else {
            setBackgroundResource(canNotClickBg)
        }
    }
}
