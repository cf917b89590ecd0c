/*
 * Renders a shop-share poster off screen and saves it as a PNG that is then copied to the album.
 * saveShopInfoPic checks that the held context is a BaseActivity and asks for storage permission.
 * On grant, startSaveShopInfoPic can show a dialog, builds the bitmap through
 * buildBitmpForShopData2 after a delay, saves it and reports the path and album Uri through
 * saveShopInfoListener. Any failure reports (null, null). The context and the last bitmap are
 * reached only through weak references, and clear() cancels a pending render and drops both.
 */
package com.syvedex.shop.util

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.king.zxing.util.CodeUtils
import com.syvedex.base.common.activity.BaseActivity
import com.syvedex.base.extend.dip2px
import com.syvedex.base.extend.getDdisplay
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.show
import com.syvedex.base.util.pic.BitmapUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.copyToAlbum
import com.syvedex.shop.content.permissionsInfo
import com.syvedex.shop.user.UserContent
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class SavePicHelp(private var context: Context) {
    /**
     * The context is reached through a weak reference, so the helper does not keep the activity
     * alive; once it is gone or clear() has run, currentContext is null and saveShopInfoPic
     * reports failure.
     */
    private val weakReference by lazy { WeakReference(this.context) }
    private val currentContext get() = weakReference.get()

    private var handler: Handler? = null
    private var bitmapWeakReference: WeakReference<Bitmap>? = null
    /**
     * Can return null once the bitmap has been collected or after clear().
     */
    val bitmap get() = bitmapWeakReference?.get()

    /**
     * Receives the saved file path and album Uri on success, or (null, null) on permission denial
     * or any failure along the way.
     */
    var saveShopInfoListener: ((String?, Uri?) -> Unit)? = null

    fun saveShopInfoPic(
        imgPath: String,
        moneny: Double,
        shopName: String,
        url: String,
        autoCallDialog: Boolean = false,
    ) {
        val con = currentContext
        // The permission request and the progress dialog need a BaseActivity, so any other context
        // fails at once.
        if (con != null && con is BaseActivity<*>) {
            con.permissionsInfo(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), getStringById(R.string.str_permission_sd)) {
                if (it) startSaveShopInfoPic(con, imgPath, moneny, shopName, url, autoCallDialog)
                else saveShopInfoListener?.invoke(null, null)
            }

        } else {
            saveShopInfoListener?.invoke(null, null)
            L.e("saveShopInfoPic --->>> context is null or context is not BaseActivity<*>")
        }
    }

    private fun startSaveShopInfoPic(
        context: BaseActivity<*>,
        imgPath: String,
        moneny: Double,
        shopName: String,
        url: String,
        autoCallDialog: Boolean = false,
    ) {
        // When autoCallDialog is set, every outcome path below dismisses this dialog again.
        if (autoCallDialog) context.showViewDialog(null, false)

        buildBitmpForShopData2(context, imgPath, moneny, shopName, url) { bitmap ->
            if (bitmap == null) {
                L.e("buildBitmpForShopData fialed ...")
                saveShopInfoListener?.invoke(null, null)
                if (autoCallDialog) context.dissmissDialog()
            } else {
                // Any reference to the previous poster is dropped before the new one is
                // remembered.
                if (bitmapWeakReference != null) {
                    bitmapWeakReference?.clear()
                    bitmapWeakReference = null
                }
                bitmapWeakReference = WeakReference(bitmap)

                BitmapUtil.saveBitmap(bitmap, MyFileUtil.getPathForPath("/photo/"),
                    MyFileUtil.getFileName(".png"),
                    Bitmap.CompressFormat.PNG, 100) { filePath, isok ->
                    if (isok && !filePath.isNull()) {
                        // The album copy gets a file name generated separately from the one used
                        // for the saved file above.
                        val uri = File(filePath!!).copyToAlbum(context, MyFileUtil.getFileName(".png"), null)

                        // The listener and the dismissal run on the UI thread, so the listener may
                        // touch views directly.
                        context.runOnUiThread {
                            saveShopInfoListener?.invoke(filePath, uri)
                            if (autoCallDialog) context.dissmissDialog()
                        }
                    } else {
                        context.runOnUiThread {
                            saveShopInfoListener?.invoke(null, null)
                            if (autoCallDialog) context.dissmissDialog()
                        }
                    }
                }
            }
        }
    }


    private fun buildBitmpForShopData2(
        context: Context,
        imgPath: String,
        moneny: Double,
        shopName: String,
        url: String,
        block: (Bitmap?) -> Unit,
    ) {
        // The first display dimension sets both the poster width and the side of the square
        // product picture.
        val width = context.getDdisplay()[0]
        val appLayout = LayoutInflater.from(context).inflate(R.layout.layout_save_shop_info_pic, null, false)
        appLayout.findViewById<TextView>(R.id.ssip_nameTxt).text = UserContent.getUserName()

        val inSampleSize = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.RGB_565//最底的色彩模式，一像素占两字节
        }

        // The picture is decoded at full size; if the file cannot be decoded, decodeFile returns
        // null and the image view is left empty.
        val bitmap = BitmapFactory.decodeFile(imgPath, inSampleSize)
        appLayout.findViewById<ImageView>(R.id.ssip_pic).apply {
            layoutParams = ConstraintLayout.LayoutParams(width, width)
            setImageBitmap(bitmap)
        }
        // The icon's top margin is width minus dip2px(25f), so it overlaps the bottom of the
        // square picture: on a 1080-wide display where dip2px(25f) is 75, the margin is 1005.
        appLayout.findViewById<ImageView>(R.id.ssip_icon).apply {
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = width - dip2px(25f)
        }

        // The handler is bound to the calling thread's looper, so this must run on a thread that
        // has one; it is created once and reused until clear().
        if (handler == null) handler = Handler(Looper.myLooper()!!)
        // The rest runs 500 ms later; if clear() runs first, the callback is removed and block is
        // never called.
        handler?.postDelayed({
            val priceView = appLayout.findViewById<TextView>(R.id.ssip_priceTxt)
            val fhView = appLayout.findViewById<TextView>(R.id.ssip_fhTxt)
            // A price of zero or less hides the fh view and shows a fixed label instead of a
            // formatted amount.
            if (moneny <= 0) {
                fhView.hidden()
                priceView.text = "电议"
            } else {
                fhView.show()
                priceView.text = ElseUtil.formatMoney(moneny, null)
            }
            appLayout.findViewById<TextView>(R.id.ssip_shopNameTxt).text = shopName

            //produce code grcoed with url  ssip_codePic
            val qrCode = CodeUtils.createQRCode(url, dip2px(70f))
            appLayout.findViewById<ImageView>(R.id.ssip_codePic).setImageBitmap(qrCode)

            //bulid bitmap witch you contrl view

            if (appLayout is ConstraintLayout) {
                appLayout.isDrawingCacheEnabled = true

                // The width is exact and the height unspecified, so the poster takes whatever
                // height its content needs.
                appLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                L.i("layout.measuredWidth ---> ${appLayout.measuredWidth}  width ---> $width")

                // Laying out at the measured size gives the drawing cache its dimensions.
                appLayout.layout(0, 0, appLayout.measuredWidth, appLayout.measuredHeight)

                // A bitmap is taken from the cache before destroyDrawingCache releases it.
                val buffBitmap: Bitmap = Bitmap.createBitmap(appLayout.drawingCache)

                appLayout.destroyDrawingCache()

                block.invoke(buffBitmap)
            } else block.invoke(null)

        }, 500L)
    }


    /**
     * After this, currentContext stays null, so the same instance cannot save again.
     */
    fun clear() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        weakReference.clear()
        bitmapWeakReference?.clear()
        bitmapWeakReference = null
        L.i("SavePicHelp clear ...")
    }





    /**
     * Returns the smaller rounded ratio of source to requested size: a 4000x3000 source for
     * 1000x1000 gives widthRatio 4 and heightRatio 3, so 3; a source that already fits gives 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // 源图片的高度和宽度
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {//如果源图片的宽或高比目标（View）的宽高大
            // 计算出实际宽高和目标宽高的比率

            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
            //选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高一定都会大于等于目标（View）的宽和高。
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }

    /**
     * Two-pass decode: the first pass reads only the bounds into options, and the second decodes
     * using the computed sample size.
     */
    private fun getSmallBitmap(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath ,options)

        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath ,options)
    }
}
