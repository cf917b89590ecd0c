// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): a quick-entry button of the chat screen.
package com.qiyukf.unicorn.api

class QuickEntry(val id: Long, val name: String?, val iconUrl: String?)
