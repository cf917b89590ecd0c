/*
 * Wraps PromotionalModel's coupon requests in the `http` request DSL and publishes each result on
 * its own BaseLiveData for observers to read. Every request goes through `waitShop`, and only
 * `success` blocks write to the LiveData. Claiming a coupon then reloads the coupon list.
 */
package com.syvedex.shop.viewmodel.pro

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.isNull
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.extend.toNumber
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.shop.R
import com.syvedex.shop.content.ProMoneyBean
import com.syvedex.shop.content.PromotionalItemBean
import com.syvedex.shop.model.pro.PromotionalModel

class PromotionalViewModel : BaseViewModel() {

    val couponListSuccess: BaseLiveData<List<PromotionalItemBean>> by lazy {
        BaseLiveData<List<PromotionalItemBean>>()
    }
    val proMoneySuccess: BaseLiveData<ProMoneyBean> by lazy {
        BaseLiveData<ProMoneyBean>()
    }

    val couponNumberSuccess: BaseLiveData<ProMoneyBean> by lazy {
        BaseLiveData<ProMoneyBean>()
    }

    private val model: PromotionalModel by lazy {
        PromotionalModel()
    }

    /**
     * Asks the model for the list with a null argument, then runs the response through
     * `formatCouponListData` before posting. `showDialog` goes to HttpLoader and defaults to
     * false.
     */
    fun getCouponList(showDialog: Boolean = false) {
        http {
            loading {
                HttpLoader(showDialog = showDialog)
            }
            request {
                waitShop(model.getCouponList(null))
            }
            success {
                couponListSuccess.postValue(model.formatCouponListData(it))
            }
        }
    }


    fun takeCoupon(id: String?) {
        // A missing id shows the network-error string and returns before any request is built; the
        // `!!` below depends on this guard.
        if (id.isNull()) {
            showToast(R.string.netWorkError1)
            return
        }
        http {
            request {
                waitShop(model.takeCoupon(id!!))
            }
            success {
                showToast("领取成功")
                // Reloads the list with a dialog so observers get data that includes the coupon
                // just claimed.
                getCouponList(showDialog = true)
            }
        }
    }

    fun countCoupon() {
        http {
            loading {
                // Uses the no-dialog loader, and the response is posted unchanged.
                noDialogHttpLoader()
            }
            request { waitShop(model.countCoupon()) }
            success {
                proMoneySuccess.postValue(it)
            }
        }
    }


    fun couponNumber() {
        http<ProMoneyBean> {
            request {
                waitShop(model.couponNumber())
            }
            success {
                // `left` is converted with `toNumber` and posted only when it is positive, so
                // observers never receive a zero count. Otherwise the user gets a toast instead.
                if (it?.left.toNumber() > 0) {
                    couponNumberSuccess.postValue(it)
                } else {
                    showToast("您暂无可用优惠券！")
                }

            }
        }
    }

}
