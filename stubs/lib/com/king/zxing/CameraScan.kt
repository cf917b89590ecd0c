// Stand-in for zxing-lite's CameraScan (zxing-lite 2.1.1 needs CameraX 1.0.x, which does not link with this build; the camera is a device): the scanner contract ScanActivity holds.
package com.king.zxing

import com.google.zxing.Result

/**
 * A code scanner: once [startCamera] has run, every code it reads goes to the result callback
 * until [release].
 */
abstract class CameraScan {

    /**
     * Returns true when the result was handled and scanning should stop, false to keep scanning.
     */
    fun interface OnScanResultCallback {
        fun onScanResultCallback(result: Result): Boolean
    }

    abstract fun setOnScanResultCallback(callback: OnScanResultCallback?): CameraScan

    abstract fun setVibrate(vibrate: Boolean): CameraScan

    abstract fun startCamera()

    abstract fun release()
}
