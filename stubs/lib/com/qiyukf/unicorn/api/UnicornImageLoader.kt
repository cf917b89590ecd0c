// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the image loader the app implements.
package com.qiyukf.unicorn.api

import android.graphics.Bitmap

interface UnicornImageLoader {
    fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap?

    fun loadImage(uri: String?, width: Int, height: Int, loaderListener: ImageLoaderListener?)
}
