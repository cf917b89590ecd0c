/*
 * Creates one DefaultHttpClient on the first getHttpClient call and returns that same client
 * afterwards, from the single factory instance.
 */
package com.syvedex.base.http.client

class HttpClientFactory {
    private var client: IHttpClient? = null

    companion object {
        val instance: HttpClientFactory
            get() = Builder.manager
    }

    private object Builder {
        val manager = HttpClientFactory()
    }


    fun getHttpClient(): IHttpClient {
        if (client == null) {
            client = DefaultHttpClient()
        }
        return client!!
    }
}
