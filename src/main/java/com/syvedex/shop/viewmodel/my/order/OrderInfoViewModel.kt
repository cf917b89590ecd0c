/*
 * Runs order-detail actions for the UI: loading an order, listing and changing pickup points,
 * changing the delivery address, deleting, confirming receipt, reminding delivery and downloading
 * the contract PDF. Each public method checks its inputs first. If a required value is missing, it
 * shows a toast and returns. Otherwise it runs an OrderModel call through the http DSL and posts
 * the result to one of the BaseLiveData fields. The pickup-point list is cached in ztList until
 * onDestory clears it. A contract whose PDF already exists locally is returned without a request;
 * otherwise the PDF is streamed to disk and its progress is reported through dowloadFile.
 */
package com.syvedex.shop.viewmodel.my.order

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.http2
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.request2
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.IO
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpFileUtil
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.OrderAddressBean
import com.syvedex.shop.content.OrderInfoBean
import com.syvedex.shop.http.waitShop2
import com.syvedex.shop.model.my.order.OrderModel
import java.io.File

class OrderInfoViewModel : BaseViewModel() {

    private val model by lazy { OrderModel() }
    /**
     * Shared by getZTData and onDestory; it is filled only from a non-empty response, and once
     * filled it stops further list requests.
     */
    private var ztList = arrayListOf<AddressBean>()

    /**
     * Several success handlers post the caller's own arguments rather than server data, so the
     * view can update without refetching.
     */
    val orderInfoSuccess by lazy { BaseLiveData<OrderInfoBean>() }
    val ztDataSuccess by lazy { BaseLiveData<List<AddressBean>>() }
    val changeZTDataSuccess by lazy { BaseLiveData<String>() }
    val changeAddressDataSuccess by lazy { BaseLiveData<OrderAddressBean>() }
    val delOrderSuccess by lazy { BaseLiveData<Int>() }
    val downloadContractSuccess by lazy { BaseLiveData<String>() }
    val confirmDownSuccess by lazy { BaseLiveData<Int>() }

    /**订单详情 */
    fun getOrderInfoData(orderNo: String?, showDialog: Boolean = true) {
        if (isNull(orderNo)) {
            showToast(R.string.netWorkError1)
            return
        }
        http(this) {
            // Passing showDialog as false swaps in noDialogHttpLoader, for example for a silent
            // refresh.
            loading { if (showDialog) HttpLoader() else noDialogHttpLoader() }
            request {
                val call = model.getOrderInfo(orderNo!!)
                waitShop(call)
            }
            success {
                orderInfoSuccess.postValue(it)
            }
        }
    }

    /**自提点地址 */
    fun getZTData() {
        // A non-empty cache is reposted as is, so new pickup points are not seen until onDestory
        // clears the list.
        if (ztList.isNotEmpty()) {
            L.i("已存在门店地址，跳过网络请求...")
            ztDataSuccess.postValue(ztList)
            return
        }
        http<PageBean<List<AddressBean>>>(this) {
            request {
                // Requests page 1 with a page size of 100; rows past the first 100 are never
                // fetched.
                val call = model.getZTAddressList(1, 100)
                waitShop(call)
            }
            success {
                val rows = it?.rows
                if (rows.isNullOrEmpty()) {
                    showToast("暂未获取到相关信息，请稍后再试！")
                } else {
                    // Appends rather than replaces, and is reached only after the empty-cache
                    // check above has passed.
                    ztList.addAll(rows)
                    ztDataSuccess.postValue(rows)
                }
            }
        }
    }

    /**更改自提点 */
    fun changeZTAddress(orderNo: String?, customShopId: String?) {
        if (isNull(orderNo) || isNull(customShopId)) {
            showToast(R.string.netWorkError1)
            return
        }
        http(this) {
            request {
                val call = model.changeZTAddress(orderNo!!, customShopId!!)
                waitShop(call)
            }
            success {
                // Posts the requested customShopId, not a value from the response.
                changeZTDataSuccess.postValue(customShopId)
            }
        }
    }

    /**更改收货地址 */
    fun changeAddress(bean: OrderAddressBean?, orderNo: String?) {
        if (bean == null || isNull(bean.infoAddress) || isNull(orderNo)) {
            showToast(R.string.netWorkError1)
            return
        }
        http(this) {
            request {
                val call = model.changeAddress(bean, orderNo!!)
                waitShop(call)
            }
            success {
                changeAddressDataSuccess.postValue(bean)
            }
        }
    }

    /**
     * 删除订单
     * 成功后回传删除的position
     */
    fun delOrder(orderNo: String?, position: Int) {
        if (isNull(orderNo)) {
            showToast(R.string.netWorkError1)
            return
        }
        http(this) {
            request {
                val call = model.deleteOrder(orderNo!!)
                waitShop(call)
            }
            success {
                // The position is only passed through, so the list screen can remove that row.
                delOrderSuccess.postValue(position)
            }
        }
    }

    /**
     * 下载订单合同
     * 文件已存在时直接返回本地路径
     */
    fun downloadContract(orderNo: String?) {
        if (isNull(orderNo)) {
            showToast(R.string.netWorkError1)
            return
        }
        val filePath = MyFileUtil.getPathForPath("/other/")
        // The file is named after the order number, e.g. orderNo "A123" gives "A123.pdf" in the
        // "/other/" directory.
        val fileName = orderNo + ".pdf"
        val file = File(filePath + fileName)
        // An existing file is treated as complete and reported exactly like a finished download,
        // including clearing dismissDialog; no request is made.
        if (file.exists()) {
            L.e("${file.name}已下载，直接打开...")
            showToast(R.string.dowload_success)
            dismissDialog.clear()
            downloadContractSuccess.postValue(filePath + fileName)
            return
        }
        http2(this) {
            request2 {
                val call = model.dowload(orderNo!!)
                val body = call.waitShop2()
                // The body from waitShop2 is written to filePath + fileName inside the IO block,
                // and each progress callback is forwarded to dowloadFile.
                IO {
                    HttpFileUtil.dowloadFile(body, filePath, fileName) { dowloadState, dowloadSize, fileSize ->
                        dowloadFile(dowloadState, dowloadSize, fileSize, filePath, fileName)
                    }
                }
            }
        }
    }

    /**
     * 确定收货
     * @param position 成功后回传的列表位置
     */
    fun confirmDown(orderNo: String?, position: Int) {
        if (isNull(orderNo)) {
            showToast(R.string.netWorkError1)
            return
        }
        http(this) {
            request {
                val call = model.confirmReceipt(orderNo!!)
                waitShop(call)
            }
            success {
                confirmDownSuccess.postValue(position)
            }
        }
    }

    /**提醒发货 */
    fun remindDelivery(orderNo: String?, position: Int) {
        if (isNull(orderNo)) {
            showToast(R.string.netWorkError1)
            return
        }
        http(this) {
            request {
                val call = model.remindDelivery(orderNo!!)
                waitShop(call)
            }
            success {
                // No LiveData is posted here; the toast is the only feedback.
                showToast(R.string.str_remind_delivery)
            }
        }
    }

    /**下载进度回调处理 */
    private fun dowloadFile(dowloadState: Int, dowloadSize: Long, fileSize: Long, filePath: String, fileName: String) {
        // Any state other than 0 or 1 is handled as a failure.
        when (dowloadState) {
            0 -> {//成功
                showToast(R.string.dowload_success)
                dismissDialog.clear()
                downloadContractSuccess.postValue(filePath + fileName)
            }
            1 -> {//下载中
                // Bytes are converted to megabytes before StringUtil.doubleFro2 formats them, e.g.
                // 5,242,880 bytes gives 5.0.
                val totalSize = StringUtil.doubleFro2(fileSize / 1024.0 / 1024.0)
                val downloadSize = "${StringUtil.doubleFro2(dowloadSize / 1024.0 / 1024.0)}MB/${totalSize}MB"
                // The downloaded fraction is multiplied by 100 and truncated by toInt, e.g. 512 of
                // 2048 bytes gives 25%; the result is only logged.
                val progress = (100.0 * (dowloadSize / fileSize.toFloat())).toInt().toString() + "%"
                L.i(" $downloadSize    $progress ")
            }
            else -> {//失败
                showToast(R.string.dowload_failed)
                dismissDialog.clear()
            }
        }
    }

    override fun onDestory() {
        L.i("门店地址数据已销毁...")
        // Emptying the cache makes the next getZTData call go back to the network.
        ztList.clear()
        super.onDestory()
    }

}
