// Stand-in for zxing-lite's ViewfinderView (zxing-lite 2.1.1 needs CameraX 1.0.x, which does not link with this build): a plain view over the preview.
package com.king.zxing

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Only placed by activity_scan above the preview; the app calls nothing on it.
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
