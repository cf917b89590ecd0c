/*
 * Checks address form fields and submits an address. submit creates or updates depending on
 * whether an id is given. checkData only posts a Boolean to viewState, and submit does not repeat
 * those checks.
 */
package com.syvedex.shop.viewmodel.my.other

import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.StringUtil
import com.syvedex.shop.model.my.other.AddressModel

class AddressEditViewModel : BaseViewModel() {
    private val model: AddressModel by lazy { AddressModel() }

    fun submit(
        id: String?,
        name: String,
        phone: String,
        province: String,
        city: String,
        area: String,
        addressInfo: String,
        code: String?,
        isDefault: Boolean
    ) {
        http {
            request {
                // A missing id sends a new address through saveAddress; any other id goes to
                // updateAddress, and the !! relies on this branch.
                if (id.isNull()) {
                    waitShop(
                        model.saveAddress(
                            name,
                            phone,
                            province,
                            city,
                            area,
                            addressInfo,
                            code,
                            isDefault
                        )
                    )
                } else {
                    waitShop(
                        model.updateAddress(
                            id!!,
                            name,
                            phone,
                            province,
                            city,
                            area,
                            addressInfo,
                            code,
                            isDefault
                        )
                    )
                }
            }
            success {
                showToast("操作成功！")
                // Runs only after the request succeeds, so a failed submit leaves exit untouched.
                exit.clear()
            }
        }
    }

    fun checkData(name: String, phone: String, address: String, addressInfo: String) {
        var phoneValid = false
        // StringUtil.checkPhone runs only on non-empty input. For example, with name, address and
        // detail filled but a phone that fails the check, false is posted.
        if (!phone.isNull()) {
            phoneValid = StringUtil.checkPhone(phone)
        }
        viewState.postValue(!name.isNull() && phoneValid && !address.isNull() && !addressInfo.isNull())
    }

}
