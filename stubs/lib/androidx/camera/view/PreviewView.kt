// Stand-in for CameraX's PreviewView (the served CameraX 1.5+ does not link with this build's 2020-era AndroidX, and the camera is a device): a plain frame the scanner draws nothing into.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the place of the camera preview in activity_scan; codes reach the scanner through
 * [com.king.zxing.DefaultCameraScan.scanText] instead of camera frames.
 */
class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
