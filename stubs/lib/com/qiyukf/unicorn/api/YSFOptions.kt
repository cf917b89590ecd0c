// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the options handed to Unicorn.init, holding the app's listeners.
package com.qiyukf.unicorn.api

import com.qiyukf.unicorn.api.event.SDKEvents

class YSFOptions {
    @JvmField
    var sdkEvents: SDKEvents? = null

    @JvmField
    var onMessageItemClickListener: OnMessageItemClickListener? = null

    @JvmField
    var quickEntryListener: QuickEntryListener? = null

    @JvmField
    var statusBarNotificationConfig: StatusBarNotificationConfig? = null
}
