/*
 * Drives the shopping-cart screen: each public method checks its input, runs a network call
 * through the http DSL against CarModel, and reports the result by posting to one of the lazily
 * created BaseLiveData fields that observers listen to. The count and SKU updates change the
 * passed CarBean before the request is sent. On failure they post the row position with the old
 * count, or the SKU change itself. Checkout either posts a comma-joined id string for an H5 page
 * or submits the selected items, depending on needH5.
 */
package com.syvedex.shop.viewmodel.car

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.failed
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.CarBean
import com.syvedex.shop.content.CarNetBean
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.SkuChangeBean
import com.syvedex.shop.content.needH5
import com.syvedex.shop.content.utm
import com.syvedex.shop.model.car.CarModel

class CarViewModel : BaseViewModel() {
    val carListSuccess by lazy { BaseLiveData<List<CarBean>>() }
    val carRemoveSuccess by lazy { BaseLiveData<Int>() }
    val carUpdateCountSuccess by lazy { BaseLiveData<Int>() }
    /**
     * Holds (position, previous count), as posted by the failed branch of updateCount.
     */
    val carUpdateCountFailed by lazy { BaseLiveData<Pair<Int, Int>>() }
    val carUpdateSKUSuccess by lazy { BaseLiveData<Int>() }
    val carUpdateSKUFailed by lazy { BaseLiveData<SkuChangeBean>() }
    val skuInfoSuccess by lazy { BaseLiveData<ShopInfoEmpBean>() }

    val addToCarSuccess by lazy { BaseLiveData<Void>() }

    /**
     * Carries the selected item ids joined by commas, for example "7,9", built in carOrder.
     */
    val carOrderSuccessForH5 by lazy { BaseLiveData<String>() }
    val carOrderSuccess by lazy { BaseLiveData<List<ConfirmOrderNetBean>>() }

    private val model by lazy { CarModel() }

    /**
     * Returns without any request when the user is not logged in. A missing or empty rows list
     * clears noAnyData instead of posting, so carListSuccess keeps whatever value it last held.
     */
    fun getListData() {
        if (!utm.isLogin()) return //未登录
        http<PageBean<MutableList<CarNetBean>>>(this) {
            loading {
                noDialogHttpLoader()
            }
            request {
                model.getCarData().waitShop()
            }
            success {
                val rows = it?.rows
                if (null == rows || rows.isEmpty()) {
                    noAnyData.clear()
                } else {
                    // formatCarData produces a flat list in which some beans are headers. In debug
                    // builds the loop logs each entry's index, startIndex and count, with headers
                    // at error level and items at info level.
                    val list = model.formatCarData(rows)
                    carListSuccess.postValue(list)
                    if (isDebug() && null != list) {
                        val max = list.size
                        for (i in 0 until max) {
                            val bean = list[i]
                            if (bean.isHeader) {
                                L.e("$i  头部：startIndex -> ${bean.startIndex}  count -> ${bean.count} ")
                            } else {
                                L.i("$i  商品：startIndex -> ${bean.startIndex}  count -> ${bean.count} ")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * position is not sent to the server; it is only echoed back through carRemoveSuccess on
     * success.
     */
    fun removeCar(id: String?, position: Int) {
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http(this) {
            request {
                model.remove(id!!).waitShop()
            }
            success {
                carRemoveSuccess.postValue(position)
            }
        }
    }

    fun updateCount(item: CarBean?, number: Int, position: Int, oldNum: Int) {
        if (null == item || isNull(item.sId)) {
            showToast(R.string.netWorkError1)
            return
        }
        // The count is written into the bean before the request. If the update fails, the bean
        // still holds the new number, so oldNum in carUpdateCountFailed is the only record of the
        // previous value.
        item.sCount = number
        http(this) {
            request {
                model.update(item).waitShop()
            }
            success {
                carUpdateCountSuccess.postValue(position)
            }
            failed {
                carUpdateCountFailed.postValue(Pair(position, oldNum))
            }
        }
    }

    fun updateSku(item: CarBean?, skuChangeBean: SkuChangeBean) {
        if (null == item || isNull(item.sId)) {
            showToast(R.string.netWorkError1)
            return
        }
        // SKU and price are overwritten before the request. On failure the whole SkuChangeBean is
        // posted, and its position is the value posted on success.
        item.sSku = skuChangeBean.sku
        item.sPrice = skuChangeBean.price
        http(this) {
            request {
                model.update(item).waitShop()
            }
            success {
                carUpdateSKUSuccess.postValue(skuChangeBean.position)
            }
            failed {
                carUpdateSKUFailed.postValue(skuChangeBean)
            }
        }
    }

    fun getSkuInfoData(item: CarBean) {
        http(this) {
            request {
                model.getShopInfo(item.sGoodsId).waitShop()
            }
            success {
                skuInfoSuccess.postValue(it)
            }
        }
    }

    /**
     * A null or empty selection shows a toast, logs, and makes no request.
     */
    fun carOrder(list: MutableList<CarBean>?) {
        if (list.isNullOrEmpty()) {
            showToast("未选中任何商品！")
            L.e("购物车选中的数据为空！")
            return
        }
        if (needH5) {
            val builder = StringBuilder()
            val max = list.size
            for (i in 0 until max) {
                builder.append(list[i].sId).append(",")
            }
            // The trailing comma is dropped; the list is non-empty here, so the builder always has
            // one. For ids 7 and 9, "7,9," becomes "7,9".
            val idsStr = builder.deleteCharAt(builder.length - 1).toString()
            carOrderSuccessForH5.postValue(idsStr)
        } else {
            http(this) {
                request {
                    model.submit(list).waitShop()
                }
                success {
                    carOrderSuccess.postValue(it)
                }
            }
        }
    }

    fun addToCar(item: Any) {
    }
}
