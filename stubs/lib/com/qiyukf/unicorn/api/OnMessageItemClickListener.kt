// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): the link-click listener the app implements.
package com.qiyukf.unicorn.api

import android.content.Context

interface OnMessageItemClickListener {
    fun onURLClicked(context: Context, url: String)
}
