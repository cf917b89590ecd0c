/*
 * Drives unbinding: getCode sends an SMS to the user's phone through BindModel, and unBindData
 * submits an id with the entered code. Each runs its model call in the http/request DSL and, on
 * success, calls clear() on its own LiveData for the view to observe.
 */
package com.syvedex.shop.viewmodel.my.other

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.model.my.other.BindModel
import com.syvedex.shop.user.UserContent

class BindViewModel : BaseViewModel() {

    val codeSuccess by lazy { BaseLiveData<Void>() }

    //解绑
    val unBindSuccess by lazy { BaseLiveData<Void>() }

    /**
     * Lazy, so the phone number is read on the first getCode call and reused afterwards.
     */
    private val phoneNum by lazy { UserContent.getUserPhone(false) }

    private val model by lazy { BindModel() }

    fun getCode() {
        http {
            request {
                model.sendSms(phoneNum).waitShop()
            }
            success {
                codeSuccess.clear()
            }
        }
    }

    fun unBindData(id: String?, code: String) {
        // A missing id shows an error toast and sends no request.
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http {
            request {
                // The !! relies on the isNull check above having rejected a null id.
                model.unBindData(id!!, code).waitShop()
            }
            success {
                unBindSuccess.clear()
            }
        }
    }
}
