/*
 * Shows an update prompt built from the AppNewBean in the arguments, and on a button press
 * downloads the APK on an IO coroutine while updating a progress bar and size text. The dialog is
 * its own MainScope, so every download is launched there and destroyAll cancels it. The download
 * callback reports status 0 on success, which hands the saved path to dialogChildClickListener and
 * dismisses; status 1 updates progress; anything else, or a thrown exception, shows the restart
 * button.
 */
package com.syvedex.shop.dialog

import android.os.Bundle
import android.view.View
import com.syvedex.base.dialog.BaseVBDialog
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.show
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpFileUtil
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.AppNewBean
import com.syvedex.shop.content.fileApi
import com.syvedex.shop.databinding.DialogAppNewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AppNewDialog : BaseVBDialog<DialogAppNewBinding>(), CoroutineScope by MainScope() {
    companion object {
        /**
         * The bean is stored under "appNewBean", the same key init reads it back from.
         */
        fun newInstance(appNewBean: AppNewBean): AppNewDialog {
            val bundle = Bundle()
            bundle.putParcelable("appNewBean", appNewBean)
            val dialog = AppNewDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        val appNewBean = arguments?.getParcelable<AppNewBean>("appNewBean")
        // Each "#"-separated segment becomes its own line, so "Fix#New UI" gives "Fix\nNew UI\n";
        // a null bean or explanation leaves the message empty.
        val split = appNewBean?.app_explain?.split("#")
        val sb = StringBuilder()
        split?.forEach {
            sb.append(it).append("\n")
        }
        vb?.dialogAppNewMsgTxt?.text = sb
        vb?.dialogAppNewVersionTxt?.text = String.format("V%s", appNewBean?.version_number)
        vb?.dialogAppNewBtn?.click {
            it.hidden()
            vb?.dialogAppNewBarLayout?.show()
            startDownload(appNewBean?.app_url)
        }
        // Retry after a failure hides both buttons, so only the progress layout is visible during
        // the new attempt.
        vb?.dialogAppNewReStart?.click {
            it.hidden()
            vb?.dialogAppNewBtn?.hidden()
            vb?.dialogAppNewBarLayout?.show()
            startDownload(appNewBean?.app_url)
        }
    }

    private fun startDownload(downloadUrl: String?) {
        // A null URL passes this check, because null?.isNull() is null rather than true; it then
        // reaches downloadUrl!! inside the try and ends in the catch branch.
        if (downloadUrl?.isNull() == true) return
        L.e("http", "下载地址--->$downloadUrl")
        // Progress display is reset before every attempt, so a retry starts again from zero.
        vb?.dialogAppNewBar?.barValue = 0f
        vb?.dialogAppNewSpeedTxt?.text = String.format("%s", "0MB")
        vb?.dialogAppNewUpdateTxt?.text = "0%"
        launch(Dispatchers.IO) {
            try {
                val path = MyFileUtil.getPathForPath("/other/")
                val fileName = MyFileUtil.getFileName(".apk")
                HttpFileUtil.dowloadFile(fileApi.downloadFile(downloadUrl!!), path, fileName) { status, progress, max ->
                    // status 0: finished, 1: progress update, otherwise failed
                    when (status) {
                        0 -> {
                            showToast(R.string.dowload_success)
                            dialogChildClickListener?.invoke(vb?.dialogAppNewBtn, path + fileName)
                            this@AppNewDialog.dismiss()
                        }
                        1 -> {
                            // For progress 5242880 and max 20971520 bytes, percent is 25.0, and
                            // the sizes are 5 and 20 MB before doubleFro2 formatting.
                            val percent = progress.toFloat() / max * 100.0
                            val apkSize = StringUtil.doubleFro2(max / 1024.0 / 1024)
                            val apkSpeedSize = StringUtil.doubleFro2(progress / 1024.0 / 1024)
                            val apkProgress = "${percent.toInt()}%"
                            vb?.dialogAppNewBar?.barValue = percent.toFloat()
                            vb?.dialogAppNewSpeedTxt?.text = "$apkSpeedSize" + "MB/" + "$apkSize" + "MB"
                            vb?.dialogAppNewUpdateTxt?.text = apkProgress
                        }
                        else -> {
                            showToast(R.string.dowload_failed)
                            vb?.dialogAppNewReStart?.show()
                            vb?.dialogAppNewBarLayout?.hidden()
                            vb?.dialogAppNewBtn?.hidden()
                            cancel()
                        }
                    }
                }
            } catch (e: Exception) {
                if (isDebug()) e.printStackTrace()
                // The catch runs on the IO dispatcher, so view changes are wrapped in UI.
                UI {
                    showToast(R.string.dowload_failed)
                    vb?.dialogAppNewReStart?.show()
                    vb?.dialogAppNewBarLayout?.hidden()
                    vb?.dialogAppNewBtn?.hidden()
                }
                // Here cancel() resolves to the launch block's own scope, so it ends only this
                // download job and leaves the dialog's MainScope free for a retry.
                cancel()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With cancelable off, the back key cannot close the dialog, so it is left only through
        // the success path.
        dialog?.setCancelable(false)
    }

    override fun destroyAll() {
        // This cancels the whole MainScope and any download still running; coroutines launched
        // afterwards do not start.
        cancel()
    }

}
