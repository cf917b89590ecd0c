/*
 * Fetches Alipay and WeChat Pay data for an order and checks an order's payment state, publishing
 * each result through its own live-data field for observers. Each public method hands a PayModel
 * call to the shared http DSL with a loading indicator and routes the success result to the
 * matching field. Only checkOrderState also reports a failed request.
 */
package com.syvedex.shop.viewmodel.car

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.failed
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.AlipayBean
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.content.WechatPayBean
import com.syvedex.shop.model.car.PayModel

class PaySelectViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by all three requests.
     */
    private val model: PayModel by lazy {
        PayModel()
    }

    val alipayGetSuccess by lazy {
        BaseLiveData<AlipayBean>()
    }

    val wechatPayGetSuccess by lazy {
        BaseLiveData<WechatPayBean>()
    }

    val orderPayStateSuccess by lazy {
        BaseLiveData<Boolean>()
    }

    fun getAlipayPayData(orderNo: String, price: Double) {
        // When isNull rejects orderNo, a toast is shown and no request is sent, so
        // alipayGetSuccess gets no new value.
        if (isNull(orderNo)) {
            showToast(R.string.netWorkError1)
            return
        }
        http<AlipayBean> {
            loading {
                HttpLoader(cancelable = false)
            }
            request { waitShop(model.getAlipayPayData(orderNo, price)) }
            success { alipayGetSuccess.postValue(it) }
        }
    }

    fun getWechatPayData(orderNo: String, price: Double) {
        // Same guard as the Alipay path; wechatPayGetSuccess gets no new value on rejection.
        if (isNull(orderNo)) {
            showToast(R.string.netWorkError1)
            return
        }
        http<WechatPayBean> {
            loading {
                HttpLoader(cancelable = false)
            }
            request { waitShop(model.getWechatPayData(orderNo, price)) }
            success { wechatPayGetSuccess.postValue(it) }
        }
    }

    fun checkOrderState(orderNo: String) {
        http<OrderItemNetBean> {
            loading {
                HttpLoader(cancelable = false)
            }
            request { waitShop(model.checkOrderState(orderNo)) }
            success {
                L.i("http", "<=========================================>")
                L.i("http", "订单号："+orderNo+" ===>>> "+it?.pay_state)
                L.i("http", "<=========================================>")
                // A null response or any pay_state other than this literal gives false; with the
                // failed branch, observers also receive false when the request fails.
                orderPayStateSuccess.postValue(it?.pay_state == "已付款")
            }
            failed {
                orderPayStateSuccess.postValue(false)
            }
        }
    }

}
