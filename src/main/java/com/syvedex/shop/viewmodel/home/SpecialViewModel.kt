/*
 * Loads special-zone data through SpecialModel, formats it, and posts it to the public LiveData
 * fields for observers. getSpecialDatas runs two requests in order in one block: it fetches the id
 * list, then the zone info. The other methods each send a single request through the
 * http/request/success DSL. When isNull(id) holds, every method that takes an id shows a toast and
 * sends nothing.
 */
package com.syvedex.shop.viewmodel.home

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.failed
import com.syvedex.base.dsl.finally_
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.http2
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.request2
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.UI
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.SpecialHomeBean
import com.syvedex.shop.content.SpecialIdBean
import com.syvedex.shop.content.SpecialZXBean
import com.syvedex.shop.model.home.SpecialModel

class SpecialViewModel : BaseViewModel() {
    val idsSuccess by lazy { BaseLiveData<List<SpecialIdBean?>>() }
    val specialDataSuccess by lazy { BaseLiveData<SpecialHomeBean>() }
    val specialZxDataSuccess by lazy { BaseLiveData<MutableList<SpecialZXBean>>() }
    private val model by lazy { SpecialModel() }

    /**
     * 获取专区id列表
     * 再获取该专区的数据
     */
    fun getSpecialDatas(id: String?) {
        // This early return is what makes the later id!! calls hold.
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http2 {
            request2 {
                // Used only for its smart cast, so the calls below take id as a non-null String.
                id!!
                val newSpecialBean = waitShop(model.getSpecialIds(id))
                // The id list is posted before the info request starts, so observers get it
                // without waiting for the second response.
                UI {
                    idsSuccess.postValue(model.formatIdsData(newSpecialBean.data))
                }
                //专区接口
                val specialBean = waitShop(model.getSpecialInfo(id))
                UI {
                    specialDataSuccess.postValue(model.formartData(specialBean.data))
                    // The dialog is cleared only after the zone data has been posted.
                    dismissDialog.clear()
                }
            }
        }
    }

    /**
     * 获取单个专题数据
     */
    fun getSpecialInfoData(id: String?) {
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http {
            request {
                waitShop(model.getSpecialInfo(id!!))
            }
            success {
                specialDataSuccess.postValue(model.formartData(it))
            }
        }
    }

    /**
     * 获取单个专题数据—给到ZX用的
     */
    fun getSpecialInfoDataForZX(id: String?) {
        if (isNull(id)) {
            showToast(R.string.netWorkError1)
            return
        }
        http<SpecialHomeBean> {
            request {
                waitShop(model.getSpecialInfo(id!!))
            }
            success {
                // A null body, or one where isNull(it.id) holds, clears exit instead, so
                // specialZxDataSuccess only gets beans with an id.
                if (it == null || isNull(it.id)) {
                    exit.clear()
                } else {
                    specialZxDataSuccess.postValue(model.formatDataByZx(it))
                }
            }
        }
    }

    /**
     * 请求购物车数量，结果不做处理
     */
    fun getSpecialDataById() {
        http {
            loading { noDialogHttpLoader() }
            request {
                waitShop(model.getCarCount())
            }
            success {
            }
            failed {
                // A failed request clears networkError and does nothing else.
                networkError.clear()
            }
            finally_ {
            }
        }
    }
}
