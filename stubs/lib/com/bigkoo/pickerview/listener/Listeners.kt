// Stand-in for the Android-PickerView library (not served): only the members this app calls.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}

fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}

/** Gets the picker's custom layout once it is inflated, to wire its own buttons. */
fun interface CustomListener {
    fun customLayout(v: View)
}
