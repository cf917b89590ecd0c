/*
 * Declares a lazily built SetModel and a String BaseLiveData, logoffSuccess, each created only on
 * first access.
 */
package com.syvedex.shop.viewmodel.my.other

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.shop.model.my.other.SetModel

class AboutViewModel : BaseViewModel() {
    private val model: SetModel by lazy { SetModel() }
    val logoffSuccess: BaseLiveData<String> by lazy { BaseLiveData() }

    fun logoff() {
    }
}
