/*
 * Handles the keyboard action on the home search box. On a matching action it checks the text for
 * emptiness and for characters that fail checkTxtTrue, and toasts errors prefixed with tipStr. If
 * both checks pass, it opens SearchActivity with the fragment's searchType, clears
 * homeHeaderSearchEdit2 and, if asked, closes the keyboard.
 */
package com.syvedex.shop.view.home

import android.app.Activity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.syvedex.base.R
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.shop.databinding.FragmentNewHomeBinding
import com.syvedex.shop.view.classify.SearchActivity

//首页搜索
class HomeSearchEditorActionListener(
	private val actionId: Int,
	private val notNull: Boolean,
	private val tipStr: String,
	private val notEmoj: Boolean,
	private val autoCloseKeyboard: Boolean,
	private val editText: EditText,
	private val fragment: NewHomeFragment,
	private val binding: FragmentNewHomeBinding
) : OnEditorActionListener {

	/**
	 * Returns true for unmatched actions and failed checks, and false after a search starts, so
	 * the system's default handling then runs.
	 */
	override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
		val tmp = view?.text?.toString()
		//其他动作不处理时也视为已消费
		var errorBool = true

		// KEYCODE_UNKNOWN is 0, the same value as EditorInfo.IME_NULL, which is sent for an Enter
		// key press, so Enter also triggers the search.
		if (i == actionId || i == KeyEvent.KEYCODE_UNKNOWN) {
			errorBool = false
			//				其他判断  不能为空
			if (notNull && tmp.isNull()) {
				errorBool = true
				tipStr.plus("不能为空").showToast()
			}

			// Both checks run independently; a null text skips this one.
			if (notEmoj) {
				tmp?.apply {
					if (!checkTxtTrue()) {
						errorBool = true
						tipStr.plus(getStringById(R.string.msg_error)).showToast()
					}
				}
			}

			//不能为空什么的错啦！  去搜索！
			if (!errorBool) {

				SearchActivity.startSearch(
					this.fragment.requireContext(),
					this.fragment.searchType,
					tmp ?: ""
				)

				// Clears homeHeaderSearchEdit2 after the launch, whichever field fired the action.
				binding.homeHeaderSearchEdit2.setText(null)

				// The keyboard closes only when editText's context is itself an Activity; a
				// wrapped context skips it.
				if (autoCloseKeyboard) {
					//收起键盘
					(editText.context as? Activity)?.closeKeyboard()
				}
			}
		}

		return errorBool
	}
}
