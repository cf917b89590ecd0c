// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the signed-in user handed to Unicorn.setUserInfo.
package com.qiyukf.unicorn.api

class YSFUserInfo {
    @JvmField
    var userId: String? = null

    /** The user's details as JSON text. */
    @JvmField
    var data: String? = null
}
