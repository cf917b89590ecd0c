// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): builds chat messages.
package com.qiyukf.unicorn.api.msg

import com.qiyukf.nimlib.sdk.msg.model.IMMessage

object UnicornMessageBuilder {
    @JvmStatic
    fun buildTextMessage(shopId: String?, text: String?): IMMessage = IMMessage(shopId, text)
}
