// Stand-in for the Qiyu customer-service SDK (not served, not rebuilt): one chat message.
package com.qiyukf.nimlib.sdk.msg.model

/** A message of the chat with shop sessionId: its text, and for a product card the ProductDetail as attachment. */
class IMMessage(val sessionId: String?, val content: String?, val attachment: Any? = null)
