/*
 * A quantity stepper with minus and plus buttons around a count shown either as read-only text or
 * in an editable field, chosen by canInput, and kept between minNum and maxNum. A button click
 * reads the count back from the shown widget, steps it and clamps it. At a limit it shows a toast
 * and skips the addClick or jianClick callback. Typed input goes through textChanged, which clamps
 * and rewrites the field. A button is selected only while another step in its direction is
 * possible.
 */
package com.syvedex.base.widget.other

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syvedex.base.R
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher

/**
 * 描述:数字加减view
 */
@SuppressLint("ClickableViewAccessibility")
class NumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set just before the view writes to valueEdit, so textChanged skips exactly the one callback
     * that write causes and clears the flag.
     */
    private var myselfChange: Boolean
    private var maxNum: Int
    private var minNum: Int
    private var value: Int
    private var maxNumStr: String
    private var minNumStr: String
    private var inputMaxNumStr: String
    private var canInput: Boolean
    private var time: Long
    /**
     * Called from valueTxt clicks with the current count; addClick and jianClick get the new count
     * after a step that stayed in range.
     */
    private var numClick: ((Int) -> Unit)?
    private var addClick: ((Int) -> Unit)?
    private var jianClick: ((Int) -> Unit)?

    fun getNumClick(): ((Int) -> Unit)? {
        return numClick
    }

    fun setNumClick(numClick: ((Int) -> Unit)?) {
        this.numClick = numClick
    }

    fun getAddClick(): ((Int) -> Unit)? {
        return addClick
    }

    fun setAddClick(addClick: ((Int) -> Unit)?) {
        this.addClick = addClick
    }

    fun getJianClick(): ((Int) -> Unit)? {
        return jianClick
    }

    fun setJianClick(jianClick: ((Int) -> Unit)?) {
        this.jianClick = jianClick
    }

    fun getCanInput(): Boolean {
        return canInput
    }

    /**
     * 是否可输入
     */
    fun setCanInput(canInput: Boolean) {
        // Only visibility changes here and no value is copied between the two widgets, so call
        // setValue after switching to show the count in the newly visible one.
        if (canInput) {
            valueEdit.show()
            valueTxt.hidden()
        } else {
            valueEdit.hidden()
            valueTxt.show()
        }
        this.canInput = canInput
    }

    fun getMaxNum(): Int {
        return maxNum
    }

    /**
     * 设置最大数量
     */
    fun setMaxNum(maxNum: Int) {
        // Capped at 99999, e.g. setMaxNum(120000) stores 99999. The input message is rebuilt with
        // the stored maximum.
        this.maxNum = if (maxNum > 99999) 99999 else maxNum
        inputMaxNumStr = "输入数量已超过最大${this.maxNum}库存"
    }

    fun getMinNum(): Int {
        return minNum
    }

    /**
     * 设置最小数量
     */
    fun setMinNum(minNum: Int) {
        this.minNum = minNum
        // This replaces any text set earlier through setMinNumStr, so call setMinNumStr after
        // setMinNum to keep a custom message.
        minNumStr = "该商品${minNum}件起售"
    }

    /**
     * 设置当前数量
     */
    fun setValue(value: Int) {
        var realValue: Int
        // The bounds are checked in this order. With minNum 1 and maxNum 10, setValue(0) stores 1,
        // setValue(12) stores 10 and setValue(5) keeps 5. At a bound only the button pointing away
        // from it stays selected.
        if (value <= minNum) {
            jianTxt.isSelected = false
            addTxt.isSelected = true
            realValue = minNum
        } else if (value >= maxNum) {
            jianTxt.isSelected = true
            addTxt.isSelected = false
            realValue = maxNum
        } else {
            addTxt.isSelected = true
            jianTxt.isSelected = true
            realValue = value
        }
        this.value = realValue
        // Only the visible widget is written. In input mode setText runs the watcher, and because
        // myselfChange is not set, textChanged clamps the value again and moves the cursor to the
        // end.
        if (canInput) {
            valueEdit.setText(realValue.toString())
            valueEdit.clearFocus()
            valueEdit.isSelected = true
        } else {
            valueTxt.setText(realValue.toString())
            valueTxt.isSelected = true
        }
    }

    /**
     * 请使用 NumView.getRealNum()
     */
    fun getValue(): Int {
        throw IllegalArgumentException("Please user \"NumView.getRealNum()\"")
    }

    /**
     * 获取真实值（输入框/文本框）
     */
    fun getRealNum(): Int {
        // The count is parsed from the text of whichever widget is shown, not taken from value, so
        // edits typed into the field are included.
        return (if (canInput) valueEdit else valueTxt).toStr().toInt()
    }

    /**
     * 获取/设置 连续点击间隔时间
     */
    fun getTime(): Long {
        return time
    }

    fun setTime(time: Long) {
        this.time = time
        addTxt.click(time) { addBtnClick(this) }
        jianTxt.click(time) { jianBtnClick(this) }
        valueTxt.click(time) { numValueClick() }
    }

    fun getMaxNumStr(): String {
        return maxNumStr
    }

    /**
     * 设置最大数量时显示提示信息
     */
    fun setMaxNumStr(maxNumStr: String) {
        this.maxNumStr = maxNumStr
    }

    fun getMinNumStr(): String {
        return minNumStr
    }

    /**
     * 设置最小数量时显示提示信息
     */
    fun setMinNumStr(minNumStr: String) {
        this.minNumStr = minNumStr
    }

    fun getInputMaxNumStr(): String {
        return inputMaxNumStr
    }

    /**
     * 设置输入超过最大值时显示提示信息
     */
    fun setInputMaxNumStr(inputMaxNumStr: String) {
        this.inputMaxNumStr = inputMaxNumStr
    }

    private lateinit var addTxt: TextView
    private lateinit var jianTxt: TextView
    private lateinit var valueTxt: TextView
    private lateinit var valueEdit: EditText

    init {
        inflate(context, R.layout.layout_num_view, this)
        maxNum = 99999
        minNum = 1
        myselfChange = false
        value = 1

        canInput = false
        numClick = null
        addClick = null
        jianClick = null
        maxNumStr = "选择数量已大于库存"
        // The input message captures maxNum now; setMaxNum rebuilds it. setMinNum rebuilds the
        // minimum message.
        minNumStr = "该商品${minNum}件起售"
        inputMaxNumStr = "输入数量已超过最大${maxNum}库存"
        time = 600L
        addTxt = findViewById(R.id.num_addTxt)
        jianTxt = findViewById(R.id.num_jianTxt)
        valueTxt = findViewById(R.id.num_valueTxt)
        valueEdit = findViewById(R.id.num_valueEdit)
        valueEdit.watcher {
            textChanged { s, _, _, _ ->
                this@NumView.textChanged(s)
            }
        }
        // The time value, 600 here, is passed by value. Calling setTime later sets these
        // listeners again with the new value.
        addTxt.click(time) { addBtnClick(this) }
        jianTxt.click(time) { jianBtnClick(this) }
        valueTxt.click(time) { numValueClick() }
        // With the default bounds of 1 and 99999 this stores 1, so minus starts unselected and
        // plus starts selected.
        setValue(1)
    }

    private fun addBtnClick(v: View) {
        val num = getRealNum()
        if (canInput) valueEdit.clearFocus()
        // b records whether the step stayed in range; a clamped step still rewrites the text but
        // does not call addClick.
        var b = true
        var n = num + 1
        // With maxNum 5: a count of 4 gives 5, which deselects plus and calls addClick(5); a count
        // of 5 gives 6, which is clamped to 5 and shows maxNumStr instead.
        if (n > maxNum) {
            n = maxNum
            v.isSelected = false
            maxNumStr.showToast()
            b = false
        } else if (n == maxNum) {
            v.isSelected = false
        } else {
            v.isSelected = true
        }
        // This marks the setText that follows, so textChanged does not validate this change a
        // second time.
        if (canInput) myselfChange = true
        setTxtValue(n.toString())
        jianTxt.isSelected = !(n <= minNum)
        if (!b) return
        addClick?.invoke(n)
    }

    private fun jianBtnClick(v: View) {
        val num = getRealNum()
        if (canInput) valueEdit.clearFocus()
        // p starts at the old count. It is set to minNum when the step would go below the minimum;
        // otherwise the predecrement in the next check leaves it at num - 1.
        val n = num - 1
        var b = true
        var p = num
        if (n < minNum) {
            p = minNum
            v.isSelected = false
            minNumStr.showToast()
            b = false
        } else if (--p == minNum) {
            v.isSelected = false
        } else {
            v.isSelected = true
        }
        if (canInput) myselfChange = true
        setTxtValue(p.toString())
        addTxt.isSelected = p < maxNum
        if (!b) return
        jianClick?.invoke(p)
    }

    private fun numValueClick() {
        numClick?.invoke(getRealNum())
    }

    private fun setTxtValue(value: String) {
        if (canInput)
            valueEdit.setText(value)
        else
            valueTxt.setText(value)
    }

    private fun textChanged(it: CharSequence?) {
        // This consumes the single callback caused by the view's own setText, so the rewrites
        // below do not trigger each other again.
        if (myselfChange == true) {
            myselfChange = false
            return
        }
        // An emptied field is refilled with minNum and the cursor is placed after it.
        if (null == it || it.isEmpty()) {
            myselfChange = true
            valueEdit.setText(minNum.toString())
            valueEdit.setSelection(minNum.toString().length)
            return
        }
        val n = it.toString().toInt()
        if (n < minNum) {
            minNumStr.showToast()
            myselfChange = true
            valueEdit.setText(minNum.toString())
            valueEdit.setSelection(minNum.toString().length)
        } else if (n > maxNum) {
            inputMaxNumStr.showToast()
            myselfChange = true
            valueEdit.setText(maxNum.toString())
            valueEdit.setSelection(maxNum.toString().length)
        } else {
            // An in-range value is written back as well, which places the cursor at the end of the
            // text.
            myselfChange = true
            valueEdit.setText(n.toString())
            valueEdit.setSelection(n.toString().length)
        }
    }
}
