/*
 * Fetches the sales contract PDF for an order number and reports its local path to observers.
 * downSalesContract first looks for a file named after the order in the "/other/" directory and,
 * if one exists, skips the network and posts that path at once. Otherwise it requests the contract
 * body from ShopWebModel, passes it to HttpFileUtil to write to the same path, and reacts to the
 * download state callback. Both success branches clear dismissDialog and post the same fileDir +
 * fileName string to dowloadSuccess.
 */
package com.syvedex.shop.viewmodel.car

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http2
import com.syvedex.base.dsl.request2
import com.syvedex.base.extend.IO
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpFileUtil
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.R
import com.syvedex.shop.http.waitShop2
import com.syvedex.shop.model.car.ShopWebModel
import java.io.File

class ShopWebViewModel : BaseViewModel() {
    /**
     * Receives the full local path of the contract file, such as fileDir + "A123.pdf", whether the
     * file was cached or just downloaded.
     */
    val dowloadSuccess by lazy { BaseLiveData<String>() }

    private val model by lazy { ShopWebModel() }


    /**
     * 下载合同
     */
    fun downSalesContract(orderNo: String) {

        val fileDir = MyFileUtil.getPathForPath("/other/")
        // The order number alone names the file, so an order always maps to the same path, which
        // the existence check below relies on.
        val fileName = "$orderNo.pdf"

        val dowloadFile = File(fileDir + fileName)
        if (dowloadFile.exists()) {
            L.e("${dowloadFile.name}已下载，直接打开...")
            showToast(R.string.dowload_success)
            dismissDialog.clear()//关闭加载窗
            dowloadSuccess.postValue(fileDir + fileName)
            return
        }

        http2 {
            request2 {

                // The response body is fetched first, and the file is written only afterwards,
                // inside the IO block.
                val body = model.dowload(orderNo).waitShop2()
                //文件下载
                IO {
                    HttpFileUtil.dowloadFile(body, fileDir, fileName) {
                            dowloadState, dowloadSize, fileSize->
                        /**
                         * @param dowloadState    0 下载完成 ，1下载中 ，其他 下载失败
                         * @param dowloadSize    已经下载好的字节大小
                         * @param fileSize    文件总大小字节
                         */
                            when (dowloadState) {

                                1 -> {
                                    // Bytes become megabytes by dividing by 1024 twice, so 5242880
                                    // bytes gives 5.0 before formatting.
                                    val format = StringUtil.doubleFro2(dowloadSize / 1024.0 / 1024.0)
                                    val format1 = StringUtil.doubleFro2(fileSize / 1024.0 / 1024.0)
                                    val sizeText = "${format}MB/${format1}MB"
                                    //下载了百分之多少
                                    val dowaNum = dowloadSize.toFloat() / fileSize * 100.0
                                    //百分比
                                    val percent =
                                        dowaNum.toDouble().toInt().toString() + "%"
                                    // The percentage is truncated, not rounded: 5242880 of
                                    // 10485760 bytes gives 50.0 and shows "50%", while 49.9 would
                                    // show "49%". Progress is only logged, never posted.
                                    L.i(" $sizeText    $percent ")
                                }
                                0 -> {
                                    showToast(R.string.dowload_success)
                                    dismissDialog.clear()//关闭加载窗
                                    dowloadSuccess.postValue(fileDir + fileName)
                                }
                                else -> {
                                    // Any state other than 0 or 1 counts as a failure, and no path
                                    // is posted, so observers of dowloadSuccess receive nothing.
                                    showToast(R.string.dowload_failed)
                                    dismissDialog.clear()
                                }
                            }
                        }
                }
            }
        }
    }



}
