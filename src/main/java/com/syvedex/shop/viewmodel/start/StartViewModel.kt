/*
 * Start-screen view model that holds one StartModel, created lazily on first access.
 */
package com.syvedex.shop.viewmodel.start

import com.syvedex.base.common.BaseViewModel
import com.syvedex.shop.model.model.StartModel

/**
 * @Description       启动视图数据模型
 */
class StartViewModel : BaseViewModel() {


    private val model: StartModel by lazy {
        StartModel()
    }


}
