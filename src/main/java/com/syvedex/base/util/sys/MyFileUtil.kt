package com.syvedex.base.util.sys

import com.syvedex.base.extend.getAppContext
import java.io.File

/**
 * 文件工具：应用自己的文件目录和缓存
 */
object MyFileUtil {

    /** 以时间命名的文件名 */
    fun getFileName(suffix: String): String = "${System.currentTimeMillis()}$suffix"

    /** 应用文件目录下的子目录(不存在则创建)，以 / 结尾 */
    fun getPathForPath(sub: String): String {
        val root = getAppContext().getExternalFilesDir(null) ?: getAppContext().filesDir
        val dir = File(root, sub)
        dir.mkdirs()
        return dir.absolutePath + "/"
    }

    /**
     * 缓存大小
     * @param sizeType 1 B，2 KB，3 MB，4 GB
     */
    fun getCacheSize(sizeType: Int): Double {
        var size = cacheDirs().sumOf { folderSize(it) }.toDouble()
        repeat(sizeType - 1) { size /= 1024 }
        return size
    }

    /** 清除缓存 */
    fun deleteCache() {
        cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(): List<File> = listOfNotNull(getAppContext().cacheDir, getAppContext().externalCacheDir)

    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0 else file.length()
}
