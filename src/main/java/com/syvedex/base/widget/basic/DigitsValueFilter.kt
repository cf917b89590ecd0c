/*
 * Filters decimal input to at most `digits` places after the point. The DigitsKeyListener pass
 * (unsigned, decimal) first strips disallowed characters. Then leading "." and "0" are rewritten,
 * and an insert that would push the fractional part past the limit is rejected. Returning ""
 * rejects an insert; returning the source range accepts it.
 */
package com.syvedex.base.widget.basic

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * Desc:此过滤器设计方案：
 *   仅仅筛选出需要被拒绝输入的内容，其余保留，这样的话过滤器方案会比较灵活
 */
class DigitsValueFilter : DigitsKeyListener(false, true) {
    /**
     * 保留小数位数，默认2位
     */
    var digits=2

    override fun filter(source: CharSequence, //即将插入的字符串
                        start: Int, //即将插入的字符串开始索引
                        end:Int, //即将插入的字符串结束索引
                        dest: Spanned, // 原本的字符串
                        dstart:Int, // 原本的字符串开始索引
                        dend:Int // 原本的字符串结束索引

    ):CharSequence? {
        var fStart = start //即将插入的字符串开始索引
        var fEnd = end //即将插入的字符串结束索引
        var fSource=source
        // Super returns null when the source passes unchanged; otherwise it returns replacement
        // text, so the indices are rebased to cover that whole text.
        val superKey = super.filter(source, start, end, dest, dstart, dend) //执行父类的方法，限制非法字符的输入
        if (superKey != null) {
            fSource = superKey
            fStart = 0
            fEnd = fSource.length
        }
        //如果执行父类后被过滤拒绝输入的字符，那么就会转换成最新的传入过滤方法的start和end索引
        //如果没有，则原来的任然被保留

        //输入的和被拒绝的都为空，即输入为""，则不做处理
        if (fEnd - fStart == 0) {
            // Deletions and fully rejected inserts pass through untouched.
            return fSource
        }
        // 首位输入.时补全为0.
        if (fSource.toString() == "." && dstart == 0) {
            return "0."
        }
        // 首位输入0时替换为1
        if (fSource.toString() == "0" && dstart == 0) {
            return "1"
        }
        // 原内容为0时，只能输入小数点
        if (fSource.toString() != "." && dest.toString() == "0") {
            // While the field is exactly "0", anything except "." is rejected.
            return ""
        }
        //检验小数点后的字数
        val allLength = dest.length
        var index = -1 //记录小数点所在的位置
        var i = 0
        // Only text before the insertion point is searched for an existing point.
        while (i < dstart) { //dstart是插入字符串的开始位置，插在字符串前面，则不会改变小数点后字数
            if (dest[i] == '.') {
                index = i
                break
            }
            i++
        }
        if (index != -1) { //源字符串中有小数点，有可能出现小数点后的字数超出限制，其余不受影响
            // The left side is the count of the point plus the characters after it once the
            // replacement is applied. Example: dest "1.23", digits 2, insert "4" at 4 gives
            // 4-0-1+1=4 > 3, so it is rejected.
            if (allLength - (dend - dstart) - index + fEnd - fStart > digits + 1) {
                return ""
            } else
                return SpannableStringBuilder(fSource, fStart, fEnd)
        } else {
            i = fStart
            while (i < fEnd) { //新字符串中有小数点，与原字符串所在位置无关，则判断小数点后的字数是否超出限制
                if (fSource[i] == '.') {
                    break
                }
                i++
            }
            if (i != fEnd) { //新字符串有小数点
                // This counts the characters after dend plus those after the point in the new
                // text. Example: dest "12", insert ".5" at 2 gives 0+1=1, which is within 2, so it
                // is accepted.
                if ((allLength - dend) + (fEnd - (i + 1)) > digits) {
                    return ""
                } else {
                    return SpannableStringBuilder(fSource, fStart, fEnd)
                }
            }
        }
        return SpannableStringBuilder(fSource, fStart, fEnd)
    }

}
