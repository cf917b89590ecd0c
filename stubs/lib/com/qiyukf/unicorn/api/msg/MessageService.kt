// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): sends chat messages; with no service to reach, it keeps what was sent.
package com.qiyukf.unicorn.api.msg

import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.Unicorn

object MessageService {
    private val history = mutableListOf<IMMessage>()

    /** Messages sent since start or the last Unicorn.clearCache, oldest first. */
    @JvmStatic
    val sentMessages: List<IMMessage>
        get() = synchronized(history) { history.toList() }

    /** Sends into the chat; false before Unicorn.init. */
    @JvmStatic
    fun sendMessage(message: IMMessage?): Boolean {
        if (message == null || !Unicorn.isInit()) return false
        synchronized(history) { history.add(message) }
        return true
    }

    /** Sends a product card; false before Unicorn.init. */
    @JvmStatic
    fun sendProductMessage(shopId: String?, productDetail: ProductDetail?): Boolean {
        if (productDetail == null) return false
        return sendMessage(IMMessage(shopId, productDetail.title, productDetail))
    }

    internal fun clearHistory() {
        synchronized(history) { history.clear() }
    }
}
