/*
 * Wraps an EditText's TextWatcher so each of its three callbacks can be set DSL-style. The
 * constructor adds one TextWatcher that reads the private callback fields on every event, so the
 * setters can be called at any time. Each setter replaces the earlier callback for its event, and
 * callbacks that were never set do nothing.
 */
package com.syvedex.base.dsl

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DslTextWatcher internal constructor(editText: EditText) {
    private var afterChanged: ((s: Editable?) -> Unit)? = null

    /**
     * The parameter order follows beforeTextChanged: the count characters from start are about to
     * be replaced by after new ones.
     */
    private var beforeChange: ((s: CharSequence?, start: Int,count: Int,after: Int) -> Unit)? = null

    private var onTextChanged: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                afterChanged?.invoke(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeChange?.invoke(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged?.invoke(s, start, before, count)
            }
        })

    }

    /**
     *文本改变的时候调用
     */
    fun textChanged(onTextChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        this.onTextChanged = onTextChanged
    }

    /**
     *改变后的时候调用
     */
    fun afterChanged(afterChanged: (s: Editable?) -> Unit) {
        this.afterChanged = afterChanged
    }

    /**
     *改变前的时候调用
     */
    fun beforeChange(beforeChange: (s: CharSequence?, start: Int,count: Int,after: Int) -> Unit) {
        this.beforeChange = beforeChange
    }
}
