/*
 * Lazily holds one shared manager whose replaceable crash handler starts as
 * DefaultCrashDelegation.
 */
package com.syvedex.base.crash

class CrashManager {
    private object Builder {
        val manager = CrashManager()
    }

    var crash: ICrash? = DefaultCrashDelegation()

    companion object {
        val instance: CrashManager
            get() = Builder.manager
    }

}
