/*
 * Builds the four tab fragments in a fixed order (home, classify, cart, my) and hands back the
 * app-version request from ShopModel's HTTP client as a Retrofit Call, which the caller must
 * execute or enqueue.
 */
package com.syvedex.shop.model

import androidx.fragment.app.Fragment
import com.syvedex.base.http.CommonBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AppNewBean
import com.syvedex.shop.view.car.CarFragment
import com.syvedex.shop.view.classify.ClassifyFragment
import com.syvedex.shop.view.home.NewHomeFragment
import com.syvedex.shop.view.my.MyFragment
import retrofit2.Call

class MainModel : ShopModel() {
    /**
     * Every call creates new fragment instances, and list positions 0 to 3 follow the add order.
     */
    fun getFragments() = mutableListOf<Fragment>().apply {
        add(NewHomeFragment())
        add(ClassifyFragment())
        add(CarFragment())
        add(MyFragment())
    }

    fun getVersion(): Call<CommonBean<AppNewBean>> {
        return getHttpClient().getAppVersion()
    }
}
