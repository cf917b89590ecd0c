// Stand-in for the carrier's one-key sign-in service (not rebuilt): hands the app the carrier's token for the device's number.
package onekey

import android.content.Context

object OneKeyAuth {
    private var deviceToken: String? = null

    /** Sets the token the carrier issues for the device's number; null when one-key sign-in is unavailable (no SIM or data). */
    @JvmStatic
    fun setDeviceToken(token: String?) {
        deviceToken = token
    }

    /** Asks the carrier for a token and reports it, or null when unavailable; a token is handed out once. */
    @JvmStatic
    fun getToken(context: Context, callback: (String?) -> Unit) {
        val token = deviceToken
        deviceToken = null
        callback(token)
    }
}
