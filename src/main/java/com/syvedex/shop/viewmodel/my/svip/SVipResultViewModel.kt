/*
 * Fetches application information through SVipModel.supplierApplyInfo2 and exposes the resulting
 * EntInformationBean on infoSuccess. The model is created lazily on first use.
 */
package com.syvedex.shop.viewmodel.my.svip

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.EntInformationBean
import com.syvedex.shop.model.my.svip.SVipModel

class SVipResultViewModel : BaseViewModel() {

    private val model: SVipModel by lazy {
        SVipModel()
    }

    val infoSuccess: BaseLiveData<EntInformationBean> by lazy {
        BaseLiveData<EntInformationBean>()
    }

    /**
     * Takes no arguments, and infoSuccess is posted to only from the success block.
     */
    fun getInfoData() {
        http<EntInformationBean> {
            request { waitShop(model.supplierApplyInfo2()) }
            success {
                infoSuccess.postValue(it)
            }
        }
    }

}
