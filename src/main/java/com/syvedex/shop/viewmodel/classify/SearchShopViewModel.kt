/*
 * Drives a shop search screen. Each public method sends one SearchModel request through the http
 * DSL and, on success, tells the screen through a LiveData field or a toast. getListData fills
 * setListSuccess or addListSuccess by load type, and getSkuData posts the ShopInfoEmpBean that
 * addToCar accepts.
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
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.model.classify.SearchModel

class SearchShopViewModel : BaseViewModel() {
    /**
     * Created lazily, on the first request that needs it.
     */
    private val model by lazy { SearchModel() }
    //各种数据回调
    val setListSuccess by lazy { BaseLiveData<List<ShopItemBean>>() }
    val addListSuccess by lazy { BaseLiveData<List<ShopItemBean>>() }
    val skuInfoSuccess by lazy { BaseLiveData<ShopInfoEmpBean>() }
    val addToCarSuccess by lazy { BaseLiveData<Void>() }

    /**获取列表 [state]加载类型：1=正常加载（设置）\2=加载更多*/
    fun getListData(state: Int, pageNo: Int, orderType: String?, area: String?, searchStr: String?) {
        http<PageBean<MutableList<ShopItemBean>>> {
            loading {
                getHttpLoader(state, false)
            }
            request {
                model.getShopList(pageNo, orderType, area, searchStr).waitShop()
            }
            success {
                val list = it?.rows
                // A null body counts as empty because of it?.rows. For example, state 2 with an
                // empty page clears noLoadMoreData and posts nothing. Any state other than 1 or 2
                // emits nothing.
                when (state) {
                    1 -> if (list.isNullOrEmpty()) noAnyData.clear() else setListSuccess.postValue(list)
                    2 -> if (list.isNullOrEmpty()) noLoadMoreData.clear() else addListSuccess.postValue(list)
                }
            }
        }
    }

    /**获取sku数据*/
    fun getSkuData(item: ShopItemBean) {
        http<ShopInfoEmpBean> {
            request {
                model.getShopInfo(item.id).waitShop()
            }
            success {
                // The bean is posted as received, even if it is null.
                skuInfoSuccess.postValue(it)
            }
        }
    }

    /**选择sku后添加到购物车*/
    fun addToCar(resultBean: SkuSelectResultBean, item: ShopInfoEmpBean?) {
        http<MutableList<NullBean>> {
            request {
                model.addShopToCarNew(resultBean, item).waitShop()
            }
            success {
                // The Void LiveData carries no payload, so clear() is the only signal of success.
                addToCarSuccess.clear()
            }
        }
    }

    /**添加到询价车*/
    fun telForAddToCar(telBean: TelBean) {
        http<NullBean> {
            request {
                model.telForAddToCar(telBean).waitShop()
            }
            success {
                // This path updates no LiveData; the toast is the only feedback.
                showToast(R.string.str_submit_no_price)
            }
        }
    }
}
