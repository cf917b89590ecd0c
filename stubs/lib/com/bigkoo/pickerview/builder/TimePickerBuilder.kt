// Stand-in for the Android-PickerView library (not served): only the members this app calls.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(internal val context: Context, internal val listener: OnTimeSelectListener) {
    internal var startDate: Calendar? = null
    internal var endDate: Calendar? = null
    internal var date: Calendar? = null
    internal var layoutRes = 0
    internal var customListener: CustomListener? = null
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var labels = arrayOf("", "", "", "", "", "")

    /** Only dates in [startDate]..[endDate] are returned. */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?): TimePickerBuilder =
        apply { this.startDate = startDate; this.endDate = endDate }

    /** The date shown first (today when unset). */
    fun setDate(date: Calendar?): TimePickerBuilder = apply { this.date = date }

    /**
     * Shows [res] instead of the default wheels; its WheelViews with the ids year, month, day,
     * hour, min and second are used. [listener] gets the inflated view; without one a
     * cancel/confirm bar is added above it.
     */
    fun setLayoutRes(res: Int, listener: CustomListener?): TimePickerBuilder =
        apply { layoutRes = res; customListener = listener }

    /** Accepted for the callers; the framework wheel always shows three rows. */
    fun setItemVisibleCount(count: Int): TimePickerBuilder = this

    /** Which of year, month, day, hour, minute, second are shown. */
    fun setType(type: BooleanArray): TimePickerBuilder = apply { this.type = type }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String): TimePickerBuilder =
        apply { labels = arrayOf(year, month, day, hours, mins, seconds) }

    /** Accepted for the callers; the framework wheel draws its own dividers. */
    fun setDividerColor(color: Int): TimePickerBuilder = this

    fun build(): TimePickerView = TimePickerView(this)
}
