package app.di

import L9.B_2
import L9.k_2
import L9.v_2
import L9.w_2
import L9.z_2
import android.content.Context
import android.content.SharedPreferences
import app.telvavex.TelvaVex
import app.network.RxUtils
import app.network.UriHelper
import app.network.UrlProcessor
import ba.t_2
import ca.g_2
import com.vellania.imc.api.Api
import com.vellania.imc.api.ApiUrl
import com.vellania.imc.api.ImcCookieManager
import com.vellania.imc.api.RequestInterceptor
import com.vellania.imc.api.RetrofitApi
import com.vellania.imc.api.Session
import com.vellania.imc.api.SessionInterceptor
import com.vellania.imc.api.TlsSslSocketFactory
import com.vellania.imc.api.WebViewCookieManager
import com.vellania.imc.api.dto.EnrollmentSubmissionResponse
import com.vellania.imc.api.errorhandling.EnrollmentSubmitErrorUtils
import com.vellania.imc.api.errorhandling.ErrorUtils
import com.vellania.imc.application.ImcApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import da.a_2
import eps.IEpsRepository
import epsconfig.Defaults
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import security.SecurityHelper

/**
 * Provides network dependencies.
 */

object NetworkModule {

    fun provideRequestInterceptor(context: Context) =
        RequestInterceptor(context)

    fun provideHttpClient(
        socketFactory: SSLSocketFactory,
        requestInterceptor: RequestInterceptor,
        imcCookieManager: ImcCookieManager,
        sessionInterceptor: SessionInterceptor
    ): z_2 {
        // The locale is read once, when the client is built. Later locale changes do not reach
        // requests made through this client.
        val currentLocale = ImcApplication.getInstance().getLocale()
        // Adds the current locale as the "_locale" query parameter of every request
        val localeInterceptor = w_2 { chain ->
            val request: B_2 = chain.M()
            val newURL: v_2 = request.j().k()
                .c("_locale", currentLocale?.toLanguageTag())
                .d()
            val newRequest: B_2 = request.h()
                .i(newURL)
                .b()
            chain.b(newRequest)
        }
        // The same SessionInterceptor instance is also passed to Api in provideApi, so both must
        // receive the one shared instance.
        val clientBuilder = z_2.a_2()
            .a(sessionInterceptor)
            .a(localeInterceptor)
            .g(SecurityHelper.cookieJar(imcCookieManager))
            .i(false)
            .a(requestInterceptor)
            .e(k_2(10, 5, TimeUnit.MINUTES))
            .d(30L, TimeUnit.SECONDS)
            .Q(30L, TimeUnit.SECONDS)
            .T(30L, TimeUnit.SECONDS)

        clientBuilder.S(socketFactory, SecurityHelper.trustManager())
        return clientBuilder.b()
    }

    fun provideSslSocketFactory(): SSLSocketFactory = TlsSslSocketFactory()

    /**
     * provideEps and provideInternalEps both read one lazily created config, so Defaults.create
     * runs at most once. The cast throws ClassCastException if c() returns another type.
     */
    fun provideEps(): TelvaVex = getConfig().c() as TelvaVex

    /**
     * Only EnrollmentSubmissionResponse uses its own Deserializer. All other types go through
     * Gson's default reflective mapping.
     */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(
            EnrollmentSubmissionResponse::class.java,
            EnrollmentSubmissionResponse.Deserializer()
        ).create()

    fun provideCookieManager(): ImcCookieManager = WebViewCookieManager()

    fun provideRetrofit(client: z_2, gson: Gson): t_2 {
        val retrofit: t_2 = t_2.b_2()
            .d(ApiUrl.baseUrl)
            .b(a_2.f(gson))
            .a(g_2.d())
            .g(client)
            .e()

        // Calling provideRetrofit again also hands the new instance to ErrorUtils and
        // EnrollmentSubmitErrorUtils.
        ErrorUtils.setRetrofit(retrofit)
        EnrollmentSubmitErrorUtils.setRetrofit(retrofit)

        return retrofit
    }

    fun provideRetrofitApi(retrofit: t_2) = retrofit
        .b(RetrofitApi::class.java) as RetrofitApi

    fun provideUriHelper(): UriHelper = UrlProcessor()

    fun provideSession(sharedPreferences: SharedPreferences): Session {
        return Session(sharedPreferences)
    }

    fun provideSessionInterceptor(): SessionInterceptor {
        return SessionInterceptor()
    }

    fun provideApi(
        retrofitApi: RetrofitApi,
        rxUtils: RxUtils,
        uriHelper: UriHelper,
        sessionInterceptor: SessionInterceptor
    ): Api = Api(retrofitApi, rxUtils, uriHelper, sessionInterceptor)

    /**
     * lazy uses synchronized initialization by default, so concurrent first calls still create the
     * config only once.
     */
    private val lazyConfig = lazy {
        Defaults.create("APP_ID_PLACEHOLDER", "https://portal.example")
    }
    private fun getConfig() = lazyConfig.value

    /**
     * The cast throws ClassCastException if e() returns something other than IEpsRepository.
     */
    fun provideInternalEps(): IEpsRepository = getConfig().e() as IEpsRepository
}
