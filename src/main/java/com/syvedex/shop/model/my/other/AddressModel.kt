/*
 * Builds parameter maps for the shipping-address endpoints and returns Retrofit Calls without
 * running them, so each caller must execute or enqueue the Call itself. Every map starts from
 * getMap() and is filled in an apply block. Saving and updating send the same fields, and the
 * update also sends the record id and the current user id.
 */
package com.syvedex.shop.model.my.other

import com.syvedex.base.extend.isNull
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.PageBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.user.UserContent
import retrofit2.Call

class AddressModel : ShopModel() {

    /**
     * Paged query with optional region filters; pageSize defaults to 10, so getZTAddressList(1)
     * asks for the first ten rows.
     */
    fun getZTAddressList(
        page: Int,
        pageSize: Int = 10,
        province: String? = null,
        city: String? = null,
        area: String? = null
    ): Call<CommonBean<PageBean<List<AddressBean>>>> {
        return getHttpClient().run {
            getZTAddressList(getMap().apply {
                put("page", page)
                put("pageSize", pageSize)
                // Null filters are sent as empty strings, so the province, city and area keys are
                // always present in the map.
                put("province", province ?: "")
                put("city", city ?: "")
                put("area", area ?: "")
            })
        }
    }

    fun getAddressList(): Call<CommonBean<List<AddressBean>>> {
        return getHttpClient().getAddressList()
    }

    fun deleteAddress(id: String): Call<CommonBean<String>> {
        return getHttpClient().deleteAddress(getMap().apply {
            put("id", id)
        })
    }

    fun saveAddress(
        name: String,
        phone: String,
        province: String,
        city: String,
        area: String,
        address: String,
        code: String?,
        isDefault: Boolean
    ): Call<CommonBean<String>> {
        return getHttpClient().saveAddress(getMap().apply {
            put("name", name)
            put("phone", phone)
            put("province", province)
            put("city", city)
            put("area", area)
            put("address", address)
            // zip_code is added only when the isNull check passes; otherwise the key is left out
            // instead of being sent empty.
            if (!code.isNull()) {
                put("zip_code", code!!)
            }
            // The flag is sent as an integer: true becomes 1 and false becomes 0.
            put("is_default", if (isDefault) 1 else 0)
        })
    }

    fun updateAddress(
        id: String,
        name: String,
        phone: String,
        province: String,
        city: String,
        area: String,
        address: String,
        code: String?,
        isDefault: Boolean
    ): Call<CommonBean<String>> {
        return getHttpClient().updateAddress(getMap().apply {
            put("id", id)
            put("name", name)
            put("phone", phone)
            put("province", province)
            put("city", city)
            put("area", area)
            // Unlike saveAddress, this sends the owner, read from UserContent.userId when the call
            // is built.
            put("user_id", UserContent.userId)
            put("address", address)
            if (!code.isNull()) {
                put("zip_code", code!!)
            }
            put("is_default", if (isDefault) 1 else 0)
        })
    }
}
