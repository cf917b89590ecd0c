/*
 * Loads a user's orders page by page and runs per-order actions: changing the pickup store or
 * delivery address, deleting, confirming receipt, reminding about delivery, and fetching a
 * contract PDF. Each network action goes through the http DSL, with waitShop wrapping an
 * OrderModel call, and reports back by posting to its own BaseLiveData that the view observes.
 * ztList caches store addresses across getZTData calls until onDestory clears it. The contract
 * download instead runs in an IO coroutine and feeds progress callbacks into dowloadFile, which
 * posts the saved file's path when it finishes.
 */
package com.syvedex.shop.viewmodel.my.order

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.dsl.http
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpFileUtil
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.base.util.sys.L
import com.syvedex.base.util.sys.MyFileUtil
import com.syvedex.shop.R
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.OrderAddressBean
import com.syvedex.shop.content.OrderItemBean
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.http.waitShop2
import com.syvedex.shop.model.my.order.OrderModel
import java.io.File

class OrderListViewModel : BaseViewModel(){
    val model by lazy{ OrderModel() }

    /**
     * Filled only by a non-empty getZTData response, so an empty response leaves it empty and the
     * next call asks the network again.
     */
    @JvmField
    internal val ztList = ArrayList<AddressBean>()
    val orderListSuccess by lazy{ BaseLiveData<List<OrderItemBean>>() }
    val addOrderListSuccess by lazy{ BaseLiveData<List<OrderItemBean>>() }
    val ztDataSuccess by lazy{ BaseLiveData<List<AddressBean>>() }
    val changeZTDataSuccess by lazy{ BaseLiveData<String>() }
    val changeAddressDataSuccess by lazy{ BaseLiveData<OrderAddressBean>() }
    val delOrderSuccess by lazy{ BaseLiveData<Int>() }
    val downloadContractSuccess by lazy{ BaseLiveData<String>() }
    val confirmDownSuccess by lazy{ BaseLiveData<Int>() }

    /**
     * A state of 1 is a first load or refresh and 2 is a load-more; the value also goes to
     * getHttpLoader, and any other state posts nothing.
     */
    fun getOrderList(state: Int, pageNo: Int,orderType:Int) {
        http<PageBean<List<OrderItemNetBean>>> {
            loading { getHttpLoader(state, false) }
            request { waitShop(model.getOrderList(orderType, pageNo)) }
            success {
                // A null page gives null rows; an empty or null list is routed to the no-data
                // signals below rather than posted as an empty list.
                val list = model.formatOrderList(it?.rows)
                // For example, state 2 returning no rows calls noLoadMoreData.clear() so the view
                // can stop paging, while state 1 with no rows calls noAnyData.clear().
                when (state) {
                    1 -> {
                        if (list.isNullOrEmpty())noAnyData.clear()
                        else orderListSuccess.postValue(list)
                    }
                    2 -> {
                        if (list.isNullOrEmpty())noLoadMoreData.clear()
                        else addOrderListSuccess.postValue(list)
                    }
                }
            }
        }
    }

    fun getZTData(){
        if(ztList.isNotEmpty()){
            L.i("已存在门店地址，跳过网络请求...")
            ztDataSuccess.postValue(ztList)
        }else{
            http<PageBean<List<AddressBean>>> {
                // Asks for page 1 with 100 rows in one call, so at most 100 stores reach the
                // cache.
                request { waitShop(model.getZTAddressList(1,100)) }
                success {
                    val list = it?.rows
                    if(list.isNullOrEmpty())
                        showToast("暂未获取到相关信息，请稍后再试！")
                    else {
                        ztList.addAll(list)
                        ztDataSuccess.postValue(list)
                    }
                }
            }
        }
    }

    fun changeZTAddress(orderNo:String?,customShopId:String?){
        // Both ids are required, and the !! below rely on this check; a missing one shows an error
        // toast and sends no request.
        if(isNull(orderNo) || isNull(customShopId)){
            showToast(R.string.netWorkError1)
            return
        }
        http<String> {
            request { waitShop(model.changeZTAddress(orderNo!!,customShopId!!)) }
            // Posts the shop id that was sent, not server data, so the view updates from what it
            // already knows.
            success { changeZTDataSuccess.postValue(customShopId) }
        }
    }

    fun changeAddress(bean:OrderAddressBean?,orderNo:String?){
        // The address text must be present as well as the bean and order number.
        if(bean == null ||isNull(bean.infoAddress) || isNull(orderNo)){
            showToast(R.string.netWorkError1)
            return
        }
        http<String> {
            request { waitShop(model.changeAddress(bean,orderNo!!)) }
            success { changeAddressDataSuccess.postValue(bean) }
        }
    }

    fun delOrder(orderNo:String,position: Int){
        http<String> {
            request { waitShop(model.deleteOrder(orderNo)) }
            // The list position passes through unchanged so the view can update that row.
            success { delOrderSuccess.postValue(position) }
        }
    }

    fun downloadContract(orderNo:String){
        // The file path is the "/other/" directory plus orderNo and ".pdf", so order "A1" maps to
        // dir+"A1.pdf"; a file already there is reused without any download.
        val dir = MyFileUtil.getPathForPath("/other/")
        val fileName = orderNo+".pdf"
        val file = File(dir+fileName)
        if(file.exists()){
            //如果之前已经下载过，直接返回此地址
            L.e(file.name+"已下载，直接打开...")
            showToast(R.string.dowload_success)
            dismissDialog.clear()
            downloadContractSuccess.postValue(dir+fileName)
        }else{
            // Runs off the main thread; any exception from the request or the write is caught, and
            // the toast and dialog dismissal are switched back to the UI.
            lunchByIO {
                try {
                    //下载此订单的合同
                    val body = model.dowload(orderNo).waitShop2()
                    HttpFileUtil.dowloadFile(body,dir, fileName) {state,curSize,maxSize ->
                        dowloadFile(state,curSize,maxSize,dir,fileName)
                    }
                } catch (e: Exception) {
                    if (isDebug()) e.printStackTrace()
                    UI {
                        showToast(R.string.dowload_failed)
                        dismissDialog.clear()
                    }
                }
            }
        }
    }

    fun confirmDown(orderNo:String?,position: Int){
        if(isNull(orderNo)){
            showToast(R.string.netWorkError1)
            return
        }
        http<String> {
            request { waitShop(model.confirmReceipt(orderNo!!)) }
            success { confirmDownSuccess.postValue(position) }
        }
    }

    fun remindDelivery(orderNo: String,position: Int){
        http<String> {
            request { waitShop(model.remindDelivery(orderNo)) }
            success {
                //这里不需要回调到View层处理什么,只需要显示一个“提醒成功”的提示
                showToast(R.string.str_remind_delivery)
            }
        }
    }

    /**
     * State 0 means finished, 1 means progress, and any other value means failure.
     */
    private fun dowloadFile(dowloadState: Int, dowloadSize:Long, fileSize: Long, fileDir: String, fileName: String){
        when(dowloadState){
            0->{
                showToast(R.string.dowload_success)
                dismissDialog.clear()
                downloadContractSuccess.postValue(fileDir+fileName)
            }
            1->{
                // For example, fileSize 2097152 and dowloadSize 1048576 give 2 MB total, 1 MB done
                // and "50%"; progress is only logged, never posted.
                val totalStr = StringUtil.doubleFro2(fileSize/1024.0/1024.0)
                val dowloadStr = StringUtil.doubleFro2(dowloadSize/1024.0/1024.0)+"MB/"+totalStr+"MB"
                val proStr = ((dowloadSize.toFloat()/fileSize)*100.0).toInt().toString() + "%"
                L.i(" $dowloadStr    $proStr ")
            }
            else->{
                showToast(R.string.dowload_failed)
                dismissDialog.clear()
            }
        }
    }

    override fun onDestory() {
        L.i("门店地址数据已销毁...")
        // Emptying the cache here means a new view model instance fetches the stores again.
        ztList.clear()
        super.onDestory()
    }

}
