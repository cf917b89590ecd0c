// Stand-in for the MobSDK privacy-grant entry of ShareSDK (not served, not rebuilt): only the member this app calls.
package com.mob

object MobSDK {
    /** The user's answer last submitted to submitPolicyGrantResult. */
    @JvmStatic
    var isPolicyGranted: Boolean = false
        private set

    /** Records the answer and reports it taken. */
    @JvmStatic
    fun submitPolicyGrantResult(granted: Boolean, callback: OperationCallback<Void>?) {
        isPolicyGranted = granted
        callback?.onComplete(null)
    }
}
