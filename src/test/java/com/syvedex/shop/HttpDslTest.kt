/*
 * Drives the base HTTP DSL from a view model against the test server and checks how each outcome
 * reaches the caller. VM.call registers observers on showDialog and dismissDialog before it builds
 * the http block, so every dialog event is recorded in order. It then runs the request through
 * waitShop and stores either the success value or the exception. The request finishes away from
 * the test's own flow, so each test polls with waitUntil before it reads result, error,
 * networkError, tokenError or the token-error count.
 */
package com.syvedex.shop

import androidx.collection.ArrayMap
import com.syvedex.base.common.BaseViewModel
import com.syvedex.base.content.DialogRespBean
import com.syvedex.base.dsl.failed
import com.syvedex.base.dsl.http
import com.syvedex.base.dsl.loading
import com.syvedex.base.dsl.request
import com.syvedex.base.dsl.success
import com.syvedex.base.http.CommonBean
import com.syvedex.base.http.HttpLoader
import com.syvedex.base.http.waitShop
import com.syvedex.shop.common.ShopModel
import com.syvedex.shop.content.AppNewBean
import com.syvedex.shop.http.HttpApi
import com.syvedex.shop.http.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call

/** Requests through the base HTTP DSL (http{} with its loading dialog) against the stand-in server. */
class HttpDslTest : ShopTest() {

    /**
     * Exposes the model's getHttpClient with a root parameter, so a test can aim the same HttpApi
     * at another host, as the unreachable-server test does.
     */
    class Api : ShopModel() {
        fun api(root: String = URL.ROOT_URL): HttpApi = getHttpClient(root)
    }

    class VM : BaseViewModel() {
        var result: Any? = null
        var error: Exception? = null
        var tokenErrors = 0
        val dialogs = mutableListOf<Any?>()

        override fun tokenErrorByVM() {
            tokenErrors++
        }

        /**
         * The observers are added before http runs, so the loading dialog's event is the first
         * entry in dialogs. observeForever registrations are not removed here, so each call on the
         * same VM adds another pair of observers.
         */
        inline fun <reified T> call(crossinline block: () -> Call<CommonBean<T>>) {
            showDialog.observeForever { dialogs.add(it) }
            dismissDialog.observeForever { dialogs.add("dismiss") }
            http<T> {
                loading { HttpLoader() }
                request { waitShop(block()) }
                success { result = it }
                failed { error = it }
            }
        }
    }

    @Test
    fun successReachesCallerWithLoadingDialog() {
        val vm = VM()
        vm.call { Api().api().getAppVersion() }
        waitUntil { vm.result != null }
        assertEquals(server.misc.appVersion.version_code, (vm.result as AppNewBean).version_code)
        // The dismiss event may come after the success block, so it is awaited on its own before
        // the test checks that the first event was the loading dialog.
        waitUntil { "dismiss" in vm.dialogs }
        assertTrue(vm.dialogs.first() is DialogRespBean)
    }

    @Test
    fun failureEnvelopeShowsItsMessage() {
        val vm = VM()
        vm.call { Api().api().login(ArrayMap<String, Any>().apply { put("account", "13800000001"); put("password", "wrong") }) }
        waitUntil { vm.error != null }
        // A failure envelope surfaces in networkError with state 1 and the same message the failed
        // block received.
        val shown = vm.networkError.value!!
        assertEquals(1, shown.state)
        assertEquals(vm.error!!.message, shown.message)
        assertTrue(shown.message!!.isNotBlank())
    }

    @Test
    fun unreachableServerGivesNetworkErrorState() {
        val vm = VM()
        // Aims the request at loopback port 1, where the connection is expected to fail, so the
        // failure comes from the transport and not from an envelope.
        vm.call { Api().api("http://127.0.0.1:1/").getAppVersion() }
        waitUntil { vm.networkError.value != null }
        assertEquals(app.getString(R.string.netWorkError1), vm.networkError.value!!.message)
        assertNotNull(vm.error)
    }

    @Test
    fun envelope401ReachesLoggedOutHook() {
        val vm = VM()
        vm.call { Api().api().getUserInfo() }
        // A 401 envelope goes to tokenErrorByVM rather than to failed, so error stays null.
        waitUntil { vm.tokenErrors == 1 }
        assertNotNull(vm.tokenError.value)
        assertEquals(null, vm.error)
    }
}
