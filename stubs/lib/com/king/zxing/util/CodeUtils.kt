// Stand-in for zxing-lite's CodeUtils (zxing-lite 2.1.1 needs CameraX 1.0.x, which does not link with this build): QR bitmaps drawn from the served zxing core encoder.
package com.king.zxing.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object CodeUtils {

    /**
     * A square QR code of [content], [heightPix] pixels a side, black on white; null when the
     * content cannot be encoded or the size is not positive.
     */
    @JvmStatic
    fun createQRCode(content: String?, heightPix: Int): Bitmap? {
        if (content.isNullOrEmpty() || heightPix <= 0) return null
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "utf-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints)
            val pixels = IntArray(heightPix * heightPix)
            for (y in 0 until heightPix) {
                for (x in 0 until heightPix) {
                    pixels[y * heightPix + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, heightPix, heightPix, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }
}
