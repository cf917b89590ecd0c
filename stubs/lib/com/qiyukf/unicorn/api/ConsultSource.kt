// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): where a service request comes from, handed to Unicorn.openServiceActivity.
package com.qiyukf.unicorn.api

class ConsultSource(
    @JvmField val sourceUri: String?,
    @JvmField val sourceTitle: String?,
    @JvmField val custom: String?
) {
    @JvmField
    var productDetail: ProductDetail? = null

    @JvmField
    var quickEntryList: List<QuickEntry>? = null
}
