// Stand-in for the Android-PickerView library (not served): only the members this app calls.
package com.bigkoo.pickerview.view

import android.util.TypedValue
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.contrarywind.interfaces.IPickerViewData
import com.contrarywind.view.WheelView

/**
 * Up to three linked wheels: the second shows the list under the first's choice, the third the
 * list under the first two. Confirm gives the select listener the three indices.
 */
class OptionsPickerView<T> internal constructor(private val builder: OptionsPickerBuilder) : BasePickerView(builder.context) {
    private val content: View
    private val wheels: Array<WheelView?>
    private var items1: List<T> = emptyList()
    private var items2: List<List<T>>? = null
    private var items3: List<List<List<T>>>? = null

    init {
        val (view, found) = contentWithWheels(builder.layoutRes, listOf("options1", "options2", "options3"))
        content = view
        wheels = found
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize.toFloat(), context.resources.displayMetrics)
        wheels.forEach {
            it?.setTextColor(builder.textColorCenter)
            it?.setTextSize(size)
        }
        wheels[0]?.setOnItemSelectedListener { fillSecond() }
        wheels[1]?.setOnItemSelectedListener { fillThird() }
        builder.customListener?.customLayout(content)
        setContent(
            content,
            if (builder.customListener != null) null
            else bar(builder.title, builder.cancelColor, builder.submitColor) { submit() }
        )
        setPicker(emptyList())
    }

    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>? = null, options3Items: List<List<List<T>>>? = null) {
        items1 = options1Items
        items2 = options2Items
        items3 = options3Items
        wheels[0]?.setItems(options1Items.map(::text))
        wheels[0]?.currentItem = 0
        fillSecond()
    }

    private fun text(item: T): String = if (item is IPickerViewData) item.pickerViewText else item.toString()

    private fun index(i: Int) = wheels[i]?.currentItem ?: 0

    private fun fillSecond() {
        wheels[1]?.visibility = if (items2 == null) View.GONE else View.VISIBLE
        wheels[1]?.setItems(items2?.getOrNull(index(0)).orEmpty().map(::text))
        wheels[1]?.currentItem = 0
        fillThird()
    }

    private fun fillThird() {
        wheels[2]?.visibility = if (items3 == null) View.GONE else View.VISIBLE
        wheels[2]?.setItems(items3?.getOrNull(index(0))?.getOrNull(index(1)).orEmpty().map(::text))
        wheels[2]?.currentItem = 0
    }

    private fun submit() {
        if (items1.isEmpty()) return
        // The view argument is always null here, where the library passes the clicked view. This
        // stub has no public returnData, so a custom layout's own confirm button cannot submit.
        builder.listener.onOptionsSelect(index(0), index(1), index(2), null)
    }
}
