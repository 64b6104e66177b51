package app.alerts

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.di.ConfigsModule
import app.di.NetworkModule
import app.di.RxUtilsModule
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.data.source.local.ConfigDatabase
import com.vellania.imc.stub.StubServer
import enrollment.view.LoadingView
import kotlinx.coroutines.Dispatchers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launch presenter on a fresh install: it loads the branding through the app's own portal
 * stack from the stub server, and then sends the user to the prepay pages that branding offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ImcApplication::class)
class BrandingPresenterTest {

    /** Records the calls the presenter makes on its view. */
    private class RecordingLoadingView : LoadingView {
        val calls = mutableListOf<String>()
        var branding: Branding? = null

        override fun applyBranding(branding: Branding) { this.branding = branding; calls += "applyBranding" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showError(error: Throwable) { calls += "showError" }
        override fun showLoading() { calls += "showLoading" }
        override fun showMessage(title: String?, message: String?) { calls += "showMessage" }
        override fun clearSession() { calls += "clearSession" }
        override fun openLoginOrAlert() { calls += "openLoginOrAlert" }
        override fun openNextScreen() { calls += "openNextScreen" }
        override fun openPrepay() { calls += "openPrepay" }
    }

    @Test
    fun freshInstallGoesToPrepay() {
        val context = ImcApplication.getContext()
        val sessionInterceptor = NetworkModule.provideSessionInterceptor()
        val client = NetworkModule.provideHttpClient(
            NetworkModule.provideSslSocketFactory(), NetworkModule.provideRequestInterceptor(context),
            NetworkModule.provideCookieManager().apply { initialize() }, sessionInterceptor
        )
        val api = NetworkModule.provideApi(
            NetworkModule.provideRetrofitApi(NetworkModule.provideRetrofit(client, NetworkModule.provideGson())),
            RxUtilsModule.INSTANCE.provideRxUtils(), NetworkModule.provideUriHelper(), sessionInterceptor
        )
        val session = NetworkModule.provideSession(context.getSharedPreferences("session", Context.MODE_PRIVATE))
        // The saved configs are not read on this path; an in-memory database stands in for the
        // one StorageModule opens (its encrypted preferences need the Android keystore).
        val database = Room.inMemoryDatabaseBuilder(context, ConfigDatabase::class.java).build()
        val configs = ConfigsModule.provideConfigsRepository(
            ConfigsModule.provideConfigsLocalDataSource(database.configDao, Dispatchers.IO)
        )
        val presenter = BrandingPresenter(session, api, configs)
        val view = RecordingLoadingView()

        presenter.attachView(view)
        // The branding arrives on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (view.branding == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // What LaunchActivity does once the branding is applied.
        presenter.loadSession()

        assertEquals(listOf("applyBranding", "openPrepay"), view.calls)
    }

    companion object {
        private val stub = StubServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            stub.start(0)
            System.setProperty("imc.base.url", stub.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("imc.base.url")
            stub.stop()
        }
    }
}
