/*
 * Wraps an OkHttp RequestBody so upload progress is reported as bytes pass through writeTo, while
 * type and length come from the wrapped body. Each chunk written adds to a running total. When
 * uploadListenerInUI is true, the totals are posted to a main-looper handler that calls
 * uploadListener on the main thread. Otherwise the listener is called directly on the writing
 * thread. clear drops any queued messages.
 */
package com.syvedex.base.http.progress

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

//创建一个去将要上传的 RequestBody 包装类
class ProgressRequestBody constructor(private val requestBody: RequestBody,
                                      /**
                                       * 是否返回到UI线程,默认是
                                       */
                                      internal var uploadListenerInUI: Boolean = true,
                                      /**
                                       * 进度回调监听
                                       */
                                      internal var uploadListener: ((progress: Int, currentOffset: Long, totalLength: Long) -> Unit)? = null) :
        RequestBody() {


    /**
     * 在UI线程分发上传进度
     */
    internal var handler: ProgressRequestBodyHandler? = null

    /**
     * The handler is created only here, so setting uploadListenerInUI to true after construction
     * leaves handler null and nothing is posted.
     */
    init {
        if (uploadListenerInUI) {
            val mainLooper = Looper.getMainLooper()
            handler = ProgressRequestBodyHandler(this, mainLooper)
        }
    }

    override fun contentType(): MediaType? {
        //这里调用自身的方法
        return requestBody.contentType()
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    /**
     * A fresh counting sink is made on each call, so if the body is written again the count starts
     * from zero.
     */
    override fun writeTo(sink: BufferedSink) {

        val bufferedSink: BufferedSink
        //包装完成的BufferedSink
        bufferedSink = Okio.buffer(object : ForwardingSink(sink) {
            //当前写入字节数
            var totalBytesWrite: Long = 0

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)

                //增加当前写入的字节数
                totalBytesWrite += byteCount

                //回调
                if (uploadListenerInUI) {
                    //更新UI
                    val currentHandler = handler
                    // On the main-thread path, code 100 means progress and 101 means completion,
                    // carried as an Array<Long> of bytes written and total length.
                    if (currentHandler != null) {
                        currentHandler.sendMessage(Message.obtain(currentHandler, 100,
                                arrayOf(totalBytesWrite, contentLength())))
                    }
                } else {
                    //不在UI线程里面直接返回
                    if (uploadListener != null) {
                        // On the direct path the listener gets 1 for progress and 0 for completion
                        // instead of 100 and 101.
                        uploadListener!!.invoke(1, totalBytesWrite, contentLength())
                    }
                }

                // Completion needs the running total to equal contentLength exactly. For example,
                // 2048 bytes written as two 1024-byte chunks report progress twice and completion
                // after the second. A body whose length is -1 never reports completion.
                if (totalBytesWrite == contentLength()) {
                    //上传成功
                    if (uploadListenerInUI) {
                        //更新UI
                        val currentHandler = handler
                        if (currentHandler != null) {
                            currentHandler.sendMessage(Message.obtain(currentHandler, 101,
                                    arrayOf(totalBytesWrite, contentLength())))
                        }
                    } else {
                        //不在UI线程里面直接返回
                        if (uploadListener != null) {
                            uploadListener!!.invoke(0, totalBytesWrite, contentLength())
                        }
                    }
                }

            }
        })

        //调用自身的写入数据的方法
        requestBody.writeTo(bufferedSink)
        //将缓冲数据刷入
        bufferedSink.flush()
    }

    /**
     * Removes pending messages and nulls the handler so later writes post nothing. It does nothing
     * when the listener is called off the main thread.
     */
    fun clear() {
        if (uploadListenerInUI) {
            if (handler != null) {
                handler!!.removeMessages(100)
                handler!!.removeMessages(101)
                handler!!.removeMessages(102)
                handler!!.removeCallbacksAndMessages(null)
                handler = null
            }
        }
    }

    /**
     * Reads the body through a WeakReference and ignores a message when that yields null or the
     * body has no listener.
     */
    internal class ProgressRequestBodyHandler
    constructor(body: ProgressRequestBody, looper: Looper) : Handler(looper) {
        private val weakReference by lazy {
            WeakReference(body)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val objects = msg.obj as Array<Long>
            val bytesWrittenTemp = objects[0]
            val contentLengthTemp = objects[1]

            if (msg.what == 100 || msg.what == 101) {
                val body = weakReference.get()
                if (body != null) {
                    val listener = body.uploadListener
                    if (listener != null) {
                        listener(msg.what, bytesWrittenTemp, contentLengthTemp)
                    }
                }
            } else {
                // Any other what value is reported as -1 with zero bytes and the total length.
                val body = weakReference.get()
                if (body != null) {
                    val listener = body.uploadListener
                    if (listener != null) {
                        listener(-1, 0, contentLengthTemp)
                    }
                }
            }
        }
    }
}
