// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the quick-entry click listener the app extends.
package com.qiyukf.unicorn.api

import android.content.Context

abstract class QuickEntryListener {
    abstract fun onClick(context: Context?, shopId: String?, entry: QuickEntry?)
}
