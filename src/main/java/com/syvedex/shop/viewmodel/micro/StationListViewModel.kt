/*
 * Backs a screen for browsing stations and buying their goods. Each public method runs one request
 * through the http/request/success DSL, unwraps the matching StationModel call with waitShop, and
 * posts the result to its own lazily created BaseLiveData for the view to observe. When a result
 * is empty or the input is invalid, the code shows a toast or calls clear() on exit or noAnyData,
 * and posts nothing. The methods share no state except the model, so they can be called in any
 * order.
 */
package com.syvedex.shop.viewmodel.micro

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.ConfirmOrderNetBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.StationEmpBean
import com.syvedex.shop.content.StationInfoNetBean
import com.syvedex.shop.content.StationNetBean
import com.syvedex.shop.content.StationShopBean
import com.syvedex.shop.model.micro.StationModel

class StationListViewModel : BaseViewModel() {
    val stationListSuccess: BaseLiveData<List<StationNetBean>> by lazy { BaseLiveData() }
    val stationInfoSuccess: BaseLiveData<StationInfoNetBean> by lazy { BaseLiveData() }
    val skuInfoSuccess: BaseLiveData<ShopInfoEmpBean> by lazy { BaseLiveData() }
    val submitSuccess: BaseLiveData<List<ConfirmOrderNetBean>> by lazy {
        BaseLiveData<List<ConfirmOrderNetBean>>()
    }
    private val model: StationModel by lazy { StationModel() }

    fun getStationInfo(id: String?) {
        // A null id shows a toast and returns before any request is made, so the id!! below cannot
        // throw.
        if (id.isNull()) {
            R.string.netWorkError1.showToast()
            return
        }
        http<StationEmpBean> {
            request {
                waitShop(model.getStationInfo(id!!))
            }.success {
                val data = it?.goodsPackage
                // A missing package and an empty goodsList are handled alike: nothing is posted,
                // and exit.clear() runs after the toast.
                if (data?.goodsList.isNullOrEmpty()) {
                    "当前套餐内未包含指定的商品，无法购买！".showToast()
                    exit.clear()
                    return@success
                }
                stationInfoSuccess.postValue(model.formatStationInfoData(data))
            }
        }
    }

    fun getStationList() {
        http<List<StationNetBean>> {
            request {
                waitShop(model.getStationList())
            }.success {
                // A null or empty list triggers noAnyData.clear() instead, so stationListSuccess
                // only ever receives non-empty lists.
                if (it.isNullOrEmpty()) {
                    noAnyData.clear()
                    return@success
                }
                stationListSuccess.postValue(it)
            }
        }
    }

    fun getSkuInfoData(id: String) {
        http<ShopInfoEmpBean> {
            request {
                waitShop(model.getShopInfo(id))
            }.success {
                skuInfoSuccess.postValue(it)
            }
        }
    }

    fun buyNow(selectedData: List<StationShopBean>?, type: String?) {
        // This check means submit is never called with nothing selected, while type is passed on
        // unchecked and may be null.
        if (selectedData.isNullOrEmpty()) {
            "请至少选择一个商品！".showToast()
            return
        }
        http<List<ConfirmOrderNetBean>> {
            // This is the only request in this class that shows an HttpLoader while it waits.
            loading {
                HttpLoader()
            }
            request {
                waitShop(model.submit(selectedData, type))
            }.success {
                submitSuccess.postValue(it)
            }
        }
    }
}
