/*
 * Launches the system package installer for a local APK file: install builds an ACTION_VIEW intent
 * through getInstallAppIntent, starts it and finishes the calling Activity.
 */
package com.syvedex.base.util.sys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

//安装应用
object InstallAppUtil {

    /**
     * 安装软件
     * @param activity 这里用Activity限制一下
     * @param appFile APP 本地文件
     */
    fun install(activity: Activity, appFile: File) {
        activity.startActivity(getInstallAppIntent(activity, appFile))
        activity.finish()
    }

    /**
     * 安装软件的Intent
     * @param file APP 本地文件
     */
    private fun getInstallAppIntent(
        context: Context,
        file: File,
    ): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        var contentUri: Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            contentUri = Uri.fromFile(file)
        } else {
            // setFlags overwrites all flags, so NEW_TASK is added only afterwards.
            intent.setFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
            contentUri = FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
        }
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        L.i("安装App --->>> $contentUri")
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
