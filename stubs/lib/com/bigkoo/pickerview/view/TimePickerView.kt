// Stand-in for the Android-PickerView library (not served): only the members this app calls.
package com.bigkoo.pickerview.view

import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Date

/** Year, month, day, hour, minute and second wheels; the builder's type says which are shown. */
class TimePickerView internal constructor(private val builder: TimePickerBuilder) : BasePickerView(builder.context) {
    private val start: Calendar = builder.startDate ?: Calendar.getInstance().apply { set(1900, 0, 1, 0, 0, 0) }
    private val end: Calendar = builder.endDate ?: Calendar.getInstance().apply { set(2100, 11, 31, 23, 59, 59) }
    private val initial: Calendar = builder.date ?: Calendar.getInstance()
    private val contentView: View
    private val wheels: Array<WheelView?>

    init {
        val (view, found) = contentWithWheels(builder.layoutRes, listOf("year", "month", "day", "hour", "min", "second"))
        contentView = view
        wheels = found
        val labels = builder.labels
        wheels[0]?.setItems((start.get(Calendar.YEAR)..end.get(Calendar.YEAR)).map { "$it${labels[0]}" })
        // The month wheel always lists all twelve months, and the day wheel lists every day of the
        // chosen month. The library narrows both at the start and end of the range. Here a date
        // outside the range is instead clamped in selectedDate.
        wheels[1]?.setItems((1..12).map { "$it${labels[1]}" })
        wheels[3]?.setItems((0..23).map { "$it${labels[3]}" })
        wheels[4]?.setItems((0..59).map { "$it${labels[4]}" })
        wheels[5]?.setItems((0..59).map { "$it${labels[5]}" })
        wheels[0]?.currentItem = initial.get(Calendar.YEAR) - start.get(Calendar.YEAR)
        wheels[1]?.currentItem = initial.get(Calendar.MONTH)
        wheels[3]?.currentItem = initial.get(Calendar.HOUR_OF_DAY)
        wheels[4]?.currentItem = initial.get(Calendar.MINUTE)
        wheels[5]?.currentItem = initial.get(Calendar.SECOND)
        refreshDays()
        wheels[2]?.currentItem = initial.get(Calendar.DAY_OF_MONTH) - 1
        wheels[0]?.setOnItemSelectedListener { refreshDays() }
        wheels[1]?.setOnItemSelectedListener { refreshDays() }
        wheels.forEachIndexed { i, wheel ->
            wheel?.visibility = if (builder.type.getOrElse(i) { false }) View.VISIBLE else View.GONE
        }
        builder.customListener?.customLayout(contentView)
        setContent(contentView, if (builder.customListener != null) null else bar("", Color.GRAY, Color.BLUE) { returnData() })
    }

    /** Gives the select listener the date the wheels show, kept inside the builder's range. */
    fun returnData() {
        // The view argument is always null, where the library passes the clicked view.
        builder.listener.onTimeSelect(selectedDate(), null)
    }

    private fun field(index: Int, calendarField: Int, wheelToValue: (Int) -> Int): Int =
        wheels[index]?.let { wheelToValue(it.currentItem) } ?: initial.get(calendarField)

    private fun selectedDate(): Date {
        val c = Calendar.getInstance()
        c.clear()
        c.set(
            field(0, Calendar.YEAR) { start.get(Calendar.YEAR) + it },
            field(1, Calendar.MONTH) { it },
            field(2, Calendar.DAY_OF_MONTH) { it + 1 },
            field(3, Calendar.HOUR_OF_DAY) { it },
            field(4, Calendar.MINUTE) { it },
            field(5, Calendar.SECOND) { it }
        )
        return when {
            c.before(start) -> start.time
            c.after(end) -> end.time
            else -> c.time
        }
    }

    /** The day wheel holds as many days as the chosen month has. */
    private fun refreshDays() {
        val dayWheel = wheels[2] ?: return
        val c = Calendar.getInstance()
        c.clear()
        c.set(field(0, Calendar.YEAR) { start.get(Calendar.YEAR) + it }, field(1, Calendar.MONTH) { it }, 1)
        val keep = dayWheel.currentItem
        dayWheel.setItems((1..c.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "$it${builder.labels[2]}" })
        dayWheel.currentItem = keep
    }
}
