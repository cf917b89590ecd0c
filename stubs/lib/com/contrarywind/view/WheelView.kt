// Stand-in for the Android-PickerView library (not served): only the members this app calls.
package com.contrarywind.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A scrolling wheel of text items, built on the framework's NumberPicker; reports the centred item. */
open class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NumberPicker(context, attrs, defStyleAttr) {

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS // a wheel, not a text field
        setItems(emptyList())
    }

    /** Replaces the items; the current item is kept when still in range. */
    fun setItems(items: List<String>) {
        displayedValues = null
        minValue = 0
        maxValue = maxOf(0, items.size - 1)
        displayedValues = if (items.isEmpty()) arrayOf("") else items.toTypedArray()
        wrapSelectorWheel = false
    }

    /** Index of the centred item. */
    var currentItem: Int
        get() = value
        set(index) { value = index }

    fun setOnItemSelectedListener(listener: (index: Int) -> Unit) {
        setOnValueChangedListener { _, _, index -> listener(index) }
    }
}
