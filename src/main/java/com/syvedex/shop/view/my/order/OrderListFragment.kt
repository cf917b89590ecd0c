/*
 * Shows one type of order as a paged list and handles each row's actions: editing the address,
 * changing the pickup point, paying, deleting, downloading the contract, confirming receipt,
 * reminding delivery and invoices. initAll reads the type, builds the RecyclerView and requests
 * page 1. Results from the view model come back through the observers in bindObserver, which
 * update the adapter. pageNo and state drive paging and are passed to every getOrderList call.
 * waitItem and waitPosition remember which row an edit started from, so the result observer can
 * update that row; successful edits then ask the hosting OrderActivity to refresh its all-orders
 * data.
 */
package com.syvedex.shop.view.my.order

import android.Manifest
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvedex.base.common.getAppManager
import com.syvedex.base.dialog.SystemDialog
import com.syvedex.base.extend.anim
import com.syvedex.base.extend.changeUI
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.loadMoreComplete
import com.syvedex.base.extend.loadMoreEnable
import com.syvedex.base.extend.loadMoreEnd
import com.syvedex.base.extend.loadMoreFail
import com.syvedex.base.extend.property
import com.syvedex.base.extend.setOnLoadMoreListener
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.FileOpenUtil
import com.syvedex.shop.R
import com.syvedex.shop.adapter.OrderAdapter
import com.syvedex.shop.common.ShopVBFragment
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.OrderAddressBean
import com.syvedex.shop.content.OrderItemBean
import com.syvedex.shop.content.payManager
import com.syvedex.shop.content.permissionsInfo
import com.syvedex.shop.content.resetState
import com.syvedex.shop.content.setNullState
import com.syvedex.shop.databinding.FragmentOrderListBinding
import com.syvedex.shop.dialog.CustomShopDialog
import com.syvedex.shop.dialog.UpdateAddressDialog
import com.syvedex.shop.pay.PayUtil
import com.syvedex.shop.pay.state.OrderListPayState
import com.syvedex.shop.view.my.other.InvoiceActivity
import com.syvedex.shop.view.my.other.InvoiceInfoActivity
import com.syvedex.shop.viewmodel.my.order.OrderListViewModel
import com.syvedex.shop.widget.ShopStateView

class OrderListFragment : ShopVBFragment<FragmentOrderListBinding, OrderListViewModel>() {

    private var orderAdapter:OrderAdapter?=null
    private var stateView: ShopStateView?=null

    /**
     * Default used when no "orderType" argument is present; it is passed unchanged to every list
     * request.
     */
    private var orderType = 4  //订单类型
    /**
     * Every refresh path sets this back to 1; only the load-more listener sets it to 2.
     */
    private var state = 1 //加载状态;1:刷新,2:加载更多

    /**
     * Incremented before a load-more request and decremented if that request fails, so the next
     * attempt asks for the same page again.
     */
    private var pageNo = 1 //页码
    /**
     * Set before the address dialog opens or the pickup-point fetch starts; the change observers
     * update this object in place and redraw waitPosition. waitPosition stays -1 until a row is
     * chosen.
     */
    private var waitItem:OrderItemBean?=null
    private var waitPosition = -1

    override fun isLazy(): Boolean = true

    companion object{
        /**
         * Stores the type under "orderType", the key initAll reads back.
         */
        fun newInstance(type:Int):OrderListFragment{
            val bundle = Bundle().apply {
                putInt("orderType",type)
            }
            val fragment = OrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initAll() {
        // Falls back to 4 when there are no arguments or the key is missing.
        orderType = arguments?.getInt("orderType",4)?:4
        initRV()
        // Shows the refresh spinner for the first load; setListData, noAnyData and reqFailed turn
        // it off.
        setRefreshState(true)
        requestData()
    }

    private fun requestData(){
        vm?.getOrderList(state, pageNo, orderType)
    }

    override fun bindObserver() {
        vm?.apply {
            //设置首次数据
            orderListSuccess.changeUI(this@OrderListFragment){
                setListData(it?.toMutableList())
            }

            //设置加载更多数据
            addOrderListSuccess.changeUI(this@OrderListFragment){
                addListData(it?.toMutableList())
            }
            //获取自提点数据成功,显示自提点dialog
            ztDataSuccess.changeUI(this@OrderListFragment){
                showChangeAddressDialog(it.toMutableList())
            }
            //修改自提点成功
            changeZTDataSuccess.changeUI(this@OrderListFragment){
                showToast(R.string.str_change_zt)
                // Copies the returned shop id into the remembered row, using an empty string when
                // it is null.
                waitItem?.customShopId= it?:""
                orderAdapter?.notifyItemChanged(waitPosition)

                changeAllOrderData()
            }
            //修改地址成功
            changeAddressDataSuccess.changeUI(this@OrderListFragment){
                showToast(R.string.str_change_address)
                waitItem?.apply {
                    receiverName = it?.name?:""
                    receiverPhone = it?.phone?:""
                    receiverAddress = it?.address?:""
                    receiverInfoAddress = it?.infoAddress?:""
                    receiverProvince = it?.province?:""
                    receiverCity = it?.city?:""
                    receiverArea = it?.area?:""
                }
                orderAdapter?.notifyItemChanged(waitPosition)

                changeAllOrderData()
            }
            //删除订单成功
            delOrderSuccess.changeUI(this@OrderListFragment){
                // Removes the order's rows at the position the view model returned, or at 0 when
                // it is null.
                deleteListItem(it?:0)
                changeAllOrderData()
            }
            //下载合同成功
            downloadContractSuccess.changeUI(this@OrderListFragment){
                showDowloadSuccessDialog(it!!)
            }
            //确认成功
            confirmDownSuccess.changeUI(this@OrderListFragment){
                showToast(R.string.str_confirm_success)
                deleteListItem(it?:0)
                changeAllOrderData()
            }
        }
    }

    //修改全部订单中的信息
    private fun changeAllOrderData(){
        // The all-orders data is refreshed only when the host context is an OrderActivity; any
        // other host does nothing.
        when(requireContext()){
            is OrderActivity->{
                (requireContext() as OrderActivity).changeAllOrderListData()
            }
            else->{

            }
        }
    }

    //初次设置所有数据
    private fun setListData(list:MutableList<OrderItemBean>?){
        setRefreshState(false)
        // Replaces the whole list and turns load-more back on, since a pull refresh turns it off.
        // resetState then leaves the empty-state view.
        orderAdapter?.setNewInstance(list)
        orderAdapter?.loadMoreEnable(true)
        orderAdapter?.resetState(stateView)
    }
    //加载更多
    private fun addListData(list:MutableList<OrderItemBean>?){
        // Appends the page and marks the load as complete, so scrolling to the end can start the
        // next page.
        orderAdapter?.addData(list!!)
        orderAdapter?.loadMoreComplete()
    }
    //设置空数据
    override fun noAnyData() {
        setRefreshState(false)
        // Clears the list so the empty state in stateView is shown.
        orderAdapter?.setNewInstance(null)
        orderAdapter?.setNullState(stateView)
    }
    //没有更多了
    override fun noLoadMoreData() {
        orderAdapter?.loadMoreEnd()
    }
    //请求失败
    override fun reqFailed(msg: String?) {
        super.reqFailed(msg)
        setRefreshState(false)
        // Turns load-more back on after a failed refresh, because pull-to-refresh turned it off.
        orderAdapter?.loadMoreEnable(true)
    }
    //加载更多失败
    override fun reqLoadMoreFailed(msg: String?) {
        super.reqLoadMoreFailed(msg)
        // Undoes the increment made by the load-more listener; the guard keeps the page at 1 or
        // above.
        if (pageNo > 1) pageNo--
        orderAdapter?.loadMoreFail()
    }

    //弹出合同下载成功,是否立即打开
    private fun showDowloadSuccessDialog(path:String){
        // The first action opens the downloaded file as a PDF; the cancel action does nothing.
        SystemDialog(requireContext()).showDialog2(
                {
                    FileOpenUtil.openPDF(path, requireContext())
                },
                {},
                "合同已下载，是否立即打开？",
                "打开",
                "取消")
    }

    //删除某项item
    private fun deleteListItem(position:Int){
        val order = orderAdapter?.getItem(position)
        // A missing item gives -1, which skips removal and only redraws the whole list.
        val shopSizeCount = order?.shopSize?:-1 //item size
        if (shopSizeCount<0){
            orderAdapter?.notifyDataSetChanged()
        }else{
            // The removed block ends at position and spans shopSize+2 rows. Example: position 7
            // and shopSize 2 give aa 4, so rows 4 to 7 are removed.
            val aa = position-shopSizeCount-1
            for (i in aa..position){
                // Always removes at aa, because each removal shifts the following rows down into
                // that index. removeAt notifies each removal itself.
                orderAdapter?.removeAt(aa)
            }
        }

        // Shows the empty state once the last row is gone.
        if (orderAdapter?.isNull() == true) {
            orderAdapter?.setNullState(stateView)
        }
    }

    //修改地址
    fun showUpdateAddressDialog(item:OrderItemBean,position:Int){
        waitItem = item
        waitPosition = position
        // Fills the dialog with the row's current receiver fields.
        val address = OrderAddressBean(item.receiverName
                ,item.receiverPhone
                ,item.receiverAddress
                ,item.receiverInfoAddress
                ,item.receiverProvince
                ,item.receiverCity
                ,item.receiverArea)
        UpdateAddressDialog.newInstance(address).apply {
            setDialogChildClickListener { _, any ->
                val addressBean = any as? OrderAddressBean
                vm?.changeAddress(addressBean, waitItem?.orderNo)
            }
        }.show(fragmentActivity!!.supportFragmentManager, "UpdateAddressDialog")
    }

    //显示自提点dialog
    private fun showChangeAddressDialog(list:MutableList<AddressBean>){
        // The pickup-point list is stored in the app manager's temp value before the dialog is
        // built; the dialog itself gets only the current shop id, or an empty string.
        getAppManager().putTempValue(list)
        CustomShopDialog.newInstance(waitItem?.customShopId?:"").apply {
            setDialogChildClickListener { _, any ->
                vm?.changeZTAddress(waitItem?.orderNo,(any as? AddressBean)?.id)
            }
        }.show(fragmentActivity!!.supportFragmentManager,"CustomShopDialog")
    }

    fun payNow(item:OrderItemBean,position:Int) {
        // Sets the order number and real price on payManager and sets OrderListPayState as its pay
        // state before the pay-type page opens.
        payManager.apply {
            setPayValue(item.orderNo,item.realPrice)
            setPay(OrderListPayState())
            PayUtil.toSelectPayTypePage(fragmentActivity!!)
        }
    }

    private fun initRV(){
        // Pull-to-refresh restarts at page 1 and turns load-more off until setListData or
        // reqFailed turns it back on.
        vb?.orderRefreshLayout?.property {
            state = 1
            pageNo = 1
            requestData()
            orderAdapter?.loadMoreEnable(false)
        }

        // Its refresh click reloads page 1 and shows the spinner.
        stateView=ShopStateView(requireContext()).apply {
            setEmptyState()
            refreshClick = {
                setRefreshState(true)
                pageNo = 1
                state = 1
                requestData()
            }

        }

        orderAdapter = OrderAdapter().apply {
            anim(this)
            updateAddress = {  item: OrderItemBean, position: Int ->
                showUpdateAddressDialog(item, position)
            }

            // Stores the row first, because the pickup-point dialog opens only later, when
            // ztDataSuccess delivers the list.
            changeAddress = { item: OrderItemBean, position: Int ->
                waitItem = item
                waitPosition = position
                vm?.getZTData()
            }

            payClick = {item: OrderItemBean, position: Int ->
                payNow(item,position)
            }

            //删除订单
            delOrder = { item: OrderItemBean, position: Int ->
                vm?.delOrder(item.orderNo, position)
            }
            //申请存储权限后下载合同
            downloadContract = { item: OrderItemBean, position: Int ->
                this@OrderListFragment.permissionsInfo(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        content = R.string.str_permission_sd.getStringById(),
                        block = {
                            if (it){
                                // The contract is requested only when storage permission is
                                // granted; a denial does nothing.
                                vm?.downloadContract(item.orderNo)
                            }
                        }
                )
            }

            confirmDown = { item: OrderItemBean, position: Int ->
                vm?.confirmDown(item.orderNo, position)
            }
            remindDelivery = {item: OrderItemBean, position: Int ->
                vm?.remindDelivery(item.orderNo, position)
            }
            invoiceClick = { item: OrderItemBean, position: Int, invoiceState: String ->
                if (invoiceState == "未申请"){
                    InvoiceActivity.orderInvoice(requireContext(),item.orderNo,position)
                }else{
                    InvoiceInfoActivity.info(requireContext(),item.orderNo)
                }

            }
            // Each scroll to the end requests the next page in load-more mode.
            setOnLoadMoreListener {
                state = 2
                pageNo++
                requestData()
            }
        }
        vb?.orderRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderAdapter
        }
    }

    //设置刷新状态
    private fun setRefreshState(isRefresh:Boolean){
        vb?.orderRefreshLayout?.isRefreshing = isRefresh
    }

    /**
     * Reloads page 1 without showing the spinner or turning load-more off, unlike pull-to-refresh.
     */
    override fun resetAll() {
        state = 1
        pageNo=1

        vm?.getOrderList(state,pageNo,orderType)
    }
}
