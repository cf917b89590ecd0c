/*
 * Supplies a screen with its pager fragments and a car count through LiveData. getVPData posts the
 * model's fragment list at once; getCarListSize asks the server only for logged-in users, with no
 * loading dialog, and posts the count as an Int.
 */
package com.syvedex.shop.viewmodel.home.purchase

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

class DirectBuyViewModel : BaseViewModel() {
    internal val model by lazy { SearchModel() }

    val carCountSuccess by lazy { BaseLiveData<Int>() }
    val vpDtaSuccess by lazy { BaseLiveData<List<Fragment>>() }

    //获取分类VP多个Fragment
    fun getVPData() {
        vpDtaSuccess.postValue(model.getVPDataForDB())
    }

    fun getCarListSize() {
        // When the user is not logged in, no request is made and nothing is posted, so observers
        // keep the last count.
        if (!utm.isLogin()) {
            return
        }
        http {
            loading { noDialogHttpLoader() }
            request { waitShop(model.getCarCount()) }
            success {
                // A null or "0" reply posts 0, and "3" posts 3.
                carCountSuccess.postValue(if (isNull(it) || it == "0") 0 else it!!.toInt())
            }
        }
    }
}
