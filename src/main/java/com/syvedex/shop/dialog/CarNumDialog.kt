/*
 * Lets the user change a cart item's quantity and reports the new value. newInstance stores the
 * CarBean in the arguments; init reads it back, fills the edit box with its sCount and wires the
 * keyboard Done action and the confirm button to checkCount. onStart posts runnable after 300 ms,
 * which focuses and selects the text, attaches the text watcher once and opens the soft keyboard.
 * While typing, textChanged clamps the value to the item's limits; checkCount sends Pair(new
 * count, old count) to dialogChildClickListener and dismisses. destroyAll cancels the pending
 * runnable before the base cleanup.
 */
package com.syvedex.shop.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.click
import com.syvedex.base.extend.closeKeyboard
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toStr
import com.syvedex.base.extend.watcher
import com.syvedex.shop.content.CarBean
import com.syvedex.shop.databinding.DialogCarNumBinding

class CarNumDialog : BaseVBDialog<DialogCarNumBinding>() {
    // 购物车 物品数量修改
    companion object {
        fun newInstance(item: CarBean): CarNumDialog {
            val bundle = Bundle().apply {
                putParcelable("item", item)
            }
            return CarNumDialog().apply {
                arguments = bundle
            }
        }
    }
    /**
     * Created in init on the current thread's looper; destroyAll drops its pending posts and nulls
     * it.
     */
    private var handler: Handler? = null
    /**
     * Reset in init so a freshly built view gets its own watcher the next time runnable runs.
     */
    private var watcherAdded = false
    /**
     * Runs after onStart. The watcher is attached here once, after init's setText, so the initial count
     * never triggers textChanged.
     */
    private var runnable: Runnable? = Runnable {
        vb?.dialogCnNumEdit?.apply {
            requestFocus()
            selectAll()
            if (!watcherAdded) {
                watcherAdded = true
                watcher {
                    textChanged { cs, _, _, _ ->
                        this@CarNumDialog.textChanged(cs)
                    }
                }
            }
        }
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(vb?.dialogCnNumEdit, InputMethodManager.SHOW_IMPLICIT)
    }
    private var item: CarBean? = null
    /**
     * Set just before each programmatic setText so the textChanged call it triggers returns early
     * instead of clamping again.
     */
    private var myselfChange = false
    /**
     * Quantity before editing, sent as the second value of the pair so the listener can compare
     * old and new.
     */
    private var oldCount = 1


    override fun init(view: View, savedInstanceState: Bundle?) {
        handler = Handler(Looper.myLooper()!!)
        watcherAdded = false
        item = arguments?.getParcelable("item")
        // Falls back to 1 when there is no item or its sCount is null.
        oldCount = item?.sCount ?: 1
        vb?.dialogCnNumEdit?.setText("${item?.sCount ?: 1}")  // 数量

        // 软键盘监听
        vb?.dialogCnNumEdit?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkCount()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 点击修改后的值
        vb?.dialogCnDownBtn?.click {
            checkCount()
        }

        // 取消
        vb?.dialogCnCancelBtn?.click {
            dismiss()
        }
    }


    // 检查输入的数量是否合法
    private fun checkCount(): Boolean {
        val editCount = vb?.dialogCnNumEdit
        val countStr = if (vb != null && editCount != null) editCount.toStr() else null
        if (countStr.isNull()) {
            showToast("数量不能为空")
            return true
        }
        val count = if (countStr != null) Integer.parseInt(countStr) else 0
        val min = item?.sMinCount ?: 1
        // Without item limits the range is 1 to 99999. With sMinCount 2 and sMaxCount 10, entering
        // 12 shows the stock toast and keeps the dialog open, while 5 sends Pair(5, oldCount) and
        // dismisses.
        val max = item?.sMaxCount ?: 99999
        if (count < min) {
            showToast("该商品" + min + "件起售")
        } else if (count > max) {
            showToast("输入数量已超过最大" + max + "库存")
        } else {
            // 发送输入的数据
            dialogChildClickListener?.invoke(null, Pair(count, oldCount))
            dismiss()
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // Posted again on every onStart; watcherAdded keeps repeated runs from adding more
        // watchers.
        handler?.postDelayed(runnable!!, 300)
    }

    /**
     * 编辑框监听
     * */
    fun textChanged(s: CharSequence?) {
        if (myselfChange) {  // 如果一次改变是因为自己设置导致的就跳过一次
            myselfChange = false
            return
        }
        s?.let {
            if (it.isNotEmpty()) {
                val editCount = vb?.dialogCnNumEdit
                var count = Integer.parseInt(it.toString())
                val min = item?.sMinCount ?: 1
                val max = item?.sMaxCount ?: 99999
                if (count < min) {
                    showToast("该商品" + min + "件起售")
                    // With min 2, typing 1 shows the toast, replaces the text with 2 and puts the
                    // cursor after it.
                    myselfChange = true
                    editCount?.setText("" + min)
                    editCount?.setSelection("$min".length)
                } else if (count > max) {
                    showToast("输入数量已超过最大" + max + "库存")
                    myselfChange = true
                    editCount?.setText("$max")
                    editCount?.setSelection("$max".length)
                } else {
                    // In-range input is written back in its parsed form, so 007 becomes 7 with the
                    // cursor at the end.
                    myselfChange = true
                    editCount?.setText("$count")
                    editCount?.setSelection("$count".length)
                }
            }
        }
    }
    // 摧毁
    override fun destroyAll() {
        if (runnable != null && handler != null) {
            // Removing the pending runnable keeps it from touching the view or context after
            // teardown.
            handler!!.removeCallbacks(runnable!!)
        }
        //  移除消息，释放内存
        handler?.removeCallbacksAndMessages(null)
        handler = null
        runnable = null
        (requireContext() as? Activity)?.closeKeyboard()
        super.destroyAll()
    }
}
