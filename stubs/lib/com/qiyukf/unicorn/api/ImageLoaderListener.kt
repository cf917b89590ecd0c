// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the callback of an image load.
package com.qiyukf.unicorn.api

import android.graphics.Bitmap

interface ImageLoaderListener {
    fun onLoadComplete(bitmap: Bitmap)
    fun onLoadFailed(e: Throwable?)
}
