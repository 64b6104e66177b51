/*
 * Builds the network stack by hand from NetworkModule's provider functions and points it at a
 * MockWebServer through the imc.base.url system property. It then checks the outgoing branding
 * request and the parsed reply. The companion starts the server and sets the property once before
 * the tests, and clears it after them, so any client built inside a test sees the local server.
 * The request is checked on the server side first. The reply is then pumped through the main
 * looper, since it arrives there.
 */
package com.vellania.imc.api

import android.os.Looper
import app.di.NetworkModule
import app.di.RxUtilsModule
import com.vellania.imc.application.ImcApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The branding request of the launch, sent through the app's own OkHttp, Retrofit and Api to a
 * local server that the imc.base.url setting names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ImcApplication::class)
class BrandingRequestTest {

    @Test
    fun brandingComesBackThroughTheAppStack() {
        // MockWebServer answers requests in enqueue order, so the body must be queued before the
        // call. Later, allowMobilePin reads mobilePinEnabled 1 as true.
        server.enqueue(MockResponse().setBody("""{"mobilePinEnabled":1,"version":{"min":"4.3.0"},"supportPhone":"555-0100"}"""))
        val context = ImcApplication.getContext()
        val cookieManager = NetworkModule.provideCookieManager().apply { initialize() }
        // This one interceptor instance goes to both the HTTP client and the Api, so both work on
        // the same object.
        val sessionInterceptor = NetworkModule.provideSessionInterceptor()
        val client = NetworkModule.provideHttpClient(
            NetworkModule.provideSslSocketFactory(), NetworkModule.provideRequestInterceptor(context), cookieManager, sessionInterceptor
        )
        val retrofitApi = NetworkModule.provideRetrofitApi(NetworkModule.provideRetrofit(client, NetworkModule.provideGson()))
        val api = NetworkModule.provideApi(retrofitApi, RxUtilsModule.INSTANCE.provideRxUtils(), NetworkModule.provideUriHelper(), sessionInterceptor)

        // test() subscribes at once, which sends the request, and the TestObserver collects
        // whatever is emitted later.
        val observer = api.getBranding(true).test()

        // takeRequest waits up to ten seconds and returns null on timeout. The !! turns that into
        // a NullPointerException instead of a hang.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/app/prelogin", request.requestUrl!!.encodedPath)
        assertEquals("90000101", request.requestUrl!!.queryParameter("RTN"))
        assertEquals(ImcApplication.getInstance().getLocale()?.toLanguageTag(), request.requestUrl!!.queryParameter("_locale"))
        assertEquals("Experian", request.getHeader("User-Agent"))
        // A null header means the branding call goes out with no Authorization header.
        assertNull(request.getHeader("Authorization"))

        // The response is delivered on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper to run posted deliveries, then sleeps 10 ms to let the
        // background call progress. After ten seconds it stops, and single() below then fails on
        // an empty list.
        while (observer.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() throws if no value, or more than one value, was emitted.
        val response = observer.values().single()
        assertEquals(200, response.code())
        val branding = response.body()!!
        assertTrue(branding.allowMobilePin())
        assertEquals("4.3.0", branding.version.min)
        assertEquals("555-0100", branding.supportPhone)
    }

    companion object {
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            // The property is set after start() because url() needs the port the server has bound.
            System.setProperty("imc.base.url", server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Clearing the property first keeps later test classes from seeing a base URL aimed at
            // a server that is shutting down.
            System.clearProperty("imc.base.url")
            server.shutdown()
        }
    }
}
