/*
 * A LinearLayout toolbar that inflates a layout with a status-bar spacer, an AppCompat Toolbar, a
 * title TextView and a coloured container. Every constructor ends in the three-argument one, which
 * inflates, looks up the views, then wires their listeners. Navigation and menu clicks go to the
 * mutable back and onMenuItemClick callbacks, and callers style the bar afterwards.
 */
package com.syvedex.base.widget.other

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import com.syvedex.base.R
import com.syvedex.base.extend.baseColor
import com.syvedex.base.extend.colorById
import com.syvedex.base.extend.getStatusBarHeight
import com.syvedex.base.extend.getTextValue
import com.syvedex.base.extend.isDebug
import com.syvedex.base.util.sys.L

class MyToolBar : LinearLayout {
    /**
     * Read at click time, so assigning it after construction still takes effect.
     */
    var back: (() -> Unit)? = null
    var onMenuItemClick: ((MenuItem) -> Boolean)? = null

    private lateinit var tool_bar: Toolbar
    private lateinit var tool_bar_statusView: View
    private lateinit var tool_bar_title: TextView
    private lateinit var tool_app_barLayout: LinearLayout

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating into this must come before findBar, and findBar before initBar, because the
        // lateinit view fields throw if read unset.
        View.inflate(context, R.layout.layout_tool_bar, this)
        findBar()
        initBar()
    }

    fun setBarTitle(title: Any) {
        tool_bar_title.text = title.getTextValue()
    }

    fun setNavigationIcon(@DrawableRes icon: Int) {
        tool_bar.setNavigationIcon(icon)
        tool_bar.setNavigationOnClickListener { this.back?.invoke() }
        // With no callback set the lambda returns true, so the menu click still counts as handled.
        tool_bar.setOnMenuItemClickListener { this.onMenuItemClick?.invoke(it) ?: true }
    }

    fun setMenu(@MenuRes menuRes: Int) {
        tool_bar.inflateMenu(menuRes)
    }

    /**
     * A String is parsed as a colour such as "#FF0000", and an Int goes through colorById. Any
     * other type, or a parse failure, falls back to baseColor.
     */
    fun setBarColor(color: Any) {
        try {
            val newColor: Int = when (color) {
                is String -> Color.parseColor(color)
                is Int -> color.colorById
                else -> {
                    L.e("color 错了，已自动设为主题色")
                    baseColor
                }
            }
            tool_app_barLayout.setBackgroundColor(newColor)
        } catch (e: Exception) {
            if (isDebug) e.printStackTrace()
            L.e("color 错了，已自动设为主题色")
            tool_app_barLayout.setBackgroundColor(baseColor)
        }

    }

    fun getBar() = tool_bar

    /**
     * An Int overload beside View.setAlpha(Float); it changes only the container background's
     * alpha, where 0 is clear and 255 opaque.
     */
    fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {
        tool_app_barLayout.background.alpha = alpha
    }

    private fun findBar() {
        tool_bar = findViewById(R.id.tool_bar)
        tool_bar_statusView = findViewById(R.id.tool_bar_statusView)
        tool_bar_title = findViewById(R.id.tool_bar_title)
        tool_app_barLayout = findViewById(R.id.tool_app_barLayout)
    }

    private fun initBar() {

        //默认的 返回点击
        tool_bar.setNavigationOnClickListener { back?.invoke() }

        tool_bar.setOnMenuItemClickListener { onMenuItemClick?.invoke(it) ?: true }

        //设置 状态栏占位 高度
        val statusBarHeight = context.getStatusBarHeight()

        //矫正 状态栏 高度
        tool_bar_statusView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)

    }

}
