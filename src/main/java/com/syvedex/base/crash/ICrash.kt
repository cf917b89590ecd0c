/*
 * Drives the crash screen. The activity is held through a soft reference. onCreate inflates the
 * crash layout, reads the CustomActivityOnCrash config and stack trace from the launching intent,
 * and builds a text report with device details. Its three buttons then call restartApp,
 * showLogDialog and clearAppData, the last two left to subclasses. bindActivity must come before
 * onCreate, or onCreate returns without doing anything.
 */
package com.syvedex.base.crash

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.syvedex.base.R
import com.syvedex.base.extend.click
import com.syvedex.base.extend.getAppVersionName
import com.syvedex.base.extend.isDebug
import com.syvedex.base.util.DateUtil
import java.lang.ref.SoftReference

abstract class ICrash {
    /**
     * A soft reference lets the activity be collected under memory pressure, after which activity
     * reads null.
     */
    private var softReference: SoftReference<Activity>? = null

    protected var config: CaocConfig? = null
    protected var errorLog = ""

    protected val activity: Activity?
        get() = softReference?.get()

    /**
     * The latest activity is kept; a call with a different activity replaces the earlier one.
     */
    fun bindActivity(activity: Activity): ICrash {
        if (softReference?.get() !== activity) {
            softReference = SoftReference(activity)
        }
        return this
    }

    fun onCreate(savedInstanceState: Bundle?) {
        if (activity == null) {
            return
        }
        activity!!.setContentView(R.layout.activity_crash)
        val intent = activity!!.intent
        config = CustomActivityOnCrash.getConfigFromIntent(intent)
        // restartApp needs this config, so without it the screen closes instead.
        if (config == null) {
            activity?.finish()
            return
        }
        val sb = StringBuilder()
                .append("BUILD VERSION: ").append(activity!!.getAppVersionName()).append("\n")
                .append("ANDROID VERSION：").append(android.os.Build.VERSION.SDK_INT).append("\n")
                .append("CURRENT DATE: ").append(DateUtil.getDate()).append("\n")
                .append("MANUFACTURER: ").append(Build.MANUFACTURER).append("\n")
                .append("DEVICE: ").append(Build.MODEL).append("\n")
                .append("CARSH STACK TRACE: ")
                .append("\n\n")
                .append(CustomActivityOnCrash.getStackTraceFromIntent(intent))
                .append("\n")
                .append("DO NOT WORRY, IT IS JUST A BUG")
        errorLog = sb.toString()
        try {
            // A failure while wiring these buttons, such as a view missing from the layout, lands
            // in the catch and closes the screen.
            activity!!.findViewById<View>(R.id.crash_cq).click { restartApp() }
            activity!!.findViewById<View>(R.id.crash_log).click { showLogDialog() }
            activity!!.findViewById<View>(R.id.crash_clear).click { clearAppData() }
        } catch (e: Exception) {
            if (isDebug()) {
                e.printStackTrace()
            }
            activity?.finish()
        }
    }

    /**
     * 显示日志对话框
     */
    abstract fun showLogDialog()

    abstract fun clearAppData()

    /**
     * Both !! throw if the activity was collected or if onCreate returned before setting config.
     */
    open fun restartApp() = CustomActivityOnCrash.restartApplication(activity!!, config!!)
}
