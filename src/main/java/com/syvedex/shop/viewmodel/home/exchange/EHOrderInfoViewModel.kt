/*
 * Backs an exchange order detail screen: it loads the order, confirms it, lists pick-up stores and
 * changes the pick-up store or delivery address. Each action checks its arguments first, and if
 * isNull reports one missing it shows a toast and returns without a request. Otherwise it runs an
 * http block that waits on an ExchangeModel call. On success it posts to a LiveData or calls
 * noAnyData.clear(). Pick-up stores are kept in ztList, so only the first successful load goes to
 * the network.
 */
package com.syvedex.shop.viewmodel.home.exchange

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ExchangeOrderInfoBean
import com.syvedex.shop.content.OrderAddressBean
import com.syvedex.shop.model.home.exchange.ExchangeModel

class EHOrderInfoViewModel : ShopViewModel() {
    private val model by lazy { ExchangeModel() }

    /**
     * Filled only by getZTData and never cleared here, so every later call reposts these stores
     * instead of requesting them again.
     */
    var ztList = arrayListOf<AddressBean>()

    //自提门店地址集合
    val ztDataSuccess by lazy { BaseLiveData<List<AddressBean>>() }

    //订单详情
    val infoSuccess by lazy { BaseLiveData<ExchangeOrderInfoBean>() }

    //订单详情
    fun getOrderInfo(id: String?) {
        if (id.isNull()) {
            showToast(R.string.netWorkError1)
            return
        }
        http<ExchangeOrderInfoBean> {
            request { waitShop(model.getExchangeOrderInfo(id!!)) }
            success {
                // Observers get the result of formatOIData, not the raw response bean.
                infoSuccess.postValue(model.formatOIData(it))//包装不同状态所展示的不同内容
            }
        }
    }

    //确认订单
    fun confirmOrder(id: String?) {
        if (id.isNull()) {
            showToast(R.string.netWorkError1)
            return
        }
        http<NullBean> {
            request { waitShop(model.exchangeOrderConfirmSth(id!!)) }
            success {
                noAnyData.clear()
            }
        }
    }

    //导航-获取自提订单门店地址列表
    fun getZTData() {
        //已经存在门店地址则返回至外层，不再重复联网请求
        if (ztList.isNotEmpty()) {
            L.i("已存在门店地址，跳过网络请求...")
            ztDataSuccess.postValue(ztList)
            return
        }
        http<PageBean<List<AddressBean>>> {
            // Asks for page 1 with a page size of 100, so at most that many stores are loaded and
            // cached.
            request { waitShop(model.getZTAddressList(1, 100)) }
            success { bean ->
                bean?.rows.run {
                    // isNullOrEmpty covers both a null rows list and an empty one, so neither is
                    // cached and the next call requests again.
                    if (isNullOrEmpty()) {
                        showToast("暂未获取到相关信息，请稍后再试！")
                    } else {
                        this?.let {
                            ztList.addAll(it)
                            ztDataSuccess.postValue(it)
                        }
                    }
                }
            }
        }
    }

    //更新自提门店信息
    fun changeZTAddress(orderNo: String?, customShopId: String?) {
        if (orderNo.isNull() || customShopId.isNull()) {
            showToast(R.string.netWorkError1)
            return
        }
        http<NullBean> {
            request { waitShop(model.exchangeUpdateAddress2(orderNo!!, customShopId!!)) }
            success {
                noAnyData.clear()
            }
        }
    }

    //修改配送地址
    fun changeAddress(bean: OrderAddressBean?, orderNo: String?) {
        // Of the address fields, only infoAddress is checked, so the others are sent as they are.
        if (bean == null || bean.infoAddress.isNull() || orderNo.isNull()) {
            showToast(R.string.netWorkError1)
            return
        }
        http<NullBean> {
            request {
                waitShop(
                    model.exchangeUpdateAddress(
                        orderNo!!,
                        bean.province,
                        bean.city,
                        bean.area,
                        bean.infoAddress,//详细地址
                        bean.name,
                        bean.phone,
                        ""
                    )
                )
            }
            success {
                noAnyData.clear()
            }
        }
    }

}
