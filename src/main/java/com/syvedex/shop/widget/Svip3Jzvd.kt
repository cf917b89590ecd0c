/*
 * A JzvdStd video player that keeps the standard behaviour but supplies its own layout resource.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd
import com.syvedex.shop.R

class Svip3Jzvd : JzvdStd {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_svip3_video
    }
}
