/*
 * Builds request parameters for supplier-application and membership endpoints and returns Retrofit
 * Calls from the shop HTTP client without running them, so callers must execute or enqueue each
 * Call themselves. Most methods put form fields into the map from getMap. Save and submit
 * endpoints receive that map as a request body, while getEntInformation passes the map itself.
 * supplierApplySave and supplierApplySave2 both post to the same supplierApplySave endpoint, the
 * second with license, capital and address fields added. submitSVip3Data adds project fields only
 * for page types 2 and 5.
 */
package com.syvedex.shop.model.my.svip

import com.syvedex.base.extend.toRequestBody
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.NullBean
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AddressBean
import com.syvedex.shop.content.ENT_INFORMATION_BEAN
import com.syvedex.shop.content.EntInformationBean
import com.syvedex.shop.content.OrderItemNetBean
import com.syvedex.shop.content.PickerBean
import com.syvedex.shop.content.SVipEBean

import retrofit2.Call

class SVipModel : ShopModel() {

    /**
     * Posts the five basic company and contact fields as a request body and expects an SVipEBean
     * in the response.
     */
    fun supplierApplySave(
        company_name: String, company_type: String, contact_name: String,
        contact_phone: String, code: String
    ): Call<CommonBean<SVipEBean>> {
        getHttpClient().apply {
            val map = getMap()
            map["company_name"] = company_name
            map["company_type"] = company_type
            map["contact_name"] = contact_name
            map["contact_phone"] = contact_phone
            map["code"] = code
            return supplierApplySave(map.toRequestBody())
        }
    }

    /**
     * 供应商入驻 数据
     */
    fun supplierApplyInfo(): Call<CommonBean<EntInformationBean>> {
        return getHttpClient().supplierApplyInfo()
    }

    /**
     * 根据营业执照图片获取企业信息
     */
    fun getEntInformation(path: String): Call<CommonBean<ENT_INFORMATION_BEAN>> {
        getHttpClient().apply {
            val map = getMap()
            map["imgUrl"] = path
            // Unlike the save calls, the map is handed over directly instead of being converted
            // with toRequestBody.
            return getEntInformation(map)
        }
    }


    /**
     * Reuses the supplierApplySave endpoint with the basic keys plus license, capital,
     * description, business and address keys; companyByMoney is sent as main_business.
     */
    fun supplierApplySave2(
        url: String, companyName: String, companyNo: String, companyMoney: String,
        companyType: String, companyByMoney: String, companyAddress: AddressBean?,
        companyInfoAddress: String, companyContent: String, companyPeopleName: String,
        companyPeoplePhone: String
    ): Call<CommonBean<SVipEBean>> {
        getHttpClient().apply {
            val map = getMap()
            map["company_name"] = companyName
            map["company_type"] = companyType
            map["contact_name"] = companyPeopleName
            map["contact_phone"] = companyPeoplePhone
            map["business_license_url"] = url
            map["business_license_num"] = companyNo
            // The unit suffix is appended here, so callers pass the bare number: companyMoney
            // "500" is sent as "500万元".
            map["reg_cap"] = "${companyMoney}万元"
            map["company_des"] = companyContent
            map["main_business"] = companyByMoney
            // A null companyAddress sends empty province, city and area, while companyInfoAddress
            // is still sent under address on its own.
            map["province"] = companyAddress?.province ?: ""
            map["city"] = companyAddress?.city ?: ""
            map["area"] = companyAddress?.area ?: ""
            map["address"] = companyInfoAddress
            return supplierApplySave(map.toRequestBody())
        }
    }

    /**
     * Returns the same supplierApplyInfo call as supplierApplyInfo.
     */
    fun supplierApplyInfo2(): Call<CommonBean<EntInformationBean>> {
        return getHttpClient().supplierApplyInfo()
    }

    /**
     * Takes no parameters and puts nothing into a map.
     */
    fun getSVipPayData(): Call<CommonBean<OrderItemNetBean>> {
        getHttpClient().apply {
            return getSVipPay()
        }
    }

    /**
     * 提交数据
     * @param pageType type类型，2 和 5 时额外提交项目面积、地址和类型
     * @param peopleName 联系人
     * @param phoneNo 联系电话
     * @param typeBean 项目类型
     * @param area 项目面积
     * @param addressBean 项目地址
     * @param information 项目介绍
     */
    fun submitSVip3Data(
        pageType: Int,
        peopleName: String,
        phoneNo: String,
        typeBean: PickerBean?,
        area: String,
        schedule: String,
        addressBean: AddressBean?,
        information: String
    ): Call<CommonBean<NullBean>> {
        // Other page types send only the four base fields. For example, pageType 5 with a typeBean
        // named "A" also sends project_square, the address parts and project_type "A", but no
        // service_type or project_schedule.
        getMap().apply {
            put("contact_name", peopleName)
            put("contact_phone", phoneNo)
            put("project_info", information)
            // The page type goes out as its decimal string, for example 2 becomes "2".
            put("type", pageType.toString())
            if (pageType == 2 || pageType == 5) {
                put("project_square", area)

                // A null addressBean sends empty strings for province, city and area.
                put("province", addressBean?.province ?: "")
                put("city", addressBean?.city ?: "")
                put("area", addressBean?.area ?: "")

                // A null typeBean sends an empty string under whichever type key is chosen below.
                val typeStr = typeBean?.name ?: ""
                if (pageType == 2) {
                    put("service_type", typeStr)
                    // schedule is sent only for page type 2 and is ignored for type 5.
                    put("project_schedule", schedule)
                } else {
                    put("project_type", typeStr)
                }
            }
            // The request body is built from the same map that the puts above filled.
            return getHttpClient().submitSVip3Data(toRequestBody())
        }
    }
}
