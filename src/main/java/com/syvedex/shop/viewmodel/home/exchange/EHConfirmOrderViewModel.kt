/*
 * Loads two address lists, edits or deletes addresses, and submits an exchange order. Each action
 * is one http block: its request awaits a model call through waitShop, and its success handler
 * passes the result to a LiveData field. When an address list comes back null or empty, the
 * matching no-data signal is used instead, so observers get either a list or that signal. Deleting
 * or editing an address reloads the plain address list afterwards.
 */
package com.syvedex.shop.viewmodel.home.exchange

import com.syvedex.base.common.BaseLiveData
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.extend.getHttpLoader
import com.syvedex.base.extend.noDialogHttpLoader
import com.syvedex.base.extend.showToast
import com.syvedex.base.http.NullBean
import com.syvedex.base.http.PageBean
import com.syvedex.base.http.waitShop
import com.syvedex.shop.common.ShopViewModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ExchangeShopItemBean
import com.syvedex.shop.model.home.exchange.ExchangeModel
import com.syvedex.shop.model.my.other.AddressModel

class EHConfirmOrderViewModel : ShopViewModel() {
    private val addressModel by lazy { AddressModel() }
    private val model by lazy { ExchangeModel() }
    val addressSuccess by lazy { BaseLiveData<List<AddressBean>>() }
    val noAddressData by lazy { BaseLiveData<Void>() }

    val ztAddressSuccess by lazy { BaseLiveData<List<AddressBean>>() }
    val noZtAddressData by lazy { BaseLiveData<Void>() }
    /**
     * Requests the ZT list with the arguments 1 and 100 and uses only the rows of the returned
     * page; showDialog chooses between the loader with a dialog and the silent one.
     */
    fun getZTAddressData(showDialog: Boolean = false) {
        http<PageBean<List<AddressBean>>> {
            loading {
                if (showDialog) getHttpLoader() else noDialogHttpLoader()
            }
            request {
                waitShop(addressModel.getZTAddressList(1, 100))
            }
            success {
                val rows = it?.rows
                // A null page and an empty rows list both count as no data.
                if (rows == null || rows.isEmpty()) {
                    noZtAddressData.clear()
                } else {
                    ztAddressSuccess.postValue(rows)
                }
            }
        }
    }

    /**
     * Same flow as getZTAddressData, except the response is a plain list rather than a page.
     */
    fun getAddressData(showDialog: Boolean = false) {
        http<List<AddressBean>> {
            loading {
                if (showDialog) getHttpLoader() else noDialogHttpLoader()
            }
            request {
                waitShop(addressModel.getAddressList())
            }
            success {
                if (it == null || it.isEmpty()) {
                    noAddressData.clear()
                } else {
                    addressSuccess.postValue(it)
                }
            }
        }
    }

    //删除地址
    fun delete(item: AddressBean, position: Int) {
        http<String> {
            request {
                waitShop(addressModel.deleteAddress(item.id))
            }
            success {
                showToast("操作成功！")
                // Reloads with the default showDialog of false, so the refreshed list reaches
                // addressSuccess without a dialog.
                getAddressData()
            }
        }
    }

    //编辑地址
    fun edit(item: AddressBean) {
        http<String> {
            request {
                // The last argument is always true, whatever the edited item holds.
                waitShop(addressModel.updateAddress(item.id, item.name, item.phone,
                        item.province, item.city, item.area, item.address, item.zip_code, true))
            }
            success {
                showToast("操作成功！")
                getAddressData()
            }
        }
    }

    //确认
    fun submitData(cardCode: String, isAddress: Boolean,selectedAddressBean: AddressBean?,
                   notes: String, shopList: List<ExchangeShopItemBean>) {
        http<NullBean> {
            request {
                waitShop(model.exchangeCall(cardCode, isAddress, selectedAddressBean, notes, shopList))
            }
            success {
                // The response body carries nothing to post, so success only fires noAnyData,
                // which is inherited from ShopViewModel.
                noAnyData.clear()
            }
        }
    }
}
