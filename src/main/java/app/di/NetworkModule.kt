/*
 * Builds the HTTP stack. provideHttpClient assembles an OkHttpClient from the TLS socket factory,
 * cookie manager and interceptors. provideRetrofit puts that client and the Gson from provideGson
 * behind a Retrofit instance, and provideRetrofitApi and provideApi turn that instance into the
 * Api that presenters receive. The two EPS providers read one lazily created Defaults config.
 * Every other provider builds a new object on each call, so callers decide which instances are
 * shared.
 */
package app.di

import okhttp3.ConnectionPool
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import android.content.Context
import android.content.SharedPreferences
import app.telvavex.TelvaVex
import app.network.RxUtils
import app.network.UriHelper
import app.network.UrlProcessor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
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
import retrofit2.converter.gson.GsonConverterFactory
import app.eps.repository.IEpsRepository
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
    ): OkHttpClient {
        // The locale is read once, when the client is built, so every request from this client
        // carries that locale even if the application's locale changes later. A null locale gives
        // a null tag, which OkHttp adds as a bare _locale parameter with no value.
        val currentLocale = ImcApplication.getInstance().getLocale()
        // Adds the current locale as the "_locale" query parameter of every request
        val localeInterceptor = Interceptor { chain ->
            val request: Request = chain.request()
            val newURL: HttpUrl = request.url.newBuilder()
                .addQueryParameter("_locale", currentLocale?.toLanguageTag())
                .build()
            val newRequest: Request = request.newBuilder()
                .url(newURL)
                .build()
            chain.proceed(newRequest)
        }
        // OkHttp runs application interceptors in the order they are added: session, then locale,
        // then requestInterceptor, so requestInterceptor already sees the _locale parameter.
        // Redirects are not followed, so 3xx responses reach callers unchanged. The pool keeps up
        // to 10 idle connections for 5 minutes, and connect, read and write each time out after 30
        // seconds.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(sessionInterceptor)
            .addInterceptor(localeInterceptor)
            .cookieJar(SecurityHelper.cookieJar(imcCookieManager))
            .followRedirects(false)
            .addInterceptor(requestInterceptor)
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)

        // OkHttp takes the trust manager together with the socket factory and uses it to check
        // server certificates for this client.
        clientBuilder.sslSocketFactory(socketFactory, SecurityHelper.trustManager())
        return clientBuilder.build()
    }

    fun provideSslSocketFactory(): SSLSocketFactory = TlsSslSocketFactory()

    /**
     * Casts the config's c() result at call time. A result that is not a TelvaVex throws
     * ClassCastException.
     */
    fun provideEps(): TelvaVex = getConfig().c() as TelvaVex

    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(
            EnrollmentSubmissionResponse::class.java,
            EnrollmentSubmissionResponse.Deserializer()
        ).create()

    fun provideCookieManager(): ImcCookieManager = WebViewCookieManager()

    /**
     * Each call builds a new Retrofit on the base URL from ApiUrl, with the Gson converter and the
     * RxJava 2 call adapter. It then hands that Retrofit to both error utilities through
     * setRetrofit before returning it.
     */
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(ApiUrl.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

        ErrorUtils.setRetrofit(retrofit)
        EnrollmentSubmitErrorUtils.setRetrofit(retrofit)

        return retrofit
    }

    /**
     * Retrofit generates the RetrofitApi implementation, and its calls go through the client,
     * converter and call adapter that were given to provideRetrofit.
     */
    fun provideRetrofitApi(retrofit: Retrofit) = retrofit
        .create(RetrofitApi::class.java) as RetrofitApi

    fun provideUriHelper(): UriHelper = UrlProcessor()

    fun provideSession(sharedPreferences: SharedPreferences): Session {
        return Session(sharedPreferences)
    }

    /**
     * Returns a new SessionInterceptor each time. provideHttpClient and provideApi each take one,
     * so the same instance must be passed to both for them to share it.
     */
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
     * Kotlin's lazy is synchronized by default, so Defaults.create runs once, on the first
     * getConfig call, and reads the base URL at that moment. provideEps and provideInternalEps
     * both read this one instance.
     */
    private val lazyConfig = lazy {
        Defaults.create("APP_ID_PLACEHOLDER", ApiUrl.getBaseUrl())
    }
    private fun getConfig() = lazyConfig.value

    /**
     * The same cast rule as provideEps, applied to e(): a result that is not an IEpsRepository
     * throws ClassCastException.
     */
    fun provideInternalEps(): IEpsRepository = getConfig().e() as IEpsRepository
}
