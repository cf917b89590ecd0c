package com.syvedex.base.common

/**
 * 全局的 [AppManager]
 */
val appManager: AppManager
    get() = AppManager.getInstance()

@JvmName("obtainAppManager")
fun getAppManager(): AppManager = AppManager.getInstance()
