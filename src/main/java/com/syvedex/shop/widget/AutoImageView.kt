/*
 * Sizes an image view so its height follows the realWidth:realHeight ratio and its width comes
 * from pWidth or, when unset, from getDdisplay, minus pmValue. Values come from XML attributes in
 * init or from the public autoSetWidthAndHeight overload, which stores them and applies them at
 * once. onAttachedToWindow applies them again. The private overload writes the computed size into
 * layoutParams.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R

/**
 * @Description       自适应宽高ImageView
 */
class AutoImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    //可用最大宽
    var pWidth = -1f
    //可用最大高
    var pHeight = 0
    //资源图宽（参照标准）
    var realWidth = -1
    //资源图高（参照标准）
    var realHeight = -1
    //相对于标准参照要减去的值
    var pmValue = 0f

    init {
        // Unset attributes fall back to -1, or to 0 for pmValue, so sizing does nothing until both
        // ratio values are set.
        var a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoImageView)
        realWidth = a.getInteger(R.styleable.AutoImageView_realWidth, -1)
        realHeight = a.getInteger(R.styleable.AutoImageView_realHeight, -1)
        pWidth = a.getDimension(R.styleable.AutoImageView_pWidth, -1f)
        pmValue = a.getDimension(R.styleable.AutoImageView_pmValue, 0f)
        a.recycle()
    }

    constructor(context: Context) : this(context,null)


    /**
     * Description:View 自适应宽高
     * @param realWidth ： 宽（参照标准）
     * @param realHeight ：高（参照标准）
     */
    fun autoSetWidthAndHeight(realWidth: Int = -1, realHeight: Int = -1,pWidth: Float = -1f, pmValue: Float = 0f) {
        this.realWidth = realWidth
        this.realHeight = realHeight
        this.pWidth = pWidth
        this.pmValue = pmValue
        autoSetWidthAndHeight()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        autoSetWidthAndHeight()
    }

    private fun autoSetWidthAndHeight() {
        // A zero or negative ratio value skips resizing, which also keeps the division below from
        // dividing by zero.
        if (realWidth <= 0 || realHeight <= 0) {
            L.i("AutoImageView realWidth <= 0 or realHeight <= 0")
            return
        }
        //获取当前view布局对象
        var sp = layoutParams
        // 未指定可用宽时使用屏幕宽
        var pWidth = this.pWidth
        if (pWidth <= 0){
            pWidth = getDdisplay(context)[0].toFloat()
        }
        pWidth -= pmValue
        // Integer math truncates. For example, a width of 1080 with pmValue 40 and a 750x300 ratio
        // gives width 1040 and height 1040*300/750 = 416.
        pHeight = (pWidth.toInt() * realHeight) / realWidth
        sp.width = pWidth.toInt()
        sp.height = pHeight
        // Reassigning layoutParams makes the view request a new layout with the new size.
        layoutParams = sp
    }
}
