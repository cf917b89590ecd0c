/*
 * Uploads a list of files one after another through a ShopModel and hands the collected response
 * beans to a caller-supplied callback. The protected overload passes a null progress listener and
 * delegates to the private one. The private overload posts a waiting dialog and then runs the
 * uploads inside lunchByIO. Failures go to the base view model's LiveData fields: 401 and 8888 get
 * their own handling, and everything else is posted as a network error.
 */
package com.syvedex.shop.common

import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.content.DialogRespBean
import com.syvedex.base.content.NetErrorRespBean
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.getFileType
import com.syvedex.base.extend.print
import com.syvedex.base.http.ApiException
import com.syvedex.base.http.HttpFileUtil
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.sys.L
import com.syvedex.shop.content.FileRespBean
import java.io.File

open class ShopViewModel : BaseViewModel() {

    /**
     * Entry point for subclasses; because no progress listener is passed, uploadListenerInUI has
     * nothing to deliver here.
     */
    protected fun startUploadFile(
        fileList: MutableList<File>,
        model: ShopModel,
        flodName: String = "imgFile",
        successBlock: (MutableList<FileRespBean?>) -> Unit
    ) {
        startUploadFile(
            fileList = fileList,
            model = model,
            flodName = flodName,
            uploadListenerInUI = true,
            uploadListener = null,
            successBlock = successBlock
        )
    }

    private fun startUploadFile(
        fileList: MutableList<File>,
        model: ShopModel,
        flodName: String = "imgFile",
        uploadListenerInUI: Boolean = true,
        uploadListener: ((num: Int, maxNum: Long, progress: Long) -> Unit)? = null,
        successBlock: (MutableList<FileRespBean?>) -> Unit
    ) {
        showDialog.postValue(DialogRespBean("请稍后...", false))

        lunchByIO {
            try {
                val netFiles = mutableListOf<FileRespBean?>()
                // Files are uploaded one at a time, and each waitShop call returns before the next
                // file starts, so netFiles keeps the same order as fileList.
                for (file in fileList) {
                    val fileType = file.getFileType()
                    L.i("http", "filePath ---> ${file.path} <===> fileType ---> $fileType")
                    // A null data value is still appended, so netFiles gains one entry per input
                    // file.
                    netFiles += model.uploadFile(
                        part = HttpFileUtil.createUploadFile(
                            file,
                            flodName = flodName,
                            resultBackInUI = uploadListenerInUI,
                            uploadListener = uploadListener
                        ),
                        fileType = fileType
                    )
                        .waitShop().data
                }

                // Three input files give three entries and reach successBlock, while an empty
                // fileList gives an empty netFiles and takes the error branch.
                if (netFiles.isNotEmpty() && netFiles.size == fileList.size) {
                    L.i("http", "startUploadPic Success ---> $netFiles")
                    // successBlock runs inside the lunchByIO block and is not wrapped in UI as the
                    // failure paths are.
                    successBlock(netFiles)
                } else {
                    L.e("http", "netFiles为空或当前size与传入size不一致，图片上传异常")
                    L.e("http", "fileList ---> $fileList")
                    L.e("http", "netFiles ---> $netFiles")
                    UI {
                        networkError.postValue(
                            NetErrorRespBean(
                                message = "图片上传异常，请稍后再试！"
                            )
                        )
                        dismissDialog.clear()
                    }
                }
            } catch (e: Exception) {
                // An exception from any single file ends the loop, and the beans already collected
                // for earlier files are not passed on.
                e.print()
                UI {
                    // formatException reduces the exception to an errorCode and msg, and the when
                    // below branches on that code.
                    val format = ApiException.formatException(e)
                    when (format.errorCode) {
                        // The 401 branch posts msg to tokenError, then clears stopAll and calls
                        // tokenErrorByVM, in that order.
                        401 -> {
                            L.e(
                                "http",
                                "startUploadPic ---> Token失效 或 登录时间已过期"
                            )
                            tokenError.postValue(format.msg)
                            stopAll.clear()
                            tokenErrorByVM()
                        }
                        // Code 8888 follows the same sequence, using loginOut and loginOutByVM.
                        8888 -> {
                            L.e(
                                "http",
                                "startUploadPic ---> 当前账号在其他设备登录"
                            )
                            loginOut.postValue(format.msg)
                            stopAll.clear()
                            loginOutByVM()
                        }
                        else -> {
                            L.e("http", "startUploadPic ---> 图片上传失败")
                            // Unlike the mismatch branch above, which leaves state at its default,
                            // this branch sets state to 1.
                            networkError.postValue(
                                NetErrorRespBean(
                                    state = 1,
                                    message = format.msg
                                )
                            )
                        }
                    }
                    // dismissDialog is cleared after whichever exception branch ran.
                    dismissDialog.clear()
                }
            }
        }
    }
}
