package com.syvedex.base.crash

/**
 * Shortcut to the singleton; assign its carsh to change the crash screen.
 */
fun getCarshManager() = CarshManager.instance
