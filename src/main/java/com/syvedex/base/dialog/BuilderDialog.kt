/*
 * Builds a dialog from a layout id and two lambdas set through chained setters, so no subclass is
 * needed. getContentView returns the stored layout id. init passes the created view and
 * getDialog() to the init lambda. getDialog makes a plain Dialog with the given style and the
 * gravity from getDialogGravity. onDestroyView runs the dismiss lambda, then the parent teardown,
 * then clears both lambdas.
 */
package com.syvedex.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes

/**
 * <pre>
 *     desc  : 只需指定布局及初始化逻辑即可使用的弹窗
 * </pre>
 */
class BuilderDialog : BaseDialog<BuilderDialog>() {

    private var contentView: Int = 0

    private var logic: ((View, Dialog?) -> Unit)? = null

    private var dismissLogic: (() -> Unit)? = null

    companion object {

        /**
         * These equal the MATCH_PARENT and WRAP_CONTENT values of Android's
         * ViewGroup.LayoutParams.
         */
        const val MATCH_PARENT = -1

        const val WRAP_CONTENT = -2

        fun create(): BuilderDialog = BuilderDialog()

    }

    override fun getContentView(): Int = contentView

    override fun init(view: View, savedInstanceState: Bundle?) {
        logic?.invoke(view, getDialog())
    }

    override fun getDialog(savedInstanceState: Bundle?, style: Int): Dialog {
        return Dialog(context!!, style).apply {
            window?.setGravity(getDialogGravity())
        }
    }

    /**
     * 设置ContentView
     */
    fun setContentView(@LayoutRes contentView: Int): BuilderDialog {
        this.contentView = contentView
        return this
    }

    /**
     * 设置init方法中的逻辑
     */
    fun setInitLogic(logic: ((View, Dialog?) -> Unit)?): BuilderDialog {
        this.logic = logic
        return this
    }

    /**
     * 设置Dismiss方法的逻辑
     */
    fun setDismisLogic(dismissLogic: (() -> Unit)?): BuilderDialog {
        this.dismissLogic = dismissLogic
        return this
    }

    override fun onDestroyView() {
        dismissLogic?.invoke()
        super.onDestroyView()
        logic = null
        dismissLogic = null
    }
}
