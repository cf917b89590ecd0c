/*
 * Builds a pager's fragment list from ClassifyModel and publishes it through vpDataSuccess for
 * observers.
 */
package com.syvedex.shop.viewmodel.classify

import androidx.fragment.app.Fragment
import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.shop.model.classify.ClassifyModel

class ClassifyViewModel : BaseViewModel() {

    val vpDataSuccess by lazy { BaseLiveData<List<Fragment>>() }

    private val model by lazy { ClassifyModel() }

    fun getCVData() {

        // The list is fetched and posted in one step, with no loading state or error handling.
        vpDataSuccess.postValue(model.getCVData())
    }
}
