/*
 * Supplies the default crash-screen actions: showing the collected error log in a dialog with copy
 * and share options, and sending the user to the app's settings page to clear data. Both read the
 * activity and errorLog prepared by ICrash, so they assume onCreate has already bound an activity
 * and built the log.
 */
package com.syvedex.base.crash

import android.content.DialogInterface
import android.content.Intent
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvedex.base.R
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.copyStr
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toAppSettingPage

open class DefaultCrashDelegation : ICrash() {

    //日志对话框视图
    override fun showLogDialog() {
        // activity!! throws if the soft reference to the activity has been cleared.
        val dialog = AlertDialog.Builder(activity!!)
                .setTitle(R.string.error_dialog_title)
                .setMessage(errorLog)
                .setPositiveButton(R.string.error_dialog_close, null)
                .setNegativeButton(R.string.copy) { _: DialogInterface, _: Int ->
                    activity?.apply {
                        copyStr(errorLog)
                    }
                    showToast(R.string.copy_success)
                }
                .setNeutralButton(R.string.error_dialog_bug) { _, _ ->
                    shareBySystem()
                }.show()
        // The message TextView is looked up only after show(), when the dialog has built its
        // views; the safe call skips resizing if it is not found.
        dialog.findViewById<TextView>(android.R.id.message)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
    }

    override fun clearAppData() {
        // The second callback handles cancel and is left empty.
        SystemDialog(activity!!, false, false).showDialog2({
            activity?.apply {
                toAppSettingPage()
            }
        }, {

        }, getStringById(R.string.error_clear_title), getStringById(R.string.error_clear_content), getStringById(R.string.error_clear_to), getStringById(R.string.cancel))
    }

    //分享到系统界面
    private fun shareBySystem() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"

        shareIntent.putExtra(Intent.EXTRA_TEXT, errorLog)
        val share: Intent = Intent.createChooser(shareIntent, getStringById(R.string.error_clear_title2))
        activity?.startActivity(share)
    }
}
