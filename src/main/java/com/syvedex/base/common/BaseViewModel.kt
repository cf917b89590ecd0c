/*
 * Base ViewModel that gives the UI a fixed set of BaseLiveData signals for loading dialogs, page
 * state, empty or exhausted lists, network errors, exit and session expiry, which subclasses post
 * and screens observe. Coroutine work runs through lunchByIO on viewModelScope, so it stops when
 * the ViewModel is cleared. onCleared is sealed and forwards to onDestory, which is where
 * subclasses must put teardown. File download and multipart upload helpers pass straight through
 * to HttpFileUtil, and the UI hooks are overridable no-op defaults.
 */
package com.syvedex.base.common

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvedex.base.content.DialogRespBean
import com.syvedex.base.content.NetErrorRespBean
import com.syvedex.base.extend.getIO
import com.syvedex.base.http.HttpFileUtil
import java.io.File
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody

open class BaseViewModel() : ViewModel() {
    /**
     * Every signal is a lazy delegate, so a BaseLiveData is only allocated the first time a screen
     * or subclass reads it.
     */
    val showDialog: BaseLiveData<DialogRespBean> by lazy { BaseLiveData<DialogRespBean>() }//显示加载框
    /**
     * Void-typed signals can hold only null, so observers react to the event firing, not to a
     * value.
     */
    val dismissDialog: BaseLiveData<Void> by lazy { BaseLiveData<Void>() }//关闭加载框
    val viewState: BaseLiveData<Boolean> by lazy { BaseLiveData<Boolean>() }//页面状态
    val exit: BaseLiveData<Void> by lazy { BaseLiveData<Void>() }//退出界面
    val noAnyData: BaseLiveData<Void> by lazy { BaseLiveData<Void>() }//没有任何数据
    val noLoadMoreData: BaseLiveData<Void> by lazy { BaseLiveData<Void>() }//没有更多的数据了
    val networkError: BaseLiveData<NetErrorRespBean> by lazy { BaseLiveData<NetErrorRespBean>() }//网络错误
    val stopAll: BaseLiveData<Void> by lazy { BaseLiveData<Void>() }//停止所有
    val loginOut: BaseLiveData<String> by lazy { BaseLiveData<String>() }//退出登录
    val tokenError: BaseLiveData<String> by lazy { BaseLiveData<String>() }//token失效

    //协程块，默认在IO线程运行，并指定名字
    open fun lunchByIO(
        context: CoroutineContext = getIO() + CoroutineName("lunchByIO"),
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Tying the launch to viewModelScope cancels the block on clearing; the returned Job
        // allows earlier cancellation. Passing any context replaces the whole default, dropping
        // the CoroutineName unless re-added.
        return viewModelScope.launch(context) {
            block()
        }
    }

    //登录过期处理
    open fun loginOutByVM() {}

    //token失效处理
    open fun tokenErrorByVM() {}

    //销毁
    open fun onDestory() {}

    //viewmodel销毁
    final override fun onCleared() {
        // Final so no subclass can bypass this hook; put cleanup in onDestory instead of
        // overriding onCleared.
        onDestory()
    }

    /**添加点击事件，用于xml文件中**/
    open fun onClick(v: View) {}

    /**处理新的Intent**/
    open fun onNewIntent(intent: Intent?) {}

    /**菜单项点击事件*/
    open fun onMenuItemClick(item: MenuItem): Boolean {
        // The default true tells the menu the click was consumed even when no subclass handles it.
        return true
    }

    /**
     * 下载文件
     * @param body 文件流
     * @param fileDir 文件要存放的路径
     * @param fileName 文件名称
     * @param downloadListener 下载进度回调
     **/
    open protected suspend fun dowloadFile(
        body: ResponseBody,
        fileDir: String,
        fileName: String,
        downloadListener: (progress: Int, curBytes: Long, totalBytes: Long) -> Unit
    ) {
        // Suspends the caller while HttpFileUtil writes the body; progress arrives as percent,
        // bytes so far and total bytes.
        HttpFileUtil.dowloadFile(body, fileDir, fileName, downloadListener)
    }

    /**
     * 生成上传文件
     * @param fileList 文件列表
     * @param flodName 后台定义的接收key值
     * @param uploadListenerInUI 上传进度回调是否要运行在UI线程,默认运行
     * @param uploadListener 上传进度回调 直接在此回调中接收上传进度
     * @return List<MultipartBody.Part> 生成的请求参数
     * */
    open protected fun uploadFiles(
        fileList: MutableList<File>,
        flodName: String = "imgFile",
        uploadListenerInUI: Boolean = true,
        uploadListener: ((progress: Int, curBytes: Long, totalBytes: Long) -> Unit)? = null
    ): List<MultipartBody.Part> {
        // Protected, so only subclasses build multi-file parts; flodName must match the field name
        // the server reads.
        return HttpFileUtil.createUploadFiles(fileList, flodName, uploadListenerInUI, uploadListener)
    }

    /**
     * 生成上传文件
     * @param file 文件
     * @param flodName 后台定义的接收key值
     * @param uploadListenerInUI 上传进度回调是否要运行在UI线程,默认运行
     * @param uploadListener 上传进度回调 直接在此回调中接收上传进度
     * @return MultipartBody.Part 生成的请求参数
     * */
    open fun uploadFile(
        file: File, flodName: String = "imgFile", uploadListenerInUI: Boolean = true,
        uploadListener: ((progress: Int, curBytes: Long, totalBytes: Long) -> Unit)? = null
    ): MultipartBody.Part {
        // Single-file counterpart of uploadFiles, but public, so code outside subclasses can build
        // a part too.
        return HttpFileUtil.createUploadFile(file, flodName, uploadListenerInUI, uploadListener)
    }
}
