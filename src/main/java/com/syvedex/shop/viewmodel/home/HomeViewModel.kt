/*
 * Drives the shop home screen: each public method sends one HomeModel request through the http
 * DSL, waits on it with waitShop, and posts the result to its own lazily created BaseLiveData for
 * the screen to observe. Most fetches use noDialogHttpLoader, while the SKU, cart and phone
 * requests set no loader. getListData uses its state to choose between replacing and appending the
 * list, and it can chain getMsgCount after loading. rvHeight must be set before callRVHeight pads
 * a list.
 */
package com.syvedex.shop.viewmodel.home

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.finally_
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.getDimenById
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.BannerNetBean
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.content.utm
import com.syvedex.shop.model.home.HomeModel

class HomeViewModel : BaseViewModel() {

    val bannerDataSuccess by lazy { BaseLiveData<List<BannerNetBean>>() }
    val specialDataSuccess by lazy { BaseLiveData<List<BannerNetBean>>() }
    val msgCountSuccess by lazy { BaseLiveData<String>() }
    val setListSuccess by lazy { BaseLiveData<List<ShopItemBean>>() }
    val addListSuccess by lazy { BaseLiveData<List<ShopItemBean>>() }
    val topListSuccess by lazy { BaseLiveData<List<CBrandItemBean>>() }
    val skuInfoSuccess by lazy { BaseLiveData<ShopInfoEmpBean>() }
    /**
     * Void-typed, so it only signals; the success path calls clear() on it and never posts a
     * value.
     */
    val addToCarSuccess by lazy { BaseLiveData<Void>() }

    /**
     * Row height is the shop item dimension plus the default padding, and callRVHeight uses it as
     * the divisor.
     */
    private var rvItemHeight = getDimenById(R.dimen.item_shop_height) +
            getDimenById(R.dimen.default_padding) //单个item的高

    /**
     * While this stays 0, callRVHeight computes a negative count and adds nothing.
     */
    var rvHeight = 0//recycle的高度

    private val model by lazy { HomeModel() }

    fun getBannerData() {
        http {
            loading { noDialogHttpLoader() }
            request {
                model.getBannerData().waitShop()
            }
            success {
                bannerDataSuccess.postValue(it)
            }
        }
    }

    fun getSpecialData() {
        http {
            loading { noDialogHttpLoader() }
            request {
                model.getSpecialList().waitShop()
            }
            success {
                // Special items are reshaped by formatBannerDataForSpecialData, so observers get
                // the same BannerNetBean list type as the banners.
                specialDataSuccess.postValue(model.formatBannerDataForSpecialData(it))
            }
        }
    }

    fun getMsgCount() {
        // A logged-out user never triggers the request, so msgCountSuccess stays unchanged; the
        // same holds when getListData chains this call.
        if (!utm.isLogin()) return //没有登录不请求
        http {
            loading { noDialogHttpLoader() }
            request {
                model.getMsgCount().waitShop()
            }
            success {
                msgCountSuccess.postValue(it)
            }
        }
    }

    fun getTopCBList() {
        http {
            loading { noDialogHttpLoader() }
            request {
                model.getTopCBList().waitShop()
            }
            success {
                topListSuccess.postValue(it)
            }
        }
    }

    //筛选加载更多
    fun getListData(
        state: Int,
        pageNo: Int, orderType: String?, area: String?, searchStr: String?,
        other: Boolean//需要更新购物车
    ) {
        // getHttpLoader(state, false) picks the loader from the same state that later decides
        // replace or append.
        http<PageBean<MutableList<ShopItemBean>>> {
            loading {
                getHttpLoader(state, false)
            }
            request {
                model.getShopList(pageNo, orderType, area, searchStr).waitShop()
            }
            success {
                val result = it?.rows//分页的数据
                // State 1 replaces the list through setListSuccess, and state 2 appends a page
                // through addListSuccess. An empty or null page clears noAnyData or noLoadMoreData
                // instead, and any other state posts nothing.
                when (state) {
                    1 -> {
                        if (result.isNullOrEmpty())
                            noAnyData.clear()
                        else {
                            setListSuccess.postValue(result)
                        }
                    }
                    2 -> {
                        if (result.isNullOrEmpty())
                            noLoadMoreData.clear()
                        else
                            addListSuccess.postValue(result)
                    }
                }

            }

            // When other is true, the message count is refreshed after the list call.
            finally_ {
                if (other)
                    getMsgCount()
            }
        }
    }

    /**
     * No loading block, so the SKU request shows whatever http uses by default.
     */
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

    fun addToCar(
        resultBean: SkuSelectResultBean,
        item: ShopInfoEmpBean?
    ) {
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
                showToast(R.string.str_submit_no_price)
            }
        }
    }

    /**
     * 根据lv 的高   确定数据数量
     */
    private fun callRVHeight(list: MutableList<String>) {
        // For example, rvHeight 1000 and rvItemHeight 200 give room for 5 rows. A list of 6 gives
        // rvCount 3, half 2 and number 4, so four empty strings are inserted before the last
        // element.
        val rvCount = list.size / 2
        val half = ((rvHeight / rvItemHeight) - rvCount)
        val number = (half * 2).toInt()
        if (number > 0) {
            for (index in (0..number - 1)) {
                // Each insert goes at size - 1, so the list must be non-empty, and its last
                // element stays last.
                list.add(list.size - 1, "")
            }
        }

    }


}
