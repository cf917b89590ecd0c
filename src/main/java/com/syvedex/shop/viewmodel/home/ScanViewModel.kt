/*
 * Lazily creates a private ScanModel on first access and exposes nothing else.
 */
package com.syvedex.shop.viewmodel.home

import com.syvedex.base.common.BaseViewModel
import com.syvedex.shop.model.home.ScanModel

class ScanViewModel : BaseViewModel() {
    private val model by lazy { ScanModel() }
}
