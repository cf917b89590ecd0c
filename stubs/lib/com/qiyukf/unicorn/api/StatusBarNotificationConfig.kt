// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): how a service message that arrives outside the chat is shown in the status bar.
package com.qiyukf.unicorn.api

import android.app.Activity

class StatusBarNotificationConfig {
    /** The activity a tapped service notification opens; no notification is shown without one. */
    @JvmField
    var notificationEntrance: Class<out Activity>? = null
}
