/*
 * Adds a clear button to an EditText: the right-side drawable is shown only while the field has
 * text, and tapping inside its horizontal band empties the field. initAll builds the icon once at
 * construction from the src, srcWidth and srcHeight attributes. onTextChanged and onFocusChanged
 * both call setClearIconVisible, which swaps only the right drawable slot. onTouchEvent uses that
 * slot's bounds to decide whether a finger-up counts as a clear tap, and then calls delClick.
 */
package com.syvedex.base.widget.basic

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import com.syvedex.base.R
import com.syvedex.base.extend.dip2pxF
import com.syvedex.base.util.pic.BitmapUtil

/**
 * Desc: 内容可清除的输入框
 */
class ClearEditText : AppCompatEditText {

    /**
     * 点击清除按钮清空内容后的回调
     */
    var delClick: (() -> Unit)? = null

    /**
     * 删除按钮的引用
     */
    private var clearDrawable: Drawable? = null

    /**
     * These are read only in initAll; assigning them later does not rebuild clearDrawable.
     */
    var resId:Int=0
    var resWidth:Float=0f
    var resHeight:Float=0f

    constructor(context: Context) : super(context) {
        initAll(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAll(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initAll(attrs)
    }

    /**
     * 初始化所有（自定义属性）
     */
    private fun initAll(attrs: AttributeSet?) {
        // When an attribute is missing, the icon falls back to ic_input_close at 10dp by 10dp.
        val defSize=10f.dip2pxF()
        val array = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText)
        resId = array.getResourceId(R.styleable.ClearEditText_src,R.drawable.ic_input_close)
        resWidth = array.getDimension(R.styleable.ClearEditText_srcWidth,defSize)
        resHeight = array.getDimension(R.styleable.ClearEditText_srcHeight,defSize)
        array.recycle()

        val bitmap=BitmapFactory.decodeResource(resources,resId)
        // The sizes are truncated to whole pixels before the decoded bitmap is resized.
        clearDrawable = BitmapDrawable(resources, BitmapUtil.getNewBitmap(bitmap,resWidth.toInt(),resHeight.toInt()))
    }

    /**
     * 文本变化时，根据是否有内容设置清除图标的显示与隐藏
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // A null or empty text hides the icon.
        setClearIconVisible(text?.isNotEmpty() == true)
    }

    /**
     * 隐藏或者显示清除按钮
     * compoundDrawables方法返回一个长度为4的drawable数组,
     * 下标0-3分别对应控件的左边,上边,右边和下边的drawable对象. 如果没有设置就为null.
     * 这里只替换右边的drawable, 其余保持不变.
     */
    private fun setClearIconVisible(visible: Boolean) {
        val rightDrawable = if (visible) clearDrawable else null
        // The left, top and bottom drawables are read back from compoundDrawables, so they are
        // kept. Intrinsic bounds make the right drawable's bounds match its size, which
        // onTouchEvent relies on for the hit width.
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[DRAWABLE_LEFT],
            compoundDrawables[DRAWABLE_TOP],
            rightDrawable,
            compoundDrawables[DRAWABLE_BOTTOM]
        )
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // The icon shows whenever there is text, whether focus was gained or lost.
        setClearIconVisible(length() > 0)
    }

    /**
     * 当手指抬起的位置在clean的图标的区域
     * 我们将此视为进行清除操作
     * getWidth():得到控件的宽度
     * event.getX():抬起时的坐标(该坐标是相对于控件本身而言的)
     * getPaddingRight():clean的图标右边缘至控件右边缘的距离
     * 于是:
     * 当getWidth() - getPaddingRight() - 图标宽度 <= event.getX()
     * <= getWidth() - getPaddingRight()
     * 这个事件即是点击了清除区域
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            // This slot is non-null only while setClearIconVisible has shown the icon, so taps on
            // an empty field never clear.
            val rightDrawable:Drawable?=compoundDrawables[DRAWABLE_RIGHT]
            rightDrawable?.let {
                val width=width-paddingRight
                val widthRight=width- it.bounds.width()
                // Only x is tested. Example: width 300, paddingRight 10, icon 30 wide gives a
                // clear band from 260 to 290 px.
                if (event.x <=width && event.x >= widthRight) {
                    this.setText("")
                    delClick?.invoke()
                }
            }
        }
        // The event still reaches super, so normal cursor and selection handling also runs after a
        // clear.
        return super.onTouchEvent(event)
    }


    /**
     * These are indices into compoundDrawables, in left, top, right, bottom order.
     */
    companion object {
        private const val DRAWABLE_RIGHT = 2
        private const val DRAWABLE_LEFT = 0
        private const val DRAWABLE_TOP = 1
        private const val DRAWABLE_BOTTOM = 3
    }
}
