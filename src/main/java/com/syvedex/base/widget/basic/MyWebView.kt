/*
 * A WebView that passes its vertical scroll offset to an optional listener on every scroll change.
 */
package com.syvedex.base.widget.basic

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Desc: 可监听纵向滚动位置的WebView
 */
class MyWebView:WebView{

    var webViewScrollListener:((Int)->Unit)?=null
     constructor(context: Context):
             this(context,null)
     constructor(context: Context, attrs: AttributeSet?):
             this(context,attrs,0)
     constructor(context: Context, attrs: AttributeSet?,defStyleAttr:Int):
             super(context,attrs,defStyleAttr)
     override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
         super.onScrollChanged(l, t, oldl, oldt)
         // t is the new top offset in pixels. It is sent after super runs, including on
         // horizontal-only changes.
         webViewScrollListener?.invoke(t)
    }

}
