/*
 * Shows a title next to a TriangleAnimView. The title and showTav setters push their values into
 * those child views. The constructor fills both from XML attributes. setSelected mirrors selection
 * onto the two children, and startAnim starts the triangle's rotation.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.syvedex.base.extend.autoSet
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isDebug
import com.syvedex.shop.R

class ControlView : LinearLayout {
    /**
     * Safe calls let this setter run harmlessly before titleTxt is bound. The constructor sets it
     * only after findViewById.
     */
    var title: String? = ""
        set(value) {
            field = value
            titleTxt?.text = value
        }
    /**
     * JvmName renames this function so it does not clash on the JVM with the property's generated
     * setTitle setter.
     */
    @JvmName("setTitleFun")
    fun setTitle(title: String?) { this.title = title }
    private var titleTxt: TextView? = null
    var showTav: Boolean = true
        set(value) {
            field = value
            tav?.autoSet(value)
        }
    private var tav: TriangleAnimView? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        inflate(context, R.layout.layout_control, this)
        titleTxt = findViewById(R.id.control_titleTxt)
        tav = findViewById(R.id.control_tav)
        // Indexes 0 and 1 are positions in the ControlView styleable array: title string resource
        // (default app_name) and showTav (default true). Errors are only printed in debug builds,
        // and recycle runs either way.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ControlView)
        try {
            title = getStringById(
                typedArray.getResourceId(
                    0,
                    R.string.app_name
                )
            )
            showTav = typedArray.getBoolean(
                1,
                true
            )
        } catch (e: Exception) {
            if (isDebug()) e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only the children get the state. super is not called, so this view's own selected flag is
     * left unchanged.
     */
    override fun setSelected(isSelected: Boolean) {
        titleTxt?.isSelected = isSelected
        tav?.isSelected = isSelected
    }

    fun startAnim() {
        tav?.startRotationAnim()
    }
}
