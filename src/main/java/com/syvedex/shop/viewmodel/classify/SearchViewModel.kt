/*
 * Serves a search screen by building pager fragments for a search string and by fetching the
 * shopping cart count. Each result goes out through its own stream.
 */
package com.syvedex.shop.viewmodel.classify

import androidx.fragment.app.Fragment
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.utm
import com.syvedex.shop.model.classify.SearchModel

class SearchViewModel : BaseViewModel() {

    //加载查询中的商品
    val vpDtaSuccess by lazy { BaseLiveData<List<Fragment>>() }

    //购物车商品数量
    val carCountSuccess by lazy { BaseLiveData<Int>() }

    internal val model by lazy { SearchModel() }

    fun getVPData(searchStr: String) {
        vpDtaSuccess.postValue(model.getVPData(searchStr = searchStr))
    }

    fun getCarListSize() {
        // Without a login, no request is made and no count is posted.
        if (!utm.isLogin()) {
            return
        }
        http<String>(this) {
            loading { noDialogHttpLoader() }
            request { waitShop(model.getCarCount()) }
            success {
                carCountSuccess.postValue(
                    if (it.isNull() || it == "0") {
                        0
                    } else it!!.toInt()
                )
            }
        }
    }
}
