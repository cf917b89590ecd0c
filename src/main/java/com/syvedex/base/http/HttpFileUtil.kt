/*
 * Saves an HTTP response body to a local file and builds multipart upload parts from files.
 * dowloadFile copies the body's byte stream into the file in 4 KB chunks. Each listener call is
 * passed to UI with a status code: 1 for progress, 0 for done, -1 for failure. Both streams are
 * closed in finally. The upload builders wrap each file's request body in ProgressRequestBody
 * together with resultBackInUI and the optional listener.
 */
package com.syvedex.base.http

import com.syvedex.base.extend.UI
import com.syvedex.base.extend.encode
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.http.progress.ProgressRequestBody
import com.syvedex.base.util.sys.L
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.MultipartBody
import okhttp3.ResponseBody

object HttpFileUtil {
    /**
     *
     *挂起函数
     *@param  body      文体数据
     *@param  fileDir   文件路径
     *@param  fileName  文件名称
     *@param  downloadListener 下载回调，retCode：0 完成，1 进度，-1 失败
     */
    suspend fun dowloadFile(
        body  : ResponseBody,
        fileDir : String, fileName : String,
        downloadListener : ((retCode : Int, downloadSize : Long,
                             progressbar : Long) -> Unit)) {
        // The path is plain concatenation, so fileDir must end with a separator: "/data/" +
        // "a.apk" gives "/data/a.apk", but "/data" gives "/dataa.apk".
        val filePath = fileDir + fileName
        L.i("保存至本地的路径：$filePath")
        val file = File(filePath)

        var input: InputStream? = null //输入流
        val buf = ByteArray(1024 * 4)
        // OkHttp returns -1 when the length is unknown, and that value is still passed unchanged
        // as the total to every callback.
        val progressbar  = body.contentLength()
        var fileSizeDownloaded: Long = 0
        var output: OutputStream? = null //输出流
        try {
            input = body.byteStream()
            output = FileOutputStream(file)
            // Each pass copies up to 4096 bytes, so a 10,000-byte body takes writes of 4096, 4096
            // and 1808, and the next read returns -1.
            while (true) {
                val read = input!!.read(buf)
                if (read == -1) {
                    // The completion callback fires before flush and close run, with the final
                    // byte count.
                    UI {
                        downloadListener.invoke(
                            0, fileSizeDownloaded, progressbar
                        )
                    }
                    break
                }
                output.write(buf, 0, read)
                fileSizeDownloaded += read.toLong()
                // A progress callback fires once per chunk with the running total.
                UI {
                    downloadListener.invoke(
                        1, fileSizeDownloaded, progressbar)
                }
            }
            output.flush()
        } catch (e: IOException) {
            if (isDebug) {
                e.printStackTrace()
            }
            UI {
                downloadListener.invoke(
                    -1,
                    fileSizeDownloaded, progressbar)
            }
        } finally {
            // Runs on both success and failure, closing output before input.
            output?.close()
            input?.close()
        }
    }

    /**
     * @param  fileList  批量要上传的File集合
     * @param  flodName  @Multipart 标签里面的分组名
     * @param  resultBackInUI 回调是否放在UI线程
     * @param  uploadListener 上传进度回调
     * @return List<MultipartBody.Part>
     */
    fun createUploadFiles(fileList: List<File>,
                          flodName : String = "imgFile",
                          resultBackInUI : Boolean = true,
                          uploadListener : ((
                              retCode: Int, uploadSize: Long, progressbar: Long) -> Unit)? =null)
    : List<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>()
        // Produces one part per file in list order, all under the same form name, and an empty
        // list gives an empty result.
        for (index in fileList.indices) {
            val file = fileList[index]
            val requestBody = ProgressRequestBody(file.toRequestBody(),
                    resultBackInUI, uploadListener)
            val part = MultipartBody.Part
                .createFormData(flodName, file.name.encode(), requestBody)
            parts.add(part)
        }
        return parts
    }

    /**
     * @param  file      要上传的File
     * @param  flodName  @Multipart 标签里面的分组名
     * @param  resultBackInUI 回调是否放在UI线程
     * @param  uploadListener 上传进度回调
     * @return MultipartBody.Part
     */
    fun createUploadFile(file : File,
                         flodName : String = "imgFile",
                         resultBackInUI : Boolean = true,
                         uploadListener : ((retCode: Int,
                                            uploadSize: Long, progressbar: Long) -> Unit)? =null)
    : MultipartBody.Part {
        // Built the same way as each element of createUploadFiles.
        val requestBody = ProgressRequestBody(file.toRequestBody(),
            resultBackInUI, uploadListener)
        val part = MultipartBody.Part
            .createFormData(flodName, file.name.encode(), requestBody)
        return part
    }
}
