/*
 * Copies a readable file into the shared Pictures collection through MediaStore and returns the
 * new content Uri, or null if any step fails. On Android 10 and later, the entry is inserted as
 * pending under a relative path and published after the bytes are written. On earlier versions,
 * the target file under the public Pictures directory is created and its path is stored in the
 * DATA column.
 */
package com.syvedex.shop.content

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.syvedex.base.extend.isDebug
import java.io.File

/**
 * 把图片文件复制到系统相册（Pictures/relativePath），返回相册中的 Uri，失败返回 null
 * @param fileName      相册中的文件名
 * @param relativePath  Pictures 下的子目录，null 时直接放在 Pictures
 */
fun File.copyToAlbum(context: Context, fileName: String, relativePath: String?): Uri? {
    if (!exists() || !canRead()) return null
    val resolver = context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    }
    // Android 10 起按相对路径写入，之前写到公共目录的文件中
    val outputFile = OutputFileTaker()
    // For example, relativePath "Shop" gives "Pictures/Shop". This value is used only on Android
    // 10 and later.
    val dir = if (relativePath == null) Environment.DIRECTORY_PICTURES else "${Environment.DIRECTORY_PICTURES}/$relativePath"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir)
        // IS_PENDING hides the entry from other apps until it is cleared after the copy succeeds.
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
    } else {
        @Suppress("DEPRECATION")
        val albumDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), relativePath ?: "")
        albumDir.mkdirs()
        outputFile.file = File(albumDir, fileName)
        @Suppress("DEPRECATION")
        values.put(MediaStore.Images.Media.DATA, outputFile.file!!.absolutePath)
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    return try {
        resolver.openOutputStream(uri)?.use { out -> inputStream().use { it.copyTo(out) } }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        }
        uri
    } catch (e: Exception) {
        if (isDebug()) e.printStackTrace()
        // The inserted row is deleted so that a failed copy leaves no empty entry in the album.
        resolver.delete(uri, null, null)
        null
    }
}
