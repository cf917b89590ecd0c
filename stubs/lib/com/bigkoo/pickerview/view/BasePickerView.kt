// Stand-in for the Android-PickerView library (not served): only the members this app calls.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.contrarywind.view.WheelView

/** Shows a picker's content in a dialog along the bottom of the screen. */
open class BasePickerView internal constructor(protected val context: Context) {
    private var dialog: Dialog? = null

    open fun show() {
        dialog?.show()
    }

    open fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * The layout [layoutRes] with its WheelViews picked by id name in [names] order, or, for 0,
     * a row of one wheel per name.
     */
    internal fun contentWithWheels(layoutRes: Int, names: List<String>): Pair<View, Array<WheelView?>> {
        if (layoutRes == 0) {
            val row = LinearLayout(context)
            val wheels = Array<WheelView?>(names.size) { WheelView(context) }
            wheels.forEach { row.addView(it, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)) }
            return row to wheels
        }
        val content = LayoutInflater.from(context).inflate(layoutRes, LinearLayout(context), false)
        val wheels = arrayOfNulls<WheelView>(names.size)
        fun visit(v: View) {
            if (v is WheelView && v.id != View.NO_ID) {
                val i = names.indexOf(runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull())
                if (i >= 0) wheels[i] = v
            }
            if (v is ViewGroup) for (c in 0 until v.childCount) visit(v.getChildAt(c))
        }
        visit(content)
        return content to wheels
    }

    /** A cancel / title / confirm bar; confirm runs [onSubmit], both close the picker. */
    internal fun bar(title: String, cancelColor: Int, submitColor: Int, onSubmit: () -> Unit): View {
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        fun text(s: String, color: Int) = TextView(context).apply {
            text = s
            textSize = 16f
            setTextColor(color)
            setPadding(pad, pad, pad, pad)
        }
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(text("取消", cancelColor).apply { setOnClickListener { dismiss() } })
            addView(text(title, Color.BLACK).apply { gravity = Gravity.CENTER }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(text("确定", submitColor).apply { setOnClickListener { onSubmit(); dismiss() } })
        }
    }

    /**
     * Every picker here opens in a Dialog pinned to the bottom of the screen. The library instead
     * adds its pickers by default as an overlay onto the activity's decor view, and uses a dialog
     * only when the builder asks for one.
     */
    internal fun setContent(content: View, bar: View?) {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (bar != null) column.addView(bar)
        column.addView(content)
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(column)
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }
}
