/*
 * Fetches the address list and deletes addresses through AddressModel, reporting results to
 * observers via LiveData: getList posts only non-empty lists, and delete reports the position it
 * was given.
 */
package com.syvedex.shop.viewmodel.my.other

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.model.my.other.AddressModel

class AddressViewModel : BaseViewModel() {
    private val model by lazy { AddressModel() }
    val addressListSuccess by lazy { BaseLiveData<List<AddressBean>>() }
    val deleteSuccess by lazy { BaseLiveData<Int>() }

    fun getList() {
        http<List<AddressBean>> {
            loading { noDialogHttpLoader() }
            request { model.getAddressList().waitShop() }
            success {
                // A null or empty result never reaches addressListSuccess, so its observers get no
                // update in that case.
                if (it.isNullOrEmpty()) {
                    noAnyData.clear()
                } else {
                    addressListSuccess.postValue(it)
                }
            }
        }
    }

    fun delete(item: AddressBean, position: Int) {
        http {
            request { model.deleteAddress(item.id).waitShop() }
            success {
                // Posts the caller's position, not the id; item is used only for its id in the
                // request.
                deleteSuccess.postValue(position)
            }
        }
    }
}
