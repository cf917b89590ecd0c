// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the events part of YSFOptions.
package com.qiyukf.unicorn.api.event

class SDKEvents {
    @JvmField
    var eventProcessFactory: EventProcessFactory? = null
}
