/*
 * Copies the fragment list from OrderModel into a new mutable list and posts it to fragments, only
 * when updateFragmentsData is called.
 */
package com.syvedex.shop.viewmodel.my.order

import androidx.fragment.app.Fragment
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.shop.model.my.order.OrderModel

class OrderViewModel : BaseViewModel() {

    private val model: OrderModel by lazy { OrderModel() }
    val fragments: BaseLiveData<MutableList<Fragment>> by lazy { BaseLiveData() }

    fun updateFragmentsData() {
        fragments.postValue(model.getFragments().toMutableList())
    }

}
