package com.syvedex.base.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 系统样式的提示框
 * @param cancelable    返回键能否关闭
 * @param cancelOutside 点击外部能否关闭
 */
class SystemDialog(
    private val context: Context,
    private val cancelable: Boolean = true,
    private val cancelOutside: Boolean = true
) {

    private fun builder(title: String?, content: String): AlertDialog.Builder =
        AlertDialog.Builder(context).setTitle(title).setMessage(content).setCancelable(cancelable)

    private fun AlertDialog.Builder.showIt(): AlertDialog =
        create().apply { setCanceledOnTouchOutside(cancelOutside) }.also { it.show() }

    /** 一个按钮 */
    fun showDialog1(ok: () -> Unit, content: String, btn: String) = showDialog1(ok, null, content, btn)

    fun showDialog1(ok: () -> Unit, title: String?, content: String, btn: String): AlertDialog =
        builder(title, content).setPositiveButton(btn) { _, _ -> ok() }.showIt()

    /** 两个按钮 */
    fun showDialog2(left: () -> Unit, right: () -> Unit, content: String, btnStr: String, btnStr2: String) =
        showDialog2(left, right, null, content, btnStr, btnStr2)

    fun showDialog2(
        left: () -> Unit, right: () -> Unit, title: String?, content: String, btnStr: String, btnStr2: String
    ): AlertDialog = builder(title, content)
        .setPositiveButton(btnStr) { _, _ -> left() }
        .setNegativeButton(btnStr2) { _, _ -> right() }
        .showIt()

    /** 三个按钮 */
    fun showDialog3(
        one: () -> Unit, two: () -> Unit, three: () -> Unit,
        content: String, btnStr: String, btnStr2: String, btnStr3: String
    ): AlertDialog = builder(null, content)
        .setPositiveButton(btnStr) { _, _ -> one() }
        .setNeutralButton(btnStr2) { _, _ -> two() }
        .setNegativeButton(btnStr3) { _, _ -> three() }
        .showIt()
}
