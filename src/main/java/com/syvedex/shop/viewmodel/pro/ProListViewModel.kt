/*
 * Loads a list of ProSharePeopleBean through PromotionalModel with the no-dialog loader. The
 * result goes to one of two outputs: a non-empty list is posted on setListSuccess, while a null or
 * empty result triggers clear() on the inherited noAnyData.
 */
package com.syvedex.shop.viewmodel.pro

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.ProSharePeopleBean
import com.syvedex.shop.model.pro.PromotionalModel

class ProListViewModel: BaseViewModel() {

    val setListSuccess by lazy {
        BaseLiveData<List<ProSharePeopleBean>>()
    }

    private val model by lazy {
        PromotionalModel()
    }

    fun getMyDataList(){
        http<List<ProSharePeopleBean>> {
            loading {
                noDialogHttpLoader()
            }
            request {
                model.getMyDataList().waitShop()
            }
            success {
                // isNullOrEmpty covers both null and an empty list, so setListSuccess never
                // receives an empty list from this method.
                if (it.isNullOrEmpty()) noAnyData.clear()
                else setListSuccess.postValue(it)
            }
        }
    }

}
