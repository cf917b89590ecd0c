package com.syvedex.base.crash

/**
 * Shortcut to the singleton; assign its crash to change the crash screen.
 */
fun getCrashManager() = CrashManager.instance
