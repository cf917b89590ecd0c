// Stand-in for zxing-lite's DefaultCameraScan (zxing-lite 2.1.1 needs CameraX 1.0.x, which does not link with this build; the camera is a device): code texts are handed in by scanText instead of read from camera frames.
package com.king.zxing

import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

/**
 * Scans for [activity] over [previewView]. There is no camera: a run or a test calls [scanText]
 * (or [scan] on this instance) with the text a code holds, and the result callback fires with it
 * on the calling thread, as it would for a code read by the camera.
 */
class DefaultCameraScan(
    private val activity: FragmentActivity,
    previewView: PreviewView
) : CameraScan() {

    private var callback: OnScanResultCallback? = null

    /** Vibration on a result is device feedback; the flag is kept but nothing vibrates here. */
    private var vibrate = false

    /** True between startCamera and release, while no result has been taken as handled. */
    private var analyzing = false

    override fun setOnScanResultCallback(callback: OnScanResultCallback?): CameraScan {
        this.callback = callback
        return this
    }

    override fun setVibrate(vibrate: Boolean): CameraScan {
        this.vibrate = vibrate
        return this
    }

    override fun startCamera() {
        analyzing = true
        synchronized(active) {
            active.remove(this)
            active.add(this)
        }
    }

    override fun release() {
        analyzing = false
        synchronized(active) { active.remove(this) }
    }

    /**
     * Reads [text] as a QR code. Returns false when this scanner is not scanning (not started,
     * released, or a result was already handled) or the activity is finishing.
     */
    fun scan(text: String): Boolean {
        if (!analyzing || activity.isFinishing) return false
        val result = Result(text, text.toByteArray(Charsets.UTF_8), null, BarcodeFormat.QR_CODE)
        // A callback returning true takes the result as handled, so scanning stops like a real
        // scanner that pauses analysis after a hit.
        if (callback?.onScanResultCallback(result) == true) {
            analyzing = false
        }
        return true
    }

    companion object {
        /** Scanners started and not yet released, the newest last. */
        private val active = mutableListOf<DefaultCameraScan>()

        /**
         * Hands [text] to the most recently started scanner, as if its camera had read a code
         * holding that text. Returns false when no scanner is scanning.
         */
        @JvmStatic
        fun scanText(text: String): Boolean {
            val scanner = synchronized(active) { active.lastOrNull() } ?: return false
            return scanner.scan(text)
        }
    }
}
