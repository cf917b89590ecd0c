/*
 * Wraps an OkHttp ResponseBody so every read from its source reports download progress to
 * fileDownloadListener on the reading thread. source() wraps the original source once and caches
 * it, so all reads share one byte counter.
 */
package com.syvedex.base.http.progress

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class ProgressResponseBody constructor(private val responseBody: ResponseBody,
                                       /**
                                        * 下载文件监听
                                        */
                                       internal val fileDownloadListener: ((progress: Int, currentBytes: Long, totalBytes: Long) -> Unit)? = null) :
        ResponseBody() {
    //包装完成的BufferedSource
    private var bufferedSource: BufferedSource? = null

    //重写调用实际的响应体的contentLength
    override//文件总大小
    fun contentLength(): Long {
        return responseBody.contentLength()
    }

    //重写调用实际的响应体的contentType
    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    //重写进行包装source
    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            //包装
            bufferedSource = Okio.buffer(source(responseBody.source()))
        }
        return bufferedSource!!
    }

    private fun source(source: Source): Source {

        return object : ForwardingSource(source) {

            private var bytesRead = 0L
            /**
             * The length is taken on the first read and reused; an unknown length is passed on as
             * -1.
             */
            private val contentLength:Long by lazy { contentLength() }
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val byteToCount = super.read(sink, byteCount)

                try {
                    //增加当前读取的字节数，如果读取完成了byteToCount会等于-1
                    bytesRead += if (byteToCount == -1L) 0 else byteToCount
                    // Each read reports code 1 with the running total. The end-of-stream read
                    // returns -1, adds no bytes and reports code 0. For example, a 3000-byte body
                    // read as 2048 then 952 gives (1,2048,3000), (1,3000,3000), (0,3000,3000).
                    fileDownloadListener?.let {
                        it(
                                if (byteToCount == -1L) 0 else 1,
                                bytesRead,
                                contentLength
                        )
                    }
                } catch (e: Exception) {
                    // If the listener call throws, it is called again with -1 for both the code
                    // and the bytes, and the read result is still returned.
                    fileDownloadListener?.let{
                        it(
                                -1,
                                -1L,
                                contentLength
                        )
                    }
                }

                return byteToCount
            }
        }

    }
}
