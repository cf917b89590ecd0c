/*
 * Drives category, paged item list, item detail and cart requests through one ClassifyModel. Each
 * public method runs an http block whose request calls a model method and waits on it with
 * waitShop, and whose success step hands the result to a lazily created BaseLiveData that
 * observers watch. Category data is reshaped by formatCPClassifyListData before posting, while
 * page rows go to setListSuccess or addListSuccess depending on the caller's state value. The
 * calls don't depend on each other and share only the model.
 */
package com.syvedex.shop.viewmodel.classify

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.CPItemBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.model.classify.ClassifyModel

class CProductViewModel : BaseViewModel() {
    /**
     * Created on first use and then reused by every request in this view model.
     */
    internal val model by lazy { ClassifyModel() }

    val cpListSuccess by lazy { BaseLiveData<List<CPItemBean>>() }

    val setListSuccess by lazy { BaseLiveData<List<ShopItemBean>>() }

    val addListSuccess by lazy { BaseLiveData<List<ShopItemBean>>() }

    val skuInfoSuccess by lazy { BaseLiveData<ShopInfoEmpBean>() }

    /**
     * Carries no value; success signals it through clear rather than postValue.
     */
    val addToCarSuccess by lazy { BaseLiveData<Void>() }

    fun getCPListData() {
        http {
            request {
                model.getCPClassifyList().waitShop()
            }
            success {
                cpListSuccess.postValue(model.formatCPClassifyListData(it))
            }
        }
    }

    fun getListData(
        state: Int,
        pageNo: Int,
        orderType: String?,
        area: String?,
        searchStr: String?,
        fCids: String? = null,
        sCids: String? = null,
        tCids: String? = null,
        isSVip: Boolean = false
    ) {
        http<PageBean<MutableList<ShopItemBean>>> {
            // state 1 loads the first page, state 2 loads the next page without a dialog
            loading { if (state == 2) getHttpLoader(state, false) else HttpLoader() }
            request { model.getShopList(pageNo, orderType, area, searchStr, fCids, sCids, tCids).waitShop() }
            success {
                // Null when the page itself is null, so both empty checks below also cover a
                // missing response.
                val list = it?.rows
                // Example: state 1 with zero rows calls noAnyData.clear(), and state 2 with zero
                // rows calls noLoadMoreData.clear(); neither posts a list, and any other state
                // posts nothing at all.
                if (state == 1) {
                    if (list == null || list.size == 0) {
                        noAnyData.clear()
                        return@success
                    }
                    setListSuccess.postValue(list)
                } else if (state == 2) {
                    if (list == null || list.size == 0) {
                        noLoadMoreData.clear()
                        return@success
                    }
                    addListSuccess.postValue(list)
                }
            }
        }
    }

    fun getSkuData(item: ShopItemBean) {
        http {
            request {
                model.getShopInfo(item.id).waitShop()
            }
            success {
                skuInfoSuccess.postValue(it)
            }
        }
    }

    fun addToCar(resultBean: SkuSelectResultBean, item: ShopInfoEmpBean?) {
        http {
            request {
                model.addShopToCarNew(resultBean, item).waitShop()
            }
            success {
                addToCarSuccess.clear()
            }
        }
    }

    fun telForAddToCar(telBean: TelBean) {
        http {
            request {
                model.telForAddToCar(telBean).waitShop()
            }
            success {
                // Only feedback on success is a toast from a string resource; no live data is
                // updated.
                R.string.str_submit_no_price.showToast()
            }
        }
    }
}
