/*
 * View model for the web screen, holding a lazily created SVip model and lazily created live data
 * for SVip results.
 */
package com.syvedex.shop.view.web

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.shop.content.SVipEBean
import com.syvedex.shop.model.my.svip.SVipModel

class WebViewModel : BaseViewModel() {

    private val model by lazy { SVipModel() }

    val svipSuccess by lazy { BaseLiveData<SVipEBean>() }

    fun getSvipData() {

    }
}
