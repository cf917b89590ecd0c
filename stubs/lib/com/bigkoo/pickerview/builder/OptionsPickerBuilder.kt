// Stand-in for the Android-PickerView library (not served): only the members this app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(internal val context: Context, internal val listener: OnOptionsSelectListener) {
    internal var title = ""
    internal var cancelColor = Color.GRAY
    internal var submitColor = Color.BLUE
    internal var textColorCenter = Color.BLACK
    internal var contentTextSize = 18
    internal var layoutRes = 0
    internal var customListener: CustomListener? = null

    fun setTitleText(title: String): OptionsPickerBuilder = apply { this.title = title }

    fun setCancelColor(color: Int): OptionsPickerBuilder = apply { cancelColor = color }

    fun setSubmitColor(color: Int): OptionsPickerBuilder = apply { submitColor = color }

    /** Accepted for the callers; the framework wheel draws its own dividers. */
    fun setDividerColor(color: Int): OptionsPickerBuilder = this

    /** Colour of the items' text. */
    fun setTextColorCenter(color: Int): OptionsPickerBuilder = apply { textColorCenter = color }

    /** Accepted for the callers; the framework wheel draws all items in one colour. */
    fun setTextColorOut(color: Int): OptionsPickerBuilder = this

    /** Item text size in sp. */
    fun setContentTextSize(size: Int): OptionsPickerBuilder = apply { contentTextSize = size }

    /** Accepted for the callers; the framework wheel keeps its own row height. */
    fun setLineSpacingMultiplier(multiplier: Float): OptionsPickerBuilder = this

    /**
     * Shows [res] instead of the default wheels; its WheelViews with the ids options1..options3
     * are used. [listener] gets the inflated view; without one a cancel/title/confirm bar is
     * added above it.
     */
    fun setLayoutRes(res: Int, listener: CustomListener?): OptionsPickerBuilder =
        apply { layoutRes = res; customListener = listener }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(this)
}
