// Stand-in for the MobSDK operation result callback (not served, not rebuilt): the class the app extends.
package com.mob

abstract class OperationCallback<T> {
    abstract fun onComplete(data: T?)

    abstract fun onFailure(t: Throwable?)
}
