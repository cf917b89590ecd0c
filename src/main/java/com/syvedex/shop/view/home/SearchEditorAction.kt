/*
 * Checks the home search text when the configured editor action fires. If it passes,
 * SearchActivity opens with the fragment's searchType, the header search field is cleared, and the
 * keyboard is closed if autoCloseKeyboard is set. A failed check shows a toast built from tipStr
 * instead. The listener returns false after a search starts and true in every other case.
 */
package com.syvedex.shop.view.home

import android.app.Activity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.syvedex.base.R
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.shop.databinding.FragmentNewHomeBinding
import com.syvedex.shop.view.classify.SearchActivity

class SearchEditorAction(
    private val actionId: Int,
    private val notNull: Boolean,
    private val tipStr: String,
    private val notEmoj: Boolean,
    private val autoCloseKeyboard: Boolean,
    private val editText: EditText,
    private val fragment: NewHomeFragment,
    private val binding: FragmentNewHomeBinding,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, editorAction: Int, event: KeyEvent?): Boolean {
        val textStr = textView?.text?.toString()
        // Starts true, so an action that matches neither condition, or a failed check, returns
        // true without searching.
        var checkTip = true
        if (editorAction == actionId || editorAction == KeyEvent.ACTION_DOWN) {
            checkTip = false
            // 验证空
            if (notNull && (isNull(textStr))) {
                checkTip = true
                showToast("${tipStr}不能为空")
            }
            // 验证特殊字符
            if (notEmoj && (textStr != null && !checkTxtTrue(textStr))) {
                checkTip = true
                showToast(tipStr + getStringById(R.string.msg_error))
            }
            if (!checkTip) {
                // Null text is sent as an empty string.
                SearchActivity.startSearch(
                    fragment.requireContext(),
                    fragment.searchType,
                    textStr ?: "",
                )
                binding.homeHeaderSearchEdit.setText(null)
                if (autoCloseKeyboard)
                    // closeKeyboard needs an Activity, so an EditText whose context is not an
                    // Activity leaves the keyboard open.
                    editText.context.let {
                        if (it is Activity)
                            closeKeyboard(it)
                    }
            }
        }
        return checkTip
    }
}
