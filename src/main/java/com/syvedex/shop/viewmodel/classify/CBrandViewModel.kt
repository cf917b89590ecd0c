/*
 * Loads category and brand data, paged product lists, product details and cart actions for a shop
 * screen, and publishes each result through its own LiveData field. Each public method starts one
 * request through the http or http2 DSL and calls ClassifyModel inside the request block. Results
 * or empty signals are posted for the UI to observe. getListData uses its state argument to decide
 * whether rows replace the list or are appended to it.
 */
package com.syvedex.shop.viewmodel.classify

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.`finally`
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.http2
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.request2
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.CBrandClassifyTailsBean
import com.syvedex.shop.content.CBrandItemBean
import com.syvedex.shop.content.ShopInfoEmpBean
import com.syvedex.base.http.PageBean
import com.syvedex.shop.content.ShopItemBean
import com.syvedex.shop.content.SkuSelectResultBean
import com.syvedex.shop.content.TelBean
import com.syvedex.shop.model.classify.ClassifyModel

/**
 * 分类、品牌vm
 */
class CBrandViewModel : BaseViewModel() {
    /**
     * A single lazily created model serves every request made by this view model.
     */
    private val model by lazy { ClassifyModel() }

    //顶部列表success
    val topListSuccess by lazy { BaseLiveData<List<CBrandItemBean>?>() }

    //分类全部数据
    val cbListSuccess by lazy { BaseLiveData<List<Any>>() }

    //根据品牌ID获取的数据
    val cpListSuccess by lazy { BaseLiveData<List<CBrandClassifyTailsBean>?>() }

    //刷新列表成功
    val setListSuccess by lazy { BaseLiveData<List<ShopItemBean>>() }

    //加载更多成功
    val addListSuccess by lazy { BaseLiveData<List<ShopItemBean>>() }

    //单品/套装详情 model结构
    val skuInfoSuccess by lazy { BaseLiveData<ShopInfoEmpBean?>() }

    //加入购物车 成功
    val addToCarSuccess by lazy { BaseLiveData<Void>() }

    /**
     * 获取分类全部
     */
    fun getCBList() {
        // Both calls run one after the other in one request2 block, top list first, so both lists
        // are posted together only after both calls have returned; the dialog is dismissed by hand
        // here because this block has no finally.
        http2 {
            dialog {
                HttpLoader(cancelable = false)
            }
            request2 {
                val topBean = model.getTopCBList().waitShop()
                val cbBean = model.getCBList().waitShop()
                // The raw category data is reshaped into a mixed List<Any>, which is why
                // cbListSuccess is not typed to one bean.
                val list = model.formatCBData(cbBean.data)
                UI {
                    cbListSuccess.postValue(list)
                    topListSuccess.postValue(topBean.data)
                    dismissDialog.clear()
                }
            }
        }
    }

    /**
     * 根据品牌ID获取数据集合
     */
    fun getCPListByCBId(id: String?) {
        // This guard returns before any request is made, so the id!! below is reached only after
        // the id has passed the isNull check.
        if (id.isNull()) {
            R.string.netWorkError1.showToast()
            return
        }
        http {
            loading {
                HttpLoader(cancelable = false)
            }
            request {
                model.getCPListByCBID(id!!).waitShop()
            }
            success {
                cpListSuccess.postValue(it)
            }
        }
    }

    /**
     * 获取商品列表，state 1为刷新，2为加载更多
     */
    fun getListData(
        state: Int,
        pageNo: Int,
        orderType: String?,
        area: String?,
        searchStr: String?,
        fCids: String? = null,
        sCids: String? = null,
        tCids: String? = null,
        brandId: String? = null,
        dialogIsShow: Boolean = false,
        isSVip: Boolean = false
    ) {
        // The explicit type argument makes the success block receive a PageBean whose rows are
        // ShopItemBean lists.
        http<PageBean<MutableList<ShopItemBean>>> {
            loading {
                // The state check comes before dialogIsShow. For example, state 2 with
                // dialogIsShow true still uses getHttpLoader; state 1 with dialogIsShow true uses
                // noDialogHttpLoader; state 1 with dialogIsShow false uses a default HttpLoader.
                when {
                    state == 2 -> {
                        getHttpLoader(state, false)
                    }
                    dialogIsShow -> {
                        noDialogHttpLoader()
                    }
                    else -> {
                        HttpLoader()
                    }
                }
            }
            request {
                model.getShopList(
                    pageNo,
                    orderType,
                    area,
                    searchStr,
                    fCids,
                    sCids,
                    tCids,
                    brandId
                ).waitShop()
            }
            success {
                val rows = it?.rows
                // With state 1, empty or null rows trigger noAnyData instead of setListSuccess.
                // With state 2, they trigger noLoadMoreData instead of addListSuccess. Any other
                // state value posts nothing.
                if (state == 1) {
                    if (rows.isNullOrEmpty()) {
                        noAnyData.clear()
                    } else {
                        setListSuccess.postValue(rows)
                    }
                } else if (state == 2) {
                    if (rows.isNullOrEmpty()) {
                        noLoadMoreData.clear()
                    } else {
                        addListSuccess.postValue(rows)
                    }
                }
            }
            // The dialog is dismissed in finally, not in success, so the dismissal does not depend
            // on the success branch.
            this.finally {
                dismissDialog.clear()
            }
        }
    }

    /**
     * 获取单品/套餐详情数据
     */
    fun getSkuData(item: ShopItemBean) {
        http {
            request {
                model.getShopInfo(item.id).waitShop()
            }
            success {
                // The nullable result is posted as it is, so observers must handle a null detail
                // bean.
                skuInfoSuccess.postValue(it)
            }
        }
    }

    /**
     * 加入购物车
     */
    fun addToCar(resultBean: SkuSelectResultBean, item: ShopInfoEmpBean?) {
        http {
            request {
                model.addShopToCarNew(resultBean, item).waitShop()
            }
            success {
                // addToCarSuccess is typed Void and carries no payload, so clearing it only tells
                // observers that the add has completed.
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
                // On success, only a toast is shown and no LiveData is updated.
                R.string.str_submit_no_price.showToast()
            }
        }
    }

}
