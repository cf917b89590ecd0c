/*
 * Shows a small square loading dialog with a spinning ProgressBar above a one-line caption, all
 * built in code. onCreate converts 136 dp to pixels and passes it to getContentView, which sizes
 * the window to that square and returns the layout to install. The caption is the constructor
 * title, or the loadding string when that title is null or empty.
 */
package com.syvedex.base.widget.other

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvedex.base.R
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getColorById
import com.syvedex.base.extend.getTextValue

/**
 *加载提示框
 */
class LoadDialog : AlertDialog {

    /**
     * Defaults to the loadding string when the constructor gets no title; an explicit null or
     * empty title is replaced by the same string in getContentView.
     */
    private var title: String?

    constructor(context: Context, title: String? = R.string.loadding.getTextValue()) : super(context) {
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 取dip
        val dp136 = 136f.dip2px()
        setContentView(getContentView(dp136))

    }

    private fun getContentView(wh: Int): LinearLayout {
        val main = LinearLayout(context)
        // Sizes the window to a wh by wh square; the layout below uses -1, which is MATCH_PARENT,
        // so it fills that square.
        window?.setLayout(wh, wh)
        main.layoutParams = ViewGroup.LayoutParams(-1, -1)
        main.orientation = LinearLayout.VERTICAL
        main.gravity = Gravity.CENTER
        val dp45 = 45f.dip2px()

        val progressBar = ProgressBar(main.context)
        progressBar.layoutParams = LinearLayout.LayoutParams(dp45, dp45)
        main.addView(progressBar)

        val dp14 = 14f.dip2px()

        val titleView = TextView(main.context)
        // -2 is WRAP_CONTENT; the 14 dp top padding separates the caption from the 45 dp spinner
        // above it.
        titleView.layoutParams = LinearLayout.LayoutParams(-2, -2)
        titleView.gravity = Gravity.CENTER
        titleView.setPadding(0, dp14, 0, 0)
        titleView.textSize = 13f
        titleView.maxLines = 1
        titleView.setTextColor(getColorById(R.color.black))
        titleView.text = if (title.isNullOrEmpty()) R.string.loadding.getTextValue() else title

        main.addView(titleView)
        return main
    }

    override fun dismiss() {
        // Requests a garbage collection on every dismissal, before the dialog's own dismiss runs.
        System.gc()
        super.dismiss()
    }
}
