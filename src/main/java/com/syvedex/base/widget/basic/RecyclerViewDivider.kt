package com.syvedex.base.widget.basic

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 分割线
 */
object RecyclerViewDivider {

    /** 纵向列表的默认分割线 */
    fun getDefaultDivider2(context: Context): RecyclerView.ItemDecoration =
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
}
