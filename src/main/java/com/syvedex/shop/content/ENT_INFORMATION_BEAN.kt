package com.syvedex.shop.content

import java.io.Serializable

/**
 * 营业执照识别结果，ENTERPRISE_ID 为空表示识别失败
 */
data class ENT_INFORMATION_BEAN(
    var ENTERPRISE_ID: String = "", //统一社会信用代码
    var ENTERPRISE_NAME_CH: String = "", //企业名称
    var ENTERPRISE_CAPITAL: String = "", //注册资本，如 500万元
    var ENTERPRISE_PROVINCE: String = "",
    var ENTERPRISE_CITY: String = "",
    var ENTERPRISE_DISTRICT: String = "",
    var ENTERPRISE_REGISTER_ADDRESS: String = "", //注册地址
    var ENTERPRISE_OWNER: String = "" //法人
) : Serializable
