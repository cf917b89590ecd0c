/*
 * Fetches the station list through StationModel inside the http DSL. A non-empty result is posted
 * to stationListSuccess for observers, and a null or empty result calls noAnyData.clear() instead.
 */
package com.syvedex.shop.viewmodel.micro

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.http.waitShop
import com.syvedex.shop.content.StationNetBean
import com.syvedex.shop.model.micro.StationModel

class StationViewModel:BaseViewModel(){
    private val model by lazy { StationModel() }
    val stationListSuccess by lazy { BaseLiveData<List<StationNetBean>>() }
    fun getStationList() {
        http<List<StationNetBean>> {
            request {
                model.getStationList().waitShop()
            }
            success {
                when {
                    // Null and empty results are treated alike, so observers of stationListSuccess
                    // never receive an empty list.
                    it.isNullOrEmpty() -> noAnyData.clear()
                    else -> stationListSuccess.postValue(it)
                }
            }
        }

    }

}
