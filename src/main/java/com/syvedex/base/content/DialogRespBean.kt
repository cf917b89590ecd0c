package com.syvedex.base.content

import com.syvedex.base.R
import com.syvedex.base.extend.getTextValue

/**
 * dialog 数据结构
 */
data class DialogRespBean(
        var title:String?=getTextValue(R.string.loadding),
        var isCancelable:Boolean=true
)
