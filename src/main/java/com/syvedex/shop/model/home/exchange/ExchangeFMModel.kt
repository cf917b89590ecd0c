/*
 * Returns a new list on every call holding a fresh EH1Fragment at index 0 and a fresh EH2Fragment
 * at index 1.
 */
package com.syvedex.shop.model.home.exchange

import androidx.fragment.app.Fragment
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.view.home.exchange.EH1Fragment
import com.syvedex.shop.view.home.exchange.EH2Fragment

class ExchangeFMModel : ShopModel() {

    fun getFMsForHistory() : List<Fragment> {
        val fs = ArrayList<Fragment>()
        fs.add(EH1Fragment())
        fs.add(EH2Fragment())
        return fs
    }

}
