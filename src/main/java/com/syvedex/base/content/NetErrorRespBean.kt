package com.syvedex.base.content

import com.syvedex.base.R
import com.syvedex.base.content.Content.REQUEST_EMPTY_CODE
import com.syvedex.base.extend.getTextValue

/**
 * 网络连接失败返回的数据结构
 */
data class NetErrorRespBean(
        var state:Int=REQUEST_EMPTY_CODE,
        var message:String?=getTextValue(R.string.netWorkError1)
)
