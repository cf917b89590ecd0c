// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the permission request handed to the permission event handler.
package com.qiyukf.unicorn.api.event.entry

class RequestPermissionEventEntry {
    /** What the permission is for: 4/6 pick image/video, 7 take photo, 1 shoot video, 8 record audio. */
    var scenesType: Int = 0
}
