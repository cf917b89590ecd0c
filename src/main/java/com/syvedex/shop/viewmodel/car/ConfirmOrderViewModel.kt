/*
 * Backs an order confirmation screen: it loads delivery and pickup addresses, the order lines, the
 * shipping fee and the coupon list, and it submits the order. Each result reaches the view through
 * a LiveData field. Each network call is an http block with loading, request, success and
 * sometimes finally steps. getOrderData must run before getFee so that goodsIds holds the goods
 * ids. getAddressData passes the first address to getFee, and getFee's finally step asks for
 * coupons until one coupon request succeeds.
 */
package com.syvedex.shop.viewmodel.car

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.finally_
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.checkTxtTrue
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.extend.getStringById
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ConfirmOrderBean
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.content.ShopFeeBean
import com.syvedex.shop.content.TickerBean
import com.syvedex.shop.model.car.ConfirmOrderModel
import com.syvedex.shop.model.my.other.AddressModel

class ConfirmOrderViewModel: BaseViewModel() {

    private val model by lazy { ConfirmOrderModel() }

    private val addressModel by lazy { AddressModel() }

    /**
     * Set only when a coupon list loads, so later fee requests stop fetching coupons.
     */
    private var goodsIdsIsOk = false
    /**
     * Filled by getOrderData and empty until it runs.
     */
    private var goodsIds = ""

    val feeSuccess by lazy { BaseLiveData<ShopFeeBean>() }

    val tickerSuccess by lazy { BaseLiveData<List<TickerBean>>() }

    fun getZTAddressData(showDialog: Boolean = false) {
        http<PageBean<List<AddressBean>>> {
            loading {
                if (showDialog) {
                    getHttpLoader()
                } else {
                    noDialogHttpLoader()
                }
            }
            request {
                waitShop(addressModel.getZTAddressList(1, 100))
            }
            success {
                // Only the page rows are read, and a missing page counts the same as an empty one.
                val rows = it?.rows
                if (rows.isNullOrEmpty()) {
                    // Absence is reported through noZtAddressData rather than by posting an empty
                    // list.
                    noZtAddressData.clear()
                } else {
                    ztAddressSuccess.postValue(rows)
                }
            }
        }
    }

    val addressSuccess by lazy { BaseLiveData<List<AddressBean>>() }

    val noAddressData by lazy { BaseLiveData<Nothing>() }

    val ztAddressSuccess by lazy { BaseLiveData<List<AddressBean>>() }

    val noZtAddressData by lazy { BaseLiveData<Nothing>() }

    fun getAddressData(showDialog: Boolean = false) {
        http<List<AddressBean>> {
            loading {
                if (showDialog) {
                    getHttpLoader()
                } else {
                    noDialogHttpLoader()
                }
            }
            request {
                waitShop(addressModel.getAddressList())
            }
            success {
                if (it.isNullOrEmpty()) {
                    noAddressData.clear()
                    // Without an address a zero fee is posted so the view still gets a fee. getFee
                    // is not called on this path, so coupons are not requested here.
                    feeSuccess.postValue(ShopFeeBean(0))
                } else {
                    addressSuccess.postValue(it)
                    // The first address is the default for the fee, and that fee call may then
                    // load coupons.
                    getFee(it.first())
                }
            }
        }
    }

    fun delete(item: AddressBean, position: Int) {
        http {
            request {
                waitShop(addressModel.deleteAddress(item.id))
            }
            success {
                showToast("操作成功！")
                // Reloading the list also recalculates the fee against whichever address is now
                // first.
                getAddressData()
            }
        }
    }

    fun edit(item: AddressBean, position: Int) {
        http {
            request {
                waitShop(
                    addressModel.updateAddress(
                        item.id, item.name, item.phone, item.province,
                        item.city, item.area, item.address, item.zip_code, true
                    )
                )
            }
            success {
                showToast("操作成功！")
                getAddressData()
            }
        }
    }

    val orderListSuccess by lazy { BaseLiveData<List<ConfirmOrderBean>>() }

    fun getOrderData() {

        // The order lines come straight from the model with no http block, so they are posted at
        // once.
        val list = model.confirmOrder()

        val newList = model.formatConfirmOrderData(list)

        orderListSuccess.postValue(newList)

        // comma-separated goods ids, used later to load the coupon list
        val builder = StringBuilder()
        newList.forEach {
            builder.append(it.sGoodsId)
            builder.append(",")
        }
        // Drops the trailing comma: goods 7 and 9 build "7,9," and this leaves "7,9".
        val ids = builder.deleteCharAt(builder.length - 1).toString()
        L.i("http", "获取优惠券ids ---> $ids")
        goodsIds = ids
    }

    fun getFee(selectedData: AddressBean?, showDialog: Boolean = false) {
        http {
            loading {
                // Unlike the address loaders, the loader is built directly from showDialog.
                HttpLoader(showDialog = showDialog)
            }
            request {
                waitShop(model.getFee(selectedData))
            }
            success {
                feeSuccess.postValue(it)
            }
            finally_ {
                // finally runs whether or not the fee request succeeded, so a failed fee does not
                // block the coupon load. It is skipped once coupons have loaded or while isNull
                // reports goodsIds as null.
                if (!goodsIdsIsOk && !isNull(goodsIds)) {
                    getTickerList(goodsIds)
                }
            }
        }
    }

    private fun getTickerList(goodsIds: String) {
        http {
            request {
                waitShop(model.getTickerList(goodsIds))
            }
            success {
                tickerSuccess.postValue(it)
                // Set only on success, so a failed coupon request is tried again on the next
                // getFee.
                goodsIdsIsOk = true
            }
        }
    }

    val submitSuccess by lazy { BaseLiveData<OrderItemNetBean>() }

    fun submitData(
        address: Boolean, selectedData: AddressBean?, lyStr: String,
        shopPrice: Double?, discountNumber: Double?,
        feeBean: ShopFeeBean?, orderType: Int = 0, couponId: String? = null
    ) {
        // The supplier message is checked before any request is made; if the check fails, a toast
        // is shown and nothing is sent.
        if (!lyStr.checkTxtTrue()) {
            showToast("供应商留言${getStringById(R.string.msg_error)}")
            return
        }
        http {
            loading {
                HttpLoader(cancelable = false)
            }
            request {
                waitShop(
                    model.submitOrder(
                        address, selectedData, lyStr, shopPrice ?: 1.0,
                        discountNumber, feeBean, orderType, couponId
                    )
                )
            }
            success {
                submitSuccess.postValue(it)
            }
        }
    }
}
